/*
 * Holds one product listing as an immutable value that can be passed through an Android Parcel.
 * The constructor rejects null for every reference field but the extra, so the other methods
 * dereference those fields without checks. The creator rebuilds an item by reading fields in
 * exactly the order writeToParcel writes them, so the two must change together. Equality, hashing
 * and the string form cover all fourteen fields, and the price comes only from the optional extra.
 */
package app.equity;

import android.os.Parcel;
import android.os.Parcelable;

import com.brilaria.lazyprofit.bean.GoodsExtra;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import kotlinx.android.parcel.Parcelize;

import sdk.app.core.host.StringDecoder;

/**
 * The annotation sits beside a hand-written CREATOR and writeToParcel, which carry out the actual
 * parcel layout.
 */
@Parcelize
public final class OrderItem implements Parcelable {

    public final String title;
    public final String description;
    public final String brand;
    /**
     * The integer price bounds are stored apart from the text price that getPrice reads from the
     * extra.
     */
    public final int minPrice;
    public final int maxPrice;
    public final int stock;
    public final String category;
    public final String imageUrl;
    public final String shopName;
    public final int salesCount;
    public final int pages;
    /**
     * The constructor keeps the caller's list objects as given, so later changes to them show up
     * in equals and hashCode.
     */
    public final List<String> tags;
    public final List<String> labels;
    /**
     * This is the only field allowed to be null, and null leaves the item with no price.
     */
    public final GoodsExtra extra;

