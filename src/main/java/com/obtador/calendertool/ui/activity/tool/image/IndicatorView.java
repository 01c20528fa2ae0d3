/*
 * Draggable crosshair view. onMeasure fixes its width and height, and onDraw uses them to draw two
 * lines and two rings in the current color. onTouchEvent moves the view by translation while
 * keeping its center inside the screen. setColor repaints only when the color changes.
 */
package com.obtador.calendertool.ui.activity.tool.image;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.obtador.calendertool.utils.DimensionUtils;
import com.obtador.calendertool.utils.DisplayUtil;

public class IndicatorView extends View {
    private final Paint linePaint = new Paint();
    private final Paint ringPaint = new Paint();
    private int color = Color.GRAY;

    // 自定义十字准星的宽度
    private int width;

    // 自定义十字准星的高度
    private int height;
    /**
     * Ring stroke width and the margin kept from the view's edges, both converted from dp.
     */
    private final int ringWidth = DimensionUtils.dip2px(getContext(), 8);
    private final int inset = DimensionUtils.dip2px(getContext(), 4);


    public IndicatorView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        screenWidth = DisplayUtil.getScreenWidth(context);
        screenHeight = DisplayUtil.getScreenHeight(context);
    }

    @Override
    protected void onDraw(@NonNull Canvas canvas) {
        linePaint.setColor(color);
        linePaint.setStrokeWidth(3);
        linePaint.setAntiAlias(true);
        // setColor also resets alpha from the color, so the 155 alpha set for the outer ring does
        // not carry into the next frame's inner ring.
        ringPaint.setColor(color);

        ringPaint.setAntiAlias(true);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setStyle(Paint.Style.STROKE);
        // 绘制竖线
        canvas.drawLine(width / 2, inset, width / 2, height - inset, linePaint);
        // 绘制横线
        canvas.drawLine(inset, height / 2, width - inset, height / 2, linePaint);

        // With width 160, ringWidth 16 and inset 8, the inner ring has radius 64 and its stroke
        // spans 56 to 72; the faded outer ring has radius 72 and spans 64 to 80.
        canvas.drawCircle(width / 2, height / 2, width / 2 - ringWidth / 2 - inset, ringPaint);
        ringPaint.setAlpha(155);
        canvas.drawCircle(width / 2, height / 2, width / 2 - inset, ringPaint);

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        int hMode = MeasureSpec.getMode(heightMeasureSpec);
        // Without an exact size from the parent, each side falls back to 32dp.
        if (wMode != MeasureSpec.EXACTLY) {
            widthSize = DimensionUtils.dip2px(getContext(), 32);
        }
        if (hMode != MeasureSpec.EXACTLY) {
            heightSize = DimensionUtils.dip2px(getContext(), 32);
        }
        this.width = widthSize;
        this.height = heightSize;
        setMeasuredDimension(width, height);
    }

    private float moveX;
    private float moveY;
    private final int screenWidth;
    private final int screenHeight;
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch(event.getAction()){
            case MotionEvent.ACTION_DOWN:
                // 保存触地时的x与y
                moveX = event.getX();
                moveY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // 计算出移动后的位置
                float newX = getX() + (event.getX() - moveX);
                float newY = getY() + (event.getY() - moveY);
                // 限定不能超出屏幕
                if(newX > (-width >> 1) && (newX < (screenWidth - (width >> 1)))){
                    setTranslationX(newX);
                }
                if(newY > (-height >> 1) && (newY < (screenHeight - (height >> 1)))){
                    setTranslationY(newY);
                }
                break;
            default:
                break;
        }
        // Consumes every event so that the later move events of the gesture keep arriving here.
        return true;
    }

    public void setColor(int color) {
        if(this.color != color){
            this.color = color;
            invalidate();
        }
    }
}
