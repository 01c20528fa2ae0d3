/*
 * Serves a live wallpaper whose engine holds the camera only while the wallpaper is visible,
 * drawing its preview onto the wallpaper's surface and releasing it when hidden or when the
 * surface is destroyed.
 */
package com.obtador.calendertool.wallpaper.service;

import android.hardware.Camera;
import android.service.wallpaper.WallpaperService;
import android.util.Log;
import android.view.SurfaceHolder;

/**
 * 透明屏幕：以后置相机的预览为动态壁纸
 */
public class CameraWallpaperService extends WallpaperService {
    private static final String TAG = "CameraWallpaperService";

    @Override
    public Engine onCreateEngine() {
        return new CameraEngine();
    }

    /**
     * 壁纸可见时把后置相机的预览画到壁纸的Surface上，不可见时释放相机
     */
    class CameraEngine extends Engine {
        /**
         * Null whenever no camera is held; both start and stop test it, so repeated visibility
         * changes never open a second camera or release one twice.
         */
        private Camera camera;

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                startPreview();
            } else {
                stopPreview();
            }
        }

        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            stopPreview();
            super.onSurfaceDestroyed(holder);
        }

        private void startPreview() {
            if (camera != null) return;
            try {
                // Camera.open() returns the first back-facing camera, or null if there is none; a
                // null fails on the next line and ends in the catch.
                camera = Camera.open();
                camera.setDisplayOrientation(90);
                camera.setPreviewDisplay(getSurfaceHolder());
                camera.startPreview();
            } catch (Exception e) {
                // 相机被占用或没有权限时壁纸保持空白
                Log.e(TAG, "startPreview: ", e);
                stopPreview();
            }
        }

        private void stopPreview() {
            if (camera != null) {
                camera.stopPreview();
                camera.release();
                camera = null;
            }
        }
    }
}
