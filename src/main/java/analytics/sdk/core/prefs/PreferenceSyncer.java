/*
 * Migrates values from older SharedPreferences files into SettingsStore once, then on each sync
 * records version-code changes and makes sure an identifier and a channel value are present.
 * runSync is the entry point. When SdkFacade reports tracking enabled, it runs migrateLegacyPrefs
 * only while a marker in SettingsStore is still zero, sets that marker to 1, and then calls
 * flushState. migrateLegacyPrefs reads three preference files, plus a fourth only on its last
 * timestamp fallback. It copies most values only when they are non-empty or non-zero, using the
 * empty-string, null or 0 defaults to detect missing keys. All shared state goes through
 * SettingsStore's static methods.
 */
package analytics.sdk.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import sdk.core.api.SdkFacade;
import analytics.sdk.core.device.UpgradeHandler;
import sdk.app.core.host.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PreferenceSyncer {

    // Copies values from older preference files into SettingsStore.
    public final void migrateLegacyPrefs() {

        // All preference files here are opened with MODE_PRIVATE from the context that SdkFacade
        // supplies.
        Context context = SdkFacade.getContext();

        SharedPreferences firstPrefs = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        SharedPreferences secondPrefs = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        SharedPreferences thirdPrefs = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);

        // When all three files are empty, the early return skips every write, including the two
        // unconditional long copies further down. runSync still sets its marker afterwards, so an
        // install with no legacy data is not checked again.
        if (firstPrefs.getAll().isEmpty() && secondPrefs.getAll().isEmpty() && thirdPrefs.getAll().isEmpty()) {
            return;
        }

        Set<String> migratedEntries = new HashSet<>(10);

        // Only a non-empty stored identifier is passed to getOrCreateId; flushState calls the same
        // method with an empty string on every flush.
        String storedId = firstPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(storedId)) {
            SettingsStore.getOrCreateId(storedId);
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // A missing key yields the empty default, which TextUtils.isEmpty treats the same as a
        // stored empty string, so neither is migrated.
        String storedText = thirdPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(storedText)) {
            SettingsStore.putNonEmpty(storedText);
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String storedExtra = firstPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(storedExtra)) {
            SettingsStore.putIfNotBlank(storedExtra);
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The third file takes precedence; the first one is the fallback.
        String legacyId = thirdPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(legacyId)) {
            legacyId = firstPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }
        if (!TextUtils.isEmpty(legacyId)) {
            SettingsStore.putLegacyId(legacyId);
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Five timestamps come from a cascade of sources. If the second file's base stamp is
        // non-zero, it supplies all five. Otherwise the first file's base stamp is tried, with the
        // first stamp set equal to it and the third set to now. Next comes another first-file read
        // that must be positive, and finally a separate fallback file. Example: second-file base
        // is 0, first-file base is 1500 and its second key holds 900. That gives first=1500,
        // base=1500, second=900, third=now and fourth=0.
        long baseStamp = secondPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long firstStamp;
        long secondStamp;
        long thirdStamp;
        long fourthStamp;

        if (baseStamp != 0L) {
            firstStamp = secondPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            secondStamp = secondPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            thirdStamp = secondPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            fourthStamp = secondPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        } else {
            baseStamp = firstPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            if (baseStamp != 0L) {
                firstStamp = baseStamp;
                secondStamp = firstPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
                thirdStamp = System.currentTimeMillis();
                fourthStamp = 0L;
            } else {
                baseStamp = firstPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
                if (baseStamp > 0L) {
                    firstStamp = baseStamp;
                    secondStamp = baseStamp;
                    thirdStamp = System.currentTimeMillis();
                    fourthStamp = 0L;
                } else {
                    SharedPreferences fallbackPrefs = context.getSharedPreferences(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
                    long fallbackStamp = fallbackPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
                    if (fallbackStamp != 0L) {
                        // Here the defaults are fallbackStamp or the current time, so a fallback
                        // file missing the first, third or fourth key still produces non-zero
                        // values for them; the second stamp alone defaults to 0.
                        firstStamp = fallbackPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), fallbackStamp);
                        secondStamp = fallbackPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
                        thirdStamp = fallbackPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                        fourthStamp = fallbackPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                        baseStamp = fallbackStamp;
                    } else {
                        // With no source holding a stamp, baseStamp ends at 0, so the block below
                        // writes none of the five values.
                        firstStamp = 0L;
                        fourthStamp = 0L;
                        secondStamp = baseStamp;
                        baseStamp = 0L;
                        thirdStamp = 0L;
                    }
                }
            }
        }

        // The five values are written as a group only when some source gave a non-zero base stamp,
        // so SettingsStore never receives part of the set from this step.
        if (baseStamp != 0L) {
            SettingsStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), firstStamp);
            SettingsStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), baseStamp);
            SettingsStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), secondStamp);
            SettingsStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), thirdStamp);
            SettingsStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), fourthStamp);
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // This uses the same precedence as the legacy id: the third file's value, otherwise the
        // first file's. At most one history entry is added this way, and it is added before the
        // split entries below.
        String historyEntry = thirdPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(historyEntry)) {
            historyEntry = firstPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }
        if (!TextUtils.isEmpty(historyEntry)) {
            SettingsStore.addToHistory(historyEntry);
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The second file keeps several history entries in one string. Each piece after splitting
        // is added in order. String.split treats the separator as a regular expression and drops
        // trailing empty pieces, so a value ending in the separator adds no empty entry.
        String joinedHistory = secondPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(joinedHistory)) {
            String[] historyParts = joinedHistory.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String part : historyParts) {
                SettingsStore.addToHistory(part);
            }
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // Unlike the values above, these two longs are copied even when their keys are absent, so
        // SettingsStore then receives 0.
        long firstStoredLong = secondPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        SettingsStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), firstStoredLong);
        migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        long secondStoredLong = secondPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        SettingsStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), secondStoredLong);
        migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // A record is migrated only when its name is present; its two values and its stamp each
        // default to 0 if missing.
        String recordName = secondPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(recordName)) {
            long recordFirstValue = secondPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            long recordSecondValue = secondPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            long recordStamp = secondPrefs.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            SettingsStore.putRecord(recordName, recordFirstValue, recordSecondValue);
            SettingsStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), recordStamp);
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // getStringSet returns null for a missing key, which the null check covers. The set is
        // copied into a list for setAccountNames. Set iteration order is not defined, so the list
        // order is not guaranteed.
        Set<String> storedNames = thirdPrefs.getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (storedNames != null && !storedNames.isEmpty()) {
            ArrayList<String> nameList = new ArrayList<>();
            nameList.addAll(storedNames);
            SettingsStore.setAccountNames(nameList);
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String legacyName = thirdPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(legacyName)) {
            SettingsStore.putLegacyName(legacyName);
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The int index defaults to 0 when absent and is stored with putLong, which widens it to a
        // long.
        String writtenValue = thirdPrefs.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(writtenValue)) {
            int writtenIndex = thirdPrefs.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            SettingsStore.writeValue(StringDecoder.decode(new byte[]{}, new byte[]{}), writtenValue);
            SettingsStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), writtenIndex);
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            migratedEntries.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * When tracking is disabled, nothing runs: no migration, no marker and no flushState.
     */
    public void runSync() {
        if (SdkFacade.isTrackingEnabled()) {
            // A non-zero marker means the migration has already run.
            long marker = SettingsStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
            if (marker != 0L) {
                flushState();
            } else {
                migrateLegacyPrefs();
                // The marker is written only after migrateLegacyPrefs returns, so if the migration
                // throws, the next call tries it again. Both branches end in flushState.
                SettingsStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 1L);
                flushState();
            }
        }
    }

    /**
     * Compares the version code saved in SettingsStore with SdkFacade's current one. A stored 0
     * means a first run: the current code goes into three keys, along with two current-time
     * stamps. A different code stores the new code, the previous code and a time, sets a flag and
     * calls UpgradeHandler.onUpgrade. Example: stored 12 and current 13 write 13 and 12. An equal
     * code writes nothing in this step.
     */
    public final void flushState() {
        long storedCode = SettingsStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L);
        long currentCode = SdkFacade.getVersionCode();

        if (storedCode == 0L) {
            SettingsStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCode);
            SettingsStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCode);
            SettingsStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCode);
            SettingsStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            SettingsStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } else if (storedCode != currentCode) {
            // The version code changed since the last run.
            SettingsStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), currentCode);
            // storedCode is read before the current code is written, so the previous version is
            // still available to save here.
            SettingsStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), storedCode);
            SettingsStore.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            SettingsStore.setFlag(true);
            UpgradeHandler.onUpgrade(SdkFacade.getContext());
        }

        // Names read back are rewritten only when the list is non-null and non-empty; otherwise
        // the store is left as it is.
        List<String> savedNames = SettingsStore.getAccountNames();
        if (savedNames != null && !savedNames.isEmpty()) {
            SettingsStore.setAccountNames(savedNames);
        }

        // Passing an empty string leaves the choice of identifier to getOrCreateId, while
        // migration passes the stored legacy value.
        SettingsStore.getOrCreateId("");

        // A channel string is built from the context and stored with putLegacyId only when the
        // checked key is absent, so an existing entry is not replaced on later flushes.
        boolean hasEntry = SettingsStore.containsKey(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!hasEntry) {
            String generatedValue = IdentifierFactory.buildChannelString(SdkFacade.getContext());
            SettingsStore.putLegacyId(generatedValue);
        }

        SdkFacade.getDefaultCallback();
    }
}
