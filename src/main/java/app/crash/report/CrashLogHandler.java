/*
 * Gathers diagnostic properties for a crash report when handleCrash is given the report, the
 * crashing thread and the throwable. handleCrash writes app, user, storage, device and stack-trace
 * values through the report's PropertyWriter, then reads package metadata (installer, version
 * code, system flag, signature digest, certificate issuers, APK size). It then calls
 * addDeviceInfo, addVersionInfo, addTimingInfo, collectTraceLogs and addConfiguration in that
 * order. A short summary built in a StringBuilder along the way goes only to Log.e at the end.
 * context must be set before handleCrash runs; reportInfo may be null.
 */
package app.crash.report;

import sdk.app.core.host.StringDecoder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import app.crash.report.CrashHandler;
import reporting.bundle.CrashInfo;
import app.crash.report.ExtraInfo;
import app.device.info.store.DeviceStore;
import crashkit.report.store.ReportStore;

import common.AppUtils;
import Zennolor.g2iaao21.IoUtils;

import sdk.app.core.host.StringDecoder;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashMap;
import java.util.Map;
import java.util.TimeZone;

/**
 * {@link CrashHandler} implementation used to gather parameters for {@link Log} usage.
 */
public class CrashLogHandler extends CrashHandler {
	
	/**
	 * Key for the stack-trace text; handleCrash stores under it both the normal cause-chain dump
	 * and the fallback text written when printing the trace itself fails.
	 */
	public final static String STACK_TRACE_KEY = StringDecoder.decode(
			new byte[] {}, new byte[] {});
    /**
     * Read by every instance method for the package name, PackageManager and resources; it is not
     * null-checked, so a null context makes handleCrash throw at its first getPackageName call.
     */
    public Context context;
    /**
     * May be null, as the one-argument constructor passes; handleCrash and addTimingInfo check it
     * before calling it, while ExtraInfo helpers receive it unchecked.
     */
    public ReportInfo reportInfo;

