package app.initials;

import android.content.Context;

/** The initials converter of the second language that InitialResolver names: the plain rules of InitialConverter. */
public class CrashInfo extends InitialConverter
{
    public CrashInfo(Context context)
    {
        // There are no overrides, so it gives the same initials as InitialConverter for the same
        // context.
        super(context);
    }
}
