/*
 * Keeps a fixed-size array of preconfigured LpWebView instances so callers can take a ready view
 * instead of building one. Each view is built on a MutableContextWrapper, which lets acquire point
 * it at the caller's context and lets recycle point it back at the application context. Unless
 * initPool ran earlier, the first acquire creates the array using the current pool size. Later,
 * acquire empties a slot under a lock and recycle refills the first empty slot. One process-wide
 * pool is reached through Companion.getInstance.
 */
package ctt.aVtcogoa5.Na2t25st.Npao5o1;

import android.content.Context;
import android.content.MutableContextWrapper;

import com.brilaria.lazyprofit.web.LpWebView;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.DefaultConstructorMarker;
import sdk.app.core.host.StringDecoder;

public final class WebViewPool {
    public static final Companion Companion;
    public static final Lazy<WebViewPool> instance;
    /**
     * A zero-length array used only as the monitor that serializes slot takes in acquire.
     */
    public final byte[] lockObject = new byte[0];
    /**
     * The slot count; it stays 1 until initPool is called and is the size used when acquire
     * initializes the pool itself.
     */
    public int poolSize = 1;
    /**
     * Null until initPool runs; a null slot means that view has been handed out.
     */
    public LpWebView[] webViews;

    public WebViewPool() {
    }

    public WebViewPool(DefaultConstructorMarker marker) {
        this();
    }

    public static final Lazy getInstanceLazy() {
        return instance;
    }

    /**
     * Creates one view per slot, each on its own wrapper of the given context; initPool must have
     * allocated the array first.
     */
    public final void fillPool(Context context) {
        int size = poolSize;
        for (int index = 0; index < size; index++) {
            LpWebView[] views = webViews;
            if (views == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[0], new byte[0]));
                throw null;
            }
            views[index] = createView(new MutableContextWrapper(context));
        }
    }

    public final LpWebView createView(Context context) {
        LpWebView view = new LpWebView(context, null, 0, 6, null);
        // Every pooled view gets its own chrome and page clients when it is created.
        view.setWebChromeClient(new ChromeWebViewClient(null, 1, null));
        view.setWebViewClient(new PageWebViewClient(null, 1, null));
        return view;
    }

    public final void initPool(Context context, int size) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[0], new byte[0]));
        // Replaces any previous array, so views still pooled there are dropped; a size of 0 means
        // acquire always builds new views.
        this.poolSize = size;
        this.webViews = new LpWebView[size];
        this.fillPool(context);
    }

    // Bit 2 of the mask means the size argument was left out and the current pool size is used.
    public static void initDefault(WebViewPool pool, Context context, int size, int mask, Object unused) {
        pool.initPool(context, (mask & 2) != 0 ? pool.poolSize : size);
    }

    // Hands out the first pooled view (emptying its slot) or a new one, bound to the given context.
    public final LpWebView acquire(Context context) {
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(new byte[0], new byte[0]));
        LpWebView view = null;
        if (webViews == null) {
            // On first use, mask 2 selects the current pool size, so with the default of 1 a
            // single view is built on the caller's context and then taken right away below.
            initDefault(this, context, 0, 2, null);
        }
        synchronized (lockObject) {
            int size = poolSize;
            // Takes the lowest-index filled slot and clears it so no other caller gets the same
            // view; for example, with slots [null, A], A is returned and the pool becomes [null,
            // null].
            for (int index = 0; index < size; index++) {
                LpWebView[] views = webViews;
                if (views == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[0], new byte[0]));
                    throw null;
                }
                LpWebView pooled = views[index];
                if (pooled == null) {
                    continue;
                }
                LpWebView[] currentViews = webViews;
                if (currentViews == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[0], new byte[0]));
                    throw null;
                }
                currentViews[index] = null;
                view = pooled;
                break;
            }
            // When the pool is empty, falls back to a fresh view that is not recorded in any slot.
            if (view == null) {
                view = createView(new MutableContextWrapper(context));
            }
            // Points the view's wrapper at the caller's context, because a pooled view may still
            // be bound to the context it was built with or to the application context set by
            // recycle.
            if (view.getContext() instanceof MutableContextWrapper) {
                Context viewContext = view.getContext();
                Intrinsics.checkNotNull(viewContext, StringDecoder.decode(new byte[0], new byte[0]));
                ((MutableContextWrapper) viewContext).setBaseContext(context);
            }
            return view;
        }
    }

    // Releases the view, rebinds its wrapper to the application context and fills the first empty slot with a new view on that wrapper.
    public final void recycle(LpWebView view) {
        Intrinsics.checkNotNullParameter(view, StringDecoder.decode(new byte[0], new byte[0]));
        view.releaseAndDetach();
        Context context = view.getContext();
        Intrinsics.checkNotNull(context, StringDecoder.decode(new byte[0], new byte[0]));
        // The cast throws ClassCastException unless the view was built on a MutableContextWrapper,
        // as pool-created views are.
        MutableContextWrapper wrapper = (MutableContextWrapper) context;
        // Rebinding means the wrapper no longer refers to the context passed to acquire.
        wrapper.setBaseContext(view.getContext().getApplicationContext());
        int size = poolSize;
        // The released view itself is not stored; a new view on the same wrapper goes into the
        // first empty slot, and if every slot is filled nothing is added.
        for (int index = 0; index < size; index++) {
            LpWebView[] views = webViews;
            if (views == null) {
                Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[0], new byte[0]));
                throw null;
            }
            if (views[index] == null) {
                if (views == null) {
                    Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(new byte[0], new byte[0]));
                    throw null;
                }
                views[index] = createView(wrapper);
                return;
            }
        }
    }

    static {
        StringDecoder.decode(new byte[0], new byte[0]);
        Companion = new Companion(null);
        // A SYNCHRONIZED lazy builds the pool once, on the first getInstance call, even when
        // callers are concurrent.
        instance = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, InstanceFactory.instance);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final WebViewPool getInstance() {
            return (WebViewPool) WebViewPool.getInstanceLazy().getValue();
        }
    }
}
