/*
 * Persists one download's request details in a per-download preference store and reads them back.
 * Each download lives under a store name built by prefsName from its URL or file name.
 * saveDownloadInfo, getDownloadInfo, the single-value getters, setUpdateTime and clearDownloadInfo
 * must all be given the same string to reach the same record. saveDownloadInfo writes every field
 * in one Bundle, together with a hash from computeSignature and a save timestamp. getDownloadInfo
 * rebuilds a DownloadInfo and uses a fixed default for any entry that is missing.
 */
package app.download;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;

import sdk.app.core.host.StringDecoder;
import lib.prefs.store.PrefsStore;
import priberen.galnonix.device.BytesToText;
import priberen.galnonix.device.FileDigest;

import java.util.HashMap;
import java.util.Map;

@SuppressLint("LongLogTag")
public class DownloadInfoPrefs {

    /**
     * 文件名加上后缀，作为存储名
     */
    public static String prefsName(String fileName){

        return fileName+ StringDecoder.decode(new byte[]{}, new byte[]{});
    }


    /**
     * Reads one string entry, under a fixed decoded key, from the store for key, and returns null
     * when the entry is absent.
     */
    public static String getString(Context context,String key){
        String name = prefsName(key);
        return PrefsStore.getString(context,name, StringDecoder.decode(new byte[]{}, new byte[]{}),null);

    }
    /**
     * Returns -1 when the entry is missing.
     */
    public static int getInt(Context context, String key) {
        String name = prefsName(key);
        return PrefsStore.getInt(context,name, StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
    }
    public static void clearDownloadInfo(Context context, String fileName) {
        String name = prefsName(fileName);
        //删除下载信息缓存
        try {
            PrefsStore.clear(context, name);
        } catch (Exception e) {
            // Runs if the store's own clear throws for any reason: the platform SharedPreferences
            // file of the same name is cleared directly, and apply() commits to disk
            // asynchronously.
            context.getSharedPreferences(name, Context.MODE_PRIVATE).edit().clear().apply();
        }
    }
    /**
     * Integer.MIN_VALUE as the missing default matches the status default in getDownloadInfo, so
     * both read an unknown download the same way.
     */
    public static int getStatus(Context context, String fileName) {
        String name = prefsName(fileName);
        return PrefsStore.getInt(context,name, StringDecoder.decode(new byte[]{}, new byte[]{}),Integer.MIN_VALUE);
    }
    public static DownloadInfo getDownloadInfo(Context context, String fileName) {
        String name = prefsName(fileName);
        Map<String, ?> prefs;
        try {
            prefs = PrefsStore.getAll(context,name);
        } catch (Exception e) {
            // Runs when the store throws: the entries are read straight from the platform
            // SharedPreferences file of the same name.
            prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE).getAll();
        }
        // A null map is replaced by an empty one so every lookup below falls to its default:
        // status Integer.MIN_VALUE, priority and flags -1, createdAt 0, and strings empty.
        if (prefs == null) {
            prefs = new HashMap<>();
        }
        // Each cast assumes the type saveDownloadInfo wrote for that key (putString, putInt or
        // putLong). An entry of another type under the same key throws ClassCastException.
        Integer status = (Integer) prefs.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int iStatus = status != null ? status : Integer.MIN_VALUE;

        String referer = (String) prefs.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sReferer = referer != null ? referer : "";

        Integer priority = (Integer) prefs.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int iPriority = priority != null ? priority : -1;

        String bodyText = (String) prefs.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sBodyText = bodyText != null ? bodyText : "";

        String method = (String) prefs.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sMethod = method != null ? method : "";

        Integer flags = (Integer) prefs.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int iFlags = flags != null ? flags : -1;

        String headers = (String) prefs.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sHeaders = headers != null ? headers : "";

        String category = (String) prefs.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sCategory = category != null ? category : "";

        String encoding = (String) prefs.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sEncoding = encoding != null ? encoding : "";

        String body = (String) prefs.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sBody = body != null ? body : "";

        String cookie = (String) prefs.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sCookie = cookie != null ? cookie : "";

        String checksum = (String) prefs.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sChecksum = checksum != null ? checksum : "";

        String description = (String) prefs.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sDescription = description != null ? description : "";

        String source = (String) prefs.get(StringDecoder.decode(new byte[]{}, new byte[]{}) );
        String sSource = source != null ? source : "";


        String  token = (String)prefs.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String  sToken = token != null ? token : "";

        String altText = (String) prefs.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sAltText = altText != null ? altText : "";

        String path = (String) prefs.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sPath = path != null ? path : "";

        String note = (String) prefs.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String sNote = note != null ? note : "";



        // Cast to Long, not Integer, because the timestamp is written with putLong.
        Long createdAt = (Long) prefs.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long lCreatedAt = createdAt != null ? createdAt : 0;

        // The constructor is positional, in the order fileName, referer, status, category,
        // priority, method, headers, body, bodyText, cookie, source, description, altText, path,
        // token, note, encoding, checksum, flags, createdAt. This differs from the order the
        // values are read above, so check it when adding a field.
        return new DownloadInfo(fileName, sReferer, iStatus, sCategory, iPriority, sMethod,
                sHeaders, sBody, sBodyText, sCookie, sSource, sDescription, sAltText, sPath, sToken, sNote, sEncoding, sChecksum, iFlags, lCreatedAt);
    }


