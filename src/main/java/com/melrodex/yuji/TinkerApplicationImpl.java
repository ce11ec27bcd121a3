/*
 * Application entry point that starts the Tinker loader and names the ApplicationLike class that
 * receives the real callbacks.
 */
package com.melrodex.yuji;

import com.tencent.tinker.loader.app.TinkerApplication;

import androidx.annotation.Keep;

@Keep
public final class TinkerApplicationImpl extends TinkerApplication {
    
    public TinkerApplicationImpl() {
        super(15, "com.melrodex.yuji.TinkerApplicationLikeImpl", "com.tencent.tinker.loader.TinkerLoader", false, false);
    }
}
