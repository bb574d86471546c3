/*
 * Checks AdRule's parsing on a full rule with spaces and an extra field, on texts that each fail
 * one check, and on frequencies below one.
 */
package com.fenrario.wallpaper.peacockbestwallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class AdRuleTest {

    @Test
    public void aFullRuleParsesEachFieldWithoutSpaces() {
        // Spaces inside fields go and the network is lowercased, so " AdMob " becomes "admob"; the
        // ninth field is ignored.
        AdRule rule = new AdRule(" 2, 3000 ,1,4,3,50, AdMob ,game#place,ignored");
        assertEquals(2, rule.maxShows);
        assertEquals(3000, rule.countdownMillis);
        assertEquals(1, rule.maxClicks);
        assertEquals(4, rule.playsBeforeAd);
        assertEquals(3, rule.adFrequency);
        assertEquals(50, rule.dailyLimit);
        assertEquals("admob", rule.network);
        assertEquals("game#place", rule.adId);
    }

    @Test
    public void aRuleThatDoesNotQualifyLeavesZerosAndEmptyTexts() {
        // In order these fail on: a single empty field, only seven fields, a non-numeric first
        // field, a decimal second field, an empty third field and a blank fourth field.
        for (String text : new String[]{"", "1,2,3,4,5,6,admob", "x,2,3,4,5,6,admob,id", "1,2.5,3,4,5,6,admob,id", "1,2,,4,5,6,admob,id", "1,2,3, ,5,6,admob,id"}) {
            AdRule rule = new AdRule(text);
            assertEquals(text, 0, rule.maxShows + rule.countdownMillis + rule.maxClicks + rule.playsBeforeAd + rule.adFrequency + rule.dailyLimit);
            assertEquals(text, "", rule.network + rule.adId);
        }
    }

    @Test
    public void aFrequencyBelowOneBecomesOne() {
        assertEquals(1, new AdRule("1,2,3,4,0,6,admob,id").adFrequency);
        assertEquals(1, new AdRule("1,2,3,4,-3,6,admob,id").adFrequency);
    }
}
