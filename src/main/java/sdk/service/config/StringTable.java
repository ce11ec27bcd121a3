/*
 * Decodes a set of strings once at class load, keeping only tableName, which RemoteConfig uses as
 * the preference key for the stored mode.
 */
package sdk.service.config;

import sdk.app.core.host.StringDecoder;

import sdk.base.common.util.StringCodec;

public class StringTable {
	public static final String tableName;

	static {
		StringDecoder.decode(new byte[]{}, new byte[]{});

		StringDecoder.decode(new byte[]{}, new byte[]{});

		StringDecoder.decode(new byte[]{}, new byte[]{});

		tableName = StringCodec.decodeString(new byte[]{});

		StringCodec.decodeString(new byte[]{});

		StringCodec.decodeString(new byte[]{});
	}
}
