/*
 * Handles the web view's blank-screen callback by filling a session event with a message and a
 * detail and sending it through the event's wrapper.
 */
package app.bootstrap.core.base;

import com.brilaria.lazyprofit.web.LpWebView;

import app.bootstrap.core.events.SessionEvent;

import sdk.app.core.host.StringDecoder;

/**
 * WebView 白屏监控回调
 */
public final class BlankDetectListener implements LpWebView.BlankMonitorCallback {
    @Override
    public void onBlankDetected() {
        SessionEvent event = new SessionEvent();
        event.setMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        event.setDetail(StringDecoder.decode(new byte[]{}, new byte[]{}));
        event.toWrapper().send();
    }
}
