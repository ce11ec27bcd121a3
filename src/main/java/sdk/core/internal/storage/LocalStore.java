/*
 * Keeps small string values for the SDK in a private key-value file, plus a generated identifier
 * in a second file, and offers both through static helpers that use one shared instance. That
 * instance is built during class initialisation, and its constructor prepares both files on a
 * background thread. KeyValueFile holds values in memory, reloads them when a FileObserver sees
 * the file change, and batches writes through a Handler into a save that writes a temp file and
 * renames it. IdFile settles on one identifier per file, taking a file lock and re-reading before
 * it writes. Many getters fall back to SharedPreferences, and some then to generated or
 * device-derived values, when the store has nothing.
 */
package sdk.core.internal.storage;

import android.content.Context;
import android.os.Build;
import android.os.FileObserver;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.CRC32;
import java.util.zip.Checksum;

import sdk.core.internal.SdkEnvironment;
import analytics.sdk.core.prefs.PreferenceSyncer;
import sdk.app.core.host.StringDecoder;

public class LocalStore {
	/**
	 * Both store fields are volatile and created lazily with double-checked locking on this
	 * instance, so the unsynchronized null check only sees a fully built object.
	 */
	public volatile IdFile idStore;
	public volatile KeyValueFile store;
	/**
	 * Cached directory that holds both files; getDirectory sets it once.
	 */
	public volatile File baseDir;

	public static final String historyKey;
	public static final String countKey;

	/**
	 * Created in the static initializer; the static accessors below read and write through it.
	 */
	public static volatile LocalStore instance;

	static {
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		// historyKey and countKey are computed once here, while other keys are produced by
		// StringDecoder.decode again at each call site.
		historyKey = StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		countKey = StringDecoder.decode(new byte[] {}, new byte[] {});
		StringDecoder.decode(new byte[] {}, new byte[] {});
		// Created last, so its warm-up thread starts only after both key fields are assigned.
		instance = new LocalStore();
	}

