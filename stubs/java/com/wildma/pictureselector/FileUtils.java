// Stand-in for PictureSelector's (com.wildma, not served) FileUtils: removes the cached (cropped) images.
package com.wildma.pictureselector;

import android.content.Context;

import java.io.File;

public class FileUtils {

    public static void deleteAllCacheImage(Context context) {
        File[] files = context.getExternalCacheDir() == null ? null : context.getExternalCacheDir().listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String name = file.getName().toLowerCase();
            if (file.isFile() && (name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png"))) {
                file.delete();
            }
        }
    }
}
