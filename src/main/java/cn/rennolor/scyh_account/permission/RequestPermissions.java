/*
 * Process-wide singleton that runs one permission round at a time. permissionsInit stores the
 * callback and the activity's list. It then reports allGranted at once when nothing is missing, or
 * asks the system for only the missing permissions under REQUEST_CODE. The answer arrives through
 * PermissionActivity into applyResultDispose, which clears the stored callback before calling it,
 * so each round reports once. Starting a new round before the old one answers replaces the
 * callback, and the old one is never called.
 */
package cn.rennolor.scyh_account.permission;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限申请：请求界面给出的权限，全部授予时回调allGranted，否则回调denied。
 */
public class RequestPermissions {
    public static final int REQUEST_CODE = 120;
    private static final RequestPermissions INSTANCE = new RequestPermissions();
    private OnPermissionCallback callback;
    /**
     * An empty default lets missing() run before any round has been started.
     */
    private String[] permissions = new String[0];

    public interface OnPermissionCallback {
        void allGranted();

        void denied();
    }

    public static RequestPermissions getInstance() {
        return INSTANCE;
    }

    public void permissionsInit(PermissionActivity activity, OnPermissionCallback callback) {
        this.callback = callback;
        this.permissions = activity.getPermissions();
        List<String> missing = missing(activity);
        if (missing.isEmpty()) {
            callback.allGranted();
        } else {
            // Only the missing permissions are requested, so grantResults covers just that subset.
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), REQUEST_CODE);
        }
    }

    /**
     * 处理申请结果；grantResults为null时（如从设置页返回）重新检查权限
     */
    public void applyResultDispose(int requestCode, int[] grantResults, Activity activity) {
        // With no round pending the result is dropped, for example on a second delivery for the
        // same round.
        if (requestCode != REQUEST_CODE || callback == null) {
            return;
        }
        // A null array rechecks the permissions live; an empty array, as from a cancelled request,
        // counts as denied. For example, {GRANTED, DENIED} gives true, then true, then false.
        boolean granted = grantResults == null ? missing(activity).isEmpty() : grantResults.length > 0;
        if (grantResults != null) {
            for (int result : grantResults) {
                granted &= result == PackageManager.PERMISSION_GRANTED;
            }
        }
        OnPermissionCallback done = callback;
        // Cleared before the call, so a callback that starts a new round with permissionsInit
        // keeps its new callback.
        callback = null;
        if (granted) {
            done.allGranted();
        } else {
            done.denied();
        }
    }

    private List<String> missing(Activity activity) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }
}
