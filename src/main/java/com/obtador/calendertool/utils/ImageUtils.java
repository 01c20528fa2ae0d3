/*
 * Renders a laid-out view into an ARGB bitmap, classes a colour as light or dark by its luminance,
 * and writes a bitmap to a file as PNG.
 */
package com.obtador.calendertool.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.Log;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片：截取控件、判断亮色、保存为PNG
 */
public class ImageUtils {
    private static final String TAG = "ImageUtils";

    /**
     * 按控件当前大小绘制出位图，控件尚未布局（宽或高为0）时返回null
     */
    public static Bitmap createViewBitmap(View view) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * 亮度过半为亮色，其上宜用深色文字
     */
    public static boolean isLightColor(int color) {
        // calculateLuminance returns 0 for black up to 1 for white, so white counts as light and
        // pure red, about 0.21, as dark.
        return ColorUtils.calculateLuminance(color) >= 0.5;
    }

    /**
     * 以PNG保存到path，目录不存在时先创建
     */
    public static void saveBitmapToSd(Bitmap bitmap, String path) {
        File file = new File(path);
        // A bare file name has no parent folder to create.
        if (file.getParentFile() != null) {
            file.getParentFile().mkdirs();
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            Log.e(TAG, "saveBitmapToSd: ", e);
        }
    }
}
