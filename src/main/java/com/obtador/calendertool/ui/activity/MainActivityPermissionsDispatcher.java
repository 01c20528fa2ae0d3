/*
 * Gates MainActivity's startWallpaper behind the CAMERA permission. If the permission is already
 * held, startWallpaper runs at once. Otherwise the activity shows a rationale through a request
 * object, or the system prompt is raised directly. The activity must forward its permission
 * results to onRequestPermissionsResult, which runs startWallpaper on a grant and otherwise calls
 * onCameraDenied or onCameraNeverAskAgain.
 */
package com.obtador.calendertool.ui.activity;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

// @formatter:off
final class MainActivityPermissionsDispatcher {
  /**
   * This request code links each permission prompt to its branch in onRequestPermissionsResult.
   */
  private static final int REQUEST_STARTWALLPAPER = 0;

  private static final String[] PERMISSION_STARTWALLPAPER = new String[]{"android.permission.CAMERA"};

  private MainActivityPermissionsDispatcher() {
  }

  static void startWallpaperWithPermissionCheck(MainActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTWALLPAPER)) {
      target.startWallpaper();
    } else {
      // Android reports a rationale as needed after an earlier denial where the user did not
      // choose to stop being asked.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTWALLPAPER)) {
        target.showRationaleForCamera(new MainActivityStartWallpaperPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_STARTWALLPAPER, REQUEST_STARTWALLPAPER);
      }
    }
  }

  /**
   * Any request code other than REQUEST_STARTWALLPAPER falls through to the default branch and is
   * ignored.
   */
  static void onRequestPermissionsResult(MainActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTWALLPAPER:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startWallpaper();
        } else {
          // After a denial, a false rationale means the system will no longer show the prompt, so
          // the never-ask-again path is taken.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTWALLPAPER)) {
            target.onCameraNeverAskAgain();
          } else {
            target.onCameraDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class MainActivityStartWallpaperPermissionRequest implements PermissionRequest {
    /**
     * A weak reference lets a pending request outlive the activity without holding it. Both
     * proceed and cancel do nothing once it has been collected.
     */
    private final WeakReference<MainActivity> weakTarget;

    private MainActivityStartWallpaperPermissionRequest(MainActivity target) {
      this.weakTarget = new WeakReference<MainActivity>(target);
    }

    @Override
    public void proceed() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      // It reuses the same request code, so the result lands in the REQUEST_STARTWALLPAPER branch.
      ActivityCompat.requestPermissions(target, PERMISSION_STARTWALLPAPER, REQUEST_STARTWALLPAPER);
    }

    @Override
    public void cancel() {
      MainActivity target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
// @formatter:on
