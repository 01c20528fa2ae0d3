/*
 * Builds paths under the app's external files directory, creating the named subfolder on every
 * call so callers can write into it or list it straight away.
 */
package com.obtador.calendertool.ui.activity.audio;

import com.obtador.calendertool.MyApplication;

import java.io.File;

/**
 * 输出文件的位置：应用外部文件目录下的子目录
 */
public class Constants {

    /**
     * 视频转音频的输出目录
     */
    public static final String AUDIO = "audio/outputAudio/";

    /**
     * dir下名为name的文件路径，dir不存在时创建
     */
    public static String getPath(String dir, String name) {
        return new File(getDir(dir), name).getAbsolutePath();
    }

    /**
     * 目录dir，不存在时创建
     */
    public static File getDir(String dir) {
        File folder = new File(MyApplication.context().getExternalFilesDir(null), dir);
        // The result of mkdirs is not used; it is also false when the folder already exists.
        folder.mkdirs();
        return folder;
    }
}
