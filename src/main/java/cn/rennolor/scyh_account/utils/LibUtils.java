/*
 * Small file helpers that decode a bitmap from a path, resolve a folder under the external cache
 * directory, copy a file, and read a whole stream as UTF-8 text; copyFile and readText share the
 * private chunked copy loop.
 */
package cn.rennolor.scyh_account.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class LibUtils {

    public static Bitmap getLocalBitmap(String path) {
        // BitmapFactory returns null when the file is missing or can't be decoded, so callers must
        // check the result.
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 外部缓存目录下的子目录路径
     */
    public static String getCacheDir(String child, Context context) {
        return new File(context.getExternalCacheDir(), child).getAbsolutePath();
    }

    /**
     * 复制文件，目标目录不存在时先创建；失败返回false
     */
    public static boolean copyFile(String from, String to) {
        File target = new File(to);
        File parent = target.getParentFile();
        // Missing parent folders are created first; a failed mkdirs returns false before any
        // stream is opened.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        // An existing target file is truncated and overwritten, and both streams are closed even
        // when copy throws.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(target)) {
            copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public static String readText(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The caller's stream is closed here once it has been fully read, so it can't be reused
        // afterwards.
        try (InputStream input = in) {
            copy(input, out);
        }
        return out.toString("UTF-8");
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int n;
        // Only the n bytes actually read are written, so a short last chunk doesn't pad the output
        // with stale buffer bytes.
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
    }
}
