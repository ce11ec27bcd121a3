package sdk.lib.core.net;

import android.content.Context;

import app.account.sdk.net.ApiParser;

/** Takes an account answer's body as text. */
public class StringParser extends ApiParser<String> {

    public StringParser(Context context) {
        super(context);
    }

    @Override
    public String parseBody(String body) {
        // The body is passed on unchanged, with no parsing.
        return body;
    }
}
