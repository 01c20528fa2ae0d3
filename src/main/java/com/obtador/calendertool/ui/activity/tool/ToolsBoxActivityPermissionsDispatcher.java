/*
 * Gates ToolsBoxActivity.startWallpaper behind the camera permission. If the permission is already
 * held, it calls startWallpaper at once; otherwise it either shows the activity's rationale with a
 * request object or asks the system directly under request code 1. The activity passes the
 * system's answer back through onRequestPermissionsResult. A grant then starts the wallpaper, and
 * a refusal picks the denied or never-ask-again message.
 */
package com.obtador.calendertool.ui.activity.tool;

import androidx.core.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ToolsBoxActivityPermissionsDispatcher {
  private static final int REQUEST_STARTWALLPAPER = 1;

  private static final String[] PERMISSION_STARTWALLPAPER = {"android.permission.CAMERA"};

  private ToolsBoxActivityPermissionsDispatcher() {
  }

  static void startWallpaperWithPermissionCheck(ToolsBoxActivity target) {
    if (PermissionUtils.hasSelfPermissions(target, PERMISSION_STARTWALLPAPER)) {
      target.startWallpaper();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTWALLPAPER)) {
        target.showRationaleForCamera(new ToolsBoxActivityStartWallpaperPermissionRequest(target));
      } else {
        ActivityCompat.requestPermissions(target, PERMISSION_STARTWALLPAPER, REQUEST_STARTWALLPAPER);
      }
    }
  }

  static void onRequestPermissionsResult(ToolsBoxActivity target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTWALLPAPER:
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startWallpaper();
      } else {
        // After a refusal, a false rationale answer means the system will no longer show the
        // prompt, so the never-ask-again message is shown instead of the plain denial.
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

  private static final class ToolsBoxActivityStartWallpaperPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a rationale dialog does not keep a finished activity alive. proceed and
     * cancel do nothing once it is collected.
     */
    private final WeakReference<ToolsBoxActivity> weakTarget;

    private ToolsBoxActivityStartWallpaperPermissionRequest(ToolsBoxActivity target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      ToolsBoxActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_STARTWALLPAPER, REQUEST_STARTWALLPAPER);
    }

    @Override
    public void cancel() {
      ToolsBoxActivity target = weakTarget.get();
      if (target == null) return;
      target.onCameraDenied();
    }
  }
}
