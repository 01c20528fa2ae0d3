/*
 * Hue-wheel colour picker that draws a disc where the angle gives the hue and the centre fades to
 * white. It maps each touch to an opaque HSV colour with full value. The shader is rebuilt in
 * onSizeChanged for the current size, onDraw fills the circle with it, and onTouchEvent stores the
 * picked colour and passes its ARGB parts to the listener.
 */
package com.obtador.calendertool.color;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.view.MotionEvent;
import android.view.View;

import com.obtador.calendertool.utils.DimensionUtils;

import java.util.Locale;

/**
 * 色环取色：角度为色相（右侧为红，顺时针），离圆心越远越饱和；触摸时回调所选颜色
 */
public class ColorPickerView extends View {
    /**
     * Red sits at both ends so the sweep closes without a seam at 0/360 degrees. The six steps
     * land 60 degrees apart, which matches the HSV hues used in onTouchEvent.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE,
            Color.MAGENTA, Color.RED};
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;
    private int color = Color.WHITE;
    private OnColorBackListener onColorBackListener;

    public interface OnColorBackListener {
        void onColorBack(int a, int r, int g, int b);
    }

    public ColorPickerView(Context context) {
        super(context);
        size = DimensionUtils.dip2px(context, 160);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the preset size; resolveSize keeps it unless the parent's measure spec forces
        // or caps a different value.
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        float radius = Math.min(w, h) / 2f;
        Shader sweep = new SweepGradient(w / 2f, h / 2f, HUES, null);
        // Opaque white at the centre fades to transparent at the radius and is laid over the hues,
        // so the centre looks white and the rim looks fully saturated.
        Shader white = new RadialGradient(w / 2f, h / 2f, radius, Color.WHITE, 0x00FFFFFF, Shader.TileMode.CLAMP);
        paint.setShader(new ComposeShader(sweep, white, PorterDuff.Mode.SRC_OVER));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, Math.min(getWidth(), getHeight()) / 2f, paint);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        // Screen y grows downward, so atan2 turns clockwise like the sweep. A touch straight below
        // the centre (dx 0, dy 50) gives 90°, which lies between yellow and green.
        float hue = (float) Math.toDegrees(Math.atan2(dy, dx));
        // Distance divided by radius, capped at 1, so touches outside the disc still give full
        // saturation.
        float saturation = Math.min(1f, (float) Math.hypot(dx, dy) / radius);
        color = Color.HSVToColor(new float[]{hue < 0 ? hue + 360 : hue, saturation, 1f});
        if (onColorBackListener != null) {
            onColorBackListener.onColorBack(Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
        }
        // Every touch event (down, move or up) is consumed and produces a callback.
        return true;
    }

    public void setOnColorBackListener(OnColorBackListener onColorBackListener) {
        this.onColorBackListener = onColorBackListener;
    }

    /**
     * 当前颜色，如#FFFF0000
     */
    public String getStrColor() {
        // Formats all four ARGB bytes as hex, alpha first, so pure red becomes #FFFF0000.
        return String.format(Locale.CHINA, "#%08X", color);
    }
}
