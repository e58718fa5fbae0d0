package com.quasaren.serviceGestionBancaire.facade;

import com.quasaren.serviceGestionBancaire.domain.CompteBancaire;
import com.quasaren.serviceGestionBancaire.domain.CompteCheque;
import com.quasaren.serviceGestionBancaire.domain.CompteEpargne;
import com.quasaren.serviceGestionBancaire.domain.OperationBancaire;

import java.math.BigDecimal;
import java.util.Collection;
import java.util.Iterator;

import javax.ejb.Stateful;
import javax.persistence.EntityManager;
import javax.persistence.PersistenceContext;
import javax.persistence.Query;

/**
 * GestionnaireDeCompteBancairesBean.java
 * 
 */
@Stateful
public class GestionnaireDeCompteBancairesBean implements	GestionnaireDeCompteBancairesLocal {

	// injection du gestionnaire d'entité (l'Application Serveur place ici une
	// instance d'EntityManager qui sera liée à une transaction JTA)
	@PersistenceContext
	private EntityManager em;

	/* Créer un Compte Bancaire*/
	@Override
	public void creerCompte(CompteBancaire c) {
		em.persist(c);
	}

	/*Récupérer un compte bancaire par Id */
	@Override
	public CompteBancaire getCompte(Integer idCompte) {
		return em.find(CompteBancaire.class, idCompte);
	}

	/*Récupérer les operations de compte bancaire par idCompte */
	@Override
	public Collection getOperationsCompte(Integer idCompte) {
		Query operations = em.createQuery("SELECT p FROM OperationBancaire as p WHERE p.compteBancaire.id='"
				+ idCompte + "' ORDER BY p.dates desc");
		System.out.println("query operationcompte---------------"+operations);
		Collection<OperationBancaire> result = operations.getResultList();
                
                   Iterator<OperationBancaire> it= result.iterator();
                while(it.hasNext()){
                    OperationBancaire operationBancaire = it.next();
                    System.out.println("bouche---------------"+operationBancaire.getId());
                }
		return result;
	}

	/*Afficher la liste de Compte Cheque */
	@Override
	public Collection afficherCompteCheque() {
		Query query = em
				.createQuery("SELECT p FROM CompteCheque as p ORDER BY p.nom desc");

		return query.getResultList();
	}

	/*Afficher la liste de Compte Epargne */
	@Override
	public Collection afficherCompteEpargne() {
		Query query = em
				.createQuery("SELECT p FROM CompteEpargne as p ORDER BY p.nom desc");

		return query.getResultList();
	}

	/*Afficher la liste de Operations */
	@Override
	public Collection afficherOperation() {
		Query query = em
				.createQuery("SELECT p FROM OperationBancaire as p");

		return query.getResultList();
	}

	/*Mettre à jour le solde d'un compte bancaire*/
	@Override
	public void modifySolde(String montantOperation, Integer idCompte) {
		CompteBancaire c = em.find(CompteBancaire.class, idCompte);
		c.setSolde(sustraction(c.getSolde(), montantOperation).toString());
		em.merge(c);

	}

	/*Mettre à jour les soldes avec une transfert de compte cheque à un compte d'épargne*/
	public void transfertCompte(CompteCheque cFrom, CompteEpargne cTo,
			String montantValue){
		
		CompteCheque resultFrom = em.find(CompteCheque.class, cFrom.getId());
		CompteEpargne resultTo  = em.find(CompteEpargne.class, cTo.getId());
		
		resultFrom.setSolde(sustraction(resultFrom.getSolde(), montantValue).toString());
		resultTo.setSolde(somme(resultTo.getSolde(), montantValue).toString());
           
		em.merge(resultFrom);
		em.merge(resultTo);
	}

	/*Persister de manière explicite le potentiel modifications faites sur un objet
	 Intervenue depuis le precedente transaction*/
	@Override
	public void persist(Object object) {
		em.persist(object);
		em.persist(object);
	}
	
	
	public static BigDecimal somme(String a , String b){
		if (a != null) {
			a = a.trim();
		}
		if (b != null) {
			b = b.trim();
		}
		if ((a == null && b == null) || ("".equals(a) && "".equals(b))) {
			return null;
		}
		if (a == null) {
			a = "0";
		}
		if (b == null) {
			b = "0";
		}

		if ("".equals(a)) {
			a = "0";
		}
		if ("".equals(b)) {
			b = "0";
		}
		BigDecimal suma = new BigDecimal(a);
		suma = suma.add(new BigDecimal(b));

		return suma;
	
	}
	
	public static BigDecimal sustraction(String minuendo , String substraendo){
		if (minuendo != null) {
			minuendo = minuendo.trim();
		}
		if (substraendo != null) {
			substraendo = substraendo.trim();
		}
		if ((minuendo == null && substraendo == null) || ("".equals(minuendo) && "".equals(substraendo))) {
			return null;
		}
		if (minuendo == null) {
			minuendo = "0";
		}
		if (substraendo == null) {
			substraendo = "0";
		}

		if ("".equals(minuendo)) {
			minuendo = "0";
		}
		if ("".equals(substraendo)) {
			substraendo = "0";
		}
		BigDecimal resta = new BigDecimal(minuendo);
		resta =resta.subtract(new BigDecimal(substraendo));

		return resta;
	
	}
	
	
	
	public static BigDecimal stringToBigDecimal(String string) {

		BigDecimal valeur = null;
		if (string != null && !"".equals(string.trim())) {
			valeur = new BigDecimal(string.trim());
		}
		return valeur;
	}

	public void transfertCompte(CompteBancaire cFrom, CompteBancaire cTo) {
		throw new UnsupportedOperationException("Not supported yet.");
	}

}
