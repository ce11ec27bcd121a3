package daltarix.prefs.remote;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/** Hosts {@link PrefsService}: binding to it gives the {@link CacheService} binder over this app's preferences. */
public class PrefsHostService extends Service
{
    public PrefsService binder;

    @Override
    public IBinder onBind(Intent intent)
    {
        // The binder is made on the first bind, and every later bind gets that same instance.
        if (binder == null)
        {
            binder = new PrefsService(this);
        }
        return binder;
    }
}
