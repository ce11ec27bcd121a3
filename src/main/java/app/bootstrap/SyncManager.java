/*
 * Runs a channel query in the background, turns its items into equities and applies them to one
 * static session; restoreState reloads the last saved equities from the prefs. A change
 * notification from the session clears the paid-out flag unless its argument matches a marker
 * string, and then posts message 1099, so registered listeners get the shared session on the main
 * thread. Call initialize before start or refresh, so restored data is in place before the first
 * sync.
 */
package app.bootstrap;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.gson.Gson;
import app.channel.ChannelResolver;
import ctt.settings.UrlConfig;
import app.equity.EquityHolder;
import com.sdk.core.listener.SyncListener;
import app.core.sdk.error.ApiException;
import app.bootstrap.core.events.SessionEvent;
import app.bootstrap.core.events.Tracker;
import app.bootstrap.core.report.Reporter;
import ctt.aVtcogoa5.Na2t25st.util.EventLogger;
import app.core.bootstrap.storage.PrefsHelper;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import sdk.core.api.SdkFacade;

import sdk.app.core.host.StringDecoder;

import bolts.Task;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Observable;

/**
 * Keeps the shared {@link PaySession} in step with channel query results and notifies
 * registered listeners of changes on the main thread.
 */
public final class SyncManager {

  /**
   * This is the tag passed to every Tracker call in this class.
   */
  public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

  public static final SyncManager INSTANCE = new SyncManager();

  /**
   * There is one mutable session for the whole process, and listeners receive this same object
   * rather than a copy.
   */
  public static PaySession state = new PaySession();

  /**
   * The ChannelResolver is built on the first getChannelResolver call and reused after that.
   */
  public static final Lazy channelLazy =
      LazyKt.lazy(StateFactory.INSTANCE);

  /**
   * Because the handler is bound to the main looper, handleMessage and every listener callback run
   * on the main thread.
   */
  public static final Handler handler =
      new Handler(Looper.getMainLooper(), SyncManager::handleMessage);

  /**
   * This list is read in handleMessage on the main thread.
   */
  public static final List<SyncListener> listeners = new ArrayList<>();

