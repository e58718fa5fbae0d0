<%@page contentType="text/html" pageEncoding="UTF-8"%>
<%@taglib prefix="c" uri="http://java.sun.com/jsp/jstl/core"%>
<%@taglib prefix="fmt" uri="http://java.sun.com/jsp/jstl/fmt"%>
<!DOCTYPE html>
<html>
    <head>
        <meta http-equiv="Content-Type" content="text/html; charset=UTF-8">
        <title>Détail du compte de ${UtilisateurNom}</title>
    </head>
    <body>
        <h1>Détail du compte de ${UtilisateurNom}</h1>
        <fmt:setLocale value="fr_FR"/>
        <table border="1">
            <tr><th>Date</th><th>Montant</th></tr>
            <c:forEach var="operation" items="${OperationsBancaires}">
                <tr><td><fmt:formatDate value="${operation.dates}" pattern="dd/MM/yyyy HH:mm:ss"/></td><td>${operation.montant}</td></tr>
            </c:forEach>
        </table>
        <p><a href="ServletClient?action=forwardUtilisateur&hiddenId=${UtilisateurId}">Comptes du client</a></p>
        <p><a href="ServletClient?action=forwardIndex">Accueil</a></p>
    </body>
</html>
