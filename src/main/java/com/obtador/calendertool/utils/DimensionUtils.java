/*
 * Converts density-independent pixels to pixels and reads the system status bar height.
 */
package com.obtador.calendertool.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class DimensionUtils {

    public static int dip2px(Context context, float dp) {
        // Adding 0.5 before the cast rounds to nearest: 10dp at density 2.75 gives 27.5, plus 0.5
        // is 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 状态栏高度（px），系统没有该尺寸时为0
     */
    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
