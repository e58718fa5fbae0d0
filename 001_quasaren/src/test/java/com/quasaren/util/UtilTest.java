/*
 * Tests for Util.stringToDate: day/month/year text becomes that day at midnight, blank or null
 * gives null, and impossible days or other layouts raise ParseException.
 */
package com.quasaren.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.text.ParseException;
import java.text.SimpleDateFormat;

import org.junit.Test;

public class UtilTest {

    @Test
    public void stringToDateLitLeFormatJourMoisAnnee() throws ParseException {
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").parse("2026-03-14"), Util.stringToDate("14/03/2026"));
        assertNull(Util.stringToDate(" \t"));
        assertNull(Util.stringToDate(null));
    }

    @Test(expected = ParseException.class)
    public void stringToDateRefuseUneDateImpossible() throws ParseException {
        // February has no 31st, so parsing is strict and does not roll over into March.
        Util.stringToDate("31/02/2026");
    }

    @Test(expected = ParseException.class)
    public void stringToDateRefuseUnAutreFormat() throws ParseException {
        Util.stringToDate("2026-03-14");
    }
}