  /**
   * Runs off the main thread through startSync and returns Unit so it fits the Task callable;
   * failures are caught and logged, not thrown.
   */
  public static final Unit runSync(Reporter query) {
    long startTime = 0;
    try {
      // If the host input is not ready or its text is null or empty, the session is cleared
      // (applySession(null) always updates), one event is reported and the method returns before
      // any query runs.
      if (!SdkHost.hostState.getInput().isReady() ||
          (SdkHost.hostState.getInput().getText() == null ||
              SdkHost.hostState.getInput().getText().length() == 0)) {
        INSTANCE.applySession(null);
        SessionEvent record = new SessionEvent();
        record.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        record.setDetail(StringDecoder.decode(new byte[]{}, new byte[]{}));
        record.setSource(StringDecoder.decode(new byte[]{}, new byte[]{}));
        record.getTracker().submit();
        return Unit.INSTANCE;
      }
      Tracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}),
          tag);
      // The timer starts after the gate check, so the logged durations cover getItems and what
      // follows.
      startTime = System.currentTimeMillis();
      List queryItems = query.getItems();
      EventLogger.logEventFull(System.currentTimeMillis() - startTime,
          StringDecoder.decode(new byte[]{}, new byte[]{}), null, null, 12,
          null);
      Tracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{})
          + queryItems, tag);
      // With no items the empty holder is used, so applySession always receives a non-null holder
      // here.
      EquityHolder responseEquities = new EquityHolder();
      if (queryItems != null) {
        responseEquities = INSTANCE.getChannelResolver().buildItems(queryItems);
      }
      INSTANCE.applySession(responseEquities);
      String jsonData = new Gson().toJson(responseEquities);
      // dataValid is false only when the serialized holder equals the decoded reference string; it
      // chooses the code and detail values below.
      boolean dataValid =
          !Objects.equals(jsonData, StringDecoder.decode(new byte[]{}, new byte[]{}));
      Tracker.trackEvent(StringDecoder.decode(new byte[]{}, new byte[]{}) + dataValid,
          tag);
      SessionEvent record = new SessionEvent();
      record.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
      record.setTimestamp(System.currentTimeMillis());
      record.setName(String.valueOf(INSTANCE.getChannelResolver().getItemNames()));
      record.setCode(
          dataValid ? jsonData :
              StringDecoder.decode(new byte[]{}, new byte[]{}));
      record.setSource(String.valueOf(SdkHost.hostState.getInput().getText()));
      record.setDetail(
          dataValid ? StringDecoder.decode(new byte[]{}, new byte[]{}) :
              StringDecoder.decode(new byte[]{}, new byte[]{}));
      record.getTracker().submit();
    } catch (ApiException apiError) {
      apiError.printStackTrace();
      EventLogger
          .logEvent(System.currentTimeMillis() - startTime,
              StringDecoder.decode(new byte[]{}, new byte[]{}),
              String.valueOf(apiError.getCode()), apiError.getErrorMessage());
      String failure = StringDecoder.decode(new byte[]{}, new byte[]{}) +
          apiError.getCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) +
          apiError.getErrorMessage();
    } catch (Exception e) {
      e.printStackTrace();
      EventLogger.logEvent(System.currentTimeMillis() - startTime,
          StringDecoder.decode(new byte[]{}, new byte[]{}),
          StringDecoder.decode(new byte[]{}, new byte[]{}), e.getMessage());
      String failure = StringDecoder.decode(new byte[]{}, new byte[]{})
          + e.getMessage();
    }
    return Unit.INSTANCE;
  }

  /**
   * Only message 1099 triggers a listener pass. Returning true marks every message as handled.
   */
  public static final boolean handleMessage(Message msg) {
    switch (msg.what) {
      case 1099:
        for (SyncListener item : listeners) {
          item.onStateUpdate(state);
        }
        break;
    }
    return true;
  }

  public final void startSync() {
    Reporter query =
        new Reporter(null, null, null, UrlConfig.INSTANCE.getHostUrl(), null, 23, null);
    // This runs runSync on a background thread, so the query never blocks the caller.
    Task.callInBackground(() -> runSync(query));
  }

  public final void enable() {
    // The flag stays set until onStateChanged receives an argument that does not equal its marker
    // string.
    state.setPaidOut(true);
  }

  /**
   * Malformed JSON is caught and printed, leaving the state unchanged. An empty stored value
   * parses to null, and that null is passed on to updateEquities.
   */
  public final void restoreState() {
    String text = PrefsHelper
        .getString(PrefsHelper.prefsName, SdkFacade.getContext(),
            PrefsHelper.prefsKey, "");
    try {
      EquityHolder prevEquity =
          new Gson().fromJson(text, EquityHolder.class);
      state.updateEquities(prevEquity);
      String statinfo = StringDecoder.decode(new byte[]{}, new byte[]{})
          + state.describe();
    } catch (Exception e) {
      e.printStackTrace();
      String r = StringDecoder.decode(new byte[]{}, new byte[]{}) + e.getMessage();
    }
  }

  /**
   * Called for each change the session reports. Removing the pending 1099 before posting a new one
   * means several changes in a row produce one listener pass with the latest state.
   */
  public static final void onStateChanged(Observable observable, Object arg) {
    Tracker.trackScreen(StringDecoder.decode(new byte[]{}, new byte[]{})
        + state.isValid()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) +
        state.getEndTime() + "," + state.getPlayTimes(), tag);
    if (!Objects.equals(arg, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
      state.setPaidOut(false);
    }
    // Coalesce pending notifications into a single one on the main thread
    handler.removeMessages(1099);
    handler.sendMessage(handler.obtainMessage(1099));
  }

  public final void reset() {
    applySession(null);
  }

  public final void addListener(SyncListener item) {
    listeners.add(item);
  }

  public final void removeListener(SyncListener item) {
    // addListener does not check for duplicates, and remove drops only the first match, so a
    // listener added twice needs two removals.
    if (listeners.contains(item)) {
      listeners.remove(item);
    }
  }

  public final PaySession getState() {
    Tracker.trackScreen(StringDecoder.decode(new byte[]{}, new byte[]{})
        + state.isValid()
        + StringDecoder.decode(new byte[]{}, new byte[]{}) +
        state.getEndTime()
        + StringDecoder.decode(new byte[]{}, new byte[]{})
        + state.getPlayTimes(), tag);
    // This is the live shared object, so a caller's changes affect every listener.
    return state;
  }

  public final void applySession(EquityHolder equities) {
    // The update is skipped only when all of these hold: the holder is non-null, its time-based
    // end time equals the current one, its frequency-based count equals the current count, and it
    // has no extra equity. For example, with a current end of 500 and a count of 3, an incoming
    // 500 and 3 with no extra is skipped, while 500 and 4 is applied.
    boolean validEquitiesChanged =
        equities == null || equities.getTimeBasedEquity() == null ||
            equities.getTimeBasedEquity().getEndTime() != state.getEndTime() || !(
            equities.getFrequencyBasedEquity() != null
                && equities.getFrequencyBasedEquity().getTimes() == state.getPlayTimes()
        );
    if (!validEquitiesChanged) {
      if (equities.getExtraEquity() == null) {
        Tracker.trackScreen(StringDecoder.decode(new byte[]{}, new byte[]{}),
            tag);
        return;
      }
    }
    state.updateEquities(equities);
  }

  public final ChannelResolver getChannelResolver() {
    // The cast is needed because the Lazy is raw.
    return (ChannelResolver) channelLazy.getValue();
  }

  public final void syncIfNeeded() {
    CharSequence text = SdkHost.hostState.getInput().getText();
    // This uses the same readiness test as runSync, so an input that is not ready clears the
    // session without starting a query.
    if (SdkHost.hostState.getInput().isReady() &&
        text != null && text.length() > 0) {
      startSync();
    } else {
      reset();
    }
  }

  public final void observeState() {
    // initialize calls this after restoreState, so the restore itself does not trigger a listener
    // pass.
    state.addObserver(SyncManager::onStateChanged);
  }

  // The host's start: the last equities come back from the prefs and changes are passed on from then on.
  public final void initialize() {
    restoreState();
    observeState();
  }

  public final void start() {
    // start and refresh behave the same: each re-checks the input and either syncs or clears.
    syncIfNeeded();
  }

  public final void refresh() {
    syncIfNeeded();
  }
}
