/*
 * Unit tests for the static text-amount helpers of the account facade: inputs are trimmed, null or
 * blank counts as no value, a single missing side acts as zero, and two missing sides give null.
 */
package com.quasaren.serviceGestionBancaire.facade;

import static com.quasaren.serviceGestionBancaire.facade.GestionnaireDeCompteBancairesBean.somme;
import static com.quasaren.serviceGestionBancaire.facade.GestionnaireDeCompteBancairesBean.stringToBigDecimal;
import static com.quasaren.serviceGestionBancaire.facade.GestionnaireDeCompteBancairesBean.sustraction;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.math.BigDecimal;

import org.junit.Test;

public class GestionnaireDeCompteBancairesBeanTest {

    @Test
    public void sommeEtSustractionDeMontantsEnTexte() {
        // BigDecimal.equals also compares scale, so these pin results such as 100.50 + 50.25 =
        // 150.75 with two decimals, and null - 20 = -20 with none.
        assertEquals(new BigDecimal("150.75"), somme(" 100.50", "50.25 "));
        assertEquals(new BigDecimal("50.25"), sustraction("100.50", "50.25"));
        assertEquals(new BigDecimal("-20"), sustraction(null, "20"));
        assertEquals(new BigDecimal("100"), sustraction("100", " "));
        assertEquals(new BigDecimal("20"), somme("", "20"));
    }

    @Test
    public void deuxMontantsVidesDonnentNull() {
        assertNull(somme(null, null));
        assertNull(somme(" ", ""));
        assertNull(sustraction("", " "));
    }

    @Test
    public void stringToBigDecimalLaisseUnBlancSansValeur() {
        assertEquals(new BigDecimal("12.5"), stringToBigDecimal(" 12.5 "));
        // Blank input is treated like null rather than failing to parse.
        assertNull(stringToBigDecimal(" "));
        assertNull(stringToBigDecimal(null));
    }
}
