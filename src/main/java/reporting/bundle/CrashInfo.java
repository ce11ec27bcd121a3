/*
 * Gathers crash data for one Throwable and packs it into an in-memory zip archive.
 * ReportProperties holds text properties and named byte entries, FileBackend maps names into
 * cacheDir, and buildArchive zips a signature entry, the non-empty cache files, the byte entries
 * and finally a properties entry built from the text values. Files whose names match a registered
 * StorageMode prefix may be replaced by a value cached earlier in SharedPreferences; CacheUtils
 * holds that cache and its expiry rules. restoreArchive later writes a value into the same cache
 * for each matching entry. To cross a Parcel, the object is serialized to saveFile and only that
 * path travels in the parcel.
 */
package reporting.bundle;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import crashkit.report.store.ReportStore;
import app.crash.report.CrashLogHandler;
import app.crash.report.MemoryReporter;

import Zennolor.g2iaao21.IoUtils;
import common.AppUtils;
import crashreport.storage.ReportBytes;

import sdk.app.core.host.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * 崩溃信息包
 */
public class CrashInfo implements Parcelable, ReportStore {

	/**
	 * Reads back what writeToParcel wrote: the parcel holds only a file path, and the object is
	 * deserialized from that file. Any IO or class-loading error is printed and the creator
	 * returns null instead of throwing.
	 */
	public final static Creator<CrashInfo> CREATOR = new Creator<CrashInfo>() {

		@Override
		public CrashInfo createFromParcel(Parcel source) {
			CrashInfo loaded = null;
			ObjectInputStream in = null;
			try {
				String path = source.readString();
				in = new ObjectInputStream(new FileInputStream(path));
				loaded  = (CrashInfo) in.readObject();
			} catch (IOException | ClassNotFoundException e){
				e.printStackTrace();
			} finally {
				// Also runs when opening the file failed and in is still null.
				IoUtils.closeQuietly(in);
			}
			return loaded ;
		}

		@Override
		public CrashInfo[] newArray(int size) {
			return new CrashInfo[size];
		}
	};

	/**
	 * Keeps two separate stores: textValues, ordered by insertion and flattened by
	 * buildProperties, and entries, whose byte arrays each become a zip entry in buildArchive.
	 * Storing a name that already exists overwrites its earlier value.
	 */
	public class ReportProperties implements PropertyWriter {

		/**
		 * 文本数据
		 */
		public Map<String, String> textValues = new LinkedHashMap<String, String>();

		/**
		 * 所有数据
		 */
		public Map<String, byte[]> entries = new HashMap<String, byte[]>();

		@Override
		public byte[] getData(String key) {
			return entries.get(key);
		}

		@Override
		public void putFile(String fileName, File file) throws FileNotFoundException {
			putStream(fileName, new FileInputStream(file));
		}

		@Override
		public void putStream(String fileName, InputStream is) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			IoUtils.copy(is, baos);
			putEntry(fileName, baos.toByteArray());
		}

		/**
		 * Null data is ignored. Data over 3072000 bytes keeps its name, but its content is swapped
		 * for the bytes of a short decoded constant, so a 4,000,000-byte log ends up as that
		 * constant.
		 */
		public void putEntry(String fileName, byte[] data) {
			if (data == null) {
				return;
			}

			// 单个文件不超过3M
			byte[] value = data.length > 3072000 ? StringDecoder.decode(new byte[]{},new byte[]{}).getBytes(Charset.forName(StringDecoder.decode(new byte[]{},new byte[]{}))) : data;
			entries.put(fileName, value);
		}

