/*
 * Checks that ContactHelper.normalizeNumber removes both ordinary spaces and no-break spaces
 * (U+00A0) from a phone number.
 */
package app.core.main.contacts.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ContactHelperTest {

    @Test
    public void numbersLoseTheirSpacesAndNoBreakSpaces() {
        assertEquals("13800138000", ContactHelper.normalizeNumber("138 0013\u00a08000"));
    }
}
