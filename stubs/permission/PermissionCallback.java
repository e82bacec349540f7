// Stand-in for the runtime-permission library the app names permission.UsageLimitConfig /
// permission.PermissionCallback (not served): told which permissions were granted and which denied.
package permission;

import java.util.List;

public interface PermissionCallback {

    void onGranted(List<String> permissions, boolean allGranted);

    default void onDenied(List<String> permissions, boolean doNotAskAgain) {
    }
}
