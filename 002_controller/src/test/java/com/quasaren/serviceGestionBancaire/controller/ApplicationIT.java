/*
 * End-to-end tests against the running web application. Tests that need data create their own
 * client and accounts through GET requests to the two servlets, then find their rows in the HTML
 * by a unique name and read ids from links or option values. Operations are sent as serialized
 * objects to the jms/MessageJMS queue on a local ActiveMQ broker, and the tests poll a page until
 * those operations appear.
 */
package com.quasaren.serviceGestionBancaire.controller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quasaren.serviceGestionBancaire.domain.CompteBancaire;
import com.quasaren.serviceGestionBancaire.domain.OperationBancaire;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Date;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.jms.Connection;
import javax.jms.Session;

import org.apache.activemq.ActiveMQConnectionFactory;
import org.junit.Test;

/**
 * Les écrans et la file jms/MessageJMS, à travers le serveur TomEE démarré par le build
 */
public class ApplicationIT {

    private static final String BASE = "http://localhost:8080/002_controller/";

    /**
     * Fails unless the status is 200, then reads the whole body: the \A delimiter matches only at
     * the start of input, so next() returns everything.
     */
    private static String get(String chemin) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(BASE + chemin).openConnection();
        assertEquals(chemin, 200, c.getResponseCode());
        try (Scanner s = new Scanner(c.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return s.next();
        }
    }

    /**
     * Returns the status without reading the body, for requests expected to fail, where get would
     * assert 200.
     */
    private static int statut(String chemin) throws IOException {
        return ((HttpURLConnection) new URL(BASE + chemin).openConnection()).getResponseCode();
    }

    /* La ligne de tableau (ou l'option) d'une page qui contient le texte */
    private static String ligne(String page, String texte) {
        // Splitting at each table row or select option makes every piece one row; the first piece
        // containing the text wins, so the text must be unique on the page.
        for (String ligne : page.split("<tr>|<option")) {
            if (ligne.contains(texte)) {
                return ligne;
            }
        }
        fail(texte + " absent de : " + page);
        return null;
    }

    private static String id(String ligne) {
        // Takes the first run of digits after hiddenId= or value=", for example hiddenId=42" gives
        // "42", so in a row with several links the first one decides.
        Matcher m = Pattern.compile("(?:hiddenId=|value=\")(\\d+)").matcher(ligne);
        assertTrue(ligne, m.find());
        return m.group(1);
    }

    private static String nouveauNom() {
        // nanoTime makes each name unique across tests and runs, and made only of letters and
        // digits it needs no URL encoding.
        return "Nom" + System.nanoTime();
    }

    private static String creerClient(String nom) throws IOException {
        return id(ligne(get("ServletClient?action=actionCreer&nom=" + nom + "&prenom=Jean&adresse=Paris&telephone=0102&email=j@d.fr"), nom));
    }

    /* Crée un compte et rend sa ligne dans la liste des comptes de son type */
    private static String creerCompte(String idClient, String nom, String type, String solde) throws IOException {
        // Overdraft and rate are sent for both types; checking accounts are listed before the
        // savings heading, so part 0 of the split is the checking list.
        String page = get("ServletCompte?action=actionCreer&idClient=" + idClient + "&solde=" + solde + "&type=" + type + "&decouvert=100&taux=3");
        return ligne(page.split("Comptes d'épargne")[type.equals("COMPTECHEQUE") ? 0 : 1], nom);
    }

    private static void envoyer(String idCompte, String montant, Date date) throws Exception {
        OperationBancaire operation = new OperationBancaire();
        operation.setMontant(montant);
        operation.setDates(date);
        // Only the id is set on this account; its other fields travel as null in the serialized
        // message.
        operation.setCompteBancaire(new CompteBancaire());
        operation.getCompteBancaire().setId(Integer.valueOf(idCompte));
        Connection connexion = new ActiveMQConnectionFactory("tcp://localhost:61616").createConnection();
        try {
            // Non-transacted with automatic acknowledgement; the connection need not be started
            // just to send.
            Session session = connexion.createSession(false, Session.AUTO_ACKNOWLEDGE);
            session.createProducer(session.createQueue("jms/MessageJMS")).send(session.createObjectMessage(operation));
        } finally {
            connexion.close();
        }
    }

