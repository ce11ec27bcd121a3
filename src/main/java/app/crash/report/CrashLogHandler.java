package app.crash.report;

import sdk.app.core.host.StringDecoder;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import app.crash.report.CrashHandler;
import app.crash.report.CrashReport;
import app.crash.report.ExtraInfo;
import app.device.info.store.DeviceStore;

import common.AppUtils;
import Zennolor.g2iaao21.IoUtils;

import sdk.app.core.host.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.net.URLEncoder;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.TimeZone;

/**
 * {@link CrashHandler} implementation used to gather parameters for {@link Log} usage.
 */
public class CrashLogHandler extends CrashHandler {
	
	public final static String STACK_TRACE_KEY = StringDecoder.decode(
			new byte[] {}, new byte[] {});
    public Context context;
    public ReportInfo appContext;

    
    /**
     * 构造函数
     *
     * @param context The {@link Context} instance of the host application
     */
    public CrashLogHandler(Context context, ReportInfo appContext) {
        this.context = context;
        this.appContext = appContext;
    }

    @Override
    public void handleCrash(CrashReport report, Thread t, Throwable e) {
        CrashReport.Fields fields = report.getFields();

        StringBuilder sb = new StringBuilder(400);

        // 应用信息
        String appId = context.getPackageName(); // 应用ID, 当前应用包名
        fields.put(StringDecoder.decode(
				new byte[] {}, new byte[] {}), appId);
        fields.put(StringDecoder.decode(
				new byte[] {},
				new byte[] {}), ExtraInfo.getUserInfo(appContext));
        fields.put(StringDecoder.decode(
				new byte[] {}, new byte[] {}), context.getApplicationInfo().dataDir);
        fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				TimeZone.getDefault().getDisplayName());
        fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), IoUtils
				.getDeviceId());

        fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				StringDecoder.decode(new byte[] {}, new byte[] {}));
        fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), AppUtils.systemInfo.getMetaData(
				context, StringDecoder.decode(new byte[] {}, new byte[] {}))
				+ StringDecoder.decode(new byte[] {},
						new byte[] {})
				+ AppUtils.systemInfo.getMetaInt(context,
						StringDecoder.decode(new byte[] {}, new byte[] {}),
						-1));

        fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), IoUtils.getDeviceId());
        
        sb.append(
			StringDecoder.decode(new byte[] {},
						new byte[] {}) + IoUtils.getDeviceId());

        fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(AppUtils.systemInfo
				.getVersionCode(context)));

        try {
            String deviceId = DeviceStore.getStoredId(context);
            fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), deviceId);
        } catch (Throwable t1) {
        }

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

            fields.put(STACK_TRACE_KEY, stackTrace);

        } catch (Throwable t1) {
            // record the failure's own stack trace instead
            final StringWriter sw = new StringWriter();
            final PrintWriter pw = new PrintWriter(sw);
            t1.printStackTrace(pw);
            fields.put(
					STACK_TRACE_KEY,
					StringDecoder.decode(new byte[] {}, new byte[] {})
							+ sw.toString());
            pw.close();
        }

        fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				String.valueOf(IoUtils.getStorageInfo(context)));

        String log = ExtraInfo.getLogs(appContext);
        if (!TextUtils.isEmpty(log)) {
            fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), log);
        }

        fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
				appContext.getSessionId());

        sb.append(
			StringDecoder.decode(new byte[] {},
						new byte[] {}) + log)
				.append(
						StringDecoder.decode(
								new byte[] {}, new byte[] {})
								+ appContext.getSessionId());

        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(appId,
					PackageManager.GET_SIGNATURES);

            fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
					pm.getInstallerPackageName(appId));

            if (packageInfo != null) {
                fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}),
						String.valueOf(packageInfo.versionCode));
                sb.append(
						StringDecoder.decode(new byte[] {}, new byte[] {})
								+ packageInfo.versionCode);

                boolean system = ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM);
                fields.put(StringDecoder.decode(new byte[] {},
						new byte[] {}), String.valueOf(system));

                // 签名摘要
                try {
                    Signature[] signatures = packageInfo.signatures;
                    String sigMD5 = IoUtils.toHex(IoUtils.getSignatureDigest(signatures));
                    fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), sigMD5);
                    sb.append(
							StringDecoder.decode(new byte[] {}, new byte[] {})
									+ sigMD5);
                } catch (Throwable t1) {
                }
                // 签名发布者
                try {
                    Signature[] signatures = packageInfo.signatures;
                    String certIssuers = URLEncoder.encode(String.valueOf(getCertIssuers(signatures)), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), certIssuers);
                } catch (Throwable t1) {
                }
                // 应用包大小
                if (TextUtils.isEmpty(packageInfo.applicationInfo.publicSourceDir)) {
                    fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                } else {
                    File file = new File(packageInfo.applicationInfo.publicSourceDir);
                    if (file.isFile() && file.canRead()) {
                        fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(IoUtils.getFileSize(file)));
                    } else {
                        fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            }
        } catch (Throwable t1) {
        }
        
        addDeviceInfo(report);

        //版本名称
        addVersionInfo(report.getFields());

        addTimingInfo(report);

        Log.e(StringDecoder.decode(new byte[] {}, new byte[] {}), sb.toString());
    }
    
    //耗时信息
    public final void addTimingInfo(CrashReport report) {
        try {
            CrashReport.Fields fields = report.getFields();
            String startTime = appContext.getStartTime();
            fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), startTime);
            fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(AppUtils.LaunchInfo.startTimeSec));
            fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(AppUtils.LaunchInfo.startUptimeSec));
            fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(AppUtils.LaunchInfo.isSessionValid ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {})));
            fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(AppUtils.systemInfo.getInstallTime(context) / 1000));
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
            fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(time));
        } catch (Throwable t) {
        }
    }
    
    
    /**
     * 添加版本信息
     */
    public final void addVersionInfo(CrashReport.Fields fields) {
        try {
            PackageManager pm = context.getPackageManager();

            // 版本名称
            try {
                PackageInfo packageInfo = pm.getPackageInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
                String version = packageInfo.versionName + StringDecoder.decode(new byte[] {}, new byte[] {}) + packageInfo.versionCode;
                fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), version);
            } catch (Throwable t) {
            }

            PackageInfo packageInfo = pm.getPackageInfo(StringDecoder.decode(new byte[] {}, new byte[] {}), 0);
            String version = packageInfo.versionName + StringDecoder.decode(new byte[] {}, new byte[] {}) + packageInfo.versionCode;
            fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), version);
        } catch (Throwable t) {
        }
    }

    /**
     * 获取证书的发布信息
     */
    public final String getCertIssuers(Signature[] signatures) {
        try {
            CertificateFactory certificatefactory = CertificateFactory.getInstance(StringDecoder.decode(new byte[] {}, new byte[] {}));
            StringBuilder builder = new StringBuilder();
            Signature[] list = signatures;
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
    public final void addDeviceInfo(CrashReport report) {
        try {
            CrashReport.Fields fields = report.getFields();
            fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(Build.VERSION.SDK_INT));
            fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.MODEL);

            fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), String.valueOf(Build.MANUFACTURER));
            fields.put(StringDecoder.decode(new byte[] {}, new byte[] {}), Build.CPU_ABI);
        } catch (Throwable t) {
        }
    }

    public interface ReportInfo {

        String getSessionId();

        String getStartTime();

        String getChannelId();

        String getAppKey();
    }
}
