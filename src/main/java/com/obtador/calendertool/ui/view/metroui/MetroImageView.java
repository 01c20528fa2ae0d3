/*
 * Animates the image's scale toward a set factor when a touch goes down and back to full size when
 * it lifts or is cancelled, then hands every touch on to the normal handling, so clicks still
 * fire.
 */
package com.obtador.calendertool.ui.view.metroui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * 按下时缩小、松开时恢复的图片，点击照常传递
 */
public class MetroImageView extends AppCompatImageView {
    /**
     * Stays 1 until addClickScale is called, so by default a press animates to the same size and
     * nothing visibly shrinks.
     */
    private float clickScale = 1f;
    private long duration;

    public MetroImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 按下时缩放到scale倍，动画时长duration毫秒
     */
    public void addClickScale(float scale, long duration) {
        this.clickScale = scale;
        this.duration = duration;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            animate().scaleX(clickScale).scaleY(clickScale).setDuration(duration).start();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            animate().scaleX(1f).scaleY(1f).setDuration(duration).start();
        }
        return super.onTouchEvent(event);
    }
}
