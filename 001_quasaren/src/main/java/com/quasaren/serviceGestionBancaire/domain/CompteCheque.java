/*
 * Persisted cheque-account variant of CompteBancaire, stored under the discriminator COMPTECHEQUE,
 * adding a nullable Long overdraft value decouvert.
 */
package com.quasaren.serviceGestionBancaire.domain;

import java.io.Serializable;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@Entity
@DiscriminatorValue("COMPTECHEQUE")
public class CompteCheque extends CompteBancaire implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * Package-private, so code in this package can read or set it without the accessors.
     */
    Long decouvert;

    public Long getDecouvert() {
        return decouvert;
    }

    public void setDecouvert(Long decouvert) {
        this.decouvert = decouvert;
    }

}
