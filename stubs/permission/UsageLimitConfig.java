// Stand-in for the runtime-permission library the app names permission.UsageLimitConfig (not
// served): asks for the permissions not yet granted through a headless fragment of the activity and
// reports the granted ones to onGranted and the refused ones to onDenied (doNotAskAgain when the
// system would no longer show its request).
package permission;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UsageLimitConfig {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private UsageLimitConfig(Context context) {
        this.context = context;
    }

    public static UsageLimitConfig with(Context context) {
        return new UsageLimitConfig(context);
    }

    public UsageLimitConfig permission(String permission) {
        permissions.add(permission);
        return this;
    }

    public UsageLimitConfig permissions(String... permissions) {
        this.permissions.addAll(Arrays.asList(permissions));
        return this;
    }

    public void request(PermissionCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
        } else if (context instanceof FragmentActivity) {
            RequestFragment f = new RequestFragment();
            f.permissions = missing;
            f.callback = callback;
            ((FragmentActivity) context).getSupportFragmentManager().beginTransaction().add(f, "permission").commitNowAllowingStateLoss();
            f.requestPermissions(missing.toArray(new String[0]), 1);
        } else {
            callback.onDenied(missing, false);
        }
    }

    public static class RequestFragment extends Fragment {
        List<String> permissions;
        PermissionCallback callback;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    never |= !shouldShowRequestPermissionRationale(names[i]);
                }
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (!granted.isEmpty()) callback.onGranted(granted, denied.isEmpty());
            if (!denied.isEmpty()) callback.onDenied(denied, never);
        }
    }
}
