/*
 * Sends analytics events to SdkFacade.dispatchEvent, gated by SampleBucket sampling when asked.
 * Bundles pass through Events and BundleSender unchanged. PairSender wraps one key/value pair in a
 * fresh two-entry Bundle. sendMap turns a map into one pair event per entry. All these nested
 * senders request sampling, so each event, including each pair from a map, is sampled on its own.
 */
package sdk.reporting.events.analytics;

import android.os.Bundle;

import priberen.galnonix.device.SampleBucket;

import sdk.core.api.SdkFacade;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import sdk.app.core.host.StringDecoder;

public class Analytics {
    /**
     * sendMap sends these keys first when a map exceeds 20 entries; isReservedKey matches by
     * equals, so a null key never matches.
     */
    public static final String[] reservedKeys = {

    };

    public static class BundleSender {
        public static void send(Bundle bundle) {
            Analytics.send(84037493, bundle, true);
        }
    }

    public static class Events {
        public static void log(Bundle bundle) {
            BundleSender.send(bundle);
        }
    }

    public static class PairSender {
        public static void send(String key, String value) {
            Bundle tempBundle = new Bundle();
            tempBundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            tempBundle.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            Analytics.send(84036725, tempBundle, true);
        }
    }

    public static boolean isReservedKey(String key) {
        for (String rKey : reservedKeys) {
            if (rKey.equals(key)) return true;
        }
        return false;
    }

    public static void send(int event, Bundle bundle, boolean sampled) {
        // Sampled events are dropped unless the sampling check passes.
        if (sampled) {
            if (!SampleBucket.isSampled(SdkFacade.getContext(), 1)) return;
        }
        SdkFacade.dispatchEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), event, bundle);
    }

    public static void sendMap(Map<String, String> map) {
        if ((map == null) || (map.isEmpty())) return;
        // Maps of up to 20 entries send every pair, in the map's iteration order.
        if (map.entrySet().size() <= 20) {
            for (Map.Entry<String, String> entry : map.entrySet()) {
                PairSender.send(entry.getKey(), entry.getValue());
            }
            return;
        }
        // At most 20 pairs are sent: reserved keys first, then other keys fill the
        // remaining quota, the last of them picked at random.
        int requiredCount = 0;
        for (String reservedKey : reservedKeys) {
            if (map.containsKey(reservedKey)) {
                ++requiredCount;
                PairSender.send(reservedKey, map.get(reservedKey));
            }
        }
        int userQuota = 20 - requiredCount;
        List userKeys = new LinkedList();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            if (!isReservedKey(entry.getKey())) {
                userKeys.add(entry.getKey());
            }
        }

        // Only the last pass (userQuota - i == 1) picks at random; earlier passes take the list
        // head. With 25 entries and no reserved keys, the quota is 20: 19 keys go in iteration
        // order, and the 20th is drawn from the 6 left. The list holds more keys than the quota
        // because the map has over 20 entries.
        for (int i = 0; i < userQuota; ++i) {
            if ((userQuota - i) < 2) {
                int index = (int) (Math.random() * userKeys.size());
                String key = (String) userKeys.get(index);
                PairSender.send(key, map.get(key));
                userKeys.remove(index);
                continue;
            }
            String key = (String) userKeys.get(0);
            PairSender.send(key, map.get(key));
            userKeys.remove(0);
        }
    }
}
