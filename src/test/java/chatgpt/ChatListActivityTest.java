/*
 * Tests the menu list screen. setUp enables the flag store, builds a fresh activity for each test
 * and keeps its RecyclerView. openRow clicks one laid-out row and returns the class name of the
 * activity that row started. The tests check the row count, which rows open the about and web
 * screens, and that an Item posted on the default EventBus finishes the screen.
 */
package chatgpt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import app.client.core.dialog.model.Item;
import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import com.melrodex.yuji.R;
import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ChatListActivityTest {
    private ChatListActivity activity;
    private RecyclerView list;

    @Before
    public void setUp() {
        FlagStore.Holder.INSTANCE.getInstance().enable(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(ChatListActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerView);
    }

    /**
     * Only works for rows the RecyclerView has laid out as children: an index past getChildCount
     * gives a null child and the click throws, and a row that starts nothing gives a null intent,
     * so getComponent throws.
     */
    private String openRow(int index) {
        list.getChildAt(index).performClick();
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void theMenuShowsItsRowsAndTheAboutRowOpensAbout() {
        // Counts laid-out child views, so all five rows must fit on the test screen for this to
        // hold.
        assertEquals(5, list.getChildCount());
        assertTrue(list.getChildAt(3).findViewById(R.id.tv_title) instanceof TextView);
        assertEquals(AboutActivity.class.getName(), openRow(3));
    }

    @Test
    public void theLinkRowsOpenTheWebPage() {
        assertEquals(WebViewActivity.class.getName(), openRow(0));
        assertEquals(WebViewActivity.class.getName(), openRow(1));
    }

    @Test
    public void aCloseEventFinishesTheList() {
        // isFinishing is checked right after post without idling the looper, so the screen must
        // act on this Item during the post call itself.
        EventBus.getDefault().post(new Item(4, null, null, 6, null));
        assertTrue(activity.isFinishing());
    }
}