	public LocalStore() {
		new Thread() {
			@Override
			public void run() {
				// Runs at foreground priority so the store and the identifier file are set up
				// early; getStore starts KeyValueFile's own load thread, so reads may still block
				// in awaitLoaded after this thread finishes.
				android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_FOREGROUND);
				LocalStore.this.getStore();
				LocalStore.this.getIdStore();
				new PreferenceSyncer().runSync();
				SdkEnvironment.getSdkName();
			}
		}.start();
	}

	// Calling this loads the class and creates the shared instance.
	public static void warmUp() {
	}

	/**
	 * allowBackup true always gives getFilesDir; false gives getNoBackupFilesDir on API 21 and
	 * later and getFilesDir below, where the no-backup directory does not exist.
	 */
	public final File getBaseDir(Context c, boolean allowBackup) {
		if (allowBackup) {
			return c.getFilesDir();
		} else {
			if (Build.VERSION.SDK_INT >= 21) {
				return c.getNoBackupFilesDir();
			} else {
				return c.getFilesDir();
			}
		}
	}

	/**
	 * The directory name is the CRC32 of the package name plus a fixed suffix, written in decimal;
	 * CRC32.getValue is unsigned, so the name lies between 0 and 4294967295 with no minus sign.
	 */
	public final File getDirectory() {
		if (baseDir == null) {
			synchronized (this) {
				if (baseDir == null) {
					Context ctx = SdkEnvironment.getContext();
					String seed = ctx.getPackageName() + StringDecoder.decode(new byte[] {}, new byte[] {});
					Checksum sum = new java.util.zip.CRC32();
					byte[] bytes = seed.getBytes();
					sum.update(bytes, 0, bytes.length);
					long hash = sum.getValue();
					File prefsRoot = getBaseDir(ctx, false);
					File prefsDir = new File(prefsRoot, hash + "");
					if (!prefsDir.exists()) {
						prefsDir.mkdirs();
					}
					// mkdirs can fail, for example when a plain file already has that name; the
					// path is then deleted and a second fixed name is used instead.
					if (!prefsDir.isDirectory()) {
						prefsDir.delete();
						prefsDir = new File(prefsRoot, StringDecoder.decode(new byte[] {}, new byte[] {}));
						prefsDir.mkdirs();
					}
					// Assigned only after the directory is prepared, so other threads never see a
					// path still being set up.
					baseDir = prefsDir;
				}
			}
		}
		return baseDir;
	}

	/**
	 * Lazily builds the single KeyValueFile, named by another CRC32 of the package name with a
	 * different suffix appended.
	 */
	public final KeyValueFile getStore() {
		if (store == null) {
			synchronized (this) {
				if (store == null) {
					File dir = getDirectory();
					// Re-creates the directory if it was removed after getDirectory cached it.
					if (!dir.isDirectory()) {
						dir.mkdirs();
					}
					String seed = SdkEnvironment.getContext().getPackageName() + StringDecoder.decode(new byte[] {}, new byte[] {});
					Checksum sum = new java.util.zip.CRC32();
					byte[] bytes = seed.getBytes();
					sum.update(bytes, 0, bytes.length);
					long hash = sum.getValue();
					File dataFile = new File(dir, hash + "");
					// Created empty up front so the FileObserver watches an existing path; a
					// failure is ignored and the observer is still built.
					if (!dataFile.exists()) {
						try {
							dataFile.createNewFile();
						} catch (IOException ex) {
						}
					}
					store = new KeyValueFile(dataFile);
				}
			}
		}
		return store;
	}

	/**
	 * Same pattern as getStore, but the identifier file is not created here; IdFile.writeFile
	 * creates it on the first write.
	 */
	public final IdFile getIdStore() {
		if (idStore == null) {
			synchronized (this) {
				if (idStore == null) {
					File dir = getDirectory();
					if (!dir.isDirectory()) {
						dir.mkdirs();
					}
					String seed = SdkEnvironment.getContext().getPackageName() + StringDecoder.decode(new byte[] {}, new byte[] {});
					Checksum sum = new java.util.zip.CRC32();
					byte[] bytes = seed.getBytes();
					sum.update(bytes, 0, bytes.length);
					long hash = sum.getValue();
					File dataFile = new File(dir, hash + "");
					idStore = new IdFile(dataFile);
				}
			}
		}
		return idStore;
	}

	/**
	 * In-memory map mirrored to a text file with one key, separator and value per line.
	 * currentValues is the live data; previousValues records, per key, the values replaced since
	 * the last save, so save can tell whether anything changed. Map access holds lock, and loaded
	 * with lock.wait and notifyAll lets readers block until a load ends.
	 */
	public static class KeyValueFile extends FileObserver {
		public final String separator;
		public final Handler handler;

		public boolean loaded;
		public final File file;
		public Map<String, String> currentValues;
		public Map<String, Set<String>> previousValues;
		public final Object lock;

		public KeyValueFile(File file) {
			// Watches only events that can mean new contents: creation, a rename onto the path,
			// attribute changes and writes.
			super(file.getAbsolutePath(), CREATE | MOVED_TO | ATTRIB | MODIFY);
			lock = new Object();
			separator = StringDecoder.decode(new byte[] {}, new byte[] {});
			loaded = false;
			this.file = file;
			currentValues = new HashMap<String, String>(10);
			previousValues = new HashMap<String, Set<String>>(10);
			// Message 100 runs a save and 101 runs a reload; both are posted with delays so that
			// bursts collapse into one run.
			handler = new Handler(getLooper()) {
				@Override
				public void handleMessage(Message msg) {
					switch (msg.what) {
					case 100: {
						saveAsync();
						break;
					}
					case 101: {
						startLoading();
						break;
					}
					default:
						break;
					}
				}
			};
			// Loading starts before watching; a reload triggered by an event clears loaded again,
			// so get and contains wait during every reload.
			startLoading();
			startWatching();
		}

		public final void startLoading() {
			synchronized (lock) {
				// Cleared under lock before the thread starts, so any later get waits for this
				// load instead of returning the older data.
				loaded = false;
			}
			Thread thread = new Thread(StringDecoder.decode(new byte[] {}, new byte[] {})) {
				@Override
				public void run() {
					load();
				}
			};
			thread.start();
		}

		/**
		 * Returns the main looper; a HandlerThread is made only if getMainLooper throws. The two
		 * Class.forName probes only add a 200 ms sleep when either class is missing, which delays
		 * the constructor.
		 */
		public final Looper getLooper() {
			try {
				Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
				Class.forName(StringDecoder.decode(new byte[] {}, new byte[] {}));
			} catch (Throwable ignore) {
				try {
					Thread.sleep(200);
				} catch (InterruptedException ie) {
				}
			}
			try {
				return Looper.getMainLooper();
			} catch (Throwable ignore) {
				HandlerThread thread = new HandlerThread(StringDecoder.decode(new byte[] {}, new byte[] {}));
				thread.start();
				return thread.getLooper();
			}
		}

		/**
		 * Adds the replaced value, or a fixed placeholder when the key is new, to the key's
		 * history set, then schedules a save. removeMessages with a 500 ms delay debounces: ten
		 * puts within half a second give one save, 500 ms after the last put.
		 */
		public void put(String key, String newVal) {
			synchronized (lock) {
				Set<String> previousValue = previousValues.get(key);
				if (previousValue == null) {
					previousValue = new HashSet<String>(4);
					previousValues.put(key, previousValue);
				}
				String oldVal = currentValues.remove(key);
				if (oldVal == null) {
					oldVal = StringDecoder.decode(new byte[] {}, new byte[] {});
				}
				previousValue.add(oldVal);
				currentValues.put(key, newVal);
			}
			handler.removeMessages(100);
			handler.sendEmptyMessageDelayed(100, 500);
		}

		/**
		 * Runs save on its own thread so file I/O stays off the handler's looper, which is
		 * normally the main thread.
		 */
		public final void saveAsync() {
			Thread thread = new Thread(StringDecoder.decode(new byte[] {}, new byte[] {})) {
				@Override
				public void run() {
					save();
				}
			};
			thread.start();
		}

		public String get(String key, String defaultValue) {
			// Blocks until a load has finished, then reads under lock.
			awaitLoaded();
			synchronized (lock) {
				String value = currentValues.get(key);
				return value != null ? value : defaultValue;
			}
		}

		public final void load() {
			int sepLength = separator.length();
			Map<String, String> loadedValuesMap = new HashMap<String, String>(10);
			{
				BufferedReader br = null;
				try {
					br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
					String line = "";
					while ((line = br.readLine()) != null) {
						// Lines without the separator are skipped; the value is everything after
						// the first separator, so a value may contain it but a key cannot. Any
						// read error discards what was already parsed.
						int sep_pos = line.indexOf(separator);
						if (sep_pos < 0) {
							continue;
						}
						String key = line.substring(0, sep_pos);
						String value = line.substring(sep_pos + sepLength, line.length());
						loadedValuesMap.put(key, value);
					}
				} catch (Exception ex) {
					loadedValuesMap.clear();
				} finally {
					if (br != null) {
						try {
							br.close();
						} catch (Exception e) {
						}
					}
				}
			}
			// An empty result, from an empty file or a failed read, leaves currentValues
			// untouched. Otherwise keys with unsaved puts, still listed in previousValues, keep
			// their in-memory value over the disk copy.
			if (loadedValuesMap.size() > 0) {
				synchronized (lock) {
					for (String key : previousValues.keySet()) {
						loadedValuesMap.put(key, currentValues.get(key));
					}
					currentValues.clear();
					currentValues = loadedValuesMap;
				}
			}
			// Set even when reading failed, so waiting readers are always released.
			synchronized (lock) {
				loaded = true;
				lock.notifyAll();
			}
		}

		public void onEvent(int event, String path) {
			// Masks to the low 12 event bits, the FileObserver ALL_EVENTS range. The reload waits
			// 200 to 1200 ms: a clock value of 1001*k + 300 gives 500 ms. Removing a pending 101
			// first turns a series of events into one reload.
			switch (0xFFF & event) {
			case CREATE:
			case MODIFY:
			case MOVED_TO:
			case ATTRIB: {
				long delay = 200 + System.currentTimeMillis() % 1001;
				handler.removeMessages(101);
				handler.sendEmptyMessageDelayed(101, delay);
				break;
			}
			default:
				break;
			}
		}

		public final void awaitLoaded() {
			synchronized (lock) {
				while (!loaded) {
					try {
						// Interrupts are swallowed and the wait goes on until load sets loaded.
						lock.wait();
					} catch (InterruptedException ex) {
					}
				}
			}
		}

		// Writes to a temporary file first and replaces the store only after a clean write.
		public final void save() {
			Map<String, String> stagingCurrentValues;
			Map<String, Set<String>> stagingPreviousValues;
			// Both maps are copied and previousValues is cleared under lock, so puts that arrive
			// during the write start a new change record for the next save.
			synchronized (lock) {
				stagingCurrentValues = new HashMap<String, String>(currentValues);
				stagingPreviousValues = new HashMap<String, Set<String>>(previousValues);
				previousValues.clear();
			}
			StringBuilder sb = new StringBuilder(2048);
			Set<String> prevVals = null;
			boolean nothingToSave = true;
			for (Map.Entry<String, String> entry : stagingCurrentValues.entrySet()) {
				String key = entry.getKey();
				String value = entry.getValue();
				prevVals = stagingPreviousValues.get(key);
				// A write happens only when some key has a replaced value other than its current
				// one. Example: put("a","1") over "1" gives history {"1"}; removing the current
				// "1" empties it, so nothing is written. put("a","2") over "1" leaves {"1"} and
				// forces a write.
				if (prevVals != null && prevVals.size() > 0) {
					prevVals.remove(value);
					if (prevVals.size() > 0) {
						nothingToSave = false;
						prevVals.clear();
					}
				}
				// Every entry is written, not only changed ones, so the file is rewritten in full.
				sb.append(key).append(separator).append(value).append('\n');
			}
			if (nothingToSave) {
				return;
			}
			// Stops the observer so this process's own writes and rename do not schedule a reload;
			// watching restarts at the end on both success and failure.
			stopWatching();
			boolean succeess = false;
			// The temp file is the store path plus a suffix, in the same directory, so renameTo
			// stays on one filesystem.
			File tmpStore = new File(file.getAbsoluteFile() + StringDecoder.decode(new byte[] {}, new byte[] {}));
			{
				BufferedOutputStream bos = null;
				try {
					bos = new BufferedOutputStream(new FileOutputStream(tmpStore));
					bos.write(sb.toString().getBytes());
					bos.flush();
					succeess = true;
				} catch (Exception ex) {
				} finally {
					if (bos != null) {
						try {
							bos.close();
						} catch (IOException e) {
							// A failed close may leave buffered bytes unwritten, so the write
							// counts as failed.
							succeess = false;
						}
					}
				}
			}
			stagingCurrentValues.clear();
			if (succeess) {
				if (tmpStore.exists()) {
					// The old file is deleted before the rename, so for a moment the store file
					// does not exist.
					file.delete();
					tmpStore.renameTo(file);
				}
			} else {
				tmpStore.delete();
			}
			startWatching();
		}

		public boolean contains(String key) {
			// Waits for a load like get; a key counts as present once it was put or loaded,
			// whatever its value.
			awaitLoaded();
			synchronized (lock) {
				return currentValues.containsKey(key);
			}
		}
	}

	/**
	 * Keeps one identifier in a single-line file and caches it in memory after the first non-empty
	 * read or write.
	 */
	public static class IdFile {
		public final File file;
		public volatile String cachedId = "";

		public IdFile(File file) {
			this.file = file;
		}

		/**
		 * Returns the cached id, else the file's id, else stores incomingId or a newly generated
		 * one. The synchronized block orders threads in this process; the FileChannel lock on a
		 * sidecar file orders processes, and the file is re-read under it so a value written
		 * meanwhile wins over incomingId.
		 */
		public String resolve(String incomingId) {
			if (TextUtils.isEmpty(cachedId)) {
				cachedId = readFile();
				if (TextUtils.isEmpty(cachedId)) {
					synchronized (this) {
						if (TextUtils.isEmpty(cachedId)) {
							RandomAccessFile raf = null;
							FileLock lock_ = null;
							if (TextUtils.isEmpty(incomingId)) {
								incomingId = generateId();
							}
							try {
								String lfp = file.getAbsolutePath() + StringDecoder.decode(new byte[] {}, new byte[] {});
								File lockFile = new File(lfp);
								raf = new RandomAccessFile(lockFile, StringDecoder.decode(new byte[] {}, new byte[] {}));
								lock_ = raf.getChannel().lock();
								String tmp = readFile();
								if (!TextUtils.isEmpty(tmp)) {
									incomingId = tmp;
								} else {
									writeFile(incomingId);
								}
							} catch (Exception e) {
								// If the lock cannot be taken, the same read-or-write runs without
								// it, so an identifier is still returned.
								String tmp = readFile();
								if (!TextUtils.isEmpty(tmp)) {
									incomingId = tmp;
								} else {
									writeFile(incomingId);
								}
							} finally {
								if (lock_ != null) {
									try {
										lock_.release();
									} catch (Exception ex) {
									}
								}
								if (raf != null) {
									try {
										raf.close();
									} catch (Exception ex) {
									}
								}
							}
							// Cached even if writeFile failed, so this process keeps returning the
							// same value while it runs.
							cachedId = incomingId;
						}
					}
				}
			}
			return cachedId;
		}

		/**
		 * Returns only the first line; an empty file gives null from readLine and a read failure
		 * gives the empty string, and resolve treats both as empty through TextUtils.isEmpty.
		 */
		public final String readFile() {
			BufferedReader br = null;
			String line = "";
			try {
				br = new BufferedReader(new InputStreamReader(new FileInputStream(file)));
				line = br.readLine();
			} catch (Exception ex) {
			} finally {
				if (br != null) {
					try {
						br.close();
					} catch (Exception e) {
					}
				}
			}
			return line;
		}

		/**
		 * Overwrites the whole file; failures are ignored, and resolve still caches the value.
		 */
		public final void writeFile(String content) {
			BufferedOutputStream bos = null;
			try {
				bos = new BufferedOutputStream(new FileOutputStream(file));
				bos.write(content.getBytes());
				bos.flush();
			} catch (Exception ex) {
			} finally {
				if (bos != null) {
					try {
						bos.close();
					} catch (IOException e) {
					}
				}
			}
		}

		/**
		 * Builds the id from parts: 48 random bits in base 36 plus a suffix, cut to 10 characters;
		 * a decoded string; the last three characters of a prefix plus the version code in base
		 * 36; the current time in base 36; and the package name's CRC32 in base 36. Six random
		 * bytes give a value below 2^48, at most 10 base-36 digits.
		 */
		public final String generateId() {
			int idLength = 32;
			StringBuilder sb = new StringBuilder(128);
			SecureRandom random = new SecureRandom();
			byte bytes[] = new byte[6];
			random.nextBytes(bytes);
			long longid = 0;
			for (byte b : bytes) {
				longid = (longid << 8) | (0xFF & b);
			}
			String tmp = (Long.toString(longid, 36) + StringDecoder.decode(new byte[] {}, new byte[] {}));
			tmp = (tmp).substring(0, 10);
			sb.append(tmp);
			sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
			tmp = Long.toString(SdkEnvironment.getVersionCode(), 36);
			tmp = (StringDecoder.decode(new byte[] {}, new byte[] {}) + tmp);
			int len = tmp.length();
			sb.append(tmp.substring(len - 3, len));
			long millis = System.currentTimeMillis();
			sb.append(Long.toString(millis, 36));
			String pkgName = SdkEnvironment.getContext().getPackageName();
			if (TextUtils.isEmpty(pkgName)) {
				pkgName = StringDecoder.decode(new byte[] {}, new byte[] {});
			}
			Checksum sum = new java.util.zip.CRC32();
			byte[] bbytes = pkgName.getBytes();
			sum.update(bbytes, 0, bbytes.length);
			long lvalue = sum.getValue();
			String hashstr = Long.toString(lvalue, 36);
			sb.append(hashstr);
			int val = sb.length();
			// Short results are padded from the end of a prefix plus the decimal time: at 30
			// characters the last 2 digits of the millisecond clock are appended. Longer results
			// are cut to 32.
			if (val < idLength) {
				tmp = (StringDecoder.decode(new byte[] {}, new byte[] {}) + millis);
				val = idLength - val;
				len = tmp.length();
				sb.append(tmp.substring(len - val, len));
			} else if (val > idLength) {
				sb.delete(idLength, val);
			}
			return sb.toString();
		}
	}

	/**
	 * Tries the store key, then two SharedPreferences entries in order, then
	 * DeviceInfo.getDeviceId; the first non-empty value wins.
	 */
	public static String resolveFinalId() {
		String finalId = getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
		if (TextUtils.isEmpty(finalId)) {
			Context ctx = SdkEnvironment.getContext();
			finalId = ctx.getSharedPreferences(StringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE).getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
			if (TextUtils.isEmpty(finalId)) {
				finalId = ctx.getSharedPreferences(StringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE).getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
			}
			if (TextUtils.isEmpty(finalId)) {
				finalId = DeviceInfo.getDeviceId(SdkEnvironment.getContext());
			}
		}
		return finalId;
	}

	public static void writeValue(String key, String value) {
		// Setters end here; a value reaches disk only through the debounced save.
		instance.getStore().put(key, value);
	}

	public static String getString(String key, String defaultValue) {
		return instance.getStore().get(key, defaultValue);
	}

	public static String resolveId(String incomingId) {
		return instance.getIdStore().resolve(incomingId);
	}

	public static int getInt(String key, long defaultValue) {
		// Narrows with a plain cast, so a stored 4294967297 comes back as 1.
		return (int) getLong(key, defaultValue);
	}

	public static void writeInt(String key, int value) {
		writeValue(key, value + "");
	}

	public static void putLong(String key, long value) {
		writeValue(key, value + "");
	}

	public static long getLong(String key, long defaultValue) {
		// A missing key reads as "" and fails parsing, so missing and non-numeric values both give
		// defaultValue.
		String value = getString(key, "");
		long n = defaultValue;
		try {
			n = Long.parseLong(value);
		} catch (Exception ex) {
		}
		return n;
	}

	public static boolean containsKey(String key) {
		// Waits for the store's load, like getString.
		return instance.getStore().contains(key);
	}

	public static long getLegacyLong() {
		return getLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
	}

	public static void saveHistory(List<String> history) {
		// Entries are joined with a separator and written once; nothing is written if the list is
		// null or empty or the checked key is already present.
		if (history == null || history.isEmpty() || containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
			return;
		}
		StringBuilder sb = new StringBuilder();
		boolean first = true;
		for (String entry : history) {
			if (first) {
				first = false;
			} else {
				sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
			}
			sb.append(entry);
		}
		writeValue(StringDecoder.decode(new byte[] {}, new byte[] {}), sb.toString());
	}

	public static String[] getHistory() {
		// Empty or missing history gives null, not an empty array; String.split treats the
		// separator as a regular expression.
		String history = getString(historyKey, null);
		if (TextUtils.isEmpty(history)) {
			return null;
		} else {
			return history.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
		}
	}

	public static boolean isRecordMissing() {
		return !containsKey(StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public static boolean hasCount() {
		// A value of 0 or less, including a missing or unparseable one, counts as no count.
		return getInt(countKey, 0) > 0;
	}

	public static void setCount(int count) {
		writeInt(StringDecoder.decode(new byte[] {}, new byte[] {}), count);
	}

	/**
	 * Checks the store, then one SharedPreferences entry; true only when both are empty.
	 */
	public static boolean hasNoStoredId() {
		String storedId = getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
		if (TextUtils.isEmpty(storedId)) {
			Context ctx = SdkEnvironment.getContext();
			storedId = ctx.getSharedPreferences(StringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE).getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
		}
		return TextUtils.isEmpty(storedId);
	}

	public static boolean hasStoredId() {
		String storedId = getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
		if (TextUtils.isEmpty(storedId)) {
			Context ctx = SdkEnvironment.getContext();
			storedId = ctx.getSharedPreferences(StringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE).getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
		}
		return !TextUtils.isEmpty(storedId);
	}

	public static void saveRecord(String raw, long firstSeen, long lastSeen) {
		// Each put cancels the pending save message, so one debounced save covers all three keys.
		writeValue(StringDecoder.decode(new byte[] {}, new byte[] {}), raw);
		putLong(StringDecoder.decode(new byte[] {}, new byte[] {}), firstSeen);
		putLong(StringDecoder.decode(new byte[] {}, new byte[] {}), lastSeen);
	}

	// Keeps the first entry and the most recent ones, at most five in total.
	public static boolean addToHistory(String id) {
		// Empty ids and ids already in the history return false and leave it unchanged.
		if (TextUtils.isEmpty(id)) {
			return false;
		}
		String history = getString(historyKey, null);
		if (!TextUtils.isEmpty(history)) {
			String[] parts = history.split(StringDecoder.decode(new byte[] {}, new byte[] {}));
			for (String p : parts) {
				if (TextUtils.equals(id, p)) {
					return false;
				}
			}
			if (parts.length >= 5) {
				String[] updated = new String[5];
				updated[0] = parts[0];
				updated[4] = id;
				// Copies the last three old entries: with A,B,C,D,E the source index is 2, giving
				// A,C,D,E,F; with seven entries it starts at index 4.
				System.arraycopy(parts, parts.length - 5 + 2, updated, 1, 3);
				parts = updated;
				StringBuilder sb = new StringBuilder();
				for (String s : parts) {
					if (sb.length() > 0) {
						sb.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
					}
					sb.append(s);
				}
				id = sb.toString();
			} else {
				// With fewer than five entries the new id is simply appended after the separator.
				id = history + StringDecoder.decode(new byte[] {}, new byte[] {}) + id;
			}
		}
		writeValue(historyKey, id);
		return true;
	}

	public static long getLongValue() {
		long r = getLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
		// A zero, missing or unparseable primary value falls back to getLegacyLong only when
		// hasStoredId finds a stored id.
		if (r == 0 && hasStoredId()) {
			r = getLegacyLong();
		}
		return r;
	}

	public static void putTimestamp(long ts) {
		// Zero and negative timestamps are ignored, so any earlier value stays.
		if (ts > 0)
			putLong(StringDecoder.decode(new byte[] {}, new byte[] {}), ts);
	}

	public static void putRaw(String raw) {
		writeValue(StringDecoder.decode(new byte[] {}, new byte[] {}), raw);
	}

	public static final void putIfNonEmpty(String value) {
		if (!TextUtils.isEmpty(value))
			writeValue(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
	}

	public static void putNonEmpty(String value) {
		if (!TextUtils.isEmpty(value))
			writeValue(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
	}

	/**
	 * Synchronized on the class, which orders only callers of this method; the store keeps its own
	 * lock.
	 */
	public static synchronized void putValueSync(String value) {
		if (TextUtils.isEmpty(value))
			return;
		writeValue(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
	}

	public static void storeIfPresent(String value) {
		if (!TextUtils.isEmpty(value))
			writeValue(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
	}

	public static String getSavedValue() {
		return getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
	}

	/**
	 * Falls through the store, then SharedPreferences, then resolveId with an empty id, which
	 * returns the file's id or generates and stores one.
	 */
	public static String getRaw() {
		String ret = getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
		if (TextUtils.isEmpty(ret)) {
			Context ctx = SdkEnvironment.getContext();
			String v = ctx.getSharedPreferences(StringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE).getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
			ret = v;
		}
		if (TextUtils.isEmpty(ret)) {
			ret = resolveId("");
		}
		return ret;
	}

	public static String getIdOrCreate() {
		String ret = getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
		if (TextUtils.isEmpty(ret)) {
			Context ctx = SdkEnvironment.getContext();
			ret = ctx.getSharedPreferences(StringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE).getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
			if (TextUtils.isEmpty(ret)) {
				ret = resolveId("");
			}
		}
		return ret;
	}

	public static final String getUserKey() {
		// Store first, then SharedPreferences; may return an empty string, as nothing is generated
		// here.
		String value = getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
		if (TextUtils.isEmpty(value)) {
			Context ctx = SdkEnvironment.getContext();
			value = ctx.getSharedPreferences(StringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE).getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
		}
		return value;
	}

	public static List<String> getAccountNames() {
		return DeviceInfo.getNameList(SdkEnvironment.getContext());
	}

	public static boolean isReportDue() {
		if (!SdkEnvironment.useExtendedCheck()) {
			return isReportDueLegacy();
		}
		// The flag defaults to -1, so a missing flag takes the time path. Flag 1 checks the device
		// id suffix and manufacturer; 0 is never due. Otherwise a report is due only when a
		// positive last-report time is over 15 minutes (900000 ms) old; setFlag(true) then stores
		// 1 if tracking is enabled, so later calls take the flag-1 path.
		long flag = getLong(StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
		if (flag == 1) {
			Context ctx = SdkEnvironment.getContext();
			String storedId = DeviceInfo.getDeviceId(ctx);
			return !storedId.endsWith(StringDecoder.decode(new byte[] {}, new byte[] {})) || StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(Build.MANUFACTURER);
		}
		if (flag == 0) {
			return false;
		}
		long lastReport = getLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
		if (lastReport > 0) {
			long duration = System.currentTimeMillis() - lastReport;
			if (duration > 15 * 60 * 1000) {
				Context ctx = SdkEnvironment.getContext();
				String storedId = DeviceInfo.getDeviceId(ctx);
				boolean due = !storedId.endsWith(StringDecoder.decode(new byte[] {}, new byte[] {})) || StringDecoder.decode(new byte[] {}, new byte[] {}).equalsIgnoreCase(Build.MANUFACTURER);
				if (SdkEnvironment.isTrackingEnabled()) {
					setFlag(true);
				}
				return due;
			}
		}
		return false;
	}

	/**
	 * Same flag and 15-minute rule as isReportDue without the device id and manufacturer checks,
	 * so flag 1 is always due.
	 */
	public static boolean isReportDueLegacy() {
		long flag = getLong(StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
		if (flag == 1) {
			return true;
		} else if (flag == 0) {
			return false;
		} else {
			long lastReport = getLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
			if (lastReport > 0) {
				long duration = System.currentTimeMillis() - lastReport;
				if (duration > 15 * 60 * 1000) {
					if (SdkEnvironment.isTrackingEnabled()) {
						setFlag(true);
					}
					return true;
				}
				return false;
			} else {
				return false;
			}
		}
	}

	public static void setFlag(boolean flag) {
		putLong(StringDecoder.decode(new byte[] {}, new byte[] {}), flag ? 1 : 0);
	}

	public static int getStatus() {
		// Gives -1 when the value is missing or non-numeric.
		return getInt(StringDecoder.decode(new byte[] {}, new byte[] {}), -1);
	}

	/**
	 * Immutable holder for a value and two timestamps that buildSnapshot reads together.
	 */
	public static class Snapshot {
		public final String value;
		public final long firstSeen;
		public final long lastSeen;

		public Snapshot(String value, long firstSeen, long lastSeen) {
			this.value = value;
			this.firstSeen = firstSeen;
			this.lastSeen = lastSeen;
		}
	}

	public static Snapshot loadSnapshot() {
		return buildSnapshot(true);
	}

	public static Snapshot buildSnapshot(boolean warn) {
		// Reads three keys with defaults "" and 0; each read waits for the store's load.
		String value = getString(StringDecoder.decode(new byte[] {}, new byte[] {}), "");
		long firstSeen = getLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
		long lastSeen = getLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
		return new Snapshot(value, firstSeen, lastSeen);
	}

	public static void setUserKey(String value) {
		writeValue(StringDecoder.decode(new byte[] {}, new byte[] {}), value);
	}

	public static void setFirstInstallTimestamp(long timestamp) {
		putLong(StringDecoder.decode(new byte[] {}, new byte[] {}), timestamp);
	}

	public static long getInstallTime() {
		long ts = getLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0L);
		// A zero from the store, including a missing or unparseable value, falls back to a long in
		// SharedPreferences that also defaults to 0.
		if (ts == 0L) {
			ts = SdkEnvironment.getContext()
					.getSharedPreferences(StringDecoder.decode(new byte[] {}, new byte[] {}), Context.MODE_PRIVATE)
					.getLong(StringDecoder.decode(new byte[] {}, new byte[] {}), 0L);
		}
		return ts;
	}
}
