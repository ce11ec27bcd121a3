package app.initials;

import android.content.Context;
import android.icu.text.AlphabeticIndex;

import lib.account.core.sdk.AppInfoSource;

/** Index labels from ICU's AlphabeticIndex for the app's current locale. */
public class EmptyStubC
{
    public final AlphabeticIndex.ImmutableIndex<String> index;

    public EmptyStubC(Context context)
    {
        // The locale is fixed at construction. A later locale change needs a new instance.
        index = new AlphabeticIndex<String>(AppInfoSource.getCurrentLocale()).buildImmutableIndex();
    }

    // Letter buckets besides the two catch-all ones
    public boolean isAvailable()
    {
        return index.getBucketCount() > 2;
    }

    public String initialOf(CharSequence text)
    {
        // Text that falls outside the letter buckets gets a catch-all bucket's label.
        return index.getBucket(index.getBucketIndex(text)).getLabel();
    }
}
