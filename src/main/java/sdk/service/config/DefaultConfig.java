/*
 * Fallback configuration whose enabled and active flags both follow device availability, whose
 * token comes from decoding a fixed byte key, and whose secret and channel are null.
 */
package sdk.service.config;

import sdk.base.common.util.DeviceState;
import sdk.base.common.util.StringCodec;

public class DefaultConfig implements ConfigProvider {
	public static final byte[] EMPTY_KEY = {};

	@Override
	public boolean isEnabled() {
		return DeviceState.isAvailable();
	}

	@Override
	public boolean isActive() {
		return isEnabled();
	}

	@Override
	public String getToken() {
		return StringCodec.decodeString(EMPTY_KEY);
	}

	@Override
	public String getSecret() {
		return null;
	}

	@Override
	public String getChannel() {
		return null;
	}

}
