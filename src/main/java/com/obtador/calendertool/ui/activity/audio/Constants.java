package com.obtador.calendertool.ui.activity.audio;

import com.obtador.calendertool.MyApplication;

import java.io.File;

/**
 * 输出文件的位置：应用外部文件目录下的子目录
 */
public class Constants {

    /**
     * dir下名为name的文件路径，dir不存在时创建
     */
    public static String getPath(String dir, String name) {
        File folder = new File(MyApplication.context().getExternalFilesDir(null), dir);
        folder.mkdirs();
        return new File(folder, name).getAbsolutePath();
    }
}
