package sdk.base.core.plugin;

import android.content.Context;
import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The plug-ins that add data to the event SDK's records: the identity that tags them (an A/B test group) and the
 * listeners that fill extra values. This app registers none.
 */
public class PluginRegistry {
    public interface Identity {
        String getId();
    }

    public interface ResultListener {
        void onDataReceived(Bundle data, Context context);
    }

    /**
     * Nothing in this class assigns it, so getIdentity answers null; callers must handle that.
     */
    private static volatile Identity identity;
    private static final List<ResultListener> listeners = new CopyOnWriteArrayList<>();

    public static Identity getIdentity() {
        return identity;
    }

    /**
     * The live list, not a copy: a caller's additions reach every reader, and iteration never
     * throws on concurrent change.
     */
    public static List<ResultListener> getListeners() {
        return listeners;
    }
}
