/*
 * Builds a two-entry map: a flag taken from RecordQuery.hasRecords, and a hashed random id kept in
 * preferences. The stored id is reused across calls. It is regenerated when the stored flag
 * differs from the current flag or when no id is stored. So an id lasts only as long as the flag
 * stays the same.
 */
package sdk.core.api;

import android.content.Context;
import android.text.TextUtils;

import priberen.galnonix.device.DigestUtils;
import sdk.core.api.util.PrefsHelper;
import priberen.galnonix.device.RecordQuery;

import java.util.HashMap;
import java.util.UUID;

import sdk.app.core.host.StringDecoder;

public class DeviceIdProvider {
    public static HashMap<String, String> collectIdentifiers(Context context) {
        HashMap<String, String> result = new HashMap<String, String>();

        boolean isFlyme = RecordQuery.hasRecords(context);
        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isFlyme ? StringDecoder.decode(new byte[] { 10 }, new byte[]{}) : StringDecoder.decode(new byte[] { 99 }, new byte[]{}));

        boolean prefValue = PrefsHelper.getBoolean(context, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        String newId = PrefsHelper.getString(context, StringDecoder.decode(new byte[]{}, new byte[]{}), null);
        boolean idRegenerated = false;
        // A changed flag invalidates the stored id
        if (prefValue != isFlyme) {
            newId = generateId();
            idRegenerated = true;
            PrefsHelper.putBoolean(context, StringDecoder.decode(new byte[]{}, new byte[]{}), isFlyme);
        }

        // A null or empty stored id also forces a fresh one. Example: on a first call nothing is
        // stored, so prefValue is false and newId is null. If isFlyme is false, only this branch
        // regenerates.
        if (TextUtils.isEmpty(newId)) {
            newId = generateId();
            idRegenerated = true;
        }

        // Both regeneration paths end here, so a flag change also saves the new id. Writing only
        // when regenerated leaves an existing id untouched.
        if (idRegenerated) {
            PrefsHelper.putString(context, StringDecoder.decode(new byte[]{}, new byte[]{}), newId);
        }

        result.put(StringDecoder.decode(new byte[]{}, new byte[]{}), newId);
        return result;
    }

    public static String generateId() {
        // A new random UUID string is passed through DigestUtils.digestString, so each call yields
        // a different id.
        return DigestUtils.digestString(UUID.randomUUID().toString());
    }
}
