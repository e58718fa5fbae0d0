/*
 * Starts an embedded EJB container, looks up the client and account facades by their global JNDI
 * names and drives one scenario through them. It creates the admin client, attaches a checking
 * account, lowers that account's balance, then stores one operation and checks that it is listed.
 */
package com.quasaren.serviceGestionBancaire.facade;

import static org.junit.Assert.assertEquals;

import com.quasaren.serviceGestionBancaire.domain.Client;
import com.quasaren.serviceGestionBancaire.domain.CompteBancaire;
import com.quasaren.serviceGestionBancaire.domain.CompteCheque;
import com.quasaren.serviceGestionBancaire.domain.OperationBancaire;

import java.util.Collection;
import java.util.Date;
import java.util.Properties;

import javax.ejb.embeddable.EJBContainer;
import javax.naming.Context;

import org.junit.Test;

/**
 * Les appels des facades qu'aucun écran n'atteint, dans le conteneur EJB embarqué
 */
public class GestionnairesTest {

    @Test
    public void appelsDesFacades() throws Exception {
        Properties p = new Properties();
        // Selects EclipseLink as the JPA provider for the embedded container.
        p.put("javax.persistence.provider", "org.eclipse.persistence.jpa.PersistenceProvider");
        EJBContainer container = EJBContainer.createEJBContainer(p);
        try {
            Context ctx = container.getContext();
            GestionnaireDeClientsLocal clients = (GestionnaireDeClientsLocal) ctx.lookup("java:global/001_quasaren/GestionnaireDeClientsBean");
            GestionnaireDeCompteBancairesLocal comptes = (GestionnaireDeCompteBancairesLocal) ctx.lookup("java:global/001_quasaren/GestionnaireDeCompteBancairesBean");

            // Must run before getClientNom("admin"), which reads the client this call creates.
            clients.setClientAdmin();
            Client admin = clients.getClientNom("admin");
            assertEquals("admin", admin.getNom());

            CompteCheque compte = new CompteCheque();
            compte.setClient(admin);
            compte.setSolde("100");
            comptes.persist(compte);
            Collection<CompteBancaire> liste = clients.getClientCompte(admin.getId());
            // Exactly one account is expected, so the admin client must start with none.
            assertEquals(1, liste.size());
            Integer idCompte = liste.iterator().next().getId();

            // Subtracts the amount from the balance: 100 - 30.5 gives "69.5".
            comptes.modifySolde("30.5", idCompte);
            assertEquals("69.5", comptes.getCompte(idCompte).getSolde());

            OperationBancaire operation = new OperationBancaire();
            operation.setDates(new Date());
            operation.setMontant("30.5");
            operation.setCompteBancaire(comptes.getCompte(idCompte));
            clients.persist(operation);
            assertEquals(1, comptes.afficherOperation().size());
        } finally {
            // Closed in finally, so the container shuts down even when an assertion fails.
            container.close();
        }
    }
}
