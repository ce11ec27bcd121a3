/*
 * Concrete application delegate that supplies the agreement check, the attribution source, the
 * early-start activities and the listener list that the base class calls during startup. When the
 * base context is attached, it stores the elapsed-realtime clock in a not-null delegated static
 * property, lets the base class fan the event out, and then prepares the patch loader. After the
 * agreement is accepted, the loader is installed in every process and also initialized in the main
 * process. Service registration is wrapped so that the extra built-in services are added after the
 * base registrations.
 */
package trade.chatgpt.matrix.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.SystemClock;

import chatgpt.MainActivity;
import chatgpt.WebViewActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.properties.Delegates;
import kotlin.properties.ReadWriteProperty;
import kotlin.reflect.KProperty;

import sdk.app.core.host.AppConfig;
import sdk.app.core.host.StringDecoder;
import app.main.common.ObfuscatedStrings.dialog.FlagStore;
import platform.base.common.module.DefaultLifecycleListener;
import framework.modules.common.services.LifecycleListenerImpl;
import app.client.core.account.ServicesInitializer;
import app.core.common.startup.AppLifecycle;
import modules.feature.common.provider.ProviderComponent;
import platform.app.lifecycle.LifecycleEvent;
import platform.app.lifecycle.LifecycleListener;
import platform.app.lifecycle.ServiceRegistry;
import sdk.modules.push.plugin.AttributionPlugin;

import app.tinker.TinkerLoader;

public final class App extends TinkerBaseApplication {

    public static final StartTimeHolder Companion = new StartTimeHolder(null);
    /**
     * Delegates.notNull throws IllegalStateException if it is read before the first set, so the
     * start time can only be read after onBaseContextAttached has run.
     */
    public static final ReadWriteProperty<Object, Long> onBaseContextAttachedTimeMillisDelegate = Delegates.INSTANCE.notNull();

    public static final class StartTimeHolder {
        /**
         * Holds the property reference that the delegate's getValue and setValue take; its single
         * entry is built once, when the class initializes.
         */
        public static final KProperty<Object>[] delegatedProperties;

        static {
            KProperty[] properties = new KProperty[1];
            String name = StringDecoder.decode( new byte[]{}, new byte[]{} );
            byte[] signatureBytes = {};
            Class<StartTimeHolder> owner = StartTimeHolder.class;
            String signature = StringDecoder.decode( signatureBytes, new byte[]{} );
            MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl( owner, name, signature, 0 );
            Reflection.mutableProperty1( reference );
            properties[0] = reference;
            delegatedProperties = properties;
        }

        public StartTimeHolder() {}

        public long getOnBaseContextAttachedTimeMillis() {
            return onBaseContextAttachedTimeMillisDelegate.getValue( this, delegatedProperties[0] )
                    .longValue();
        }

        public void setOnBaseContextAttachedTimeMillis(long timeMillis) {
            onBaseContextAttachedTimeMillisDelegate.setValue( this, delegatedProperties[0],
                    Long.valueOf( timeMillis ) );
        }

        public StartTimeHolder(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public App(
            Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent intent) {
        super( application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, intent );
    }

    public static boolean isNewUser = false;

    @Override
    public boolean isPrivacyAgreementAgreed() {
        // Reads the stored flag on every call, with no caching, so each check made by the base
        // class sees the current value.
        return FlagStore.Holder.INSTANCE.getInstance().isEnabled( getApplication() );
    }


    @Override
    public LifecycleEvent getAttribution(Context context) {
        // A null result makes the base class wait for an attribution event instead of handling one
        // straight away.
        return AppConfig.Holder.INSTANCE.getInstance().getAttributionService( context );
    }

    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isAgreed) {

        // The time is set before the base call, so a listener that reads it during the fan-out
        // gets a value instead of an exception; elapsedRealtime counts milliseconds since boot,
        // including time asleep.
        Companion.setOnBaseContextAttachedTimeMillis( SystemClock.elapsedRealtime() );
        super.onBaseContextAttached( application, isMainProcess, isAgreed );

        // Runs only after every listener has received its attach callback.
        TinkerLoader.prepareApplication( this );

    }

    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
        super.onPrivacyAgreementAgreed( application, isMainProcess );
        // Runs after the listeners have been told of the agreement; install runs in every process,
        // but ensureInitialized is limited to the main process.
        TinkerLoader.install( this );
        if (isMainProcess) {
            TinkerLoader.ensureInitialized();
        }
    }

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {
        // The base dispatcher, which invokes each collected listener's registrant, runs first
        // inside the wrapper, and the wrapper's own registrations follow it.
        return new RegistrantWrapper( (Function1<ServiceRegistry, Unit>) super.provideServiceRegistrant() );
    }

    @Override
    public Class<? extends Activity>[] activitiesAllowedStartBeforePrivacyAgreementAgreed() {
        // PrivacyManager lets these two activities start before acceptance; the base class default
        // allows none.
        return new Class[]{WebViewActivity.class, MainActivity.class};
    }

    @Override
    public List<LifecycleListener> collect() {
        // The base class reads this through a synchronized lazy value, so the list is built once
        // per instance, and this order is the order in which every fanned-out callback reaches the
        // listeners.
        ArrayList listeners = new ArrayList();
        listeners.add( new AppLifecycle() );
        listeners.add( new LifecycleListenerImpl() );
        listeners.add( new ServicesInitializer() );
        listeners.add( new AttributionPlugin() );
        listeners.add( new ProviderComponent() );
        listeners.add( new DefaultLifecycleListener() );
        return listeners;
    }
}
