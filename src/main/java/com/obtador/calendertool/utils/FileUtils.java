/*
 * Copies a file byte for byte into the app's cache folder under a given name and returns the
 * copy's absolute path.
 */
package com.obtador.calendertool.utils;

import com.obtador.calendertool.MyApplication;
import com.obtador.calendertool.threadpools.AppUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 文件操作
 */
public class FileUtils {

    /**
     * 把文件复制到应用缓存的attache目录，文件名为fileKey，返回副本路径
     */
    public static String copyFile2Cache(String path, String fileKey) throws IOException {
        File copy = new File(AppUtils.getCacheDir("attache", MyApplication.context()), fileKey);
        // Both streams close even if a read or write throws, and a copy already named fileKey is
        // overwritten.
        try (InputStream in = new FileInputStream(path); OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
        }
        return copy.getAbsolutePath();
    }
}