		/**
		 * A null key is ignored. When the key contains a decoded marker, commas in it become
		 * semicolons, and '=' becomes '-' likewise, so the key cannot break the key=value layout
		 * that buildProperties writes. A value longer than 500 characters is cut to its first 500
		 * unless the key is one of two decoded exempt keys, so an 800-char value keeps characters
		 * 0 to 499. A null value is stored as a decoded default.
		 */
		@Override
		public void putValue(String key, String value) {
			if (key == null) {
				return;
			}
			if (key.contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
				key = key.replace(',', ';');
			}
			if (key.contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
				key = key.replace('=', '-');
			}
			if (value != null && value.contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
				value = value.replace(',', ';');
			}
			if (!(StringDecoder.decode(new byte[]{},new byte[]{}).equals(key) || StringDecoder.decode(new byte[]{},new byte[]{}).equals(key))) {
				if (value != null && value.length() > 500) {
					value = value.substring(0, 500);
				}
			}
			textValues.put(key, value == null ? StringDecoder.decode(new byte[]{},new byte[]{}) : value);
		}

		public String getValue(String key) {
			return textValues.get(key);
		}

		@Override
		public void putText(String fileName, String content) {
			putEntry(fileName, content.getBytes(Charset.forName(StringDecoder.decode(new byte[]{},new byte[]{}))));
		}

