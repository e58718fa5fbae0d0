/*
 * Base account entity holding a balance and its owning client; every subtype shares one table, and
 * the TYPE column tells the rows apart.
 */
package com.quasaren.serviceGestionBancaire.domain;

import java.io.Serializable;

import javax.persistence.DiscriminatorColumn;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.ManyToOne;

/**
 * Compte bancaire : racine de CompteCheque et CompteEpargne, dans une seule table
 */
@Entity
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "TYPE")
public class CompteBancaire implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue
    private Integer id;
    private String nom;
    /**
     * The balance is kept as text; GestionnairesTest reads a modified balance back as text too,
     * for example 100 minus 30.5 read as "69.5".
     */
    private String solde;
    @ManyToOne
    private Client client;

    public Integer getId() {
        return id;
    }

    /**
     * Public so that a detached account can carry only its id, as ApplicationIT builds one before
     * sending an operation.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public String getSolde() {
        return solde;
    }

    public void setSolde(String solde) {
        this.solde = solde;
    }

    public Client getClient() {
        return client;
    }

    public void setClient(Client client) {
        this.client = client;
    }
}
