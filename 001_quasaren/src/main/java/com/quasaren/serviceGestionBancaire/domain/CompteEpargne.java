/*
 * Persisted savings-account variant of CompteBancaire, stored under the discriminator
 * COMPTEEPARGNE, adding a nullable Long tauxRemuneration with plain getter and setter.
 */
package com.quasaren.serviceGestionBancaire.domain;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@Entity
@DiscriminatorValue("COMPTEEPARGNE")
public class CompteEpargne extends CompteBancaire implements Serializable{
    Long tauxRemuneration;

    public Long getTauxRemuneration() {
        return tauxRemuneration;
    }

    public void setTauxRemuneration(Long tauxRemuneration) {
        this.tauxRemuneration = tauxRemuneration;
    }
   
}
