package com.cokus.wavelibrary.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the cokus wave library's WaveformView (not served): draws the levels it is given as
 * one vertical bar per column, centred and scaled to the highest level.
 */
public class WaveformView extends View {
    private final Paint paint = new Paint();
    private int[] levels = new int[0];

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.parseColor("#3F51B5"));
    }

    public void setLevels(int[] levels) {
        this.levels = levels;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int max = 1;
        for (int level : levels) max = Math.max(max, level);
        int width = getWidth();
        float middle = getHeight() / 2f;
        for (int x = 0; x < width && levels.length > 0; x++) {
            float half = middle * levels[(int) ((long) x * levels.length / width)] / max;
            canvas.drawLine(x, middle - half, x, middle + half, paint);
        }
    }
}
