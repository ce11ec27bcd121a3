package analytics.sdk.core.prefs;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import sdk.core.api.SdkFacade;
import analytics.sdk.core.device.UpgradeHandler;
import guard.text.codec.cipher.ObfuscatedStrings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class PreferenceSyncer {

    // Copies values from older preference files into SettingsStore.
    public final void migrateLegacyPrefs() {

        Context context = SdkFacade.getContext();

        SharedPreferences firstPrefs = context.getSharedPreferences(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        SharedPreferences secondPrefs = context.getSharedPreferences(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
        SharedPreferences thirdPrefs = context.getSharedPreferences(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);

        if (firstPrefs.getAll().isEmpty() && secondPrefs.getAll().isEmpty() && thirdPrefs.getAll().isEmpty()) {
            return;
        }

        Set<String> migratedEntries = new HashSet<>(10);

        String storedId = firstPrefs.getString(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(storedId)) {
            SettingsStore.getOrCreateId(storedId);
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
        }

        String storedText = thirdPrefs.getString(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(storedText)) {
            SettingsStore.putNonEmpty(storedText);
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
        }

        String storedExtra = firstPrefs.getString(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(storedExtra)) {
            SettingsStore.putIfNotBlank(storedExtra);
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
        }

        // The third file takes precedence; the first one is the fallback.
        String legacyId = thirdPrefs.getString(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(legacyId)) {
            legacyId = firstPrefs.getString(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), "");
        }
        if (!TextUtils.isEmpty(legacyId)) {
            SettingsStore.putLegacyId(legacyId);
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
        }

        long baseStamp = secondPrefs.getLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), 0L);
        long firstStamp;
        long secondStamp;
        long thirdStamp;
        long fourthStamp;

        if (baseStamp != 0L) {
            firstStamp = secondPrefs.getLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), 0L);
            secondStamp = secondPrefs.getLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), 0L);
            thirdStamp = secondPrefs.getLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), 0L);
            fourthStamp = secondPrefs.getLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), 0L);
        } else {
            baseStamp = firstPrefs.getLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), 0L);
            if (baseStamp != 0L) {
                firstStamp = baseStamp;
                secondStamp = firstPrefs.getLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), 0L);
                thirdStamp = System.currentTimeMillis();
                fourthStamp = 0L;
            } else {
                baseStamp = firstPrefs.getLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), 0L);
                if (baseStamp > 0L) {
                    firstStamp = baseStamp;
                    secondStamp = baseStamp;
                    thirdStamp = System.currentTimeMillis();
                    fourthStamp = 0L;
                } else {
                    SharedPreferences fallbackPrefs = context.getSharedPreferences(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE);
                    long fallbackStamp = fallbackPrefs.getLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), 0L);
                    if (fallbackStamp != 0L) {
                        firstStamp = fallbackPrefs.getLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), fallbackStamp);
                        secondStamp = fallbackPrefs.getLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), 0L);
                        thirdStamp = fallbackPrefs.getLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                        fourthStamp = fallbackPrefs.getLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
                        baseStamp = fallbackStamp;
                    } else {
                        firstStamp = 0L;
                        fourthStamp = 0L;
                        secondStamp = baseStamp;
                        baseStamp = 0L;
                        thirdStamp = 0L;
                    }
                }
            }
        }

        if (baseStamp != 0L) {
            SettingsStore.putLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), firstStamp);
            SettingsStore.putLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), baseStamp);
            SettingsStore.putLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), secondStamp);
            SettingsStore.putLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), thirdStamp);
            SettingsStore.putLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), fourthStamp);
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
        }

        String historyEntry = thirdPrefs.getString(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), "");
        if (TextUtils.isEmpty(historyEntry)) {
            historyEntry = firstPrefs.getString(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), "");
        }
        if (!TextUtils.isEmpty(historyEntry)) {
            SettingsStore.addToHistory(historyEntry);
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
        }

        String joinedHistory = secondPrefs.getString(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(joinedHistory)) {
            String[] historyParts = joinedHistory.split(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
            for (String part : historyParts) {
                SettingsStore.addToHistory(part);
            }
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
        }

        long firstStoredLong = secondPrefs.getLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), 0L);
        SettingsStore.putLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), firstStoredLong);
        migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));

        long secondStoredLong = secondPrefs.getLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), 0L);
        SettingsStore.putLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), secondStoredLong);
        migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));

        String recordName = secondPrefs.getString(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), "");
        if (!TextUtils.isEmpty(recordName)) {
            long recordFirstValue = secondPrefs.getLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), 0L);
            long recordSecondValue = secondPrefs.getLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), 0L);
            long recordStamp = secondPrefs.getLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), 0L);
            SettingsStore.putRecord(recordName, recordFirstValue, recordSecondValue);
            SettingsStore.putLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), recordStamp);
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
        }

        Set<String> storedNames = thirdPrefs.getStringSet(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), null);
        if (storedNames != null && !storedNames.isEmpty()) {
            ArrayList<String> nameList = new ArrayList<>();
            nameList.addAll(storedNames);
            SettingsStore.setAccountNames(nameList);
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
        }

        String legacyName = thirdPrefs.getString(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(legacyName)) {
            SettingsStore.putLegacyName(legacyName);
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
        }

        String writtenValue = thirdPrefs.getString(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), null);
        if (!TextUtils.isEmpty(writtenValue)) {
            int writtenIndex = thirdPrefs.getInt(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), 0);
            SettingsStore.writeValue(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), writtenValue);
            SettingsStore.putLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), writtenIndex);
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
            migratedEntries.add(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void runSync() {
        if (SdkFacade.isTrackingEnabled()) {
            // A non-zero marker means the migration has already run.
            long marker = SettingsStore.getLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), 0L);
            if (marker != 0L) {
                flushState();
            } else {
                migrateLegacyPrefs();
                SettingsStore.putLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), 1L);
                flushState();
            }
        }
    }

    public final void flushState() {
        long storedCode = SettingsStore.getLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), 0L);
        long currentCode = SdkFacade.getVersionCode();

        if (storedCode == 0L) {
            SettingsStore.putLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), currentCode);
            SettingsStore.putLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), currentCode);
            SettingsStore.putLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), currentCode);
            SettingsStore.putLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            SettingsStore.putLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
        } else if (storedCode != currentCode) {
            // The version code changed since the last run.
            SettingsStore.putLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), currentCode);
            SettingsStore.putLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), storedCode);
            SettingsStore.putLong(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
            SettingsStore.setFlag(true);
            UpgradeHandler.onUpgrade(SdkFacade.getContext());
        }

        List<String> savedNames = SettingsStore.getAccountNames();
        if (savedNames != null && !savedNames.isEmpty()) {
            SettingsStore.setAccountNames(savedNames);
        }

        SettingsStore.getOrCreateId("");

        boolean hasEntry = SettingsStore.containsKey(ObfuscatedStrings.decode(new byte[]{}, new byte[]{}));
        if (!hasEntry) {
            String generatedValue = IdentifierFactory.buildChannelString(SdkFacade.getContext());
            SettingsStore.putLegacyId(generatedValue);
        }

        SdkFacade.getDefaultCallback();
    }
}
