package calmeTo.Na2t25st.Na2t25st.N2t2tttee.init;

import android.app.Application;

import iV.ctt_2;
import iV.g5ii_2;
import iV.i1pg5te5c_2;

import java.util.concurrent.atomic.AtomicBoolean;

import sdk.app.core.host.StringDecoder;

public abstract class AppInitializer {
    public final Object lock = new Object();
    public final AtomicBoolean initialized = new AtomicBoolean(false);

    static {
        StringDecoder.decode(new byte[]{},
                new byte[]{});
    }

    public final void initialize(Application app) {
        synchronized (lock) {
            if (initialized.get()) {
                return; // Already initialized
            }
            initialized.compareAndSet(false, true);
        }
        // Run the initializer outside the lock and wrap its outcome, success or failure, as a result value
        Object result;
        try {
            ctt_2.Na2t25st companion = ctt_2.tio;
            onInit(app);
            result = i1pg5te5c_2.Na2t25st;
            ctt_2.Na2t25st(result);
        } catch (Throwable t) {
            ctt_2.Na2t25st companion = ctt_2.tio;
            result = g5ii_2.Na2t25st(t);
            ctt_2.Na2t25st(result);
        }
        ctt_2.tio(result);
        if (ctt_2.tgoV5ooie(result)) {
            i1pg5te5c_2 value = (i1pg5te5c_2) result;
        }
    }

    public abstract void onInit(Application app);
}
