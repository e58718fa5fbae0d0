/*
 * JPA entity for a bank customer: contact fields plus the accounts that point to it. The provider
 * fills the id on persist. The account collection is the inverse side of CompteBancaire.client, so
 * it is read from that link and has no setter here.
 */
package com.quasaren.serviceGestionBancaire.domain;

import java.io.Serializable;
import java.util.Collection;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.NamedQuery;
import javax.persistence.OneToMany;

@Entity
@NamedQuery(name = "Client.findAll", query = "SELECT c FROM Client c")
public class Client implements Serializable {
    private static final long serialVersionUID = 1L;
    @Id
    @GeneratedValue
    private Integer id;
    private String nom;
    private String prenom;
    private String adresse;
    private String telephone;
    private String email;
    /**
     * JPA writes the link only through CompteBancaire.client, so adding an account to this
     * collection alone stores nothing.
     */
    @OneToMany(mappedBy = "client")
    private Collection<CompteBancaire> listeComptesBancaires;

    public Client() {
    }

    /**
     * Sets only the key; every other field stays null.
     */
    public Client(Integer id) {
        this.id = id;
    }

    public Integer getId() {
        return id;
    }

    public String getNom() {
        return nom;
    }

    public void setNom(String nom) {
        this.nom = nom;
    }

    public String getPrenom() {
        return prenom;
    }

    public void setPrenom(String prenom) {
        this.prenom = prenom;
    }

    public String getAdresse() {
        return adresse;
    }

    public void setAdresse(String adresse) {
        this.adresse = adresse;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public Collection<CompteBancaire> getListeComptesBancaires() {
        return listeComptesBancaires;
    }
}
