/*
 * Base delegate for a hot-patchable application that fans each lifecycle callback out to a list of
 * listeners and gates startup on a privacy agreement. The list comes from collect, which runs once
 * under a synchronized lazy value, and the same order is then reused for every callback. On
 * base-context attach, it runs the service registrants against the shared registry, installs a
 * PrivacyManager listener and then signals attach with the process and agreement flags. In
 * onCreate with agreement, it starts PrivacyManager and handles attribution, either at once when a
 * value is available or later through a one-shot subscriber; without agreement, it registers the
 * subscriber and tells the listeners of the refusal.
 */
package trade.chatgpt.matrix.app;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import base.privacy.agreement.manager.PrivacyManager;

import com.tencent.tinker.entry.ApplicationLike;

import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import priberen.galnonix.device.ProcessNameUtils;
import sdk.app.core.host.StringDecoder;
import platform.app.lifecycle.ApplicationLifecycleListener;
import platform.app.lifecycle.LifecycleEvent;
import platform.app.lifecycle.LifecycleListener;
import platform.app.lifecycle.LifecycleNotifier;
import platform.app.lifecycle.ModuleProvider;
import platform.app.lifecycle.OnceRunner;
import platform.app.lifecycle.ServiceRegistry;

public abstract class TinkerBaseApplication extends ApplicationLike implements ApplicationLifecycleListener, ModuleProvider {

    public static final String TAG = StringDecoder.decode( new byte[]{}, new byte[]{} );

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Companion Companion = new Companion( null );

    /**
     * Read only through getComponentApplications, so collect runs at most once even when two
     * threads reach a callback together.
     */
    public final Lazy componentApplications;

    /**
     * Returns the attribution value handled during onCreate; null defers handling to the lifecycle
     * notifier.
     */
    public abstract LifecycleEvent getAttribution(Context context);

    public TinkerBaseApplication(
            Application application,
            int tinkerFlags,
            boolean tinkerLoadVerifyFlag,
            long applicationStartElapsedTime,
            long applicationStartMillisTime,
            Intent intent) {
        super( application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, intent );

        final class ComponentsLoader extends Lambda<List<? extends LifecycleListener>> implements Function0<List<? extends LifecycleListener>> {

            @Override
            public final List<LifecycleListener> invoke() {
                return TinkerBaseApplication.this.collect();
            }

            public ComponentsLoader() {
                super( 0 );
            }
        }

        // SYNCHRONIZED mode locks on first access; if collect throws, the value stays
        // uninitialized and the next access tries again.
        this.componentApplications = LazyKt.lazy( LazyThreadSafetyMode.SYNCHRONIZED, new ComponentsLoader() );
    }

    private final List<LifecycleListener> getComponentApplications() {
        return (List) this.componentApplications.getValue();
    }

    /**
     * Not cached: onCreate calls it twice, so a change between those calls alters which branch
     * runs.
     */
    public abstract boolean isPrivacyAgreementAgreed();

    @Override
    public Function1<ServiceRegistry, Unit> provideServiceRegistrant() {

        final class ServiceRegistrantDispatcher extends Lambda implements Function1 {
            public final void dispatch(final ServiceRegistry registry) {
                // Each listener's own registrant is fetched and invoked in list order with the
                // same registry, and a listener that throws stops the ones after it.
                for (final LifecycleListener listener : TinkerBaseApplication.this.getComponentApplications()) {
                    listener.provideServiceRegistrant().invoke( registry );
                }
            }

            @Override
            public Object invoke(Object o) {
                dispatch( (ServiceRegistry) o );
                return Unit.INSTANCE;
            }

            public ServiceRegistrantDispatcher() {
                super( 1 );
            }
        }

        // A fresh dispatcher is made on each call; its only state is the outer reference.
        return new ServiceRegistrantDispatcher();
    }

    /**
     * This and the other fan-out overrides below pass the call to each listener in collect order
     * and add nothing of their own.
     */
    @Override
    public void onBaseContextAttached(Application application, boolean isMainProcess, boolean isAgreed) {
        Iterator<LifecycleListener> it = getComponentApplications().iterator();
        while (it.hasNext()) {
            it.next().onBaseContextAttached( application, isMainProcess, isAgreed );
        }
    }

    @Override
    public void onCreate(Application application, boolean isMainProcess, boolean isAgreed) {
        Iterator<LifecycleListener> it = getComponentApplications().iterator();
        while (it.hasNext()) {
            it.next().onCreate( application, isMainProcess, isAgreed );
        }
    }


    @Override
    public void onPrivacyAgreementAgreed(Application application, boolean isMainProcess) {
        for (LifecycleListener component : getComponentApplications()) {
            component.onPrivacyAgreementAgreed( application, isMainProcess );
        }
    }


    /**
     * Used by default when a subclass gives no fixed list; in this class it is called only through
     * the lazy value.
     */
    public List<LifecycleListener> collect() {
        return ModuleProvider.ModuleRegistryHelper.getModules( this );
    }

