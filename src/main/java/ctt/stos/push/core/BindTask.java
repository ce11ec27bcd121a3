/*
 * Runnable for the single executor: it stamps the bind time, then registers the token at the
 * server URL with a BindCallback that points back at this task.
 */
package ctt.stos.push.core;

import sdk.core.api.SdkFacade;
import app.messaging.push.core.handler.MessageStore;
import support.prefs.PushPreferences;

public class BindTask implements Runnable{
    public final PushBinder binder;
    public final String token;

    public BindTask(PushBinder binder,String token){
        this.binder=binder;
        this.token=token;
    }
    @Override
    public void run() {
        // The time is stamped before the request, so shouldRebind waits a full interval even when
        // this attempt fails.
        PushPreferences.putString(
                "_bind_time",
                String.valueOf(System.currentTimeMillis())
        );
        MessageStore.register(
                binder.appContext,
                SdkFacade.getServerUrl(),
                token,
                new BindCallback(this,binder.appContext)
        );
    }
}
