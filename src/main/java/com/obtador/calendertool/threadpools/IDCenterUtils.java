/*
 * A random UUID without its four hyphens is 32 hex characters; the other two methods put screen_
 * or markdown_ in front of it.
 */
package com.obtador.calendertool.threadpools;

import java.util.UUID;

/**
 * 生成ID与文件名
 */
public class IDCenterUtils {

    public static String getCommonUUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String getFileKeyScreenCat() {
        return "screen_" + getCommonUUID();
    }

    public static String getFileKeyMarkdownAttache() {
        return "markdown_" + getCommonUUID();
    }
}
