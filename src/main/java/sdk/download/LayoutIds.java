/*
 * Holds the layout resource id of the download toast as a constant for the download code.
 */
package sdk.download;

import com.melrodex.yuji.R;

public final class LayoutIds {
    public static final int toastLayout = R.layout.download_toast;
}
