<%@page contentType="text/html" pageEncoding="UTF-8"%>
<%@taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
    <head>
        <meta http-equiv="Content-Type" content="text/html; charset=UTF-8">
        <title>Comptes de ${UtilisateurNom}</title>
    </head>
    <body>
        <h1>Comptes de ${UtilisateurNom}</h1>
        <table border="1">
            <tr><th>Id</th><th>Solde</th><th></th></tr>
            <c:forEach var="compte" items="${lstComptes}">
                <tr>
                    <td>${compte.id}</td><td>${compte.solde}</td>
                    <td><a href="ServletCompte?action=forwardDetail&hiddenIdClient=${compte.client.id}&hiddenIdCompte=${compte.id}">Détail</a></td>
                </tr>
            </c:forEach>
        </table>
        <p><a href="ServletClient?action=forwardIndex">Accueil</a></p>
    </body>
</html>
