/*
 * Exposes the launcher icon's mipmap id for code that shows it.
 */
package calmeTo.Na2t25st.Na2t25st.dialog;

import com.melrodex.yuji.R;

/**
 * The app's icon.
 */
public final class ResourceIdsD {
    public static final int ICON = R.mipmap.ic_launcher;
}
