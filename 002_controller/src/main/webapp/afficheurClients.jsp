<%@page contentType="text/html" pageEncoding="UTF-8"%>
<%@taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<!DOCTYPE html>
<html>
    <head>
        <meta http-equiv="Content-Type" content="text/html; charset=UTF-8">
        <title>Liste des clients</title>
    </head>
    <body>
        <h1>Liste des clients</h1>
        <table border="1">
            <tr><th>Id</th><th>Nom</th><th>Prénom</th><th>Adresse</th><th>Téléphone</th><th>Email</th><th></th></tr>
            <c:forEach var="client" items="${Clients}">
                <tr>
                    <td>${client.id}</td><td>${client.nom}</td><td>${client.prenom}</td>
                    <td>${client.adresse}</td><td>${client.telephone}</td><td>${client.email}</td>
                    <td><a href="ServletClient?action=forwardHistorique&hiddenId=${client.id}">Comptes</a>
                        <a href="ServletClient?action=forwardUtilisateur&hiddenId=${client.id}">Vue du client</a></td>
                </tr>
            </c:forEach>
        </table>
        <p><a href="ServletClient?action=forwardIndex">Accueil</a></p>
    </body>
</html>
