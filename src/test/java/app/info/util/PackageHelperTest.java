/*
 * Checks that PackageHelper.getAppLabel returns the package's non-localized label as given when no
 * label resource is set.
 */
package app.info.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PackageHelperTest {
    @Test
    public void anAppLabelGivenAsTextIsReturnedAsItIs() {
        Application app = RuntimeEnvironment.getApplication();
        // Edits the shadow package manager's own ApplicationInfo for this package, so getAppLabel
        // sees the change; labelRes 0 leaves no resource to look up.
        ApplicationInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo;
        info.labelRes = 0;
        info.nonLocalizedLabel = "Yuji";
        assertEquals("Yuji", PackageHelper.getAppLabel(app));
    }
}
