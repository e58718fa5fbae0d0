/*
 * Entity for one dated amount booked on a bank account, linked many-to-one to CompteBancaire.
 */
package com.quasaren.serviceGestionBancaire.domain;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

/**
 * Opération sur un compte bancaire, reçue par MessageJMSBean dans un ObjectMessage
 */
@Entity
public class OperationBancaire implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue
    private Integer id;
    /**
     * Stored with the time of day as well as the date, so operations can be ordered within a day.
     */
    @Temporal(TemporalType.TIMESTAMP)
    private Date dates;
    /**
     * The amount is kept as text, as it arrives in the message.
     */
    private String montant;
    /**
     * Owning side of the account link; a message can carry an account built with only its id set.
     */
    @ManyToOne
    private CompteBancaire compteBancaire;

    public Integer getId() {
        return id;
    }

    public Date getDates() {
        return dates;
    }

    public void setDates(Date dates) {
        this.dates = dates;
    }

    public String getMontant() {
        return montant;
    }

    public void setMontant(String montant) {
        this.montant = montant;
    }

    public CompteBancaire getCompteBancaire() {
        return compteBancaire;
    }

    public void setCompteBancaire(CompteBancaire compteBancaire) {
        this.compteBancaire = compteBancaire;
    }
}
