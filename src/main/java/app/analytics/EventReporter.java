/*
 * Collects event records on a dedicated handler thread, persists them through FileStore and
 * uploads them in batches of up to 100 on a shared executor. Callers post numbered messages that
 * the handler dispatches one at a time. Logged events gather in pendingEvents. Each log either
 * schedules a one-second debounced write to disk or, when a DOT-level event arrives while online,
 * a 500 ms trigger that merges memory and disk entries into batches. The sending flag allows one
 * upload run at a time, and failed batches are written back to disk. Subclasses supply the type,
 * storage key and thread name.
 */
package app.analytics;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import app.sdk.info.logging.LogLevel;
import app.info.util.BundleUtils;
import app.info.util.FileStore;
import app.info.util.FlagStore;
import app.sdk.info.util.SessionHelper;
import app.info.util.TimeWindows;
import app.sdk.info.init.InitLoader;
import app.init2.InitManager;
import app.init2.ReflectiveProvider;
import app.sdk.info.init.SessionControl;
import app.sdk.info.init.Tracker;
import app.http.HttpClient;
import app.http.Result;
import analytics.upload.EventBatch;
import app.upload.ResultParser;
import analytics.upload.UploadTask;
import analytics.core.Analytics;
import analytics.core.ExecutorHolder;
import sdk.core.api.SdkFacade;
import sdk.core.base.net.NetworkUtils;
import app.base.origin.OriginInfo;
import proto.event.record.EventRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class EventReporter extends EventSettingsBase {

    /**
     * Created in the constructor, so every case in handleMessage runs serially on one thread.
     */
    public Handler handler;
    /**
     * Capped at 1000 entries in handleEventLog.
     */
    public final List<EventRecord> pendingEvents = Collections.synchronizedList(new ArrayList<EventRecord>());
    /**
     * Shared with the upload callback, which clears it on the executor thread once a run ends.
     */
    public final List<List<EventRecord>> batches = Collections.synchronizedList(new ArrayList<List<EventRecord>>());
    /**
     * Despite the name, it holds the batches that were not uploaded when a run failed, until
     * clearSentEvents writes them to disk.
     */
    public final List<EventRecord> sentEvents = Collections.synchronizedList(new ArrayList<EventRecord>());
    /**
     * Static, so it is shared by every reporter instance. scheduleHeartbeat sets it and
     * sendHeartbeat measures from it.
     */
    public static long lastActiveTime = 0;

    /* sending event */
    public AtomicBoolean sending = new AtomicBoolean(false);

    /**
     * The handler must exist before any schedule method runs. It is built here on the same looper
     * that InitLoader receives.
     */
    public EventReporter() {
        HandlerThread handlerThread = new HandlerThread(getChannelName());
        handlerThread.start();
        Looper looper = handlerThread.getLooper();
        createHandler(looper);
        InitLoader.load(SdkFacade.getContext(), looper);
    }

    public boolean postRunnable(Runnable runnable) {
        return handler.post(runnable);
    }

    public final void createHandler(Looper looper) {
        handler = new Handler(looper) {
            @Override
            public void handleMessage(Message msg) {
                // Codes: 1 log, 2 save pending, 3 batch and upload, 5 end session, 10 save unsent,
                // 11 trigger, 12 key event, 15 heartbeat. Other codes are ignored.
                switch (msg.what) {
                    case 1:
                        handleEventLog(msg);
                        break;
                    case 2:
                        flushPendingEvents();
                        break;
                    case 3:
                        // Skipped until Analytics is initialized. Pending events stay in memory
                        // for a later trigger.
                        if (!Analytics.getInstance().isInitialized()) {
                            break;
                        }
                        splitIntoBatches(msg.getData());
                        break;
                    case 5:
                        endSession();
                        break;
                    case 10:
                        clearSentEvents();
                        break;
                    case 11:
                        handleTriggerMessage(msg);
                        break;
                    case 12:
                        onKeyEvent(msg.getData());
                        break;
                    case 15:
                        sendHeartbeat();
                        break;
                }
            }
        };
    }

    public final void scheduleFlush() {
        Message msg = handler.obtainMessage();
        msg.what = 2;
        // Removing the queued flush first makes bursts of logs coalesce into one disk write, one
        // second after the last call.
        handler.removeMessages(2);
        handler.sendMessageDelayed(msg, 1000);
    }

    public void scheduleTrigger(String dot, long delayMillis) {
        Message msg = handler.obtainMessage();
        msg.what = 11;
        // Only the latest trigger survives. The dot name rides in the bundle and
        // handleTriggerMessage reads it back.
        handler.removeMessages(11);
        Bundle bundle = new Bundle();
        bundle.putString("b_event_trigger", dot);
        msg.setData(bundle);
        this.handler.sendMessageDelayed(msg, delayMillis);
    }

    public void scheduleSessionTimeout() {
        handler.removeMessages(5);
        Message msg = handler.obtainMessage();
        msg.what = 5;
        // Fires after 300 s (five minutes). Calling again restarts the countdown.
        handler.sendMessageDelayed(msg, 300 * 1000);
    }

    public void cancelSessionTimeout() {
        handler.removeMessages(5);
    }

    /* trigger */
    public final void scheduleDelayedTrigger(String dot) {
        // Debounces the batch run: repeated calls within 500 ms collapse into a single code-3
        // message.
        this.handler.removeMessages(3);
        Message msg = handler.obtainMessage();
        msg.what = 3;
        this.handler.sendMessageDelayed(msg, 500);
    }

    public final void endSession() {
        SessionControl.endSession();
    }

    public final void handleEventLog(Message msg) {
        EventRecord event = (EventRecord) msg.getData().getSerializable("b_event_log");
        int flushType = msg.getData().getInt("b_flush_type");
        if (null != event) {
            // At 1000 entries the oldest is dropped before adding. For example, the 1001st event
            // evicts index 0, so the list never exceeds 1000.
            if (this.pendingEvents.size() >= 1000) {
                this.pendingEvents.remove(0);
            }
            pendingEvents.add(event);
        }

        // The event is already kept in memory, so only the scheduling below is skipped.
        if (InitManager.isUninitialized("event log")) {
            return;
        }

        if (null == Analytics.getInstance()) {
            return;
        }

        // DOT-level events request an upload when the network is up and a disk flush otherwise.
        // Other levels only flush. Nothing is scheduled while an upload runs.
        if (flushType == LogLevel.DOT.ordinal()) {
            if (!sending.get()) {
                if (NetworkUtils.isNetworkConnected(SdkFacade.getContext())) {
                    scheduleDelayedTrigger("dot");
                } else {
                    scheduleFlush();
                }
            }
        } else {
            if (!sending.get()) {
                scheduleFlush();
            }
        }
    }

    public final void handleTriggerMessage(Message msg) {
        if (this.sending.get()) {
            return;
        }
        // Offline triggers fall back to saving pending events to disk instead of uploading.
        if (NetworkUtils.isNetworkConnected(SdkFacade.getContext())) {
            scheduleDelayedTrigger(msg.getData().getString("b_event_trigger"));
        } else {
            scheduleFlush();
        }
    }

    public final void splitIntoBatches(Bundle slot) {
        if (slot == null)
            return;
        // While an upload runs its callback clears the shared batch list, so new batches wait for a later trigger.
        if (sending.get())
            return;
        List<EventRecord> pendingEntries = new ArrayList<>();
        pendingEntries.addAll(pendingEvents);
        // Pending memory entries come first, followed by those loaded from storage under this
        // reporter's key.
        pendingEntries.addAll(FileStore.loadEntries(getSettingsKey()));
        // Rounds up to whole batches of 100. For example, 250 entries give ceil(2.5) = 3 batches
        // covering [0,100), [100,200) and [200,250). With 0 entries no batch is built and nothing
        // is sent.
        int batchCount = Double.valueOf(Math.ceil(pendingEntries.size() * 1.0 / 100.0)).intValue();

        for (int i = 0; i < batchCount; i++) {
            // Only the final batch copies up to the list's end, so it holds the remainder of 1 to
            // 100 entries.
            if (i + 1 == batchCount) {
                List<EventRecord> lastBatch = new ArrayList<>();
                for (int j = i * 100; j < pendingEntries.size(); j++) {
                    lastBatch.add(pendingEntries.get(j));
                }
                this.batches.add(lastBatch);
            } else {
                List<EventRecord> batch = new ArrayList<>();
                for (int j = i * 100; j < (i + 1) * 100; j++) {
                    batch.add(pendingEntries.get(j));
                }
                this.batches.add(batch);
            }
        }

        pendingEntries.clear();
        // Memory is cleared once its entries are copied into batches. If the upload fails, the
        // callback writes the unsent batches back to disk.
        this.pendingEvents.clear();
        if (this.batches != null && this.batches.size() > 0) {
            sendBatches(this.batches, Analytics.getInstance().getSession(), getType());
        }
    }

    public final void flushPendingEvents() {
        // Memory is cleared only after a successful write, so failed saves keep the events for the
        // next flush or batch run.
        if (FileStore.saveEntries(pendingEvents, getSettingsKey())) {
            pendingEvents.clear();
        }
    }

    public void sendBatches(final List<List<EventRecord>> pendingBatches, final ReflectiveProvider provider, final int flushType) {
        // A second call during a run records tracking code 32 and returns. The shared list is
        // cleared by the running callback.
        if (sending.get()) {
            Tracker.trackCode(32);
            return;
        }

        // The flag is set before the work leaves this thread, so triggers arriving meanwhile see
        // it and back off.
        sending.set(true);
        final EventReporter reporter = this;
        ExecutorHolder.EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                // Starts at the last index, so sendBatch walks toward index 0.
                sendBatch(pendingBatches, pendingBatches.size() - 1, provider, flushType, new BatchDoneListener() {
                    @Override
                    public void onBatchDone(int code, int lastSent) {
                        // Code 0 means every batch succeeded or was empty.
                        if (code == 0) {
                            pendingBatches.clear();
                            reporter.sending.set(false);
                        } else {
                            // The failed index and all lower ones were never uploaded, because
                            // sending runs from high to low. For example, with 3 batches where
                            // index 2 succeeds and index 1 fails, batches 0 and 1 go to sentEvents
                            // and are saved after 200 ms.
                            for (int i = 0; i <= lastSent; i++) {
                                reporter.sentEvents.addAll(pendingBatches.get(i));
                            }
                            pendingBatches.clear();
                            reporter.sending.set(false);
                            reporter.scheduleClearSent();
                        }
                    }
                });
            }
        });
    }

    // Sends batches from the last to the first and stops at the first failed one
    public final void sendBatch(final List<List<EventRecord>> batches, final int index, final ReflectiveProvider session, final int eventType, final BatchDoneListener callback) {
        List<EventRecord> batch = batches.get(index);
        int checked = 0;

        if (batch != null && batch.size() > 0) {
            // Each batch carries a fresh token from SessionHelper for the current context.
            EventBatch payload = new EventBatch(batch, null, SessionHelper.makeToken(SdkFacade.getContext()), 0);
            Context context = SdkFacade.getContext();
            UploadTask cloudTask = new UploadTask(context, session, payload, eventType);
            HttpClient<Boolean> httpTask = new HttpClient<>(
                    context,
                    cloudTask,
                    new ResultParser(context, payload),
                    false,
                    null,
                    "robin"
            );
            // The result is read right away, so each upload finishes before the next batch or the
            // callback.
            final Result deliveryResult = httpTask.execute2();
            checked = (deliveryResult.code == 0 ? 1 : 0);
            // Every attempt's code is recorded, whether it succeeded or failed.
            BundleUtils.noteEvent(deliveryResult.code, cloudTask.getEventTag());
            // On failure the code is reported under tracking id 5, and recursion stops at this
            // index.
            if (checked == 0) {
                Bundle info = new Bundle();
                info.putInt("result_code_l", deliveryResult.code);
                Tracker.trackWithExtras(5, info);
                callback.onBatchDone(deliveryResult.code, index);
            } else {
                if (index > 0) {
                    sendBatch(batches, index - 1, session, eventType, callback);
                } else {
                    // Reaching index 0 with success means all batches went out, and the callback
                    // gets code 0.
                    callback.onBatchDone(deliveryResult.code, index);
                }
            }
        } else if (index > 0) {
            sendBatch(batches, index - 1, session, eventType, callback);
        } else {
            // An empty batch counts as sent, so the sending flag is cleared.
            callback.onBatchDone(0, index);
        }
    }

    public final void sendHeartbeat() {
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastActiveTime;
        
        // Only gaps between 0 and 30 minutes (1,800,000 ms) are counted and logged. On the first
        // call lastActiveTime is 0, so the gap equals the epoch time, which is far above the
        // limit, and nothing is logged. The heartbeat is still rescheduled.
        if (timeDiff > 0 && timeDiff < 30 * 60 * 1000) {
            // The running total is kept in FlagStore, so it carries across calls and picks the
            // next interval.
            long totalDuration = FlagStore.getStoredTime() + timeDiff;
            FlagStore.setStoredTime(totalDuration);

            Bundle bundle = new Bundle();
            bundle.putString("action_s", "alive");
            bundle.putString("name_s", "heartbeat");
            
            if (SdkFacade.shouldReportOrigin()) {
                int origin = OriginInfo.getOriginType();
                bundle.putInt("origin_type_l", origin);
            }
            
            bundle.putLong("duration_l", timeDiff);
            bundle.putLong("total_duration_l", totalDuration);

            Tracker.getTracker().log(67301493, bundle);
        }
        
        scheduleHeartbeat();
    }

    // The heartbeat interval grows with the stored total duration
    public void scheduleHeartbeat() {
        // Resets the reference point so the next sendHeartbeat measures the time since this
        // scheduling.
        lastActiveTime = System.currentTimeMillis();
        long totalDuration = FlagStore.getStoredTime();
        Handler handler = this.handler;

        // The first TimeWindows check that passes picks the delay: 15 s, then 60 s, then 300 s,
        // otherwise 1200 s.
        if (TimeWindows.isWithinOneMinute(totalDuration)) {
            handler.sendMessageDelayed(handler.obtainMessage(15), 15000);
        } else if (TimeWindows.isWithinFiveMinutes(totalDuration)) {
            handler.sendMessageDelayed(handler.obtainMessage(15), 60000);
        } else if (TimeWindows.isWithinTwentyMinutes(totalDuration)) {
            handler.sendMessageDelayed(handler.obtainMessage(15), 300000);
        } else {
            handler.sendMessageDelayed(handler.obtainMessage(15), 1200000);
        }
    }

    public final void scheduleKeyEvent(String keyName) {
        Message msg = this.handler.obtainMessage();
        Bundle bundle = new Bundle();
        bundle.putString("b_k_e_n", keyName);
        msg.what = 12;
        msg.setData(bundle);
        // Sent without delay or deduplication, so every key event is processed in order.
        this.handler.sendMessage(msg);
    }

    public final void onKeyEvent(Bundle bundle) {
        String keyName = bundle.getString("b_k_e_n");
        InitLoader.processKeyEvent(keyName);
    }

    public final void clearSentEvents() {
        // Written under the same key as pending events, so splitIntoBatches reloads them. Memory
        // is cleared only on a successful save.
        if(FileStore.saveEntries(sentEvents, getSettingsKey())) {
            sentEvents.clear();
        }
    }

    public final void checkSessionExpired() {
        long timeSinceSync = System.currentTimeMillis() - FlagStore.getLastSyncTime();
        // A gap over 30 minutes, or a negative gap when the clock is earlier than the stored sync
        // time, triggers InitLoader.scheduleFlush.
        if (timeSinceSync > 1800000L || timeSinceSync < 0) {
            InitLoader.scheduleFlush();
        }
    }

    public final void scheduleClearSent() {
        Message msg = this.handler.obtainMessage();
        msg.what = 10;
        // Replaces any queued save, so overlapping failures produce one write 200 ms later.
        this.handler.removeMessages(10);
        this.handler.sendMessageDelayed(msg, 200);
    }

    public final void enqueue(EventRecord record, int flushType) {
        logEvent(record, flushType);
    }

    public final void postDelayed(String dot, long delayMillis) {
        scheduleTrigger(dot, delayMillis);
    }

    public final void logEvent(EventRecord concreteEntry, int flushType) {
        Message msg = this.handler.obtainMessage();
        msg.what = 1;
        Bundle bundle = new Bundle();
        // The record travels in the bundle and is read back by handleEventLog on the reporter's
        // thread.
        bundle.putSerializable("b_event_log", concreteEntry);
        bundle.putInt("b_flush_type", flushType);
        msg.setData(bundle);
        this.handler.sendMessage(msg);
    }

    /**
     * onBatchDone gets the last upload's code, with 0 meaning success, and the index where sending
     * stopped.
     */
    public interface BatchDoneListener {
        void onBatchDone(int err, int sent);
    }
}
