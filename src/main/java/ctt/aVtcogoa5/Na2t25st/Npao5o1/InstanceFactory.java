/*
 * A zero-argument Kotlin function object whose shared instance builds a new, uninitialized
 * WebViewPool each time it is invoked; it serves as the pool singleton's lazy initializer.
 */
package ctt.aVtcogoa5.Na2t25st.Npao5o1;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda<WebViewPool> implements Function0<WebViewPool> {
    public static final InstanceFactory instance = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public final WebViewPool invoke() {
        return new WebViewPool(null);
    }
}
