/*
 * Writes strings as UTF-8 files in the app's private files directory.
 */
package com.obtador.calendertool.ui;

import android.content.Context;

import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

/**
 * 把文本保存为应用私有目录下的文件
 */
public class FileHelper {
    private final Context context;

    public FileHelper(Context context) {
        this.context = context;
    }

    /**
     * 以name为文件名写入content，覆盖旧内容
     */
    public void save(String name, String content) throws Exception {
        // MODE_PRIVATE truncates an existing file, and the stream is closed even if write throws;
        // any IO error goes to the caller.
        try (FileOutputStream out = context.openFileOutput(name, Context.MODE_PRIVATE)) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }
}
