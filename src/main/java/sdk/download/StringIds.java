/*
 * Constants for the download screens' string resources: the toast's title and tip, a network hint,
 * an info text and an error text.
 */
package sdk.download;

import com.melrodex.yuji.R;

public final class StringIds {
    public static final int toastTitle = R.string.download_toast_title;
    public static final int toastTip = R.string.download_toast_tip;
    public static final int networkHintText = R.string.download_network_hint;
    public static final int infoText = R.string.download_info;
    public static final int errorText = R.string.download_error;
}
