/*
 * Holds one horizontal LinearLayout as the scroll view's single child and appends each icon to it,
 * so the row scrolls when the icons are wider than the view.
 */
package com.obtador.calendertool.markdown;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obtador.calendertool.utils.DimensionUtils;

/**
 * 可横向滚动的一排图标，每个图标带id与点击监听
 */
public class TabIconView extends HorizontalScrollView {
    private final LinearLayout tabs;

    public TabIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        tabs = new LinearLayout(context);
        addView(tabs);
    }

    public void addTab(int iconId, int id, OnClickListener listener) {
        // Each icon is a 48dp square with a quarter of that, 12dp, as padding on every side, which
        // leaves 24dp for the image.
        int size = DimensionUtils.dip2px(getContext(), 48);
        int padding = size / 4;
        ImageView icon = new ImageView(getContext());
        icon.setId(id);
        icon.setImageResource(iconId);
        icon.setPadding(padding, padding, padding, padding);
        icon.setOnClickListener(listener);
        tabs.addView(icon, new LinearLayout.LayoutParams(size, size));
    }
}
