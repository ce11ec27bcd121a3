package priberen.galnonix.device;

import chatgpt.SmsLoginActivity;
import android.content.Context;
import android.app.ActivityManager;
import android.os.Build;
import android.text.TextUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.List;

import sdk.core.api.SdkFacade;
import sdk.app.core.host.StringDecoder;

public class ProcessNameUtils {
    public static String cachedProcessName;

    public static String getProcessName() {
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        if (Build.VERSION.SDK_INT >= 28) {
            cachedProcessName = android.app.Application.getProcessName();
        } else {
            FileInputStream inputStream = null;
            try {
                inputStream = new FileInputStream(StringDecoder.decode(new byte[]{}, new byte[]{}));
                byte[] buffer = new byte[256];
                int length = 0;
                int b;
                while((b = inputStream.read()) > 0 && length < buffer.length) {
                    buffer[length++] = (byte)b;
                }
                if (length > 0) {
                    cachedProcessName = new String(buffer, 0, length, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return cachedProcessName;
                }
            } catch (IOException e) {
                //NOP
            } finally {
                if (inputStream != null) {
                    try {
                        inputStream.close();
                    } catch (Exception e) {
                    }
                }
            }
        }
        if (!TextUtils.isEmpty(cachedProcessName)) {
            return cachedProcessName;
        }

        ActivityManager activityManager = (ActivityManager) SdkFacade.getContext().getSystemService(SmsLoginActivity.serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.ACTIVITY_SERVICE));
        if (activityManager != null) {
            int myPid = android.os.Process.myPid();
            List<ActivityManager.RunningAppProcessInfo> processInfos = activityManager.getRunningAppProcesses();
            if (processInfos != null) {
                for (ActivityManager.RunningAppProcessInfo info: processInfos) {
                    if (myPid == info.pid) {
                        String processName = info.processName;
                        if (!TextUtils.isEmpty(processName)) {
                            cachedProcessName = processName;
                            return processName;
                        }
                        break;
                    }
                }
            }
        }
        return null;

    }
}
