/*
 * Abstract app-side base for the SDK listener used by query-ID calls.
 */
package app.deviceid;

import cn.shuzilm.core.Listener;

public abstract class DeviceListenerBase implements Listener {
}
