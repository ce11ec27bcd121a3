package org.n.account.parts.api;

/** A part of the account SDK that the app registers once with {@link sdk.core.account.parts.AccountHolder}. */
public interface AccountPartApi {
}
