/*
 * Checks that InitialResolver files a name under the upper-case first letter of its pinyin (for
 * Chinese) or its spelling (for Latin text), and under '#' when the name starts with no letter.
 */
package app.initials;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InitialResolverTest {

    @Test
    public void namesAreIndexedByTheFirstLetterOfTheirPinyinOrSpelling() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals('Z', (char) InitialResolver.getInitial(context, "张三"));
        // Leading spaces are skipped before the initial is taken.
        assertEquals('L', (char) InitialResolver.getInitial(context, "  李四"));
        assertEquals('B', (char) InitialResolver.getInitial(context, "bob"));
    }

    @Test
    public void aNameStartingWithNoLetterGoesUnderHash() {
        Context context = RuntimeEnvironment.getApplication();
        assertEquals('#', (char) InitialResolver.getInitial(context, "110"));
        // ChineseInitials gives '#' for a katakana character as well.
        assertEquals('#', (char) new ChineseInitials(context).initialOf("ツ"));
    }
}
