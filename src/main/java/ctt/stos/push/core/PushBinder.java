/*
 * Keeps the push token bound to the server. init captures the application context, listens for
 * screen-on and schedules a first retryBind on the single executor. retryBind uses the stored
 * token, stored version code and last bind time to decide whether to call bindToken, which queues
 * a BindTask. BindCallback later sets the bound flag, and retries stop while it stays true.
 */
package ctt.stos.push.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.text.TextUtils;

import sdk.core.api.SdkFacade;
import support.prefs.PushPreferences;
import belrovan.N2t2tttee.PushTokenStore;
import sdk.net.HttpClient;
import support.util.SingletonHolder;
import priberen.galnonix.Na2t25st.executor.SingletonExecutor;

public class PushBinder {
    public Context appContext;
    public Bundle extras;

    public Bundle getBindExtras() {
        return extras;
    }

    public Bundle getCustomBundle() {
        return getBindExtras();
    }

    /**
     * Written by BindCallback and read by retryBind and the screen receiver.
     */
    public boolean bound = false;

    public static final SingletonHolder<PushBinder> instanceHolder = new SingletonHolder<PushBinder>() {
        @Override
        public PushBinder create() {
            return new PushBinder();
        }
    };

    public static PushBinder getInstance() {
        return instanceHolder.get();
    }

    public PushBinder() {
    }

    /**
     * The request is dropped when init has not run, the token is empty or no server URL is set;
     * otherwise the network work runs on the single executor.
     */
    public void bindToken(String token) {
        if (appContext == null) return;
        if (TextUtils.isEmpty(token)) {
            return;
        }
        if (TextUtils.isEmpty(SdkFacade.getServerUrl())) {
            return;
        }

        SingletonExecutor.getInstance().submit(new BindTask(this, token));

    }

    /**
     * A failed receiver registration is swallowed, so the first bind still runs but screen-on
     * retries do not.
     */
    public void init() {
        appContext = SdkFacade.getAppContext();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        try {
            appContext.registerReceiver(screenReceiver, filter);
        } catch (Exception e) {
        }
        SingletonExecutor.getInstance().submit(new Runnable() {
            @Override
            public void run() {
                HttpClient.clearCalls();
                retryBind();
            }
        });
    }

    public final void retryBind() {
        if (TextUtils.isEmpty(SdkFacade.getServerUrl())) {
            return;
        }

        if (bound) {
            return;
        }

        String token = PushPreferences.getString(appContext, "_fcm_token");
        String version = PushPreferences.getString(appContext, "_vc");
        boolean isNewVersion = false;
        // Example: a stored "12" and a current version code of 13 mark a new version; an empty
        // stored value never does.
        if (!TextUtils.isEmpty(version)) {
            int currentVersionCode = SdkFacade.getVersionCode();
            int storedVersionCode = Integer.parseInt(version);
            if (currentVersionCode != storedVersionCode) {
                isNewVersion = true;
            }
        }

        // After an app update the stored binding is discarded and redone
        if (isNewVersion) {
            // The old token moves to the refresh-token slot and the stored token and bind time are
            // cleared. shouldRebind then reads time 0, so the refresh-token path below can bind
            // again at once.
            PushTokenStore.setRefreshToken(token);
            PushPreferences.putString(
                    "_fcm_token",
                    ""
            );
            PushPreferences.putString(
                    "_bind_time",
                    ""
            );
            token = null;
        }

        // With a stored token, a rebind is sent only once the interval has passed since the last
        // bind.
        if (!TextUtils.isEmpty(token)) {
            if (shouldRebind()) {
                bindToken(token);
            }
            return;
        }

        final boolean rebindDue = shouldRebind();
        if (!rebindDue) {
            return;
        }

        // Without a stored token, the refresh token is used; BindCallback clears it after a
        // successful bind.
        token = PushTokenStore.getRefreshToken();
        if (TextUtils.isEmpty(token)) {
            return;
        }
        bindToken(token);
    }


    /**
     * A missing or non-numeric bind time counts as 0. Example: an interval of 8 gives 28,800,000
     * ms, so a bind 9 hours ago is due and one 7 hours ago is not.
     */
    public final boolean shouldRebind() {
        boolean rebindDue = false;
        long now = System.currentTimeMillis();
        long bindTime = 0;
        try {
            bindTime = Long.valueOf(
                    PushPreferences.getString(
                            appContext,
                            "_bind_time"
                    )
            );
        } catch (NumberFormatException e) {
        }
        int interval = PushUtils.getBindInterval();

        // Interval is in hours; a bind time in the future also forces a rebind
        if (now < bindTime || ((now - bindTime) > interval * 60 * 60 * 1000)) {
            rebindDue = true;
        }
        return rebindDue;
    }


    /**
     * Broadcasts reach this receiver on the main thread, so a retryBind started here runs there
     * rather than on the executor.
     */
    public BroadcastReceiver screenReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (Intent.ACTION_SCREEN_ON.equals(action)) {

                if (bound) {
                    return;
                }

                retryBind();
            }

        }

    };
}
