/*
 * Holds one process-wide AccountPartApi in a static atomic reference, and it can be set only once.
 */
package sdk.core.account.parts;

import java.util.concurrent.atomic.AtomicReference;

import org.n.account.parts.api.AccountPartApi;

import sdk.app.core.host.StringDecoder;

public class AccountHolder {


    public static final AtomicReference<AccountPartApi> api = new AtomicReference<>();

    public static void setApi(AccountPartApi api) {

        // A second non-null set throws AssertionError, while passing null to an empty holder
        // succeeds and leaves it empty.
        if (!AccountHolder.api.compareAndSet(null, api)) {
            throw new AssertionError(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
