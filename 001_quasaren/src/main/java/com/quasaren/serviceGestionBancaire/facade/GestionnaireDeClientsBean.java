package com.quasaren.serviceGestionBancaire.facade;

import com.quasaren.serviceGestionBancaire.domain.Client;

import java.util.Collection;

import javax.ejb.Stateful;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

@Stateful
public class GestionnaireDeClientsBean implements GestionnaireDeClientsLocal {

    // injection du gestionnaire d'entité (l'Application Serveur place ici une 
    // instance d'EntityManager qui sera liée à une transaction JTA)
    @PersistenceContext
    private EntityManager em;

    public void creerClient(Client c) {
        em.persist(c);
    }

    /* Ajout du client Administrateur*/
    @Override
    public void setClientAdmin() {
        Client admin = new Client();
        admin.setNom("admin");
        em.persist(admin);
    }

    /* Récupérer un client per Id*/
    @Override
    public Client getClient(Integer idClient) {
        return em.find(Client.class, idClient);
    }

    /* Récupérer les comptes d'un client */
    @Override
    public Collection getClientCompte(Integer idClient) {
        Query comptes = em.createQuery("SELECT p FROM CompteBancaire as p WHERE p.client.id='" + idClient + "' ORDER BY p.nom desc");
        return comptes.getResultList();
    }

    /* Récupérer les comptes cheques d'un client */
    @Override
    public Collection getClientCompteCheque(Integer idClient) {
        Query comptes = em.createQuery("SELECT p FROM CompteCheque as p WHERE p.client.id='" + idClient + "' ORDER BY p.nom desc");
        return comptes.getResultList();
    }

    /* Récupérer les comptes d'épargne d'un client */
    @Override
    public Collection getClientCompteEpargne(Integer idClient) {
        Query comptes = em.createQuery("SELECT p FROM CompteEpargne as p WHERE p.client.id='" + idClient + "' ORDER BY p.nom desc");
        return comptes.getResultList();
    }

    /* Récupérer la liste des clients */
    @Override
    public Collection afficherClient() {
        Query query = em.createNamedQuery("Client.findAll");
        return query.getResultList();
    }

    /* Récupérer un client par son nom */
    @Override
    public Client getClientNom(String nom) {
        Query query = em.createQuery("SELECT p FROM Client as p WHERE p.nom = :nom ORDER BY p.nom desc");
        query.setParameter("nom", nom);
        return (Client) query.getSingleResult();
    }

    /*Persister de manière explicite le potentiel modifications faites sur un objet
     Intervenue depuis le precedente transaction*/
    @Override
    public void persist(Object object) {
        em.persist(object);
    }
}
