/*
 * Holds a process-wide instance that carries the AppConfig, a KeyboardUtils facade and a
 * PageLoader, and it is created on the first Companion.init call. init must run on the main
 * looper. It creates the instance if it is absent, then initializes and starts SyncManager and
 * sets up the default WebViewPool with the SDK context, recording Tracker events along the way.
 * getInstance and getConfig throw IllegalArgumentException until init has created the instance,
 * while getSummary returns a fallback text instead.
 */
package app.bootstrap;

import android.content.Context;
import android.os.Looper;

import app.bootstrap.core.events.Tracker;
import ctt.aVtcogoa5.Na2t25st.Npao5o1.WebViewPool;

import sdk.core.api.SdkFacade;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import sdk.app.core.host.StringDecoder;

public final class CrashInfoFactory {

    public static final Companion companion;
    /**
     * Assigned only by Companion.init and never cleared here; it stays null if init fails its
     * main-thread check.
     */
    @Nullable
    public static CrashInfoFactory instance;
    @NotNull
    public AppConfig config;
    /**
     * The constructor always fills this field and pageLoader, so getFacade and getPageLoader throw
     * only if a caller later writes null into these public fields.
     */
    @Nullable
    public KeyboardUtils facade;
    @Nullable
    public PageLoader pageLoader;

    // The pay session's report of the host reads through this handle.
    public static final Companion INSTANCE;

    static {
        StringDecoder.decode(new byte[0], new byte[0]);
        companion = new Companion(null);
        INSTANCE = companion;
    }

    public CrashInfoFactory(AppConfig config) {
        this.config = config;
        this.facade = new KeyboardUtils();
        this.pageLoader = new PageLoader();
    }

    /* synthetic */ public CrashInfoFactory(AppConfig config, DefaultConstructorMarker defaultConstructorMarker) {
        this(config);
    }

    @NotNull
    public final KeyboardUtils getFacade() {
        KeyboardUtils facade = this.facade;
        if (facade == null) {
            throw new IllegalArgumentException(Unit.INSTANCE.toString());
        }
        return facade;
    }

    @NotNull
    public final PageLoader getPageLoader() {
        PageLoader pageLoader = this.pageLoader;
        if (pageLoader == null) {
            throw new IllegalArgumentException(Unit.INSTANCE.toString());
        }
        return pageLoader;
    }

    public static final class Companion {

        public Companion() {
        }

        /* synthetic */ public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        @NotNull
        public final CrashInfoFactory getInstance() {
            // Throws instead of returning null, so calls that route through here, such as
            // KeyboardUtils.openPage, fail before init has run.
            if (CrashInfoFactory.instance == null) {
                throw new IllegalArgumentException(Unit.INSTANCE.toString());
            }
            CrashInfoFactory crashInfoFactory = CrashInfoFactory.instance;
            return crashInfoFactory;
        }

        public final Companion getReport() {
            return this;
        }

        // Whether the host runs, and for which user.
        public final String getSummary() {
            CrashInfoFactory current = CrashInfoFactory.instance;
            // For an instance whose config reports user id 42, this yields "user 42".
            return current == null ? "not initialized" : "user " + current.config.getUserId();
        }

        @NotNull
        public final AppConfig getConfig() {
            CrashInfoFactory current = CrashInfoFactory.instance;
            AppConfig appConfig = current != null ? current.config : null;
            // Covers the case of no instance; once it passes, the instance is read again and its
            // config returned.
            if (appConfig == null) {
                throw new IllegalArgumentException(StringDecoder.decode(new byte[0], new byte[0]).toString());
            }
            CrashInfoFactory crashInfoFactory = CrashInfoFactory.instance;
            return crashInfoFactory.config;
        }

        // Only allowed on the main thread; any failure is caught and printed
        public final void init(@NotNull AppConfig config) {
            Object result;
            try {
                // myLooper() is null on a thread without a Looper, so such threads fail too; the
                // exception is caught below, which leaves instance null and only prints a stack
                // trace.
                if (!Intrinsics.areEqual(Looper.getMainLooper(), Looper.myLooper())) {
                    throw new RuntimeException(StringDecoder.decode(new byte[0], new byte[0]));
                }
                Tracker.track(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                // A later init keeps the first instance, so its config argument is ignored.
                if (CrashInfoFactory.instance == null) {
                    CrashInfoFactory.instance = new CrashInfoFactory(config, null);
                }

                // initialize runs before start; a throw from either is caught below but still
                // leaves the instance created above in place.
                SyncManager.INSTANCE.initialize();
                SyncManager.INSTANCE.start();


                WebViewPool.Companion poolCompanion = WebViewPool.Companion;
                WebViewPool pool = poolCompanion.getInstance();
                Context context = SdkFacade.getContext();
                // With mask 2, the 0 is a placeholder for the third argument, which the callee
                // fills with its default, following the mask convention of KeyboardUtils' Default
                // helpers.
                WebViewPool.initDefault(pool, context, 0, 2, null);
                Tracker.track(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                String message = StringDecoder.decode(new byte[0], new byte[0]) + SdkFacade.getContext();
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                result = ResultKt.createFailure(th);
            }
            // result is Unit on success or a Result.Failure wrapping the throwable, so only a
            // failure reaches the printing below.
            Throwable error = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (error != null) {
                error.printStackTrace();
                String message = StringDecoder.decode(new byte[0], new byte[0]) + error.getMessage();
            }
        }
    }
}
