/*
 * Opens SharedPreferences through CachedPreferences under two file names. Each name is the current
 * process name plus two decoded suffixes, so the files are kept separate per process name. Each
 * file has a getter and an editor getter.
 */
package priberen.galnonix.Na2t25st.itooit23V.prefs;

import android.content.SharedPreferences;

import sdk.core.api.SdkFacade;
import priberen.galnonix.device.ProcessNameUtils;
import app.common.storage.prefs.CachedPreferences;

import sdk.app.core.host.StringDecoder;

public class PrefsAccess {

	/**
	 * Every call rebuilds the name and looks up the instance again. Changes made through the
	 * returned editor persist only after commit or apply.
	 */
	public static SharedPreferences.Editor getDefaultEditor() {
		return CachedPreferences.getInstance(SdkFacade.getContext(),getDefaultPrefsName()).edit();
	}

	public static String getDefaultPrefsName() {
		return ProcessNameUtils.getProcessName() + StringDecoder.decode(new byte[]{}, new byte[]{})
				+ StringDecoder.decode(new byte[]{}, new byte[]{});
	}

	public static SharedPreferences getPrefs() {
	    return CachedPreferences.getInstance(SdkFacade.getContext(),getPrefsName());
	}

	public static SharedPreferences.Editor getPrefsEditor() {
	    return CachedPreferences.getInstance(SdkFacade.getContext(),getPrefsName()).edit();
	}

	public static SharedPreferences getDefaultPrefs() {
		return CachedPreferences.getInstance(SdkFacade.getContext(),getDefaultPrefsName());
	}

	public static String getPrefsName() {
	    return ProcessNameUtils.getProcessName() + StringDecoder.decode(new byte[]{}, new byte[]{})
				+ StringDecoder.decode(new byte[]{}, new byte[]{});
	}
}
