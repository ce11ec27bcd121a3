/*
 * Adds the free and total space of the data partition and of external storage to a crash report.
 * Each getter builds a StatFs for its directory, multiplies the block size by a block count
 * (available or total) and passes the byte count to formatSize. The external-storage getters first
 * check the storage state and return null when it does not match the expected decoded state.
 * handleCrash calls all four getters and writes each result under its own decoded key.
 */
package app.crash.report;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import java.io.File;

import app.crash.report.CrashHandler;
import crashkit.report.store.ReportStore;
import reporting.bundle.CrashInfo;
import sdk.app.core.host.StringDecoder;

/**
 * 报告中增加存取空间的信息显示
 */
public class StorageInfoReporter extends CrashHandler {

	public static String getDataFreeSpace() {
		StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());

		long blockSize = 0;
		// From API 18 the long getters are used; older releases only offer int getters, whose
		// values are widened into these long variables before the multiplication.
		if (Build.VERSION.SDK_INT >= 18) {
			blockSize = statFs.getBlockSizeLong();
		} else {
			blockSize = statFs.getBlockSize();
		}

		long availableBlocks = 0;
		if (Build.VERSION.SDK_INT >= 18) {
			availableBlocks = statFs.getAvailableBlocksLong();
		} else {
			availableBlocks = statFs.getAvailableBlocks();
		}

		// The product is taken in long, so 4096-byte blocks times 1,000,000 available blocks gives
		// 4,096,000,000 bytes without int overflow.
		return formatSize(availableBlocks * blockSize);
	}

	public static String getDataTotalSize() {
		StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
		long blockSize = 0;
		if (Build.VERSION.SDK_INT >= 18) {
			blockSize = stat.getBlockSizeLong();
		} else {
			blockSize = stat.getBlockSize();
		}

		long totalBlocks = 0;
		if (Build.VERSION.SDK_INT >= 18) {
			totalBlocks = stat.getBlockCountLong();
		} else {
			totalBlocks = stat.getBlockCount();
		}
		return formatSize(totalBlocks * blockSize);
	}

	public static boolean isExternalStorageAvailable() {
		final String state = Environment.getExternalStorageState();
		// Only a state equal to this decoded constant counts as available; any other state makes
		// both sdcard getters return null.
		return state.equals(StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	public static String getSdcardTotalSize() {
		if (isExternalStorageAvailable()) {
			final File path = Environment.getExternalStorageDirectory();
			StatFs statFs = new StatFs(path.getPath());
			long blockSize = 0;
			if (Build.VERSION.SDK_INT >= 18) {
				blockSize = statFs.getBlockSizeLong();
			} else {
				blockSize = statFs.getBlockSize();
			}
			long blockCount = 0;
			if (Build.VERSION.SDK_INT >= 18) {
				blockCount = statFs.getBlockCountLong();
			} else {
				blockCount = statFs.getBlockCount();
			}
			return formatSize(blockCount * blockSize);
		}
		// A null here still reaches putValue in handleCrash as the value for that key.
		return null;
	}

	public static String getSdcardFreeSpace() {
		if (isExternalStorageAvailable()) {
			final File path = Environment.getExternalStorageDirectory();
			StatFs statFs = new StatFs(path.getPath());

			long blockSize = 0;
			if (Build.VERSION.SDK_INT >= 18) {
				blockSize = statFs.getBlockSizeLong();
			} else {
				blockSize = statFs.getBlockSize();
			}

			long availableBlocks = 0;
			if (Build.VERSION.SDK_INT >= 18) {
				availableBlocks = statFs.getAvailableBlocksLong();
			} else {
				availableBlocks = statFs.getAvailableBlocks();
			}

			return formatSize(availableBlocks * blockSize);
		}
		return null;
	}

	/**
	 * Divides by 1024 at most twice with integer truncation, appending a decoded suffix at each
	 * step. For example, 5,000,000 becomes 4882 and then 4, giving "4" followed by the second
	 * suffix, while values below 1024 come back as plain digits with no suffix.
	 */
	public static String formatSize(long size) {
		String suffix = null;
		if (size >= 1024) {
			suffix = StringDecoder.decode(new byte[] {}, new byte[] {});
			size /= 1024;
			if (size >= 1024) {
				suffix = StringDecoder.decode(new byte[] {}, new byte[] {});
				size /= 1024;
			}
		}
		StringBuilder resultBuffer = new StringBuilder(Long.toString(size));
		if (suffix != null)
			resultBuffer.append(suffix);
		return resultBuffer.toString();
	}

	@Override
	public void handleCrash(CrashInfo crashReport, Thread latestCrashThread,
			Throwable caughtThrowable) {
		ReportStore.PropertyWriter fields = crashReport
				.getPropertyWriter();

		fields.putValue(
				StringDecoder.decode(new byte[] {}, new byte[] {}),
				getDataFreeSpace());
		fields
				.putValue(
						StringDecoder.decode(new byte[] {}, new byte[] {}),
						getDataTotalSize());
		fields
				.putValue(
						StringDecoder.decode(new byte[] {}, new byte[] {}),
						getSdcardFreeSpace());
		fields
				.putValue(
						StringDecoder.decode(new byte[] {}, new byte[] {}),
						getSdcardTotalSize());
	}
}