    /* Attend que le bean message ait enregistré les opérations */
    private static String attendre(String chemin, String... montants) throws Exception {
        // Up to 50 tries 200 ms apart, about 10 seconds, since the message bean stores operations
        // after the send has returned.
        for (int i = 0; i < 50; i++) {
            String page = get(chemin);
            // Checks only the first and last amounts; with a single amount both checks are the
            // same.
            if (page.contains(montants[0]) && page.contains(montants[montants.length - 1])) {
                return page;
            }
            Thread.sleep(200);
        }
        fail(String.join(", ", montants) + " absent de " + chemin);
        return null;
    }

    @Test
    public void accueilDepuisLaRacineEtLesDeuxServlets() throws IOException {
        for (String chemin : new String[]{"", "ServletClient?action=forwardIndex", "ServletCompte?action=forwardIndex"}) {
            String page = get(chemin);
            for (String lien : new String[]{"ServletClient?action=actionAfficher", "ServletClient?action=forwardCreer",
                "ServletCompte?action=actionAfficher", "ServletCompte?action=forwardCreer", "ServletCompte?action=forwardTransfert"}) {
                assertTrue(lien, page.contains(lien));
            }
        }
    }

    @Test
    public void formulaireDeClient() throws IOException {
        String page = get("ServletClient?action=forwardCreer");
        assertTrue(page.contains("value=\"actionCreer\"") && page.contains("name=\"email\""));
    }

    @Test
    public void creerPuisAfficherLesClients() throws IOException {
        String nom = nouveauNom();
        String idClient = creerClient(nom);
        String ligne = ligne(get("ServletClient?action=actionAfficher"), nom);
        assertTrue(ligne, ligne.contains("<td>Jean</td>") && ligne.contains("<td>Paris</td>") && ligne.contains("j@d.fr"));
        assertTrue(ligne.contains("action=forwardHistorique&hiddenId=" + idClient));
        assertTrue(ligne.contains("action=forwardUtilisateur&hiddenId=" + idClient));
    }

    @Test
    public void comptesDUnClient() throws IOException {
        String nom = nouveauNom();
        String idClient = creerClient(nom);
        String cheque = id(creerCompte(idClient, nom, "COMPTECHEQUE", "500"));
        String epargne = id(creerCompte(idClient, nom, "COMPTEEPARGNE", "200"));
        // An account for a second client, which must not appear in the first client's history.
        creerCompte(creerClient(nouveauNom()), "Jean", "COMPTECHEQUE", "1");
        String page = get("ServletClient?action=forwardHistorique&hiddenId=" + idClient);
        assertTrue(page.contains("Client " + idClient + " : " + nom));
        // Splitting on each linked cell gives one piece more than there are links, so 3 pieces
        // means exactly the client's two accounts.
        assertEquals(2, page.split("<td><a href").length - 1);
        // The closing quote keeps id 12 from matching the row for id 123.
        assertTrue(ligne(page, "hiddenId=" + cheque + "\"").contains("<td>500</td>"));
        assertTrue(ligne(page, "hiddenId=" + epargne + "\"").contains("<td>200</td>"));
    }

    @Test
    public void vueDuClientSurSesComptes() throws IOException {
        String nom = nouveauNom();
        String idClient = creerClient(nom);
        String idCompte = id(creerCompte(idClient, nom, "COMPTEEPARGNE", "75"));
        String page = get("ServletClient?action=forwardUtilisateur&hiddenId=" + idClient);
        assertTrue(page.contains("Comptes de Jean " + nom));
        assertTrue(ligne(page, "<td>75</td>").contains("action=forwardDetail&hiddenIdClient=" + idClient + "&hiddenIdCompte=" + idCompte));
    }

