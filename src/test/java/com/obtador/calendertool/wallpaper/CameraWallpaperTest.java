/*
 * Robolectric tests of the camera permission flow behind the 透明屏幕 entry, which tapEntry opens from
 * MainActivity. With the permission granted before the tap, the next started activity is the live
 * wallpaper chooser aimed at CameraWallpaperService; after a denial, the toast shown depends on
 * whether the system would still show a rationale.
 */
package com.obtador.calendertool.wallpaper;

import static com.obtador.calendertool.Screens.tapEntry;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.obtador.calendertool.R;
import com.obtador.calendertool.ui.activity.MainActivity;
import com.obtador.calendertool.wallpaper.service.CameraWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CameraWallpaperTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void grantedOpensTheChooserWithThisService() {
        // Granting before the tap lets the entry's permission check pass without a result being
        // delivered.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        MainActivity activity = tapEntry("透明屏幕");

        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        // The chooser must name this app's own service as its live wallpaper component.
        assertEquals(new ComponentName(app, CameraWallpaperService.class),
                chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
    }

    @Test
    public void deniedAndNeverAskAgainShowTheirToasts() {
        MainActivity activity = tapEntry("透明屏幕");
        // Reading the code from the recorded request keeps the delivered results matched to what
        // the activity asked with.
        int requestCode = shadowOf(activity).getLastRequestedPermission().requestCode;
        String[] camera = {Manifest.permission.CAMERA};
        int[] denied = {PackageManager.PERMISSION_DENIED};

        // A rationale that would still be shown marks a plain denial, so the denied toast is
        // expected.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        activity.onRequestPermissionsResult(requestCode, camera, denied);
        assertEquals(app.getString(R.string.permission_camera_denied), ShadowToast.getTextOfLatestToast());

        // With no rationale after a denial, Android treats it as never ask again, so the second
        // toast is expected; the same activity and request code are reused.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, false);
        activity.onRequestPermissionsResult(requestCode, camera, denied);
        assertEquals(app.getString(R.string.permission_camera_never_askagain), ShadowToast.getTextOfLatestToast());
    }
}
