// Stand-in for XXPermissions (com.hjq.permissions), which this build cannot fetch: the result callback of a request.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {

    /** The permissions that were granted; all is true when every requested one was. */
    void onGranted(List<String> permissions, boolean all);

    /** The permissions that were refused; never is true when the system will no longer ask for some of them. */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