    @Override
    public void onAttributionComplete(Application application, LifecycleEvent info, boolean isMainProcess) {
        for (LifecycleListener component : getComponentApplications()) {
            component.onAttributionComplete( application, info, isMainProcess );
        }
    }

    @Override
    public void onPrivacyAgreementDisagreedWhenApplicationOnCreate(
            Application application, boolean isMainProcess) {
        for (LifecycleListener component : getComponentApplications()) {
            component.onPrivacyAgreementDisagreedWhenApplicationOnCreate( application, isMainProcess );
        }
    }

    @Override
    public void onBaseContextAttached(Context context) {
        // Registration runs before any listener receives attach, so the services are already in
        // the registry when listeners run.
        provideServiceRegistrant().invoke( ServiceRegistry.INSTANCE );
        // PrivacyManager uses this listener to ask which activities may start early and whether
        // the agreement holds, and to report acceptance, which fans onPrivacyAgreementAgreed out
        // to the listeners.
        PrivacyManager.setListener( new PrivacyManager.Listener() {
            @Override
            public Class<? extends Activity>[] getActivities() {
                return TinkerBaseApplication.this.activitiesAllowedStartBeforePrivacyAgreementAgreed();
            }

            @Override
            public void onAgreed() {
                TinkerBaseApplication application = TinkerBaseApplication.this;
                application.onPrivacyAgreementAgreed( application.getApplication(), isMainProcess() );
            }

            @Override
            public boolean isAgreed() {
                return TinkerBaseApplication.this.isPrivacyAgreementAgreed();
            }

            @Override
            public void onInit(Context context) {
            }
        } );

        TinkerBaseApplication tinkerApp = TinkerBaseApplication.this;
        // The main process is the one whose name equals the package name.
        boolean isMain = Intrinsics.areEqual( context.getPackageName(), ProcessNameUtils.getProcessName() );
        // Dispatches to the three-argument overload, which subclasses may override; the agreement
        // flag is read at this moment.
        onBaseContextAttached( tinkerApp.getApplication(), isMain, tinkerApp.isPrivacyAgreementAgreed() );
    }

    @Override
    public void onCreate() {
        // Listeners get onCreate before PrivacyManager.init, and init runs whether or not the
        // agreement holds.
        onCreate( getApplication(), isMainProcess(), isPrivacyAgreementAgreed() );
        PrivacyManager.init( getApplication() );
        if (isPrivacyAgreementAgreed()) {
            PrivacyManager.start( getApplication() );

            // Attribution is looked at only when the agreement has already been accepted.
            LifecycleEvent attribution = getAttribution( getApplication() );
            if (attribution != null) {

                final class AttributionHandler extends Lambda<Unit> implements Function1<LifecycleEvent, Unit> {

                    @Override
                    public Unit invoke(LifecycleEvent attributionInfo) {
                        onAttribution( attributionInfo );
                        return Unit.INSTANCE;
                    }

                    public final void onAttribution(final LifecycleEvent attributionInfo) {
                        TinkerBaseApplication application = TinkerBaseApplication.this;
                        application.onAttributionComplete( application.getApplication(), attributionInfo, isMainProcess() );
                    }

                    public AttributionHandler() {
                        super( 1 );
                    }
                }

                // Returning here skips both the subscriber and the refusal callback.
                OnceRunner.INSTANCE.runOnce( attribution, new AttributionHandler() );
                return;
            }
            // With agreement but no attribution value yet, the one-shot subscriber waits for it,
            // and no refusal callback is sent on this path.
            observeUserAttribution();
            return;
        }
        // Without agreement, the subscriber is registered first, and then the listeners are told
        // of the refusal.
        observeUserAttribution();
        onPrivacyAgreementDisagreedWhenApplicationOnCreate( getApplication(), isMainProcess() );
    }

    private void observeUserAttribution() {
        LifecycleNotifier.INSTANCE.subscribe( new LifecycleNotifier.LifecycleSubscriber() {
            @Override
            public void onEvent(final LifecycleNotifier lifecycleHelper, LifecycleEvent attributionInfo) {
                // The subscriber removes itself on its first event, so it handles no later events.
                lifecycleHelper.deleteObserver( this );
                // AttributionCallback passes the event to onAttributionComplete, together with the
                // owner's process check as it stands at that time.
                OnceRunner.INSTANCE.runOnce( attributionInfo, new AttributionCallback( TinkerBaseApplication.this ) );
            }
        } );
    }

    // The listeners read their second flag as "is main process".
    final boolean isMainProcess() {
        // Worked out again on each call rather than cached.
        return Intrinsics.areEqual( getApplication().getPackageName(), ProcessNameUtils.getProcessName() );
    }

    /**
     * The default allows no early activities; the array reaches PrivacyManager through the
     * listener installed on attach.
     */
    public Class<? extends Activity>[] activitiesAllowedStartBeforePrivacyAgreementAgreed() {
        return new Class[0];
    }
}
