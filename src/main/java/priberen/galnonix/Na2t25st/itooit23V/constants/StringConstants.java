/*
 * Holds the settings key that ConfigCache uses for type 1, decoded once when the class is
 * initialized.
 */
package priberen.galnonix.Na2t25st.itooit23V.constants;

import sdk.client.core.device.NibbleDecoder;

import sdk.app.core.host.StringDecoder;

public class StringConstants {

    static {
        StringDecoder.decode(new byte[]{}, new byte[]{});
        StringDecoder.decode(new byte[]{}, new byte[]{});
    }

	public static final String prefsKey =
			NibbleDecoder.decodeString(
				new byte[]{});
}
