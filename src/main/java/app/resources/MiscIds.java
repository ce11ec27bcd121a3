package app.resources;

import com.melrodex.yuji.R;

/** Resource ids read by app.initials. */
public final class MiscIds {

    /**
     * An array resource id: read it with an array getter, not getString.
     */
    public static final int listDivider = R.array.list_divider;
}
