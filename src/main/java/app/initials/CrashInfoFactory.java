/*
 * A base converter with hashUnknown cleared, so unmatched non-digit characters get defaultChar
 * rather than '#'.
 */
package app.initials;

import android.content.Context;

public class CrashInfoFactory extends InitialConverter
{

    public CrashInfoFactory(Context context)
    {
        super(context);
        hashUnknown = false;
    }
}
