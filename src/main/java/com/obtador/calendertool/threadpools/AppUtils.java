/*
 * Static helpers that need at most a Context; they keep no state between calls.
 */
package com.obtador.calendertool.threadpools;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.widget.Toast;

import com.obtador.calendertool.MyApplication;
import com.obtador.calendertool.ui.args.NoteAttacheFile;

import java.io.File;

/**
 * 提示、缓存目录与附件信息
 */
public class AppUtils {

    /**
     * Uses the application context, so it can be called without an Activity, but Toast still needs
     * a thread with a Looper, normally the main thread.
     */
    public static void toast(String msg) {
        Toast.makeText(MyApplication.context(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 应用缓存下的目录，不存在时创建
     */
    public static String getCacheDir(String name, Context context) {
        File dir = new File(context.getCacheDir(), name);
        // mkdirs also creates missing parents, and its result is ignored, so an existing directory
        // returns the same path.
        dir.mkdirs();
        return dir.getAbsolutePath();
    }

    /**
     * 由Uri读出附件的类型、名称与大小
     */
    public static NoteAttacheFile getAttacheFileFromUri(Context context, Uri uri) {
        NoteAttacheFile file = new NoteAttacheFile();
        String type = context.getContentResolver().getType(uri);
        // getType returns null when the provider knows no type; that becomes an empty string.
        file.setType_(type == null ? "" : type);
        file.setUrl_local_(uri.toString());
        // query may return null, and a missing column gives index -1; in both cases name and size
        // stay unset. try-with-resources closes the cursor even if reading fails.
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int name = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int size = cursor.getColumnIndex(OpenableColumns.SIZE);
                if (name >= 0) file.setFile_name_(cursor.getString(name));
                if (size >= 0) file.setFile_size_(cursor.getLong(size));
            }
        }
        return file;
    }
}
