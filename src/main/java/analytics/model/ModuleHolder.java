package analytics.model;

import android.os.Parcel;
import android.os.Parcelable;

import analytics.policy.DelayPolicy;

// Parcelable wrapper around a DelayPolicy
public class ModuleHolder implements Parcelable {

    // Factory method to create a parcelable object
    public static ModuleHolder create(DelayPolicy policy) {
        // Wraps the given policy without copying it.
        return new ModuleHolder(policy);
    }

    public DelayPolicy policy;

    // Delegates the window check to the wrapped policy
    public boolean shouldSample(long stored, int count, int target) {
        // Returns the policy's out-of-window result unchanged, so true means outside the window.
        return policy.isOutOfWindow(stored, count, target);
    }

    public ModuleHolder(DelayPolicy policy) {
        this.policy = policy;
    }

    // Parcelable stuff
    public ModuleHolder(Parcel in) {
        // Reads with DelayPolicy's class loader so the unparcelled object resolves to that type.
        this.policy = (DelayPolicy) in.readParcelable(DelayPolicy.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(policy, flags);
    }

    // Helper for Android-specific stuff
    public static final Creator<ModuleHolder> CREATOR = new Creator<ModuleHolder>() {
        @Override
        public ModuleHolder createFromParcel(Parcel in) {
            return new ModuleHolder(in);
        }

        @Override
        public ModuleHolder[] newArray(int size) {
            return new ModuleHolder[size];
        }
    };

}
