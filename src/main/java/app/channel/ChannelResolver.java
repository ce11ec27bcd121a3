/*
 * Fills an EquityHolder from a list of EquityRecord objects, implementing ItemBuilder. Records
 * whose owner id equals one of two fixed ids feed the white-based slot, merged across records by
 * applyRecord. Records whose owner id is one of the item names, split from the channel name, also
 * set the time-based and frequency-based slots through applyRecordAndTimes. buildItems drives this
 * and falls back to the first record when no slot got filled.
 */
package app.channel;

import app.bootstrap.SdkHost;

import app.equity.EquityLink;
import app.equity.EquityHolder;
import app.equity.EquityRecord;
import app.equity.EquityTimes;

import app.barrage.presenter.ItemBuilder;

import app.bootstrap.core.events.Tracker;

import support.config.notify.NotificationConfig;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import sdk.app.core.host.StringDecoder;

public final class ChannelResolver implements ItemBuilder {

    /**
     * Ignores records whose owner id is neither fixed id. The first such record becomes the
     * white-based equity; later ones only copy a positive timestamp or count onto it, so zero or
     * negative values keep what earlier records set.
     */
    public final void applyRecord(EquityRecord equityRecord, EquityHolder equityHolder) {
        String ownerId = equityRecord.getOwnerId();
        if (Intrinsics.areEqual((Object) ownerId, (Object) StringDecoder.decode(new byte[0], new byte[0])) || Intrinsics.areEqual((Object) equityRecord.getOwnerId(), (Object) StringDecoder.decode(new byte[0], new byte[0]))) {
            Tracker.trackScreen$default(StringDecoder.decode(new byte[0], new byte[0]) + equityRecord.getOwnerId(), null, 2, null);
            if (equityHolder.getWhiteBasedEquity() == null) {
                equityHolder.setWhiteBasedEquity(equityRecord);
                return;
            }
            if (equityRecord.getTimestamp() > 0) {
                EquityRecord whiteBasedEquity = equityHolder.getWhiteBasedEquity();
                whiteBasedEquity.setTimestamp(equityRecord.getTimestamp());
            }
            if (equityRecord.getCount() > 0) {
                EquityRecord whiteBasedEquity2 = equityHolder.getWhiteBasedEquity();
                whiteBasedEquity2.setCount(equityRecord.getCount());
            }
        }
    }

    /**
     * Runs applyRecord first. Then, whatever the owner id, it replaces the time-based slot when
     * the timestamp is positive and the frequency-based slot when the count is positive, so each
     * call overwrites the previous one. Returns the holder it was given.
     */
    public final EquityHolder applyRecordAndTimes(EquityRecord equityRecord, EquityHolder equityHolder) {
        applyRecord(equityRecord, equityHolder);
        if (equityRecord.getTimestamp() > 0) {
            Tracker.trackScreen$default(StringDecoder.decode(new byte[0], new byte[0]) + equityRecord.getOwnerId(), null, 2, null);
            equityHolder.setTimeBasedEquity(new EquityLink(equityRecord.getVenue(), equityRecord.getOwnerId(), equityRecord.getTimestamp(), equityRecord.getRemark()));
        }
        if (equityRecord.getCount() > 0) {
            Tracker.trackScreen$default(StringDecoder.decode(new byte[0], new byte[0]) + equityRecord.getOwnerId(), null, 2, null);
            equityHolder.setFrequencyBasedEquity(new EquityTimes(equityRecord.getVenue(), equityRecord.getOwnerId(), equityRecord.getCount(), equityRecord.getMemo()));
        }
        return equityHolder;
    }

    static {
        StringDecoder.decode(new byte[0], new byte[0]);
    }

    /**
     * The channel name is a config lookup on the host's session key, falling back to the key
     * itself when the lookup returns null.
     */
    public String resolveChannelName() {
        String sessionKey = SdkHost.host.getInstance().getSessionKey();
        String str = StringDecoder.decode(new byte[0], new byte[0]) + sessionKey;
        String lookup = NotificationConfig.Companion.lookup(StringDecoder.decode(new byte[0], new byte[0]), sessionKey);
        return lookup != null ? lookup : sessionKey;
    }

    // The product the store's goods list is asked for: the host's.
    public final String getProductId() {
        return SdkHost.INSTANCE.getInstance().getProductId();
    }

    /**
     * Splits the channel name on a fixed delimiter, case-sensitive and with no limit, and drops
     * empty pieces, so adjacent or trailing delimiters add no blank names.
     */
    @Override
    public List<String> getItemNames() {
        List<String> itemNames = new ArrayList<>();
        String channelName = resolveChannelName();
        String str = StringDecoder.decode(new byte[0], new byte[0]) + channelName;
        for (String itemName : StringsKt.split((CharSequence) channelName, new String[]{StringDecoder.decode(new byte[0], new byte[0])}, false, 0)) {
            if (((CharSequence) itemName).length() > 0) {
                itemNames.add(itemName);
            }
        }
        return itemNames;
    }

    @Override
    public EquityHolder buildItems(List<EquityRecord> list) {
        EquityHolder equityHolder = new EquityHolder();
        if (list.isEmpty()) {
            return equityHolder;
        }
        List<String> itemNames = getItemNames();
        // With two or more records, only ones with a fixed owner id or a listed owner name are
        // applied.
        if (list.isEmpty() || list.size() != 1) {
            Iterator it = list.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                EquityRecord equityRecord = (EquityRecord) it.next();
                if (Intrinsics.areEqual((Object) equityRecord.getOwnerId(), (Object) StringDecoder.decode(new byte[0], new byte[0])) || Intrinsics.areEqual((Object) equityRecord.getOwnerId(), (Object) StringDecoder.decode(new byte[0], new byte[0]))) {
                    applyRecord(equityRecord, equityHolder);
                } else {
                    if (itemNames.contains(equityRecord.getOwnerId())) {
                        applyRecordAndTimes(equityRecord, equityHolder);
                    }
                    // The loop ends early only once all three slots are set, checked after a
                    // non-fixed-id record; until then a later listed record overwrites the time
                    // and frequency slots.
                    if (!(equityHolder.getTimeBasedEquity() == null || equityHolder.getFrequencyBasedEquity() == null || equityHolder.getWhiteBasedEquity() == null)) {
                        break;
                    }
                }
            }
            // If no slot was filled, the first record is applied as if it were the only one.
            if (!(equityHolder.getTimeBasedEquity() != null || equityHolder.getFrequencyBasedEquity() != null || equityHolder.getWhiteBasedEquity() != null)) {
                applyRecordAndTimes(list.get(0), equityHolder);
            }
        } else {
            applyRecordAndTimes(list.get(0), equityHolder);
        }
        // Reports the finished holder's JSON through Tracker.
        Tracker.trackScreen$default(StringDecoder.decode(new byte[0], new byte[0]) + equityHolder.toJsonString(), null, 2, null);
        return equityHolder;
    }
}