    /**
     * Overwrites one long entry with the current wall-clock time in milliseconds and leaves the
     * other entries as they are.
     */
    public static void setUpdateTime(Context context, String fileName) {
        String name = prefsName(fileName);
        PrefsStore.putLong(context,name,StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());
    }
    public static void saveDownloadInfo(Context context, DownloadInfo info) {
        // The store is named after info.url, so the record is found again by passing that URL as
        // fileName to the readers above.
        String name = prefsName(info.url);
        Bundle prefs = new Bundle();

        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), info.url);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), info.referer);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), info.bodyText);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), info.checksum);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), info.method);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), info.body);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), info.headers);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), info.cookie);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), info.source);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), info.description);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), info.altText);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), info.category);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), info.path);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), info.token);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), info.note);
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), info.encoding);
        // The signature is computed from this same info at save time, so it changes whenever any
        // hashed field, including status, changes.
        prefs.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), computeSignature(info));

        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), info.status);
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), info.flags);
        prefs.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), info.priority);

        // Save time in milliseconds, stored as a long.
        prefs.putLong(StringDecoder.decode(new byte[]{}, new byte[]{}), System.currentTimeMillis());

        // All entries go to the store in a single call.
        PrefsStore.putBundle(context,name,prefs);


    }
    /**
     * Concatenates the fields in a fixed order, hashes them with a digest named by a decoded
     * string, and returns the bytes as text through BytesToText. Headers, source, flags, url and
     * the save time are left out, so records that differ only in those get the same signature.
     * Ints append as decimal text: status 2 followed by priority 1 adds "21". A null field appends
     * "null".
     */
    public static String computeSignature(DownloadInfo info) {
        String toHash = info.referer +
                info.status +
                info.priority +
                info.bodyText +
                info.checksum +
                info.method +
                info.body +
                info.cookie +
                // info.source not included
                info.description +
                info.altText +
                info.category +
                info.path +
                info.token+
                info.note+
                info.encoding;
        // getBytes() uses the platform default charset, so non-ASCII fields hash according to that
        // charset.
        byte[] signature = FileDigest.digestBytes(StringDecoder.decode(new byte[]{}, new byte[]{}), toHash.getBytes());
        return BytesToText.bytesToText(signature);
    }
    /**
     * Returns -1L when the entry is missing.
     */
    public static long getLong(Context context, String key) {

        String name = prefsName(key);
        return PrefsStore.getLong(context,name, StringDecoder.decode(new byte[]{}, new byte[]{}), -1L);
    }

}
