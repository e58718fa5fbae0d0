<%@page contentType="text/html" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html>
    <head>
        <meta http-equiv="Content-Type" content="text/html; charset=UTF-8">
        <title>Gestion bancaire : administration</title>
    </head>
    <body>
        <h1>Gestion bancaire : administration</h1>
        <ul>
            <li><a href="ServletClient?action=actionAfficher">Liste des clients</a></li>
            <li><a href="ServletClient?action=forwardCreer">Créer un client</a></li>
            <li><a href="ServletCompte?action=actionAfficher">Liste des comptes</a></li>
            <li><a href="ServletCompte?action=forwardCreer">Créer un compte</a></li>
            <li><a href="ServletCompte?action=forwardTransfert">Transfert d'un compte chèque vers un compte d'épargne</a></li>
        </ul>
    </body>
</html>
