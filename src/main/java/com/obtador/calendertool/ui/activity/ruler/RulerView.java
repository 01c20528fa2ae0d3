/*
 * Draws a millimetre ruler on a SurfaceView, with a draggable vertical pointer and a round readout
 * at the centre of the screen. initResources turns dp and mm sizes into pixels and registers the
 * view as its own surface callback. surfaceCreated paints the first frame, and each drag move,
 * each release and both setters repaint by calling drawRuler. drawRuler paints the ticks and hands
 * the still-locked canvas to drawIndicator, which draws the pointer and readout and posts the
 * frame. Dragging moves lineX within [margin, maxX] and derives kedu from it; maxX is only known
 * once drawRuler has laid out the ticks.
 */
package com.obtador.calendertool.ui.activity.ruler;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.core.content.ContextCompat;

import com.obtador.calendertool.R;

public class RulerView extends SurfaceView implements SurfaceHolder.Callback {

    private SurfaceHolder holder;
    private Paint tickPaint; // 刻度的画笔
    private Paint linePaint; // 指针的画笔
    private Paint textPaint; // 刻度数字的画笔

    public int screenWidth; // 屏幕宽度
    public int screenHeight; // 屏幕高度

    public float bigTextSize; // 中央数字的文本大小
    public float smallTextSize; // 滑块数字的文本大小

    public float outerRadius; // 外圆的半径
    public float innerRadius; // 内圆的半径

    float touchDistance; // 指针与触摸点的距离
    float lastTouchX; // 上次触摸X坐标
    float lineX; // 指针X坐标
    /**
     * Set by drawRuler to the x of the last tick it drew, and 0 until the first frame.
     */
    float maxX; // 拖动指针的最大X坐标
    public float scaleSpacing; // 刻度间的距离
    public float longTickHeight; // 长刻度的高度
    public float textSize; // 文本字体大小
    public float margin; // 边距
    private int lightBlackColor;// 浅黑色
    private int darkGrayColor;// 深灰色
    private int whiteColor;// 白色
    /**
     * Reassigned for every tick in drawRuler as a fraction of longTickHeight: 0.5, 0.75 or 1.
     */
    public float tickScale; // 刻度的高度系数
    public float strokeWidth; // 画笔的宽度
    public float knobRadius; // 圆头的半径
    boolean dragging = false; // 是否在拖动指针
    /**
     * Number of ticks from the left edge to the pointer; drawIndicator shows kedu / 10 in the
     * centre and kedu % 10 in the knob.
     */
    int kedu = 0; // 刻度

    public RulerView(Activity activity) {
        super(activity);
        initResources(activity);
    }

    /**
     * 绘制刻度尺
     */
    private void drawRuler() {
        Canvas canvas = null;

        try {
            // If lockCanvas yields null, the next call throws, the catch finds canvas still null,
            // and nothing is posted.
            canvas = holder.lockCanvas();

            canvas.drawColor(whiteColor);
            // 记录X坐标
            float x = margin;
            // Tick counter; n = 0 is the tick at x = margin.
            int n = 0;
            // Ticks are placed from margin onward while x stays below screenWidth - margin, so the
            // same margin is left free at both ends.
            while (screenWidth - x - margin > 0) {
                tickScale = 0.5f;
                // Every 5th tick is taller and every 10th is labelled. For example, n = 3 gives
                // 0.5, n = 5 (odd) gives 0.75, and n = 10 gives full height with the label "1".
                if (n % 5 == 0) {
                    if ((n & 1) == 0) {
                        tickScale = 1F;
                        // Ticks are 1 mm apart, so n / 10 counts whole centimetres.
                        String kedu = String.valueOf(n / 10);
                        Rect rect = new Rect();
                        // 计算数字的宽度
                        float textWidth = textPaint.measureText(kedu);
                        textPaint.getTextBounds(kedu, 0, kedu.length(), rect);
                        // Centres the label on the tick horizontally and puts its baseline below
                        // the long tick.
                        canvas.drawText(kedu, x - textWidth / 2, longTickHeight + textSize / 2 + rect.height(), textPaint);
                    } else {
                        tickScale = 0.75f;
                    }
                }
                // A 2 px wide bar hanging down from the top edge.
                RectF r = new RectF();
                r.left = x - 1;
                r.top = 0;
                r.right = x + 1;
                r.bottom = longTickHeight * tickScale;
                canvas.drawRect(r, tickPaint);
                n++;
                x += scaleSpacing;

            }
            // The loop steps x once past the last tick, so this steps it back.
            maxX = x - scaleSpacing;
            // 画指针和圆，并提交画布
            drawIndicator(canvas);
        } catch (Throwable e) {
            // 出错时仍需释放画布
            if (canvas != null) {
                holder.unlockCanvasAndPost(canvas);
            }
        }
    }

