package com.fenrario.wallpaper.peacockbestwallpaper;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MetaphorTest {

    @Test
    public void aFullRuleParsesEachFieldWithoutSpaces() {
        metaphor rule = new metaphor(" 2, 3000 ,1,4,3,50, AdMob ,game#place,ignored");
        assertEquals(2, rule.nothing);
        assertEquals(3000, rule.captures);
        assertEquals(1, rule.immediate);
        assertEquals(4, rule.protecting);
        assertEquals(3, rule.nabendu);
        assertEquals(50, rule.tentative);
        assertEquals("admob", rule.ming);
        assertEquals("game#place", rule.messages);
    }

    @Test
    public void aRuleThatDoesNotQualifyLeavesZerosAndEmptyTexts() {
        for (String text : new String[]{"", "1,2,3,4,5,6,admob", "x,2,3,4,5,6,admob,id", "1,2.5,3,4,5,6,admob,id", "1,2,,4,5,6,admob,id", "1,2,3, ,5,6,admob,id"}) {
            metaphor rule = new metaphor(text);
            assertEquals(text, 0, rule.nothing + rule.captures + rule.immediate + rule.protecting + rule.nabendu + rule.tentative);
            assertEquals(text, "", rule.ming + rule.messages);
        }
    }

    @Test
    public void aFrequencyBelowOneBecomesOne() {
        assertEquals(1, new metaphor("1,2,3,4,0,6,admob,id").nabendu);
        assertEquals(1, new metaphor("1,2,3,4,-3,6,admob,id").nabendu);
    }
}
