package sdk.core.base.net;

import chatgpt.SmsLoginActivity;
import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.net.Proxy;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.telephony.ServiceState;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.webkit.WebSettings;

import sdk.core.api.SdkFacade;
import sdk.core.base.device.DelayedTaskRunner;
import sdk.core.base.device.PermissionUtil;
import priberen.galnonix.device.ReflectUtil;
import sdk.core.base.storage.PersistentStore;
import sdk.policy.PrivacyGuard;

import java.lang.reflect.Method;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashSet;

import sdk.app.core.host.StringDecoder;

public class NetworkUtils {

    public static ArrayList<InterfaceInfo> cachedInterfaces = new ArrayList<InterfaceInfo>();

    public static int getDefaultDataSubId() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return SubscriptionManager.getDefaultDataSubscriptionId();
        }
        return -1;
    }

    public static byte getNetworkClass(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) DelayedTaskRunner.getSystemService(context, SmsLoginActivity.serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.TELEPHONY_SERVICE));
        if (telephonyManager != null) {
            return mapNetworkType(context, telephonyManager.getNetworkType());
        }
        return (byte) 0;
    }

    public static boolean isVpnActive(Context context) {
        return isVpnConnected(context, null);
    }

    public static String getDeviceUserAgent(Context context) {
        if (!SdkFacade.isPrivacyMode() || (!PrivacyGuard.isRestricted() && SdkFacade.isCollectionAllowed())) {
            return getUserAgent(context);
        }
        String fallbackAgent = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.BRAND) || StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(Build.BRAND)) {
            fallbackAgent = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return fallbackAgent;
    }

    public static boolean isNetworkConnected(Context context) {
        boolean connected = false;
        try {
            if (((ConnectivityManager) DelayedTaskRunner.getSystemService(context, SmsLoginActivity.serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.CONNECTIVITY_SERVICE))).getActiveNetworkInfo() != null) {
                connected = true;
            }
        } catch (Throwable th) {
        }
        return connected;
    }

    public static class InterfaceInfo {
        public boolean isUp;
        public String name;
        public byte[] hardwareAddress;

        @Override
        public String toString() {
            return super.toString();
        }
    }

    public static byte getNetworkType(Context context) {
        if (!isNetworkConnected(context)) {
            return (byte) -1;
        }
        if (isWifiConnected(context)) {
            return (byte) 9;
        }
        if (Build.VERSION.SDK_INT >= 29) {
            return getNetworkSubtypeClass(context);
        }
        return getNetworkClass(context);
    }

    public static volatile String userAgent = null;

    public static String getUserAgent(final Context context) {
        if (userAgent == null) {
            synchronized (NetworkUtils.class) {
                if (userAgent == null) {
                    String property = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (TextUtils.isEmpty(property)) {
                        property = "";
                    }
                    userAgent = escapeControlChars(property);
                    // Replaces the provisional value with the WebView user agent in the background
                    new Thread() {
                        @Override
                        public void run() {
                            String agent;
                            if (Build.VERSION.SDK_INT >= 17) {
                                try {
                                    agent = WebSettings.getDefaultUserAgent(context);
                                } catch (Exception e) {
                                    agent = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            } else {
                                agent = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            NetworkUtils.setUserAgent(NetworkUtils.sanitizeUserAgent(agent));
                        }
                    }.start();
                }
            }
        }
        return userAgent;
    }

    public static String sanitizeUserAgent(String agent) {
        return escapeControlChars(agent);
    }

    public static String escapeControlChars(String text) {
        StringBuffer stringBuffer = new StringBuffer();
        int length = text.length();
        for (int i = 0; i < length; i++) {
            char c = text.charAt(i);
            if (c <= 31 || c >= 127) {
                stringBuffer.append(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), new Object[]{Integer.valueOf(c)}));
            } else {
                stringBuffer.append(c);
            }
        }
        return stringBuffer.toString();
    }

    public static boolean isVpnConnected(Context context, String typeName) {
        boolean hasVpn = false;
        ConnectivityManager connectivityManager = (ConnectivityManager) DelayedTaskRunner.getSystemService(context, SmsLoginActivity.serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.CONNECTIVITY_SERVICE));
        if (Build.VERSION.SDK_INT >= 23) {
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null) {
                    hasVpn = networkCapabilities.hasTransport(4);
                }
            }
        } else if (Build.VERSION.SDK_INT >= 21) {
            Network[] allNetworks = connectivityManager.getAllNetworks();
            if (allNetworks != null) {
                // the last connected network with capabilities decides
                for (Network network : allNetworks) {
                    NetworkInfo networkInfo = connectivityManager.getNetworkInfo(network);
                    if (networkInfo != null && networkInfo.isConnected()) {
                        NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                        if (networkCapabilities != null) {
                            hasVpn = networkCapabilities.hasTransport(4);
                        }
                    }
                }
            }
        } else {
            if (TextUtils.isEmpty(typeName)) {
                ConnectivityManager connectivityManager2 = (ConnectivityManager) context.getSystemService(SmsLoginActivity.serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.CONNECTIVITY_SERVICE));
                if (PermissionUtil.checkPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
                    NetworkInfo networkInfo = connectivityManager2.getActiveNetworkInfo();
                    if (networkInfo != null) {
                        typeName = networkInfo.getTypeName();
                    }
                }
            }
            if (!TextUtils.isEmpty(typeName)) {
                hasVpn = typeName.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return hasVpn;
    }

    public static byte getNetworkTypeForHost(Context context, InetAddress inetAddress) {
        return isWifiConnected(context) ? isPrivateIpv4(context, inetAddress) ? (byte) 8 : (byte) 9 : getNetworkClass(context);
    }

    public static boolean isWifiConnected(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) DelayedTaskRunner.getSystemService(context, SmsLoginActivity.serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.CONNECTIVITY_SERVICE));
        NetworkInfo networkInfo = null;
        try {
            networkInfo = connectivityManager.getNetworkInfo(1);
        } catch (Exception e) {
        }
        if (networkInfo != null) {
            return networkInfo.isConnected();
        }
        return false;
    }

    public static boolean isCellularServiceState(String serviceState) {
        return !TextUtils.isEmpty(serviceState) && (serviceState.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || serviceState.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    public static byte getNetworkSubtypeClass(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(SmsLoginActivity.serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.CONNECTIVITY_SERVICE));
        if (connectivityManager != null) {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            if (networkInfo != null) {
                return mapNetworkType(context, networkInfo.getSubtype());
            }
        }
        return (byte) 0;
    }

    public static boolean isProxySet() {
        return !TextUtils.isEmpty(Proxy.getDefaultHost());
    }

    public static boolean isNetworkRoaming(Context context) {
        return ((TelephonyManager) DelayedTaskRunner.getSystemService(context, SmsLoginActivity.serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.TELEPHONY_SERVICE))).isNetworkRoaming();
    }

    // Maps a TelephonyManager network type to its generation (2 to 5), -2 if unknown
    public static byte mapNetworkType(Context context, int networkType) {
        switch (networkType) {
            case 1:
            case 2:
            case 4:
            case 11:
            case 16:
                return (byte) 2;
            case 3:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 12:
            case 14:
            case 15:
            case 17:
            case 18:
                return (byte) 3;
            case 13:
                if (resolveDataNetworkType(context, 13) == 20) {
                    return (byte) 5;
                }
                return (byte) 4;
            case 19:
                return (byte) 4;
            case 20:
                return (byte) 5;
            default:
                return (byte) -2;
        }
    }

    // Returns 20 when the service state of the default data subscription reports NR, else the given type
    @SuppressLint("MissingPermission")
    public static int resolveDataNetworkType(Context context, int networkType) {
        TelephonyManager telephonyManager;
        ServiceState serviceState = null;
        if (Build.VERSION.SDK_INT >= 29 && context.checkSelfPermission(StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            try {
                telephonyManager = (TelephonyManager) context.getSystemService(SmsLoginActivity.serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.TELEPHONY_SERVICE));
                int subId = getDefaultDataSubId();
                if (subId == -1) {
                    if (telephonyManager != null) {
                        serviceState = telephonyManager.getServiceState();
                    }
                } else {
                    if (context.getApplicationInfo().targetSdkVersion <= 28) {
                        Method declaredMethod = TelephonyManager.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{Integer.TYPE});
                        declaredMethod.setAccessible(true);
                        serviceState = (ServiceState) declaredMethod.invoke(telephonyManager, new Object[]{Integer.valueOf(subId)});
                    } else {
                        Object result = ReflectUtil.invokeMethod(telephonyManager, StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), new Class[]{Integer.TYPE}, Integer.valueOf(subId));
                        if (result instanceof ServiceState) {
                            serviceState = (ServiceState) result;
                        }
                    }
                    if (serviceState == null && telephonyManager != null) {
                        serviceState = telephonyManager.getServiceState();
                    }
                }
                if (serviceState != null && isCellularServiceState(serviceState.toString())) {
                    return 20;
                }
            } catch (Throwable th) {
            }
        }
        return networkType;
    }

    public static boolean isPrivateIpv4(Context context, InetAddress inetAddress) {
        if (inetAddress instanceof Inet4Address) {
            String hostAddress = ((Inet4Address) inetAddress).getHostAddress();
            if (hostAddress.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{})) || hostAddress.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                return true;
            }
        }
        return false;
    }

    public static ArrayList<InterfaceInfo> getMacInterfaces() {
        if (SdkFacade.isPrivacyMode() && (PrivacyGuard.isRestricted() || !SdkFacade.isCollectionAllowed()
                || PersistentStore.getLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0L) <= 0)) {
            return cachedInterfaces;
        }
        if (!cachedInterfaces.isEmpty()) {
            return cachedInterfaces;
        }
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            HashSet<String> interfaceNames = new HashSet<>(7);
            interfaceNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            interfaceNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            interfaceNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            interfaceNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            interfaceNames.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                String displayName = networkInterface.getDisplayName();
                if (TextUtils.isEmpty(displayName)) {
                    continue;
                }
                String lowerName = displayName.toLowerCase();
                if (!interfaceNames.contains(lowerName)) {
                    continue;
                }
                byte[] hardwareAddress = networkInterface.getHardwareAddress();
                if (hardwareAddress == null) {
                    continue;
                }
                InterfaceInfo interfaceInfo = new InterfaceInfo();
                interfaceInfo.name = lowerName;
                interfaceInfo.hardwareAddress = hardwareAddress;
                interfaceInfo.isUp = networkInterface.isUp();
                cachedInterfaces.add(interfaceInfo);
            }
        } catch (SocketException e) {
        }
        return cachedInterfaces;
    }

    public static String getWifiSsidAndBssid(Context context) {
        if (PermissionUtil.checkPermission(context, StringDecoder.decode(new byte[]{}, new byte[]{})) == 0) {
            if (SdkFacade.isPrivacyMode() && PrivacyGuard.isRestricted()) {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            try {
                WifiManager wifiManager = (WifiManager) DelayedTaskRunner.getSystemService(context, SmsLoginActivity.serviceName(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.WIFI_SERVICE));
                if (wifiManager != null) {
                    WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                    if (connectionInfo != null) {
                        return connectionInfo.getSSID() + StringDecoder.decode(new byte[]{}, new byte[]{}) + connectionInfo.getBSSID();
                    }
                }
            } catch (Throwable th) {
            }
        }
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static String setUserAgent(String agent) {
        userAgent = agent;
        return agent;
    }

}
