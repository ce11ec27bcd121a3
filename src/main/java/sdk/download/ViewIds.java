/*
 * Resource ids of the title and tip views inside the download toast layout.
 */
package sdk.download;

import com.melrodex.yuji.R;

public final class ViewIds {
    public static final int title = R.id.download_toast_title;
    public static final int tip = R.id.download_toast_tip;
}
