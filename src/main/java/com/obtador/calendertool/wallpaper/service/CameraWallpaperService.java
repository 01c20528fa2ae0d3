package com.obtador.calendertool.wallpaper.service;

import android.service.wallpaper.WallpaperService;

/**
 * 透明屏幕：以后置相机的预览为动态壁纸
 */
public class CameraWallpaperService extends WallpaperService {
    @Override
    public Engine onCreateEngine() {
        return new Engine();
    }
}
