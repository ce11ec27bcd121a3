/*
 * Answers each AppInfo query with a fixed value. Most methods read a string resource through the
 * given Context, and three return a string that StringDecoder builds from byte arrays. The int
 * methods return constants or resource ids and never query the device. Nothing is cached, so every
 * call repeats the lookup or the decode.
 */
package sdk.app.core.host;

import android.content.Context;

import com.melrodex.yuji.R;

import sdk.app.core.api.AppInfo;

public final class DefaultAppInfo implements AppInfo {
    /**
     * The class holds no fields, so this one shared instance can serve any number of callers.
     */
    public static final DefaultAppInfo INSTANCE = new DefaultAppInfo();

    @Override
    public String getAppName(Context context) {
        // Resource strings resolve against the Context's current configuration, so a localized
        // resource can return different text in different locales.
        return context.getString(R.string.pt);
    }

    @Override
    public String getAppVersion(Context context) {
        return context.getString(R.string.qn);
    }

    @Override
    public String getBuildType(Context context) {
        return context.getString(R.string.pu);
    }

    @Override
    public String getCountry(Context context) {
        return context.getString(R.string.qf);
    }

    @Override
    public String getLanguage(Context context) {
        return context.getString(R.string.qp);
    }

    @Override
    public String getDeviceModel(Context context) {
        return context.getString(R.string.mn);
    }

    @Override
    public String getAccountId(Context context) {
        // Ignores the Context; the result depends only on StringDecoder.decode applied to the two
        // arrays.
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    @Override
    public String getPackageName(Context context) {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    @Override
    public String getChannelName(Context context) {
        return context.getString(R.string.pw);
    }

    @Override
    public String getSdkVersion(Context context) {
        return context.getString(R.string.qg);
    }

    @Override
    public int getNetworkType(Context context) {
        // Returns the id of a string resource from the autosize library, not a looked-up string
        // and not a live network state.
        return me.jessyan.autosize.R.string.app_name;
    }

    @Override
    public String getRegion(Context context) {
        return context.getString(R.string.ql);
    }

    @Override
    public String getAppLabel(Context context) {
        return context.getString(R.string.mj);
    }

    @Override
    public String getUuid(Context context) {
        return context.getString(R.string.m0);
    }

    @Override
    public String getDeviceId(Context context) {
        return context.getString(R.string.a1);
    }

    @Override
    public String getChannel(Context context) {
        return context.getString(R.string.ps);
    }

    @Override
    public String getOsName(Context context) {
        return StringDecoder.decode(
                new byte[]{},
                new byte[]{}
        );
    }

    @Override
    public String getBrand(Context context) {
        return context.getString(R.string.qm);
    }

    @Override
    public String getManufacturer(Context context) {
        return context.getString(R.string.pv);
    }

    @Override
    public String getTitle(Context context) {
        return context.getString(R.string.b1);
    }

    @Override
    public int getVersionCode(Context context) {
        // Returns the launcher icon's mipmap resource id, not a version number read from the
        // package.
        return R.mipmap.ic_launcher;
    }

    @Override
    public int getScreenDensity(Context context) {
        // Always returns 12, whatever the actual display density.
        return 12;
    }

    @Override
    public String getProductName(Context context) {
        return context.getString(R.string.qo);
    }

    @Override
    public String getAndroidId(Context context) {
        return context.getString(R.string.qj);
    }

    @Override
    public String getSerial(Context context) {
        return context.getString(R.string.me);
    }

    @Override
    public String getAppId(Context context) {
        return context.getString(R.string.qe);
    }
}
