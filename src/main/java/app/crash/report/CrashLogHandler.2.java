package app.crash.report;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;

import app.crash.report.CrashHandler;
import app.crash.report.CrashReport;
import sdk.app.core.host.StringDecoder;
import shared.DeviceInfo.IoUtils;

/**
 * 收集日志文件中与本应用相关的内容
 */
public class CrashLogHandler extends CrashHandler {
	public Context appContext;

	public CrashLogHandler(Context appContext) {
		this.appContext = appContext;
	}

	public static boolean isLogName(final String name) {
		return name != null
				&& name.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

	@Override
	public void handleCrash(CrashReport crashReport, Thread latestCrashThread,
			Throwable caughtThrowable) {
		final String applicationPackageName = appContext.getPackageName();
		final File logFile = new File(
				StringDecoder.decode(new byte[] {}, new byte[] {}));
		boolean cbFind = false;
		if (logFile.exists()) {
			try {
				final File tmpLog = crashReport.getFiles()
						.newFile(StringDecoder.decode(new byte[] {}, new byte[] {}));
				crashReport.setState(
						StringDecoder.decode(new byte[] {},
								new byte[] {}),
						CrashReport.State.DONE);

				// 复制日志中属于本应用的段落
				BufferedReader logBr = new BufferedReader(new FileReader(logFile));
				FileWriter tmpBw = new FileWriter(tmpLog);
				String line = "";
				String lastline = "";
				boolean copying = false;
				while ((line = logBr.readLine()) != null) {
					if (!copying)
					{						
						if (line.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))
								&& line.contains(applicationPackageName)) {
							// 找到起始标记且包含本应用的包名
							copying = true;
							cbFind = true;
						}
					}

					if (copying)
						tmpBw.write(lastline + "\n"); // 写入上一行
					if (copying) {
						if (line.contains(StringDecoder.decode(new byte[] {}, new byte[] {}))) {
							tmpBw.write(line + "\n");
							copying = false;
						}
					}
					lastline = line;
				}
				tmpBw.flush();

				IoUtils.closeQuietly(tmpBw);
				IoUtils.closeQuietly(logBr);
				if (!cbFind && tmpLog.exists()) {
					tmpLog.delete();
				}
			} catch (Throwable e) {
			}
		}

		if (cbFind)
			return;

		// 处理单独保存的日志文件
		File logsDir = new File(
				StringDecoder.decode(new byte[] {}, new byte[] {}));
		if (logsDir.exists()) {
			File[] lastCrashLogs = logsDir.listFiles(
					new FilenameFilter() {
						public boolean accept(File dir, String filename) {
							return filename.contains(applicationPackageName);
						}
					});
			if (lastCrashLogs != null) {
				for (File oldLog : lastCrashLogs) {

					try {
						// 添加前缀
						String name = oldLog.getName();
						if (!name
								.startsWith(StringDecoder.decode(new byte[] {},
												new byte[] {}))) {
							name = new StringBuilder()
									.append(StringDecoder.decode(new byte[] {},
													new byte[] {}))
									.append(name).toString();
						}

						// 将日志文件加入报告
						crashReport.getFiles().addFile(name, oldLog);
						crashReport.setState(
								StringDecoder.decode(
										new byte[] { 39, -30, 50, -13, 54, -29 },
										new byte[] { 83, -112 }),
								CrashReport.State.DONE);
					} catch (Throwable e) {
					}
				}
			}
		}
	}
}
