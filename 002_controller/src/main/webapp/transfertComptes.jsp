<%@page contentType="text/html" pageEncoding="UTF-8"%>
<%@taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
    <head>
        <meta http-equiv="Content-Type" content="text/html; charset=UTF-8">
        <title>Transfert d'un compte chèque vers un compte d'épargne</title>
    </head>
    <body>
        <h1>Transfert d'un compte chèque vers un compte d'épargne</h1>
        <form action="ServletCompte" method="post">
            <input type="hidden" name="action" value="actionEffectuer">
            <p>Depuis le compte chèque : <select name="idFrom">
                <c:forEach var="compte" items="${CompteCheque}">
                    <option value="${compte.id}">${compte.id} - ${compte.client.prenom} ${compte.client.nom} (${compte.solde})</option>
                </c:forEach>
            </select></p>
            <p>Vers le compte d'épargne : <select name="idTo">
                <c:forEach var="compte" items="${CompteEpargne}">
                    <option value="${compte.id}">${compte.id} - ${compte.client.prenom} ${compte.client.nom} (${compte.solde})</option>
                </c:forEach>
            </select></p>
            <p>Montant : <input type="text" name="montant"></p>
            <input type="submit" value="Effectuer">
        </form>
        <p><a href="ServletClient?action=forwardIndex">Accueil</a></p>
    </body>
</html>
