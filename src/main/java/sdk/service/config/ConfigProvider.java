/*
 * Toggle-based configuration source exposing two flags and three string values.
 */
package sdk.service.config;

import analytics.sdk.core.prefs.SdkToggle;

public interface ConfigProvider extends SdkToggle {

	boolean isEnabled();

	boolean isActive();

	String getToken();

	String getSecret();

	String getChannel();

}
