/*
 * Empty abstract base with only a no-argument constructor and no state.
 */
package app.account.sdk.core.login;

public abstract class ResultBase {

    public ResultBase() {
    }

}
