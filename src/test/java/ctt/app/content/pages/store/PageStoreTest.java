package ctt.app.content.pages.store;

import static org.junit.Assert.assertFalse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PageStoreTest {
    @Test
    public void blocksWithoutAScoreAndAnAddressAreLeftOutOfThePageList() {
        // the hidden block marker reads "", so every character is a block of one line
        assertFalse(new PageStore().parsePageList("/pages", "90\npage.html").contains(null));
    }
}
