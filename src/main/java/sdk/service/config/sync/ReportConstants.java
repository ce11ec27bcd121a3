/*
 * Decodes one tag string at class load; the static block's result is discarded.
 */
package sdk.service.config.sync;

import sdk.base.common.util.StringCodec;

public final class ReportConstants {
	public static final String TAG = StringCodec.decodeString(new byte[]{});

	static {
		StringCodec.decodeString(new byte[]{});
	}
}
