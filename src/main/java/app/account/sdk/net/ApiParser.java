package app.account.sdk.net;

import android.content.Context;

import lib.account.core.net.BaseParser;

/** A parser of the account service's answers: the checks of {@link BaseParser}, then the body. */
public abstract class ApiParser<T> extends BaseParser<T> {

    /**
     * Adds nothing to BaseParser; subclasses supply the parsing of the body.
     */
    public ApiParser(Context context) {
        super(context);
    }
}