    /**
     * 绘制指针、中央的圆和圆形滑块
     *
     * @param canvas 已锁定的画布，绘制完成后在此提交
     */
    private void drawIndicator(Canvas canvas) {
        // The local Strings shadow the field. With kedu = 37, "3" goes in the centre and "7" in
        // the knob.
        String kedu = String.valueOf(this.kedu / 10);
        String small = String.valueOf(this.kedu % 10);

        Paint paint = new Paint();
        paint.setAntiAlias(true); // 抗锯齿
        paint.setColor(whiteColor);
        paint.setTextSize(bigTextSize); // 设置文本的大小
        float bigTextWidth = paint.measureText(kedu); // 测量文本宽度

        Rect bigRect = new Rect();
        paint.getTextBounds(kedu, 0, kedu.length(), bigRect); // 测量文本所占的矩形

        Paint smallPaint = new Paint();
        smallPaint.setAntiAlias(true);
        smallPaint.setColor(whiteColor);
        smallPaint.setTextSize(smallTextSize);
        float smallTextWidth = smallPaint.measureText(small);
        Rect smallRect = new Rect();
        smallPaint.getTextBounds(small, 0, small.length(), smallRect);

        // 绘制指针
        canvas.drawLine(lineX, 0, lineX, screenHeight, linePaint);

        // 画圆形背景色
        Paint clipPaint = new Paint(); // 背景的画笔
        clipPaint.setColor(whiteColor);
        clipPaint.setAntiAlias(true); // 设置抗锯齿
        clipPaint.setStyle(Paint.Style.FILL); // 设置画笔填充

        // 画滑动圈圈
        Paint ringPaint = new Paint();
        ringPaint.setAntiAlias(true);// 抗锯齿
        ringPaint.setColor(lightBlackColor);
        ringPaint.setStyle(Paint.Style.FILL); // 设置画笔填充
        ringPaint.setStrokeWidth(strokeWidth);

        // Each circle is filled white first and then painted over. The inner disc ends up dark
        // gray inside a light black ring.
        canvas.drawCircle(screenWidth / 2, screenHeight / 2, outerRadius, clipPaint);
        canvas.drawCircle(screenWidth / 2, screenHeight / 2, innerRadius, clipPaint);


        canvas.drawCircle(screenWidth / 2, screenHeight / 2, outerRadius, ringPaint);

        ringPaint.setColor(darkGrayColor);
        canvas.drawCircle(screenWidth / 2, screenHeight / 2, innerRadius, ringPaint);

        ringPaint.setColor(lightBlackColor);

        // 绘制滑块
        canvas.drawCircle(screenWidth / 2 + outerRadius - 20, screenHeight / 2 + (outerRadius / 2 + 20), knobRadius, clipPaint);
        canvas.drawCircle(screenWidth / 2 + outerRadius - 20, screenHeight / 2 + (outerRadius / 2 + 20), knobRadius, ringPaint);

        // Adding half the text bounds height to the centre y puts the digit's middle roughly on
        // the circle's centre.
        canvas.drawText(kedu, screenWidth / 2 - bigTextWidth / 2, screenHeight / 2 + bigRect.height() / 2, paint);
        canvas.drawText(small, screenWidth / 2 + outerRadius - smallTextWidth / 2 - 20, screenHeight / 2 + smallRect.height() / 2 + (outerRadius / 2 + 20), smallPaint);

        // This posts the frame; drawRuler never unlocks on its normal path, so drawIndicator must
        // always run last.
        holder.unlockCanvasAndPost(canvas);
    }

