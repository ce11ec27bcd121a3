/*
 * Holds a named, coded group of OrderItem entries with an integer count, and lets Android pass it
 * between components through a Parcel. writeToParcel writes name, code, count, the list size and
 * then each item, and EquityBundleCreator reads them back in that same order, so the two must
 * change together. equals and hashCode cover all four fields, so two bundles match only when their
 * items match element by element, in order.
 */
package app.equity;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlinx.android.parcel.Parcelize;

import sdk.app.core.host.StringDecoder;

@Parcelize
public final class EquityBundle implements Parcelable {
    /**
     * Android looks up this static field by name to rebuild bundles from a Parcel.
     */
    public static final Parcelable.Creator<EquityBundle> CREATOR = new EquityBundleCreator();

    public final String name;
    public final String code;
    public final int count;
    public final List<OrderItem> items;

    public EquityBundle(String name, String code, int count, List<OrderItem> items) {
        // Each check throws at construction if name, code or the item list is null, so later
        // methods can call hashCode on these fields without testing for null; count is a primitive
        // and needs no check.
        Intrinsics.checkNotNullParameter(name, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(code, StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(items, StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.name = name;
        this.code = code;
        this.count = count;
        this.items = items;
    }

    public final String getName() {
        return this.name;
    }

    public final String getCode() {
        return this.code;
    }

    public final int getCount() {
        return this.count;
    }

    // The section's total, which the store takes as its next page.
    public final int getNextPage() {
        // Returns count itself, so this and getCount always give the same value.
        return count;
    }

    public final List<OrderItem> getItems() {
        return this.items;
    }

    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + this.name + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.code + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.count + StringDecoder.decode(new byte[]{}, new byte[]{}) + this.items + ')';
    }

    @Override
    public int hashCode() {
        // Mixes the fields with the multiplier 31 and lets int overflow wrap; two bundles that
        // differ only by count 1 versus 2 get hashes exactly 31 apart.
        return ((this.name.hashCode() * 31 + this.code.hashCode()) * 31 + this.count) * 31 + this.items.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EquityBundle)) {
            return false;
        }
        EquityBundle other = (EquityBundle) obj;
        if (!Intrinsics.areEqual(this.name, other.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.code, other.code)) {
            return false;
        }
        if (this.count != other.count) {
            return false;
        }
        // List equality compares items pairwise in order, so the same items in another order make
        // the bundles unequal.
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }
        return true;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags)
    {
        Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(new byte[]{}, new byte[]{}));
        parcel.writeString(this.name);
        parcel.writeString(this.code);
        parcel.writeInt(this.count);
        List<OrderItem> items = this.items;
        // The size goes first so the reader knows how many items follow; an empty list writes 0
        // and nothing after it.
        parcel.writeInt(items.size());
        for (OrderItem it : items) {
            // Each item writes itself, and createFromParcel reads it back with OrderItem.CREATOR,
            // so both sides must use matching layouts.
            it.writeToParcel(parcel, flags);
        }
    }

    // Reads the fields back in the order writeToParcel wrote them.
    public static final class EquityBundleCreator implements Parcelable.Creator<EquityBundle> {
        @Override
        public final EquityBundle createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, StringDecoder.decode(new byte[]{}, new byte[]{}));
            String name = parcel.readString();
            String code = parcel.readString();
            int count = parcel.readInt();
            int size = parcel.readInt();
            // A negative size makes this constructor throw before any item is read.
            ArrayList<OrderItem> items = new ArrayList<>(size);
            int i = 0;
            while (i != size) {
                OrderItem item = OrderItem.CREATOR.createFromParcel(parcel);
                i++;
                items.add(item);
            }
            // If readString returned null for name or code, the constructor's checks throw here.
            return new EquityBundle(name, code, count, items);
        }

        @Override
        public final EquityBundle[] newArray(int size) {
            return new EquityBundle[size];
        }
    }
}
