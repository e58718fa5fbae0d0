<%@page contentType="text/html" pageEncoding="UTF-8"%>
<!DOCTYPE html>
<html>
    <head>
        <meta http-equiv="Content-Type" content="text/html; charset=UTF-8">
        <title>Créer un client</title>
    </head>
    <body>
        <h1>Créer un client</h1>
        <form action="ServletClient" method="post">
            <input type="hidden" name="action" value="actionCreer">
            <p>Nom : <input type="text" name="nom"></p>
            <p>Prénom : <input type="text" name="prenom"></p>
            <p>Adresse : <input type="text" name="adresse"></p>
            <p>Téléphone : <input type="text" name="telephone"></p>
            <p>Email : <input type="text" name="email"></p>
            <input type="submit" value="Créer">
        </form>
        <p><a href="ServletClient?action=forwardIndex">Accueil</a></p>
    </body>
</html>
