/*
 * Saves and loads short string values in encoded form through two stores: a per-context store
 * reached by file prefix and name, and a named JSON configuration whose values sit under string
 * keys. Writing encodes with StringCodec.encode under StringCodec.key(), and reading decodes with
 * the same key, so both sides depend on that codec staying the same. A blank name or key, or any
 * thrown error, makes a read return null and a write do nothing. The two JSON methods lock on the
 * class, so one method's read-modify-write of a configuration never interleaves with the other's
 * read.
 */
package com.alipay.apmobilesecuritysdk.f;

import android.content.Context;
import android.os.Environment;

import thirdparty.device.sdk.common.crypto.StringCodec;
import thirdparty.device.sdk.common.storage.EmptyStubC;
import thirdparty.device.sdk.common.storage.NotificationConfig;
import thirdparty.device.sdk.common.storage.StorageUtils;
import thirdparty.device.sdk.common.text.EmptyStubB;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class a {

    /**
     * Returns null when the context is missing, either name is blank, or nothing is stored; if
     * decoding throws, stored is still null, so null is returned too.
     */
    public static String a(Context context, String filePrefix, String fileName) {
        String stored = null;
        if (context == null || EmptyStubB.isBlank(filePrefix) || EmptyStubB.isBlank(fileName)) {
            return null;
        }
        try {
            String raw = NotificationConfig.read(context, filePrefix, fileName, "");
            if (EmptyStubB.isBlank(raw)) {
                return null;
            }
            String key = StringCodec.key();
            stored = StringCodec.decode(key, raw);
        } catch (Throwable t) {
        }
        return stored;
    }

    /**
     * getString throws when the key is absent, and the catch turns that into null, as it does for
     * content that is not valid JSON.
     */
    public static String a(String configName, String key) {
        synchronized (a.class) {
            if (EmptyStubB.isBlank(configName) || EmptyStubB.isBlank(key)) {
                return null;
            }
            try {
                String config = EmptyStubC.read(configName);
                if (EmptyStubB.isBlank(config)) {
                    return null;
                }
                JSONObject json = new JSONObject(config);
                String encodedValue = json.getString(key);
                if (EmptyStubB.isBlank(encodedValue)) {
                    return null;
                }
                String decodeKey = StringCodec.key();
                return StringCodec.decode(decodeKey, encodedValue);
            } catch (Throwable t) {
                return null;
            }
        }
    }

    /**
     * Stores a one-entry map keyed by fileName under filePrefix. Unlike the names, data is not
     * checked for blank before it is encoded.
     */
    public static void a(Context context, String filePrefix, String fileName, String data) {
        if (EmptyStubB.isBlank(filePrefix) || EmptyStubB.isBlank(fileName) || context == null) {
            return;
        }
        try {
            String key = StringCodec.key();
            String encoded = StringCodec.encode(key, data);
            Map<String, String> map = new HashMap<String, String>();
            map.put(fileName, encoded);
            NotificationConfig.write(context, filePrefix, map);
        } catch (Throwable t) {
        }
    }

    /**
     * Merges one encoded entry into the named JSON configuration. Existing keys are kept and this
     * key is overwritten, while existing content that fails to parse is replaced by an empty
     * object, so its other entries are lost on this write.
     */
    public static void a(String configName, String key, String value) {
        synchronized (a.class) {
            if (EmptyStubB.isBlank(configName) || EmptyStubB.isBlank(key)) {
                return;
            }
            try {
                String config = EmptyStubC.read(configName);
                JSONObject json = new JSONObject();
                if (EmptyStubB.isNotBlank(config)) {
                    try {
                        json = new JSONObject(config);
                    } catch (Exception e) {
                        json = new JSONObject();
                    }
                }
                String encodeKey = StringCodec.key();
                String encoded = StringCodec.encode(encodeKey, value);
                json.put(key, encoded);
                String content = json.toString();
                try {
                    // The merged JSON goes first into a system property named after the
                    // configuration, so it is visible to this process even when the file write
                    // below fails.
                    System.setProperty(configName, content);
                } catch (Throwable t) {
                }
                if (StorageUtils.isAvailable()) {
                    // The copy sits at .SystemConfig/configName under the external storage root,
                    // and each write replaces the whole file.
                    String filePath = ".SystemConfig" + File.separator + configName;
                    // Writes the copy kept in external storage.
                    try {
                        if (StorageUtils.isAvailable()) {
                            File file = new File(Environment.getExternalStorageDirectory(), filePath);
                            // mkdirs creates the .SystemConfig folder on the first write; if it
                            // already exists, nothing changes.
                            file.getParentFile().mkdirs();
                            try (FileOutputStream out = new FileOutputStream(file)) {
                                out.write(content.getBytes(StandardCharsets.UTF_8));
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            } catch (Throwable t) {
            }
        }
    }
}
