/*
 * Local EJB view of the bank-account manager: creating and fetching accounts, listing operations
 * and cheque or savings accounts, and changing balances kept as decimal strings.
 */
package com.quasaren.serviceGestionBancaire.facade;

import com.quasaren.serviceGestionBancaire.domain.CompteBancaire;
import com.quasaren.serviceGestionBancaire.domain.CompteCheque;
import com.quasaren.serviceGestionBancaire.domain.CompteEpargne;

import java.util.Collection;

import javax.ejb.Local;

/*
 * GestionnaireDeCompteBancairesLocal.java
 *
 */
@Local
public interface GestionnaireDeCompteBancairesLocal {

    void persist(Object object);

    void creerCompte(CompteBancaire c);

    Collection afficherOperation();
    CompteBancaire getCompte(Integer idCompte);

    Collection getOperationsCompte(Integer idCompte);

    Collection afficherCompteCheque();
    Collection afficherCompteEpargne();


    /**
     * Subtracts montantOperation from the balance of the account with that id.
     */
    void modifySolde(String montantOperation, Integer idCompte);

    /**
     * Debits the cheque account and credits the savings account by montantValue, each reloaded by
     * id.
     */
    void transfertCompte(CompteCheque cFrom, CompteEpargne cTo,String montantValue);
    
}