    @Test
    public void creerEtAfficherLesComptes() throws IOException {
        String nom = nouveauNom();
        String idClient = creerClient(nom);
        // The creation form offers the client as an option whose value is its id.
        assertTrue(id(ligne(get("ServletCompte?action=forwardCreer"), nom)).equals(idClient));
        // Checking rows show the balance then the overdraft (100); savings rows show the balance
        // then the rate (3).
        assertTrue(creerCompte(idClient, nom, "COMPTECHEQUE", "500").contains("<td>500</td><td>100</td>"));
        assertTrue(creerCompte(idClient, nom, "COMPTEEPARGNE", "200").contains("<td>200</td><td>3</td>"));
        assertEquals(400, statut("ServletCompte?action=actionCreer&idClient=" + idClient + "&solde=12,5&type=COMPTECHEQUE&decouvert=0"));
        String[] listes = get("ServletCompte?action=actionAfficher").split("Comptes d'épargne");
        assertTrue(ligne(listes[0], nom).contains("<td>500</td>"));
        assertTrue(ligne(listes[1], nom).contains("<td>200</td>"));
    }

    @Test
    public void transfertDUnCompteChequeVersUnCompteEpargne() throws IOException {
        String nom = nouveauNom();
        String idClient = creerClient(nom);
        String cheque = id(creerCompte(idClient, nom, "COMPTECHEQUE", "500"));
        String epargne = id(creerCompte(idClient, nom, "COMPTEEPARGNE", "200"));
        // Splitting at the destination select leaves the source options in part 0 and the
        // destination options in part 1, each shown as id - first name last name (balance).
        String[] choix = get("ServletCompte?action=forwardTransfert").split("name=\"idTo\"");
        assertTrue(ligne(choix[0], nom).contains(cheque + " - Jean " + nom + " (500)"));
        assertTrue(ligne(choix[1], nom).contains(epargne + " - Jean " + nom + " (200)"));

        String[] listes = get("ServletCompte?action=actionEffectuer&idFrom=" + cheque + "&idTo=" + epargne + "&montant=120.5").split("Comptes d'épargne");
        // 500 - 120.5 = 379.5 and 200 + 120.5 = 320.5.
        assertTrue(ligne(listes[0], nom).contains("<td>379.5</td>"));
        assertTrue(ligne(listes[1], nom).contains("<td>320.5</td>"));

        assertEquals(400, statut("ServletCompte?action=actionEffectuer&idFrom=" + cheque + "&idTo=" + epargne + "&montant=12,5"));
        // An empty amount still returns the list and leaves both balances as they were.
        listes = get("ServletCompte?action=actionEffectuer&idFrom=" + cheque + "&idTo=" + epargne + "&montant=").split("Comptes d'épargne");
        assertTrue(ligne(listes[0], nom).contains("<td>379.5</td>"));
        assertTrue(ligne(listes[1], nom).contains("<td>320.5</td>"));
    }

    @Test
    public void operationsRecuesParLaFileDuPlusRecentAuPlusAncien() throws Exception {
        String nom = nouveauNom();
        String idCompte = id(creerCompte(creerClient(nom), nom, "COMPTECHEQUE", "10"));
        // Dated 86400000 ms, one day, earlier, so the history must list the newer 22.22 first.
        envoyer(idCompte, "11.11", new Date(System.currentTimeMillis() - 86400000L));
        envoyer(idCompte, "22.22", new Date());
        String page = attendre("ServletCompte?action=forwardHistorique&hiddenId=" + idCompte, "11.11", "22.22");
        assertTrue(page.indexOf("22.22") < page.indexOf("11.11"));
    }

    @Test
    public void detailDUnCompteAvecSesOperations() throws Exception {
        String nom = nouveauNom();
        String idClient = creerClient(nom);
        String idCompte = id(creerCompte(idClient, nom, "COMPTEEPARGNE", "10"));
        envoyer(idCompte, "33.33", new Date());
        // Polls the detail page until the amount shows, then checks the heading and the link back
        // to the client's view.
        String page = attendre("ServletCompte?action=forwardDetail&hiddenIdClient=" + idClient + "&hiddenIdCompte=" + idCompte, "33.33");
        assertTrue(page.contains("Détail du compte de Jean " + nom));
        assertTrue(page.contains("action=forwardUtilisateur&hiddenId=" + idClient));
    }
}
