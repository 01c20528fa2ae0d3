/*
 * Base screen for permission requests. Subclasses list their permissions in setPermissions, which
 * RequestPermissions reads through getPermissions. Every permission result is forwarded to the
 * RequestPermissions singleton after the superclass has handled it.
 */
package cn.rennolor.scyh_account.permission;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

/**
 * 需要申请权限的界面：子类给出权限列表，结果交给RequestPermissions处理。
 */
public abstract class PermissionActivity extends AppCompatActivity {
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * 需要申请的权限
     */
    protected abstract String[] setPermissions();

    public String[] getPermissions() {
        return setPermissions();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarded for every request code; applyResultDispose drops any code other than its own.
        RequestPermissions.getInstance().applyResultDispose(requestCode, grantResults, this);
    }
}