    static {
        sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    
    /**
     * 构造函数
     *
     * @param context The {@link Context} instance of the host application
     */
    public CrashLogHandler(Context context, ReportInfo reportInfo) {
        this.context = context;
        this.reportInfo = reportInfo;
    }

	/**
	 * With reportInfo null, the session-id field and its summary part are skipped and the
	 * start-time field is stored as null.
	 */
	public CrashLogHandler(Context context) {
		this(context, null);
	}

	/**
	 * A null name returns false instead of throwing; otherwise only the decoded prefix is tested.
	 */
	public static boolean isLogName(final String name) {
		return name != null
				&& name.startsWith(StringDecoder.decode(new byte[] {}, new byte[] {}));
	}

    @Override
    public void handleCrash(CrashInfo report, Thread t, Throwable e) {
        // Every field in this method goes through this writer; the helper methods called at the
        // end fetch the writer from the report again themselves.
        ReportStore.PropertyWriter fields = report.getPropertyWriter();

        // The summary is never stored in the report, only logged at the end; 400 is just an
        // initial capacity.
        StringBuilder sb = new StringBuilder(400);

        // 应用信息
        String appId = context.getPackageName(); // 应用ID, 当前应用包名
        // appId is reused below for the getPackageInfo and installer lookups, so both describe the
        // running package.
        fields.putValue(StringDecoder.decode(
				new byte[] {}, new byte[] {}), appId);
        fields.putValue(StringDecoder.decode(
				new byte[] {},
				new byte[] {}), ExtraInfo.getUserInfo(reportInfo));
        fields.putValue(StringDecoder.decode(
				new byte[] {}, new byte[] {}), context.getApplicationInfo().dataDir);
        fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}),
				TimeZone.getDefault().getDisplayName());
        fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), IoUtils
				.getDeviceId());

        fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}),
				StringDecoder.decode(new byte[] {}, new byte[] {}));
        // The value joins the meta-data string, a decoded separator and an int meta-data entry
        // that defaults to -1 when missing; for example "x" and 5 give "x" + separator + "5", and
        // a null string from getMetaData becomes the text "null".
        fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), AppUtils.systemInfo.getMetaData(
				context, StringDecoder.decode(new byte[] {}, new byte[] {}))
				+ StringDecoder.decode(new byte[] {},
						new byte[] {})
				+ AppUtils.systemInfo.getMetaInt(context,
						StringDecoder.decode(new byte[] {}, new byte[] {}),
						-1));

        fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), IoUtils.getDeviceId());
        
        // IoUtils.getDeviceId is called separately for two fields and for this summary part, so
        // each call's result is used on its own.
        sb.append(
			StringDecoder.decode(new byte[] {},
						new byte[] {}) + IoUtils.getDeviceId());

        fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(AppUtils.systemInfo
				.getVersionCode(context)));

        // Wrapped so a DeviceStore failure only leaves this one field unset and the rest of the
        // report continues.
        try {
            String deviceId = DeviceStore.getStoredId(context);
            fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), deviceId);
        } catch (Throwable t1) {
        }

        // e is printed first, then the loop walks getCause until it reaches null and appends each
        // cause's own trace after it.
        try {
            final StringWriter sw = new StringWriter();
            final PrintWriter pw = new PrintWriter(sw);
            e.printStackTrace(pw);
            Throwable cause = e.getCause();
            while (cause != null) {
                cause.printStackTrace(pw);
                cause = cause.getCause();
            }

            final String stackTrace = sw.toString();
            pw.close();

            fields.putValue(STACK_TRACE_KEY, stackTrace);

        } catch (Throwable t1) {
            // record the failure's own stack trace instead
            final StringWriter sw = new StringWriter();
            final PrintWriter pw = new PrintWriter(sw);
            t1.printStackTrace(pw);
            fields.putValue(
					STACK_TRACE_KEY,
					StringDecoder.decode(new byte[] {}, new byte[] {})
							+ sw.toString());
            pw.close();
        }

        fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}),
				String.valueOf(IoUtils.getStorageInfo(context)));

        // The log field is stored only when the text is non-empty, but the summary below appends
        // log even when it is null, which prints as "null".
        String log = ExtraInfo.getLogs(reportInfo);
        if (!TextUtils.isEmpty(log)) {
            fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), log);
        }

        // Session id and the log/session summary parts need reportInfo, so both are skipped when
        // it is null.
        if (reportInfo != null) {
        fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}),
				reportInfo.getSessionId());

        sb.append(
			StringDecoder.decode(new byte[] {},
						new byte[] {}) + log)
				.append(
						StringDecoder.decode(
								new byte[] {}, new byte[] {})
								+ reportInfo.getSessionId());
        }

        // One try covers the whole package block; a failing getPackageInfo (for example
        // NameNotFoundException) skips installer, version, system flag, signature and size fields
        // together.
        try {
            PackageManager pm = context.getPackageManager();
            // GET_SIGNATURES is required for packageInfo.signatures to be filled for the digest
            // and issuer steps below.
            PackageInfo packageInfo = pm.getPackageInfo(appId,
					PackageManager.GET_SIGNATURES);

            fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}),
					pm.getInstallerPackageName(appId));

            if (packageInfo != null) {
                fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}),
						String.valueOf(packageInfo.versionCode));
                sb.append(
						StringDecoder.decode(new byte[] {}, new byte[] {})
								+ packageInfo.versionCode);

                // True only when the FLAG_SYSTEM bit is set in the flags, whatever other bits are
                // present.
                boolean system = ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM);
                fields.putValue(StringDecoder.decode(new byte[] {},
						new byte[] {}), String.valueOf(system));

                // 签名摘要
                try {
                    // Its own try, so a failing digest leaves the issuer and size fields to be
                    // written.
                    Signature[] signatures = packageInfo.signatures;
                    String sigMD5 = IoUtils.toHex(IoUtils.getSignatureDigest(signatures));
                    fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), sigMD5);
                    sb.append(
							StringDecoder.decode(new byte[] {}, new byte[] {})
									+ sigMD5);
                } catch (Throwable t1) {
                }
                // 签名发布者
                try {
                    Signature[] signatures = packageInfo.signatures;
                    // getCertIssuers returns null on failure, which String.valueOf turns into
                    // "null" before URL-encoding with the decoded charset name; an encoding
                    // failure is caught and leaves the field unset.
                    String certIssuers = URLEncoder.encode(String.valueOf(getCertIssuers(signatures)), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), certIssuers);
                } catch (Throwable t1) {
                }
                // 应用包大小
                if (TextUtils.isEmpty(packageInfo.applicationInfo.publicSourceDir)) {
                    fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    // Size is recorded only for a readable regular file; an empty path or
                    // unreadable file stores the decoded placeholder value instead.
                    File file = new File(packageInfo.applicationInfo.publicSourceDir);
                    if (file.isFile() && file.canRead()) {
                        fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(IoUtils.getFileSize(file)));
                    } else {
                        fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            }
        } catch (Throwable t1) {
        }
        
        // These run after the package fields; addDeviceInfo, addVersionInfo and addTimingInfo
        // swallow any Throwable, so they cannot stop the later steps.
        addDeviceInfo(report);

        //版本名称
        addVersionInfo(report.getPropertyWriter());

        addTimingInfo(report);

        collectTraceLogs(report, t, e);

        addConfiguration(report, t, e);

        // Logged at error level under a decoded tag, after all report fields are written.
        Log.e(StringDecoder.decode(new byte[] {}, new byte[] {}), sb.toString());
    }
    
    //耗时信息
    public final void addTimingInfo(CrashInfo report) {
        // Any failure inside skips the remaining timing fields, since one catch covers the whole
        // body.
        try {
            ReportStore.PropertyWriter fields = report.getPropertyWriter();
            // startTime is null without reportInfo, which later makes parseLong throw and keeps
            // the elapsed value at -2.
            String startTime = reportInfo != null ? reportInfo.getStartTime() : null;
            fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), startTime);
            fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(AppUtils.LaunchInfo.startTimeSec));
            fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(AppUtils.LaunchInfo.startUptimeSec));
            fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(AppUtils.LaunchInfo.isSessionValid ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {})));
            // getInstallTime is divided by 1000 with integer truncation, e.g. 12345 becomes "12".
            fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(AppUtils.systemInfo.getInstallTime(context) / 1000));
            // Elapsed value: -2 when startTime is not a number, -1 when either side is 1 or less,
            // otherwise the difference; for example "5000" and 4000 give 1000.
            long time = -2;
            try {
				time = Long.parseLong(startTime);
                if (time > 1 && AppUtils.LaunchInfo.startTimeSec > 1) {
                    time = time - AppUtils.LaunchInfo.startTimeSec;
                } else {
                    time = -1;
                }
            } catch (NumberFormatException nfe) {
            }
            fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(time));
        } catch (Throwable t) {
        }
    }
    
    
    /**
     * 添加版本信息
     */
    public final void addVersionInfo(ReportStore.PropertyWriter fields) {
        // Looks up two decoded package names and stores versionName, a decoded separator and
        // versionCode for each, e.g. "1.2" and 12 joined by the separator.
        try {
            PackageManager pm = context.getPackageManager();

            // 版本名称
            try {
                // The inner try lets the second lookup run even when this package is missing.
                PackageInfo packageInfo = pm.getPackageInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
                String version = packageInfo.versionName + StringDecoder.decode(new byte[] {}, new byte[] {}) + packageInfo.versionCode;
                fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), version);
            } catch (Throwable t) {
            }

            PackageInfo packageInfo = pm.getPackageInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
            String version = packageInfo.versionName + StringDecoder.decode(new byte[] {}, new byte[] {}) + packageInfo.versionCode;
            fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), version);
        } catch (Throwable t) {
        }
    }

    /**
     * 获取证书的发布信息
     */
    public final String getCertIssuers(Signature[] signatures) {
        try {
            // Parses each signature's bytes as a certificate from the decoded factory type and
            // appends its issuer DN plus a decoded separator; trim removes whitespace only at the
            // ends of the result.
            CertificateFactory certificatefactory = CertificateFactory.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
            StringBuilder builder = new StringBuilder();
            Signature[] list = signatures;
            // A null array throws here and the method returns null; an empty array yields an empty
            // string.
            int count = list.length;
            for(int i = 0; i < count; ++i) {
                Signature signature = list[i];
                X509Certificate cert = (X509Certificate)certificatefactory.generateCertificate(new ByteArrayInputStream(signature.toByteArray()));
                builder.append(cert.getIssuerDN().toString());
                builder.append(StringDecoder.decode(new byte[] {}, new byte[] {}));
            }

            return (builder.toString().trim());
        } catch (Throwable t) {
            return null;
        }
    }
    
    
    

    /**
     * 添加运行信息
     */
    public final void addDeviceInfo(CrashInfo report) {
        try {
            ReportStore.PropertyWriter fields = report.getPropertyWriter();
            // Reads only static Build values; the catch just keeps a failure from reaching
            // handleCrash.
            fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(Build.VERSION.SDK_INT));
            fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.MODEL);

            fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(Build.MANUFACTURER));
            fields.putValue(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.CPU_ABI);
        } catch (Throwable t) {
        }
    }

	/**
	 * 收集日志文件中与本应用相关的内容
	 */
	public final void collectTraceLogs(CrashInfo crashReport, Thread latestCrashThread,
			Throwable caughtThrowable) {
		// Section text from the main log file takes precedence; separate per-app log files are
		// added only when no section matched.
		final String applicationPackageName = context.getPackageName();
		final File logFile = new File(
				StringDecoder.decode(new byte[] {}, new byte[] {}));
		boolean cbFind = false;
		if (logFile.exists()) {
			try {
				// The temporary file comes from the report's backend files and is switched to
				// CONTENT storage before any copying.
				final File tmpLog = crashReport.getBackendFiles()
						.getFile(StringDecoder.decode(new byte[] {}, new byte[] {}));
				crashReport.setStorageMode(
						StringDecoder.decode(new byte[] {},
								new byte[] {}),
						ReportStore.StorageMode.CONTENT);

				// 复制日志中属于本应用的段落
				BufferedReader logBr = new BufferedReader(new FileReader(logFile));
				FileWriter tmpBw = new FileWriter(tmpLog);
				String line = "";
				String lastline = "";
				boolean copying = false;
				// Copying starts on a line with both the start marker and the package name, and
				// each copying pass writes the previous line; for lines A, S, B, E the output is
				// A, S, B, E, so one line before the start is kept (an empty line if S is first).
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
						// The end marker line is written directly and stops copying; a later
						// matching start line begins a new section.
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
				// When no section matched, the empty temporary file is removed so the report does
				// not carry it.
				if (!cbFind && tmpLog.exists()) {
					tmpLog.delete();
				}
			} catch (Throwable e) {
			}
		}

		// An exception before any match leaves cbFind false, so the per-file fallback below still
		// runs.
		if (cbFind)
			return;

		// 处理单独保存的日志文件
		File logsDir = new File(
				StringDecoder.decode(new byte[] {}, new byte[] {}));
		if (logsDir.exists()) {
			// Only files whose names contain the package name are taken.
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
						// The decoded prefix is added only when absent, so an already-prefixed
						// name is not prefixed twice.
						if (!name
								.startsWith(StringDecoder.decode(new byte[] {},
												new byte[] {}))) {
							name = new StringBuilder()
									.append(StringDecoder.decode(new byte[] {},
													new byte[] {}))
									.append(name).toString();
						}

						// 将日志文件加入报告
						crashReport.getBackendFiles().copyTo(name, oldLog);
						// Each copied file marks the decoded entry as CONTENT storage; a failing
						// copy skips just that file.
						crashReport.setStorageMode(
								StringDecoder.decode(
										new byte[] { 39, -30, 50, -13, 54, -29 },
										new byte[] { 83, -112 }),
								ReportStore.StorageMode.CONTENT);
					} catch (Throwable e) {
					}
				}
			}
		}
	}

    /**
    <p>Adds the public fields of the current {@link Configuration} to the crash report. Integer fields are
     resolved to the names of the matching {@link Configuration} constants where possible.</p>
     */
    public final void addConfiguration(CrashInfo reportBuilder, Thread brokenThread, Throwable exception) {
        // Nothing is stored when dumpConfiguration returns null, meaning no fields were written or
        // a runtime error occurred.
        String configString = dumpConfiguration(context);
        if (configString != null) {
            reportBuilder.getPropertyWriter().putText(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), configString);
        }
    }

    public final String dumpConfiguration(Context context) {
        try {
            // Only instance fields are written, one "name=value" line each; int fields go through
            // resolveFieldValue, other fields only when non-null.
            Configuration config = context.getResources().getConfiguration();
            StringBuffer configLog = new StringBuffer();
            Map<String, SparseArray<String>> constantsMap = buildConstantTables();

            for (Field f : config.getClass().getFields()) {
                try {
                    // Note - skip static fields
                    if (!Modifier.isStatic(f.getModifiers())) {
                        String name = f.getName();
                        if (f.getType().equals(int.class)) {
                            configLog.append(name);
                            configLog.append('=');
                            Object value = resolveFieldValue(constantsMap, config, f);
                            configLog.append(value);
                            configLog.append('\n');
                        } else if (f.get(config) != null) {
                            configLog.append(name);
                            configLog.append('=');
                            configLog.append(f.get(config));
                            configLog.append('\n');
                        }
                    }
                } catch (IllegalArgumentException e) {
                } catch (IllegalAccessException e) {
                }
            }
            // An empty dump returns null rather than an empty string, so addConfiguration adds
            // nothing.
            if (configLog.length() > 0) {
                return configLog.toString();
            }
        } catch (RuntimeException e) {
        }

        return null;
    }

    // Groups the static final int constants of Configuration by name prefix, value -> constant name
    public static Map<String, SparseArray<String>> buildConstantTables() {
        // Each static final field goes to the first prefix it matches, in the order below, so the
        // order matters when one prefix begins another.
        Map<String, SparseArray<String>> fieldConstantsMap = new HashMap<String, SparseArray<String>>();

        SparseArray<String> firstPrefixNames = new SparseArray<String>();
        SparseArray<String> secondPrefixNames = new SparseArray<String>();
        SparseArray<String> thirdPrefixNames = new SparseArray<String>();
        SparseArray<String> fourthPrefixNames = new SparseArray<String>();
        SparseArray<String> fifthPrefixNames = new SparseArray<String>();
        SparseArray<String> sixthPrefixNames = new SparseArray<String>();
        SparseArray<String> seventhPrefixNames = new SparseArray<String>();
        SparseArray<String> eighthPrefixNames = new SparseArray<String>();
        SparseArray<String> ninthPrefixNames = new SparseArray<String>();

        // A static final field that is not an int throws IllegalArgumentException from getInt and
        // is skipped; when two constants in one table share a value, the later put replaces the
        // earlier name.
        for (Field f : Configuration.class.getFields()) {
            if (Modifier.isStatic(f.getModifiers()) && Modifier.isFinal(f.getModifiers())) {
                String name = f.getName();
                try {
                    if (name.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{

                        -54, 88, -48, 93, -55, 92, -37, 91, -51, 88,
                        -48, 93, -54, 80, -58, 93, -57, 87, -35

                    }, new byte[]{ -126, 25 }))) {
                        firstPrefixNames.put(f.getInt(null), name);

                    } else if (name.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{

                        97, 89, 115, 94, 101, 93, 120, 88, 117

                    }, new byte[]{ 42, 28 }))) {
                        secondPrefixNames.put(f.getInt(null), name);

                    } else if (name.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{ -39, -120 }))) {
                        thirdPrefixNames.put(f.getInt(null), name);

                    } else if (name.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{ -49, -59 }))) {
                        fourthPrefixNames.put(f.getInt(null), name);

                    } else if (name.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        fifthPrefixNames.put(f.getInt(null), name);

                    } else if (name.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        sixthPrefixNames.put(f.getInt(null), name);

                    } else if (name.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        seventhPrefixNames.put(f.getInt(null), name);

                    } else if (name.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                        eighthPrefixNames.put(f.getInt(null), name);

                    } else if (name.startsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{ -21, 26 }))) {
                        ninthPrefixNames.put(f.getInt(null), name);

                    }

                } catch (IllegalArgumentException e) {
                } catch (IllegalAccessException e) {
                }
            }
        }
        // resolveFieldValue finds a table by the field name upper-cased plus "_", so a table is
        // used only when its key has that form.
        fieldConstantsMap.put(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), firstPrefixNames);
        fieldConstantsMap.put(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), secondPrefixNames);
        fieldConstantsMap.put(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), thirdPrefixNames);
        fieldConstantsMap.put(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), fourthPrefixNames);
        fieldConstantsMap.put(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), fifthPrefixNames);
        fieldConstantsMap.put(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), sixthPrefixNames);
        fieldConstantsMap.put(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), seventhPrefixNames);
        fieldConstantsMap.put(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), eighthPrefixNames);
        fieldConstantsMap.put(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}), ninthPrefixNames);
        return fieldConstantsMap;
    }

    public static Object resolveFieldValue(Map<String, SparseArray<String>> constantsMap, Configuration configuration, Field field) throws IllegalAccessException {
        String fieldName = field.getName();
        // These two fields are returned as their raw int, without a table lookup.
        if (fieldName.equals(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))
                || fieldName.equals(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return field.getInt(configuration);

        } else if (fieldName.equals(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Bit field: join the names of all flags that are set
            SparseArray<String> intDefs = constantsMap.get(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}));
            // A missing table gives joinFlagNames null, whose NullPointerException reaches
            // dumpConfiguration's outer catch and makes the whole dump return null.
            return joinFlagNames(intDefs, field.getInt(configuration));

        } else if (fieldName.equals(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            // Bit field: join the names of all flags that are set
            SparseArray<String> intDefs = constantsMap.get(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}));
            return joinFlagNames(intDefs, field.getInt(configuration));

        } else {
            // For a field named abc the key is "ABC_"; with no such table the raw int is returned.
            String KEY = fieldName.toUpperCase() + "_";
            SparseArray<String> intDefs = constantsMap.get(KEY);
            if (intDefs != null) {
                // A table without an entry for the value falls through to the Integer fallback
                // below.
                String strDef = intDefs.get(field.getInt(configuration));
                if (strDef != null) {
                    return strDef;
                }
            } else {
                return field.getInt(configuration);

            }
        }

        // Fallback
        return Integer.valueOf(field.getInt(configuration));
    }

    public static String joinFlagNames(SparseArray<String> intDefs, int intVal) {
        StringBuilder sb = new StringBuilder();
        // SparseArray keeps keys in ascending order, so names are joined from the smallest mask
        // upward.
        for (int i=0; i<intDefs.size(); i++) {
            int intKey = intDefs.keyAt(i);
            String strKey = intDefs.get(intKey);
            // Only names ending in the decoded suffix act as masks; the other entries serve only
            // as names looked up for masked values.
            if (!strKey.endsWith(sdk.app.core.host.StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            // The masked value, not the mask, is looked up; a mask of 0x30 with a value of 0x21
            // looks up 0x20 and appends "null" if it has no name. A negative result is skipped by
            // the > 0 test.
            int maskIntVal = intKey & intVal;
            if (maskIntVal > 0) {
                if (sb.length() > 0) {
                    sb.append('+');
                }
                String strVal = intDefs.get(maskIntVal);
                sb.append(strVal);
            }
        }
        return sb.toString();
    }

    /**
     * handleCrash reads getSessionId and addTimingInfo reads getStartTime, whose text must parse
     * as a long for the elapsed field to be computed.
     */
    public interface ReportInfo {

        String getSessionId();

        String getStartTime();

        String getChannelId();

        String getAppKey();
    }
}
