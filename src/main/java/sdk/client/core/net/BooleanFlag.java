package sdk.client.core.net;

import androidx.lifecycle.MutableLiveData;

/**
 * Raised when the pay server answers code 44007 (the account must sign in again); screens observe it.
 */
public final class BooleanFlag extends MutableLiveData<Boolean> {
    /**
     * One shared flag; off the main thread, update it with postValue, not setValue.
     */
    public static final BooleanFlag instance = new BooleanFlag();
}
