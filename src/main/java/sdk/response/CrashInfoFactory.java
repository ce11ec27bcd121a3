package sdk.response;

import android.os.Bundle;

/** Receives a request's successful result, on the main thread. */
public interface CrashInfoFactory<T> {
    /**
     * T is the parsed result type; extras arrive alongside it.
     */
    void onResult(T result, Bundle extras);
}
