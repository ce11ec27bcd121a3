/*
 * Turns queued native-side messages into script text and hands it to a web engine. Each queue
 * callback casts the queue's engine to WebJsEngine and encodes the whole list on the calling
 * thread. It then posts a runnable to the activity's UI thread, which loads a decoded prefix
 * followed by the encoded text. Result messages and notify messages take the same path but use
 * different per-message encoders.
 */
package com.chaos.engine.js.bridge;

import com.chaos.engine.js.WebJsEngine;
import com.chaos.library.BridgeMode;
import com.chaos.library.NativeToEngineQueue;
import com.chaos.library.NotifyMessage;
import com.chaos.library.ResultMessage;

import java.util.LinkedList;

import sdk.app.core.host.StringDecoder;

public class JsBridge extends BridgeMode {

	public JsBridge() {
		StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	/**
	 * Encodes the result messages into a single script string.
	 */
	public final String encodeResultMessages(LinkedList<ResultMessage> messages) {
		// Both encoders lock the bridge instance, so they never interleave with each other; the
		// list itself is not locked. An empty list yields an empty string.
		synchronized (this) {
			StringBuilder sb = new StringBuilder();
			// Each message is written between a decoded opening string and a decoded closing
			// string, so the output is the messages in list order.
			for (ResultMessage msg : messages) {
				sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
				msg.encodeAsJsMessage(sb);
				sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
			}
			return sb.toString();
		}
	}

	/**
	 * @see com.chaos.library.BridgeMode#onNativeNotifyEngineMessageAvailable(com.chaos.library.NativeToEngineQueue, LinkedList)
	 */
	@Override
	public void onNativeNotifyEngineMessageAvailable(final NativeToEngineQueue nativeToEngineQueue, LinkedList<NotifyMessage> notifyMessages) {

		// The cast throws ClassCastException if the queue's engine is not a WebJsEngine.
		final WebJsEngine engine = (WebJsEngine) nativeToEngineQueue.getEngine();

		// The text is built before posting, so the runnable only captures a finished immutable
		// string and does no encoding on the UI thread.
		final String encodedMsgs = encodeNotifyMessages(notifyMessages);

		// loadPageUrl is called only from the UI thread, through the engine's activity.
		engine.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				engine.loadPageUrl(StringDecoder.decode(new byte[]{}, new byte[]{}) + encodedMsgs);
			}
		});
	}

	/**
	 * @see com.chaos.library.BridgeMode#onNativeToEngineMessageAvailable(com.chaos.library.NativeToEngineQueue, LinkedList)
	 */
	@Override
	public void onNativeToEngineMessageAvailable(final NativeToEngineQueue nativeToEngineQueue, LinkedList<ResultMessage> messages) {

		// This is the same path as the notify callback, but it encodes ResultMessage objects with
		// encodeAsJsMessage.
		final String encodedMsgs = encodeResultMessages(messages);

		final WebJsEngine engine = (WebJsEngine) nativeToEngineQueue.getEngine();

		engine.getActivity().runOnUiThread(new Runnable() {
			public void run() {
				engine.loadPageUrl(StringDecoder.decode(new byte[] {
				}, new byte[] {
				}) + encodedMsgs);
			}
		});
	}

	/**
	 * Encodes the notify messages into a single script string.
	 */
	public final String encodeNotifyMessages(LinkedList<NotifyMessage> messages) {
		synchronized (this) {
			StringBuilder sb = new StringBuilder();
			for (NotifyMessage msg : messages) {
				sb.append(StringDecoder.decode(new byte[] {
				}, new byte[] {
				}));
				msg.encodeToJs(sb);
				sb.append(StringDecoder.decode(new byte[] {
				}, new byte[] {
				}));
			}
			return sb.toString();
		}

	}

}