    public OrderItem(String title, String description, String brand,
                     int minPrice, int maxPrice, int stock, String category, String imageUrl,
                     String shopName, int salesCount, int pages, List<String> tags,
                     List<String> labels, GoodsExtra extra) {
        // Every parameter except the extra must be non-null
        Intrinsics.checkNotNullParameter(title,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(description,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(brand,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(category,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(imageUrl,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(shopName,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(tags,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Intrinsics.checkNotNullParameter(labels,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.title = title;
        this.description = description;
        this.brand = brand;
        this.minPrice = minPrice;
        this.maxPrice = maxPrice;
        this.stock = stock;
        this.category = category;
        this.imageUrl = imageUrl;
        this.shopName = shopName;
        this.salesCount = salesCount;
        this.pages = pages;
        this.tags = tags;
        this.labels = labels;
        this.extra = extra;
    }

    // The goods id (the item's title) and its unit price, as the store's callers name them.
    public final String getName() {
        return title;
    }

    /**
     * getName, getCode and getSymbol all return the same title value.
     */
    public final String getCode() {
        return title;
    }

    public final String getSymbol() {
        return title;
    }

    /**
     * The result is null when no extra is attached, so callers must handle a missing price.
     */
    public final String getPrice() {
        return extra != null ? extra.getUnitPrice() : null;
    }

    /**
     * Same value as getPrice, including its null case.
     */
    public final String getPriceText() {
        return getPrice();
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getMinPrice() {
        return this.minPrice;
    }

    public final String getCategory() {
        return this.category;
    }

    public final int getPages() {
        return this.pages;
    }

    public final GoodsExtra getExtra() {
        return this.extra;
    }

    /**
     * Each read below must match writeToParcel in position and type; a mismatch shifts every later
     * field.
     */
    public static final class OrderItemCreator implements Parcelable.Creator<OrderItem> {
        @Override
        public final OrderItem createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            String title = in.readString();
            // Only an alias of title; both refer to the same string.
            String str = title;
            String description = in.readString();
            String brand = in.readString();
            int minPrice = in.readInt();
            int maxPrice = in.readInt();
            int stock = in.readInt();
            String category = in.readString();
            String imageUrl = in.readString();
            String shopName = in.readString();
            int salesCount = in.readInt();
            // Java evaluates arguments left to right, so pages, the two lists and the extra's flag
            // are read in that order after salesCount. A null string or list read from the parcel
            // fails the constructor's non-null checks.
            return new OrderItem(str, description, brand, minPrice, maxPrice, stock, category, imageUrl,
                    shopName, salesCount, in.readInt(), in.createStringArrayList(),
                    in.createStringArrayList(),
                    in.readInt() == 0 ? null : GoodsExtra.CREATOR.createFromParcel(in));
        }

        @Override
        public final OrderItem[] newArray(int size) {
            return new OrderItem[size];
        }
    }

    /**
     * Android looks up this field by name to build instances from a parcel.
     */
    public static final Parcelable.Creator<OrderItem> CREATOR = new OrderItemCreator();

    @Override
    public String toString() {
        // Numbers print in decimal and a missing extra prints as null.
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + description + StringDecoder.decode(new byte[]{}, new byte[]{}) + brand + StringDecoder.decode(new byte[]{}, new byte[]{}) + minPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + maxPrice + StringDecoder.decode(new byte[]{}, new byte[]{}) + stock + StringDecoder.decode(new byte[]{}, new byte[]{}) + category + StringDecoder.decode(new byte[]{}, new byte[]{}) + imageUrl + StringDecoder.decode(new byte[]{}, new byte[]{}) + shopName + StringDecoder.decode(new byte[]{}, new byte[]{}) + salesCount + StringDecoder.decode(new byte[]{}, new byte[]{}) + pages + StringDecoder.decode(new byte[]{}, new byte[]{}) + tags + StringDecoder.decode(new byte[]{}, new byte[]{}) + labels + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra + ")";
    }

    @Override
    public int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash; for
        // example, hashes 2 and 5 for the first two fields give 2*31+5 = 67. Overflow wraps around
        // silently, and the trailing *31 makes room for the extra's hash.
        int result = ((((((((((((((((((((((((title.hashCode() * 31) + description.hashCode()) * 31) + brand.hashCode()) * 31) + minPrice) * 31) + maxPrice) * 31) + stock) * 31) + category.hashCode()) * 31) + imageUrl.hashCode()) * 31) + shopName.hashCode()) * 31) + salesCount) * 31) + pages) * 31) + tags.hashCode()) * 31) + labels.hashCode()) * 31;
        GoodsExtra goodsExtra = this.extra;
        // A null extra adds 0, so items that differ only in whether an extra is present can still
        // produce different hashes through the earlier fields.
        return result + (goodsExtra == null ? 0 : goodsExtra.hashCode());
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // This check also returns false for null.
        if (!(obj instanceof OrderItem)) {
            return false;
        }
        OrderItem orderItem = (OrderItem) obj;
        // The fields are compared in declaration order, and the first mismatch ends the
        // comparison.
        if (!Intrinsics.areEqual(title, orderItem.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(description, orderItem.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(brand, orderItem.brand)) {
            return false;
        }
        if (minPrice != orderItem.minPrice) {
            return false;
        }
        if (maxPrice != orderItem.maxPrice) {
            return false;
        }
        if (stock != orderItem.stock) {
            return false;
        }
        if (!Intrinsics.areEqual(category, orderItem.category)) {
            return false;
        }
        if (!Intrinsics.areEqual(imageUrl, orderItem.imageUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(shopName, orderItem.shopName)) {
            return false;
        }
        if (salesCount != orderItem.salesCount) {
            return false;
        }
        if (pages != orderItem.pages) {
            return false;
        }
        if (!Intrinsics.areEqual(tags, orderItem.tags)) {
            return false;
        }
        if (!Intrinsics.areEqual(labels, orderItem.labels)) {
            return false;
        }
        // The comparison is null-safe, so two items that both lack an extra are equal on this
        // field.
        return Intrinsics.areEqual(extra, orderItem.extra);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        parcel.writeString(title);
        parcel.writeString(description);
        parcel.writeString(brand);
        parcel.writeInt(minPrice);
        parcel.writeInt(maxPrice);
        parcel.writeInt(stock);
        parcel.writeString(category);
        parcel.writeString(imageUrl);
        parcel.writeString(shopName);
        parcel.writeInt(salesCount);
        // pages goes right after salesCount, matching the creator's first inline read.
        parcel.writeInt(pages);
        parcel.writeStringList(tags);
        parcel.writeStringList(labels);
        // A leading flag tells whether the extra follows
        GoodsExtra goodsExtra = extra;
        // Writing 0 and returning leaves nothing after the flag, which is why the creator reads no
        // extra on 0.
        if (goodsExtra == null) {
            parcel.writeInt(0);
            return;
        }
        parcel.writeInt(1);
        // The extra writes its own fields with the same flags, and GoodsExtra.CREATOR reads them
        // back.
        goodsExtra.writeToParcel(parcel, flags);
    }
}
