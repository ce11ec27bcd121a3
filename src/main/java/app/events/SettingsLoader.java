package app.events;

import android.content.Context;

/** Reads the account settings' answer: the account it carries. */
public class SettingsLoader extends AccountLoader {

    public SettingsLoader(Context context) {
        // Settings answers are read as sign-in type 0.
        super(context, 0);
    }
}
