package app.events;

import android.content.Context;

import app.account.sdk.net.ApiParser;
import app.sync.ParcelableItem;

/** Reads an item answer of the account service. */
public class ResultParser extends ApiParser<ParcelableItem> {

    public ResultParser(Context context) {
        super(context);
    }

    @Override
    public ParcelableItem parseBody(String body) {
        // The whole body goes to ParcelableItem unparsed, and that class decides what to read from
        // it.
        return new ParcelableItem(body);
    }
}