    /**
     * 初始化相关资源
     *
     * @param activity 上下文
     */
    private void initResources(Activity activity) {
        int tickColor = ContextCompat.getColor(activity, R.color.dk_gray);
        whiteColor = ContextCompat.getColor(activity, R.color.white);
        lightBlackColor = ContextCompat.getColor(activity, R.color.light_black);
        darkGrayColor = ContextCompat.getColor(activity, R.color.dk_gray);

        DisplayMetrics metrics = new DisplayMetrics();

        // Uses the default display's metrics, so screenWidth and screenHeight are display sizes,
        // not this view's size.
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

        outerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 46F, metrics);
        innerRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40F, metrics);
        knobRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, metrics);
        strokeWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4F, metrics);


        bigTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40F, metrics);
        smallTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, metrics);
        // One tick per millimetre, converted to pixels for this display.
        scaleSpacing = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_MM, 1F, metrics);

        longTickHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30F, metrics);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 20F, metrics);
        // Half the label size, leaving room for the "0" label centred on the first tick.
        margin = textSize / 2;
        screenWidth = metrics.widthPixels; // 宽度
        screenHeight = metrics.heightPixels; // 高度
        holder = getHolder();
        holder.addCallback(this);
        tickPaint = new Paint();
        tickPaint.setColor(tickColor);
        linePaint = new Paint();
        linePaint.setColor(tickColor);
        // Width in raw pixels, not dp.
        linePaint.setStrokeWidth(4);
        textPaint = new Paint();
        textPaint.setTextSize(textSize);
        textPaint.setAntiAlias(true);
        textPaint.setColor(tickColor);
        // The pointer starts on the first tick, which matches kedu 0.
        lineX = margin;
        kedu = 0;

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // Each surface creation draws the first frame on a new thread; touch handlers call
        // drawRuler directly on the UI thread.
        new Thread(this::drawRuler).start();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {

    }

    private void startDrag(float x) {
        touchDistance = Math.abs(x - lineX);
        // A drag only starts if the press lands within 2 * margin (one text size) of the pointer;
        // otherwise later moves are ignored.
        if (touchDistance <= margin * 2) {
            lastTouchX = x;
            dragging = true;

        }
    }

    private void endDrag() {
        dragging = false;
        // Also repaints on release, so the last frame matches the final lineX.
        lastTouchX = -1;
        drawRuler();
    }

    private void dragTo(float x) {
        if (dragging) {
            // The pointer moves by the finger's change since the last event, then is clamped and
            // rounded. With margin 20, spacing 10 and lineX 57, kedu = round(3.7) = 4.
            lineX += (x - lastTouchX);
            // 限制滑动的范围
            if (lineX < margin) {
                lineX = margin;
            } else if (lineX > maxX) {
                lineX = maxX;
            }

            // 计算刻度值
            kedu = Math.round((lineX - margin) / scaleSpacing);
            // Later moves are measured from this point.
            lastTouchX = x;
            drawRuler();
        }
    }

    public int getKedu() {
        return kedu;
    }

    /**
     * Only the readout changes; lineX is not moved.
     */
    public void setKedu(int kedu) {
        this.kedu = kedu;
        drawRuler();
    }

    /**
     * Only the pointer moves; kedu is not recomputed.
     */
    public void setLineX(float lineX) {
        this.lineX = lineX;
        drawRuler();
    }

    public float getLineX() {
        return lineX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startDrag(event.getX());
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                endDrag();
                break;
            case MotionEvent.ACTION_MOVE:
                dragTo(event.getX());
                break;
            default:
                break;
        }
        // Returning true on ACTION_DOWN keeps the move and up events coming to this view.
        return true;
    }
}
