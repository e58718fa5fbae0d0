/*
 * Local EJB view of the client manager: creating and persisting clients, finding one by id or by
 * name, and listing all clients or a client's accounts, either all of them or only one kind.
 */
package com.quasaren.serviceGestionBancaire.facade;

import com.quasaren.serviceGestionBancaire.domain.Client;

import java.util.Collection;

import javax.ejb.Local;

/*
 * GestionnaireDeClientsLocal.java
 *
 */
@Local
public interface GestionnaireDeClientsLocal {

    void persist(Object object);

    void creerClient(Client c);

    Client getClient(Integer idClient);

    Collection getClientCompte(Integer idClient);

    Collection afficherClient();

    Client getClientNom(String nom);

    void setClientAdmin();

    Collection getClientCompteCheque(Integer idClient);

    Collection getClientCompteEpargne(Integer idClient);
}
