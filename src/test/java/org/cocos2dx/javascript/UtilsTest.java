/*
 * Pins down the static checks in Utils: ID numbers, Chinese-only names, adulthood and the play
 * hour. Each test calls Utils directly with fixed strings or dates derived from the current clock,
 * sharing no state.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.*;

import java.util.Calendar;

import org.junit.Test;

public class UtilsTest {
    @Test
    public void idCardNeedsEighteenCharactersARealDateAndTheCheckCharacter() {
        assertTrue(Utils.checkIDCard(CertificationTest.ADULT_ID));
        // 2000 is a leap year, so 29 February is real; the check character may be an uppercase X
        // only.
        assertTrue(Utils.checkIDCard("11010520000229003X"));
        assertFalse(Utils.checkIDCard("110105199003071230"));
        assertFalse(Utils.checkIDCard("11010520000229003x"));
        // 2001 is no leap year, so 29 February 2001 fails.
        assertFalse(Utils.checkIDCard("110105200102290045"));
        assertFalse(Utils.checkIDCard("11010520300101001X"));
        assertFalse(Utils.checkIDCard("11010519900307123"));
        assertFalse(Utils.checkIDCard("1101051990030712391"));
        assertFalse(Utils.checkIDCard("11010519900307123A"));
    }

    @Test
    public void chineseNamesOnly() {
        assertTrue(Utils.checkStrChese("张三"));
        assertTrue(Utils.checkStrChese("𠮷"));
        assertFalse(Utils.checkStrChese(""));
        assertFalse(Utils.checkStrChese("张3"));
        assertFalse(Utils.checkStrChese("张 三"));
        assertFalse(Utils.checkStrChese("Tom"));
    }

    @Test
    public void adultFromTheEighteenthBirthday() {
        Calendar birth = Calendar.getInstance();
        birth.add(Calendar.YEAR, -18);
        assertTrue(Utils.checkAdult(birth.getTime()));
        // A birthday one day later is under 18, so exactly 18 years counts.
        birth.add(Calendar.DAY_OF_MONTH, 1);
        assertFalse(Utils.checkAdult(birth.getTime()));
    }

    @Test
    public void playHourIsTwentyOClock() {
        assertEquals(Calendar.getInstance().get(Calendar.HOUR_OF_DAY) == 20, Utils.checkGameTime());
    }
}
