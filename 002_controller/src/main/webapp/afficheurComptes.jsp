<%@page contentType="text/html" pageEncoding="UTF-8"%>
<%@taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
    <head>
        <meta http-equiv="Content-Type" content="text/html; charset=UTF-8">
        <title>Liste des comptes</title>
    </head>
    <body>
        <h1>Liste des comptes</h1>
        <c:if test="${not empty CompteNom}"><h2>Client ${CompteId} : ${CompteNom}</h2></c:if>
        <h2>Comptes chèque</h2>
        <table border="1">
            <tr><th>Id</th><th>Client</th><th>Solde</th><th>Découvert</th><th></th></tr>
            <c:forEach var="compte" items="${CompteCheque}">
                <tr>
                    <td>${compte.id}</td><td>${compte.client.prenom} ${compte.client.nom}</td><td>${compte.solde}</td><td>${compte.decouvert}</td>
                    <td><a href="ServletCompte?action=forwardHistorique&hiddenId=${compte.id}">Opérations</a></td>
                </tr>
            </c:forEach>
        </table>
        <h2>Comptes d'épargne</h2>
        <table border="1">
            <tr><th>Id</th><th>Client</th><th>Solde</th><th>Taux</th><th></th></tr>
            <c:forEach var="compte" items="${CompteEpargne}">
                <tr>
                    <td>${compte.id}</td><td>${compte.client.prenom} ${compte.client.nom}</td><td>${compte.solde}</td><td>${compte.tauxRemuneration}</td>
                    <td><a href="ServletCompte?action=forwardHistorique&hiddenId=${compte.id}">Opérations</a></td>
                </tr>
            </c:forEach>
        </table>
        <p><a href="ServletClient?action=forwardIndex">Accueil</a></p>
    </body>
</html>
