/*
 * Decides when to start CrashRecoveryService for stored reports. evaluateRecovery runs on the main
 * looper through scheduleEvaluation. If reports exist and the network rule and hourly limit allow,
 * it starts the service; otherwise it registers ActionReceiver, which schedules a new evaluation
 * one second after its action arrives. ServiceStopReceiver, registered once reports exist, either
 * tears the receivers down or re-registers the action receiver. lastLaunchMillis and both receiver
 * fields are shared across these paths.
 */
package crashreport.storage;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import Zennolor.g2iaao21.IoUtils;
import Zennolor.N2t2tttee.CrashConfig;
import sdk.app.core.host.StringDecoder;

import org.crashrecovery.service.CrashRecoveryService;

public class CrashRecoveryManager {
    public BroadcastReceiver actionReceiver;
    public final Context context;
    public Handler handler;
    /**
     * Starting at 0 lets the first evaluation pass the hourly check.
     */
    public long lastLaunchMillis = 0;
    public BroadcastReceiver stopReceiver;
    public final CrashConfig config;

    public class ServiceStopReceiver extends BroadcastReceiver {
        public ServiceStopReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The stop flag defaults to true when the extra is missing.
            boolean stopSelf = intent.getBooleanExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), true);
            String processName = intent.getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
            String thisProcess = IoUtils.getProcessName();
            // Tears down when the flag is set, or when both process names are known and differ.
            // Otherwise it keeps waiting through the action receiver.
            if (stopSelf || !(processName == null || thisProcess == null || thisProcess.equals(processName))) {
                context.unregisterReceiver(stopReceiver);
                stopReceiver = null;
                unregisterActionReceiver();
                return;
            }
            registerActionReceiver();
        }
    }

    public class ActionReceiver extends BroadcastReceiver {
        public ActionReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && StringDecoder.decode(new byte[]{}, new byte[]{}).equals(intent.getAction())) {
                scheduleEvaluation(1000);
            }
        }
    }

    public CrashRecoveryManager(Context context, CrashConfig config) {
        this.context = context;
        this.config = config;
        this.handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message message) {
                evaluateRecovery();
            }
        };
    }

    public void scheduleEvaluation(long delayMillis) {
        // Nothing is queued while RecoveryGate reports recovery disabled. handleMessage ignores
        // the message code.
        if (RecoveryGate.isRecoveryEnabled(this.context)) {
            this.handler.sendEmptyMessageDelayed(1, delayMillis);
        }
    }

    @SuppressLint({"DefaultLocale"})
    public void evaluateRecovery() {
        boolean networkAllowed = true;
        int reportCount = CacheCleaner.listReports(this.context).size() + CacheCleaner.listPendingReports(this.context).size();
        // With no reports left, the action receiver is dropped and stopReceiver stays as it is.
        if (reportCount == 0) {
            unregisterActionReceiver();
            return;
        }
        if (this.stopReceiver == null) {
            this.stopReceiver = new ServiceStopReceiver();
            this.context.registerReceiver(this.stopReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        IoUtils.NetworkType networkType = IoUtils.getNetworkType(this.context);
        // Wi-Fi is always allowed, mobile only with fewer than 3 reports, and any other type
        // blocks. For example, mobile with 2 reports proceeds, while mobile with 3 waits for the
        // action.
        if ((networkType != IoUtils.NetworkType.MOBILE || reportCount >= 3) && networkType != IoUtils.NetworkType.WIFI) {
            networkAllowed = false;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The service is started at most once an hour.
        boolean intervalElapsed = currentTimeMillis - this.lastLaunchMillis > 3600000;
        if (networkAllowed && intervalElapsed) {
            // Stamped before starting, so a start that fails still blocks retries for an hour.
            this.lastLaunchMillis = currentTimeMillis;
            unregisterActionReceiver();
            startRecoveryService();
            return;
        }
        registerActionReceiver();
    }

    public final void registerActionReceiver() {
        // The null check keeps repeat registration from adding a second receiver.
        if (this.actionReceiver == null) {
            this.actionReceiver = new ActionReceiver();
            this.context.registerReceiver(this.actionReceiver, new IntentFilter(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    public final void unregisterActionReceiver() {
        if (this.actionReceiver != null) {
            this.context.unregisterReceiver(this.actionReceiver);
            this.actionReceiver = null;
        }
    }

    /**
     * Lets callers restart the hourly window without launching the service.
     */
    public void markLaunch() {
        this.lastLaunchMillis = System.currentTimeMillis();
    }

    public final void startRecoveryService() {
        Intent intent = new Intent(this.context, CrashRecoveryService.class);
        CrashHandler.attachReport(intent, IoUtils.ReportKind.CRASH, null, this.config);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), IoUtils.getProcessName());
        // Start failures are swallowed; lastLaunchMillis has already been set by then.
        try {
            this.context.startService(intent);
        } catch (Throwable th) {
        }
    }
}
