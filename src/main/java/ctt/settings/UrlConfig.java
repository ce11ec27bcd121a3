/*
 * Builds service URLs by joining a resolved base address with fixed path constants. Each of the
 * three resolve methods asks NotificationConfig.DEFAULT for an override under lookupKey. When null
 * comes back it falls back to a default, then logs through Tracker and returns the address, so
 * every URL getter resolves and logs again. The defaults are set in the last static block from
 * SdkHost's domain and version code and StatusProbe's code. That block runs after INSTANCE is
 * created, so nothing run during class initialization may call the resolve methods. The host list
 * comes from a lazily created provider.
 */
package ctt.settings;

import app.bootstrap.SdkHost;
import app.barrage.presenter.ItemBuilder;
import app.bootstrap.core.events.Tracker;

import platform.config.store.NotificationConfig;

import kotlin.Lazy;
import kotlin.LazyKt;

import sdk.app.core.host.StringDecoder;

import java.util.List;

public final class UrlConfig {

    /**
     * Tag sent with each base and secondary URL log entry.
     */
    public static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Shared first key of every NotificationConfig.resolve lookup; configSection, secondaryPath or
     * domainKey selects the entry.
     */
    public static final String lookupKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String configSection = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String secondaryPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String domainKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String logPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String providerPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * These path suffixes are appended directly to resolveBaseUrl(), which ends in a slash when it
     * falls back to defaultBaseUrl.
     */
    public static final String apiPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String reportPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Decoded at class load; the result is not kept.
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    public static final String sessionPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String loginPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String statusPath = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String downloadPath = StringDecoder.decode(new byte[]{}, new byte[]{});

    // Decoded at class load; the result is not kept.
    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * INSTANCE and instance are the same object; the class keeps no per-instance state.
     */
    public static final UrlConfig INSTANCE = new UrlConfig();
    public static final UrlConfig instance = INSTANCE;

    public static String getBaseUrl() {
        // Resolves through the shared instance, so the override lookup and the log entry happen on
        // every call.
        return INSTANCE.resolveBaseUrl();
    }

    public final String getHostUrl() {
        return resolveDomainUrl();
    }

    public final String getFallbackUrl() {
        return resolveSecondaryUrl();
    }

    /**
     * Not final, so other code may reassign it; resolveBaseUrl reads it on every call, which
     * changes both the lookup default and the null fallback.
     */
    public static String defaultBaseUrl;
    public static final String baseUrl;
    /**
     * Kotlin Lazy fed by HostsSupplier; its value is built on the first getProvider call and then
     * reused.
     */
    public static final Lazy hostsHolder;

    public final String getLoginUrl() {
        return resolveBaseUrl() + loginPath;
    }

    public final String getApiUrl() {
        return resolveBaseUrl() + apiPath;
    }

    public final String resolveBaseUrl() {
        // defaultBaseUrl is both the lookup default and the null fallback, so the result is null
        // only if defaultBaseUrl is.
        String resolved = NotificationConfig.DEFAULT.resolve(lookupKey, configSection, defaultBaseUrl);
        if (resolved == null) {
            resolved = defaultBaseUrl;
        }
        // Logs every resolution, so each URL getter built on this method logs once per call.
        Tracker.trackScreen(StringDecoder.decode(new byte[]{}, new byte[]{}) + resolved, logTag);
        return resolved;
    }

    public final List<String> getHosts() {
        return getProvider().getItemNames();
    }

    public static String getStatusUrl() {
        return INSTANCE.resolveBaseUrl() + statusPath;
    }

    public final String getSessionUrl() {
        return resolveBaseUrl() + sessionPath;
    }

    public final String resolveSecondaryUrl() {
        // The host default URL is fetched again in the null case rather than reusing the value
        // passed as the default.
        String resolved = NotificationConfig.DEFAULT.resolve(lookupKey, secondaryPath, SdkHost.INSTANCE.getInstance().getDefaultUrl());
        if (resolved == null) {
            resolved = SdkHost.INSTANCE.getInstance().getDefaultUrl();
        }
        Tracker.trackScreen(StringDecoder.decode(new byte[]{}, new byte[]{}) + resolved, logTag);
        return resolved;
    }

    public final String resolveDomainUrl() {
        String resolved = NotificationConfig.DEFAULT.resolve(lookupKey, domainKey, baseUrl);
        if (resolved == null) {
            resolved = baseUrl;
        }
        // Logged as an event rather than a screen, and without logTag, unlike the other two
        // resolvers.
        Tracker.trackEvent$default(StringDecoder.decode(new byte[]{}, new byte[]{}) + resolved, null, 2, null);
        return resolved;
    }

    public final ItemBuilder getProvider() {
        return (ItemBuilder) hostsHolder.getValue();
    }

    public final String getDownloadUrl() {
        return resolveBaseUrl() + downloadPath;
    }

    public final String getErrorReportUrl() {
        return resolveBaseUrl() + reportPath;
    }

    public final String getReportUrl() {
        return resolveBaseUrl() + providerPath;
    }

    public final String getLogUrl() {
        return resolveBaseUrl() + logPath;
    }

    static {
        // With code 2 a further part carrying the version code follows the domain.
        baseUrl = new StringBuilder()
                .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(SdkHost.INSTANCE.getInstance().getDomain())
                .append(StatusProbe.INSTANCE.getCode() == 2
                        ? StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkHost.INSTANCE.getInstance().getVersionCode() : "")
                .toString();
        // With domain d, the fallback is the decoded prefix, then d, then "/". getLoginUrl then
        // yields that text plus loginPath when no override exists.
        defaultBaseUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + SdkHost.INSTANCE.getInstance().getDomain() + "/";
        // Only the supplier is stored here; no ChannelResolver is built until hostsHolder is first
        // read.
        hostsHolder = LazyKt.lazy(HostsSupplier.INSTANCE);
    }
}