		/**
		 * The result begins with a decoded prefix, followed by three fixed keys, each wrapped in
		 * decoded delimiters. Every other key then follows as key=value, except four decoded keys
		 * that are skipped. One last fixed key comes at the end, followed by a newline. The text
		 * is encoded with a decoded charset name.
		 */
		public byte[] buildProperties() {
			StringBuilder sb = new StringBuilder(StringDecoder.decode(new byte[]{},new byte[]{}));
			String data = textValues.get(StringDecoder.decode(new byte[]{},new byte[]{}));
			if (data != null) {
				sb.append(StringDecoder.decode(new byte[]{},new byte[]{})).append(data).append(StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			data = textValues.get(StringDecoder.decode(new byte[]{},new byte[]{}));
			if (data != null) {
				sb.append(StringDecoder.decode(new byte[]{},new byte[]{})).append(data).append(StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			data = textValues.get(StringDecoder.decode(new byte[]{},new byte[]{}));
			if (data != null) {
				sb.append(StringDecoder.decode(new byte[]{},new byte[]{})).append(data).append(StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			for (String key : textValues.keySet()) {
				data = textValues.get(key);
				if (key.equals(StringDecoder.decode(new byte[]{},new byte[]{}))||key.equals(StringDecoder.decode(new byte[]{},new byte[]{}))||key.equals(StringDecoder.decode(new byte[]{},new byte[]{}))||key.equals(StringDecoder.decode(new byte[]{},new byte[]{}))) {
					continue;
				}
				sb.append(key).append('=').append(data);

				// Only one trailing newline from the value is removed, so the separator that
				// follows sits on the same line.
				if (sb.charAt(sb.length() - 1) == '\n') {
					sb.deleteCharAt(sb.length() - 1);
				}

				// The separator depends on the value's length: a null value or one like "123" (3
				// chars) gets the first decoded separator, while a 20-char value gets the second.
				if (data == null || data.length() < 15) {
					sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
				}
				else {
					sb.append(StringDecoder.decode(new byte[]{},new byte[]{}));
				}
			}

			data = textValues.get(StringDecoder.decode(new byte[]{},new byte[]{}));
			if (data != null) {
				sb.append(StringDecoder.decode(new byte[]{},new byte[]{})).append(data).append("\n");
			}

			// Trailing commas and newlines are trimmed so the closing brace directly follows the
			// last value. The comma test needs at least two characters left.
			while ((sb.length() - 1 > 0 && sb.charAt(sb.length() - 1) == ',')
					|| sb.charAt(sb.length() - 1) == '\n') {
				sb.deleteCharAt(sb.length() - 1);
			}
			sb.append('}');

			return sb.toString().getBytes(Charset.forName(StringDecoder.decode(new byte[]{},new byte[]{})));
		}

		public final Map<String, byte[]> getEntries() {
			return entries;
		}

		/**
		 * Returns a copy of entries with the built properties added under a decoded name. It also
		 * stores the same bytes back into entries, because buildArchive reads them from getEntries
		 * afterwards.
		 */
		public final synchronized Map<String, byte[]> snapshot() throws IOException {
			String properties = StringDecoder.decode(new byte[]{},new byte[]{});

			HashMap<String, byte[]> buffer = new HashMap<String, byte[]>(entries);
			buffer.put(properties, buildProperties());
			// Without this line, buildArchive's later lookup of the properties entry in entries
			// would return null.
			putEntry(properties, buildProperties());
			return buffer;
		}
	}

	/**
	 * 文件存储
	 */
	public class FileBackend implements BackendFiles {

		/**
		 * Names are resolved inside cacheDir, the same directory that buildArchive lists when
		 * includeFiles is true.
		 */
		@Override
		public File getFile(String filename) {
			return new File(cacheDir, filename);
		}

		@Override
		public void copyTo(String filename, File src) throws IOException {
			IoUtils.copyFile(src, new File(cacheDir, filename));
		}
	}

	/**
	 * Static helpers for the value cache. Each name gets its own SharedPreferences file, values
	 * are keyed by a version string, a content hash or both, and a value counts only while the
	 * time embedded in it is within MAX_AGE_MS.
	 */
	public static class CacheUtils {

		/**
		 * 默认是30天有效期
		 */
		public static long MAX_AGE_MS = 30L * 86400L * 1000L;

		public static String prefsName(String appId) {
			return StringDecoder.decode(new byte[]{},new byte[]{}) + appId;
		}

		public static String readCached(Context context, String name, String versionName, String md5,
				StorageMode mode) {
			return readValue(context, name, versionName, md5, mode);
		}

		public static String hashFile(File f) {
			return IoUtils.hashFile(f);
		}

		/**
		 * The mode picks the preference key. SIGNATURE uses versionName, CONTENT uses md5, and
		 * SIGNATURE_AND_CONTENT uses versionName+md5 (versionName "a" and md5 "b" give key "ab").
		 * SIGNATURE_OR_CONTENT writes under md5 and also under versionName. Any key that would be
		 * empty is left out. A null mode writes nothing.
		 */
		@SuppressLint("ApplySharedPref")
		public static void writeValue(Context context, String name, String versionName, String md5,
				StorageMode mode, String value) {
			if (mode == null) {
				return;
			}

			String secondKey = null;
			switch (mode) {
			case SIGNATURE:
				if (TextUtils.isEmpty(versionName)) {
					versionName = null;
				}
				break;
			case CONTENT:
				versionName = TextUtils.isEmpty(md5) ? null : md5;
				break;
			case SIGNATURE_AND_CONTENT:
				versionName = TextUtils.isEmpty(md5) || TextUtils.isEmpty(versionName) ? null : versionName + md5;
				break;
			case SIGNATURE_OR_CONTENT:
				if (!TextUtils.isEmpty(versionName)) {
					secondKey = versionName;
				}
				versionName = TextUtils.isEmpty(md5) ? null : md5;
				break;
			default:
				versionName = null;
				break;
			}

			SharedPreferences prefs = context.getSharedPreferences(prefsName(name), 0);
			SharedPreferences.Editor editor = prefs.edit();
			// A changed app version code wipes the whole file, cached values included, and records
			// the new code. The default -1 forces this on first use.
			int currentVersion = AppUtils.systemInfo.getVersionCode(context);
			int installedVersion = prefs.getInt(StringDecoder.decode(new byte[]{},new byte[]{}), -1);
			if (installedVersion != currentVersion) {
				editor.clear();
				editor.putInt(StringDecoder.decode(new byte[]{},new byte[]{}), currentVersion);
			}

			// drop old values when the stored format version differs
			int schemeVersion = prefs.getInt(StringDecoder.decode(new byte[]{},new byte[]{}), 1);
			// A missing scheme version reads as 1, which equals the current one, so a new file is
			// not cleared a second time here.
			if (schemeVersion != CURRENT_HASH_SCHEME_VERSION) {
				editor.clear();
				editor.putInt(StringDecoder.decode(new byte[]{},new byte[]{}), CURRENT_HASH_SCHEME_VERSION);
			}

			if (versionName != null) {
				editor.putString(versionName, value);
			}
			if (secondKey != null) {
				editor.putString(secondKey, value);
			}
			// commit writes synchronously, so a following readValue sees the value.
			editor.commit();
		}

		/**
		 * Returns the time embedded in a cached value, in milliseconds. Values shorter than 15
		 * chars give 0 and so count as expired. The digits after the last underscore are parsed,
		 * without a 4-char decoded suffix when one is present, and multiplied by 1000. For
		 * example, "report_12345678" gives 12,345,678,000. Parse or index errors also give 0.
		 */
		public static long parseExpiry(String value) {
			if (value == null || value.length() < 15) {
				return 0;
			}
			try {
				int underscorePos = value.lastIndexOf('_');
				if (value.endsWith(StringDecoder.decode(new byte[]{},new byte[]{}))) {
					return Long.parseLong(value.substring(underscorePos + 1, value.length() - 4)) * 1000;
				}
				else {
					return Long.parseLong(value.substring(underscorePos + 1)) * 1000;
				}
			} catch (NumberFormatException | IndexOutOfBoundsException ex) {
				return 0;
			}
		}

		/**
		 * Maps the mode to lookup keys like writeValue, but without the empty checks.
		 * SIGNATURE_OR_CONTENT tries versionName first, then md5. A found value is returned if it
		 * is fresh enough. Otherwise it is deleted and the next key is tried. A null mode returns
		 * null.
		 */
		@SuppressLint("ApplySharedPref")
		public static String readValue(Context context, String name, String versionName, String md5,
				StorageMode mode) {
			if (mode == null) {
				return null;
			}

			switch (mode) {
			case SIGNATURE:
				md5 = null;
				break;
			case CONTENT:
				versionName = md5;
				md5 = null;
				break;
			case SIGNATURE_AND_CONTENT:
				versionName = versionName + md5;
				md5 = null;
				break;
			case SIGNATURE_OR_CONTENT:
				break;
			default:
				versionName = null;
				md5 = null;
				break;
			}

			SharedPreferences prefs = context.getSharedPreferences(prefsName(name), 0);
			long now = System.currentTimeMillis();
			// With the 30-day limit, a value stamped 10 days ago is returned and one stamped 31
			// days ago is removed.
			long oldestAllowed = now - MAX_AGE_MS;

			for (String key : new String[] { versionName, md5 }) {
				if (key != null) {
					String result = prefs.getString(key, null);
					if (result != null) {
						// still within the allowed age
						if (parseExpiry(result) > oldestAllowed) {
							return result;
						}
						else {
							prefs.edit().remove(key).commit();
						}
					}
				}
			}
			return null;
		}

		public static String hashBytes(byte[] bytes) {
			return IoUtils.hashBytes(bytes);
		}

		/**
		 * Hashes frames 0, 2 and 3 of the stack, skipping frame 1, so different crashes with the
		 * same top frames share one hash. A 2-frame trace uses only frame 0, and a 5-frame trace
		 * uses 0, 2 and 3. A null throwable or an empty trace gives null.
		 */
		public static String buildSignature(Throwable throwable) {
			if (throwable == null) {
				return null;
			}

			StackTraceElement[] frames = throwable.getStackTrace();

			if (frames.length == 0) {
				return null;
			}

			StringBuilder builder = new StringBuilder(formatFrame(frames[0]));
			if (frames.length >= 3) {
				builder.append(formatFrame(frames[2]));
			}
			if (frames.length >= 4) {
				builder.append(formatFrame(frames[3]));
			}

			return IoUtils.hashString(builder.toString());
		}

		// class, method and file of a frame, without the line number
		public static String formatFrame(StackTraceElement frame) {
			// Native frames get a decoded marker in place of the file part. Frames with no file
			// name get another decoded marker.
			return frame.getClassName() + StringDecoder.decode(new byte[]{},new byte[]{}) + frame.getMethodName()
					+ (frame.isNativeMethod() ? StringDecoder.decode(new byte[]{},new byte[]{})
							: frame.getFileName() != null ? StringDecoder.decode(new byte[]{},new byte[]{}) + frame.getFileName() + StringDecoder.decode(new byte[]{},new byte[]{})
									: StringDecoder.decode(new byte[]{},new byte[]{}));

		}
	}
	
	/**
	 * Compared with the scheme version stored in each preferences file by writeValue.
	 */
	private static final int CURRENT_HASH_SCHEME_VERSION = 1;
	
	public static File cacheDirOf(CrashInfo info) {
		return info.cacheDir;
	}
	
	/**
	 * Created by the constructor if it is missing. buildArchive lists it and clear deletes it.
	 */
	public final File cacheDir;

	public final Throwable error;

	/**
	 * Target of writeToParcel's serialization, and the path that CREATOR reads back.
	 */
	public final File saveFile;

	/**
	 * 文件结构
	 */
	public final FileBackend backend;
	
	public final ReportProperties writer;
	
	// 缓存数据
	public Map<String, StorageMode> modes = new HashMap<String, StorageMode>();

	/**
	 * Maps an entry name to its content hash, plus one decoded key holding the crash signature.
	 * buildArchive and resolveEntry fill it, and restoreArchive reads it.
	 */
	public Map<String, String> entryHashes = new HashMap<String, String>();
	
	/**
	 * The result of mkdirs is not checked.
	 */
	public CrashInfo(File cacheDir, File saveFile, Throwable error) {
		this.saveFile = saveFile;
		this.writer = new ReportProperties();
		this.backend = new FileBackend();
		this.cacheDir = cacheDir;
		if (!cacheDir.exists()) {
			cacheDir.mkdirs();
		}
		this.error = error;
	}

	
	/**
	 * The first zip entry is written with no data and carries the crash signature in its comment.
	 * With includeFiles, each non-empty cache file either becomes a cached property, through
	 * resolveEntry, or is zipped under prefixName. Byte entries are handled the same way. The
	 * properties entry comes last. The returned ReportBytes pairs the zip bytes with the
	 * properties bytes.
	 */
	public ReportBytes buildArchive(Context context, boolean includeFiles) throws IOException {

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		ZipOutputStream zos = new ZipOutputStream(baos);

		ZipEntry ze = new ZipEntry(StringDecoder.decode(new byte[]{},new byte[]{}));

		String md5sum = CacheUtils.buildSignature(error);
		if (md5sum != null) {
			ze.setComment(StringDecoder.decode(new byte[]{},new byte[]{}) + md5sum);
			entryHashes.put(StringDecoder.decode(new byte[]{},new byte[]{}), md5sum);
		}
		// No data is written, and the next putNextEntry closes this entry.
		zos.putNextEntry(ze);

		boolean hasLogcat = false;
		boolean hasMemory = false;
		if (includeFiles) {
			File[] logs = cacheDir.listFiles();
			if (logs != null) {
				for (File log : logs) {
					// Zero-length files are skipped before the log and memory flags are checked,
					// so they set neither flag.
					if (log.length() <= 0) {
						continue;
					}
					String name = log.getName();
					if (MemoryReporter.isMatch(name)) {
						hasMemory = true;
					}
					if (CrashLogHandler.isLogName(name)) {
						hasLogcat = true;
					}
					Pair<String, String> resolved = resolveEntry(context, name, log, md5sum);
					if (resolved != null) {
						writer.putValue(resolved.first, resolved.second);
					}
					else {
						ZipEntry zes = new ZipEntry(prefixName(name));
						zos.putNextEntry(zes);
						IoUtils.copy(new FileInputStream(log), zos);
						zos.closeEntry();
					}
				}
			}
		}

		// The log and memory flags and the derived property are recorded only when this property
		// is already present.
		String val = (String) writer.getValue(StringDecoder.decode(new byte[]{},new byte[]{}));
		if (val != null) {
			writer.putValue(StringDecoder.decode(new byte[]{},new byte[]{}), hasLogcat == true ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{}));
			writer.putValue(StringDecoder.decode(new byte[]{},new byte[]{}), hasMemory == true ? StringDecoder.decode(new byte[]{},new byte[]{}) : StringDecoder.decode(new byte[]{},new byte[]{}));
			if (val.contains(StringDecoder.decode(new byte[]{},new byte[]{}))) {
				writer.putValue(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
			}
			else {
				writer.putValue(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}));
			}
		}

		// get everything else
		Map<String, byte[]> entries = writer.getEntries();
		// The loop only adds text values, never entries, so iterating entries here does not hit a
		// concurrent modification. snapshot adds to entries only after the loop.
		for (String fileName : entries.keySet()) {

			byte[] data = entries.get(fileName);
			if (data == null || data.length == 0) {
				continue;
			}

			String content = fileName;
			Pair<String, String> resolved = resolveEntry(context, content, data, md5sum);
			if (resolved != null) {
				writer.putValue(resolved.first, resolved.second);
				continue;
			}

			String key = prefixName(content);
			ZipEntry zes = new ZipEntry(key);
			zos.putNextEntry(zes);
			zos.write(data);
			zos.closeEntry();
		}

		// snapshot puts the properties into entries, which the next lookup relies on.
		writer.snapshot();
		byte[] ret = entries.get(StringDecoder.decode(new byte[]{},new byte[]{}));
		zos.putNextEntry(new ZipEntry(prefixName(StringDecoder.decode(new byte[]{},new byte[]{}))));
		zos.write(ret);
		zos.closeEntry();

		zos.flush();
		zos.close();

		byte[] result = baos.toByteArray();

		ReportBytes archive = new ReportBytes(result, ret);
		return archive;
	}
	

	/**
	 * Checks each registered prefix that fileName starts with, in HashMap order. SIGNATURE looks
	 * up only by the crash signature, which is passed as the version argument. Other modes also
	 * hash the content, only once per call, and add that hash to the lookup. The first cached
	 * value found becomes a property named by a decoded prefix plus the mode key. Otherwise null
	 * is returned, and the content hash is kept in entryHashes for restoreArchive.
	 */
	public final Pair<String, String> resolveEntry(Context context, String fileName, Object src,
			String md5) {

		String md5sum = null;
		String val = null;
		String name = null;
		StorageMode mode = null;
		for (String key : modes.keySet()) {
			if (fileName.startsWith(key)) {
				StorageMode current = (StorageMode) this.modes.get(key);
				name = key;
				// The prefix is remembered even when its mode is null, but no lookup is made for
				// it.
				if (current == null) {
					continue;
				}

				// signature-only lookups need no content hash
				if (current == StorageMode.SIGNATURE) {
					val = CacheUtils.readCached(context, name, md5, null, current);
				}
				else {
					if (md5sum == null) {
						if (src instanceof File) {
							md5sum = CacheUtils.hashFile((File) src);
						}
						else {
							md5sum = CacheUtils.hashBytes((byte[]) src);
						}
					}
					val = CacheUtils.readCached(context, name, md5, md5sum, current);
				}
				mode = current;
				if (val != null) {
					break;
				}
			}
		}

		if (val != null) {
			String concat = StringDecoder.decode(new byte[]{},new byte[]{}) + name;
			return Pair.create(concat, val);
		}
		// SIGNATURE-only matches compute no hash, so nothing is recorded for them.
		if (mode != null && md5sum != null) {
			entryHashes.put(fileName, md5sum);
		}
		return null;
	}
	
	public void clear() {
		try {
			// Deletion errors are ignored, which can leave part of the directory behind.
			IoUtils.deleteRecursively(cacheDir);
		} catch (IOException e) {
		}
	}
	
	@Override
	public int describeContents() {
		return 0;
	}
	
	@Override
	public BackendFiles getBackendFiles() {
		return backend;
	}
	
	/**
	 * Reads each entry name of an archive and, for each StorageMode prefix it matches, stores md5
	 * as the value under the crash signature and the entry's content hash. No file is written.
	 * Paths are resolved only to check them.
	 */
	public void restoreArchive(Context context, byte[] result, String md5) {

		ByteArrayInputStream bais = new ByteArrayInputStream(result);
		ZipInputStream zis = new ZipInputStream(bais);
		String canonicalRootPath;
		try {
			canonicalRootPath = context.getFilesDir()
					.getCanonicalPath();
			String md5sum = (String) entryHashes.get(StringDecoder.decode(new byte[]{},new byte[]{}));
			ZipEntry entry = null;
			while ((entry = zis.getNextEntry()) != null) {

				File file = new File(canonicalRootPath, entry.getName());
				String canonicalPath = file.getCanonicalPath();
				// An entry such as "../x" resolves outside the files directory. The exception is
				// caught below, which silently stops processing of all later entries.
				if (!canonicalPath.startsWith(canonicalRootPath)) {
					throw new SecurityException(
							StringDecoder.decode(new byte[]{},new byte[]{}) + entry.getName());
				}

				// Only the part after the last '/' is matched against mode prefixes, the same bare
				// file name that resolveEntry used when recording the hash.
				String name = stripDirectory(entry.getName());
				String md5sumX = (String) entryHashes.get(name);

				for (String key : modes.keySet()) {
					if (name.startsWith(key)) {
						StorageMode mode = (StorageMode) modes.get(key);
						Log.v(StringDecoder.decode(new byte[]{},new byte[]{}),
								StringDecoder.decode(new byte[]{},new byte[]{}) + mode + StringDecoder.decode(new byte[]{},new byte[]{})
										+ name);
						CacheUtils.writeValue(context, key, md5sum, md5sumX, mode, md5);
					}
				}
			}
		} catch (IOException | SecurityException ex) {
		} finally {
			IoUtils.closeQuietly(zis);
			IoUtils.closeQuietly(bais);
		}
	}

	public final String prefixName(String filename) {
		if (filename == null) {
			return null;
		}
		// Gives zip entries a common decoded prefix. restoreArchive strips everything up to the
		// last slash.
		return StringDecoder.decode(new byte[]{},new byte[]{}) + filename;
	}

	/**
	 * For example, "a/b.txt" gives "b.txt", a name with no slash is returned whole, and "a/" gives
	 * prefixName("").
	 */
	public final String stripDirectory(String zipName) {
		if (zipName == null) {
			return null;
		}
		try {
			int pos = zipName.lastIndexOf('/');
			int offset = pos + 1;
			// a name ending with a slash maps to the bare prefix
			if (offset == zipName.length()) {
				return prefixName("");
			}
			return zipName.substring(offset);
		} catch (IndexOutOfBoundsException ex) {
			return null;
		}
	}
	
	@Override
	public PropertyWriter getPropertyWriter() {
		return writer;
	}
	
	@Override
	public void setStorageMode(String fileName, StorageMode storageMode) {
		if (storageMode == null) {
			modes.remove(fileName);
		} else {
			modes.put(fileName, storageMode);
		}
	}
	
	public File getDir() {
		return cacheDir;
	}
	
	/**
	 * Only the property writer's entries go into the archive, since cache files are excluded.
	 */
	public ReportBytes exportArchive(Context context) throws IOException {
		return buildArchive(context, false);
	}

	/**
	 * Only the save path goes into the parcel. The object itself is serialized to that file, whose
	 * parent directories are created first. A write failure is only logged, so the receiver's
	 * CREATOR then yields null.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		String path = saveFile.getAbsolutePath();
		dest.writeString(path);
		ObjectOutputStream out = null;
		try {
			File file = new File(path);
			file.getParentFile().mkdirs();
			out = new ObjectOutputStream(new FileOutputStream(file));
			out.writeObject(this);
		} catch (IOException e) {
			Log.e(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}), e);
		} finally {
			IoUtils.closeQuietly(out);
		}
	}

}
