<%@page contentType="text/html" pageEncoding="UTF-8"%>
<%@taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
    <head>
        <meta http-equiv="Content-Type" content="text/html; charset=UTF-8">
        <title>Créer un compte</title>
    </head>
    <body>
        <h1>Créer un compte</h1>
        <form action="ServletCompte" method="post">
            <input type="hidden" name="action" value="actionCreer">
            <p>Client : <select name="idClient">
                <c:forEach var="client" items="${Clients}">
                    <option value="${client.id}">${client.id} - ${client.prenom} ${client.nom}</option>
                </c:forEach>
            </select></p>
            <p>Solde : <input type="text" name="solde" value="0"></p>
            <p>Type : <select name="type">
                <option value="COMPTECHEQUE">Compte chèque</option>
                <option value="COMPTEEPARGNE">Compte d'épargne</option>
            </select></p>
            <p>Découvert (compte chèque) : <input type="text" name="decouvert" value="0"></p>
            <p>Taux (compte d'épargne) : <input type="text" name="taux" value="0"></p>
            <input type="submit" value="Créer">
        </form>
        <p><a href="ServletClient?action=forwardIndex">Accueil</a></p>
    </body>
</html>
