/*
 * Holds fixed integer string resource ids for dialog labels and status messages, plus aliases that
 * point at those same ids or at the app's own R strings.
 */
package app.bootstrap;

public final class ResourceIdsB {
  public static final int cancelLabel = 2131755206;
  public static final int okLabel = 2131755085;
  public static final int retryLabel = 2131755212;
  public static final int noInternetMessage = 2131755215;
  public static final int loadingMessage = 2131755209;
  public static final int errorMessage = 2131755214;
  public static final int timeoutMessage = 2131755208;
  public static final int closeLabel = 2131755204;
  public static final int unknownErrorMessage = 2131755213;
  // the same strings and the store's own messages under the names their callers use
  public static final int error_message = noInternetMessage;
  public static final int loading = loadingMessage;
  public static final int loginRequiredMessage = com.melrodex.yuji.R.string.vip_login_required;
  public static final int rewardToast = com.melrodex.yuji.R.string.vip_reward;
}
