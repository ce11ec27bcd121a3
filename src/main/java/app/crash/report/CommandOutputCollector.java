/*
 * Builds a six-element command line from decoded strings, runs it as a separate process whenever a
 * crash is handled, and hands that process's standard output stream to the report's property
 * writer under a decoded key. Any failure while starting the process or passing the stream is
 * caught and dropped, so the report then just lacks that entry.
 */
package app.crash.report;

import java.util.ArrayList;
import java.util.List;

import app.crash.report.CrashHandler;
import reporting.bundle.CrashInfo;
import sdk.app.core.host.StringDecoder;

/**
 * 执行命令并将其输出加入报告
 */
public class CommandOutputCollector extends CrashHandler {

	@Override
	public void handleCrash(CrashInfo crashReport, Thread latestCrashThread,
			Throwable caughtThrowable) {
		List<String> commandLine = new ArrayList<String>();
		commandLine.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
		commandLine.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
		commandLine.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
		commandLine.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
		commandLine.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
		commandLine.add(StringDecoder.decode(new byte[] {}, new byte[] {}));
		try {
			java.lang.Process process = Runtime.getRuntime().exec(
					commandLine.toArray(new String[commandLine.size()]));
			crashReport
					.getPropertyWriter()
					.putStream(
							StringDecoder.decode(new byte[] {}, new byte[] {}),
							process.getInputStream());
		} catch (Throwable e) {
		}
	}

}
