/*
 * Checks ItemMenuAdapter.InputDialog on the dialog_input layout. The confirm button is enabled
 * only once the input is longer than two characters, and confirming an empty input keeps the
 * dialog open and shows one toast. The flag is switched on and the privacy service registered
 * before the Activity is built.
 */
package calmeTo.Na2t25st.Na2t25st.dialog;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import app.client.core.account.RegisterPrivacyService;
import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import kotlin.jvm.internal.Ref;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import platform.app.lifecycle.ServiceRegistry;

@RunWith(RobolectricTestRunner.class)
public class ItemMenuAdapterInputDialogTest {

    @Test
    public void confirmWaitsForMoreThanTwoCharactersAndAnEmptyInputCantBeSent() {
        FlagStore.Holder.INSTANCE.getInstance().enable(RuntimeEnvironment.getApplication());
        RegisterPrivacyService.INSTANCE.invoke(ServiceRegistry.INSTANCE);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        View layout = LayoutInflater.from(activity).inflate(ResourceIdsE.dialog_input, null);
        // The edit field and the layout are passed in Kotlin Ref holders, which is the form the
        // dialog's constructor takes.
        Ref.ObjectRef<EditText> edit = new Ref.ObjectRef<>();
        edit.element = layout.findViewById(ResourceIdsB.et_input);
        Ref.ObjectRef<View> row = new Ref.ObjectRef<>();
        row.element = layout;
        ItemMenuAdapter.InputDialog dialog = new ItemMenuAdapter.InputDialog(activity, layout, edit, row);
        dialog.show();
        View confirm = layout.findViewById(ResourceIdsB.btn_confirm);
        // "ab" leaves the button disabled and "abc" enables it, so the rule is more than two
        // characters.
        edit.element.setText("ab");
        assertFalse(confirm.isEnabled());
        edit.element.setText("abc");
        assertTrue(confirm.isEnabled());
        edit.element.setText("");
        // onConfirmClick is called directly rather than through a click, because the button is
        // disabled while the text is empty.
        ItemMenuAdapter.InputDialog.onConfirmClick(edit, dialog, row, confirm);
        assertTrue(dialog.isShowing());
        assertTrue(ShadowToast.shownToastCount() == 1);
    }
}
