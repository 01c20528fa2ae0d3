/*
 * Reserves a 200 pixel left gutter for every RecyclerView item and draws a vertical timeline in
 * it. The timeline has a dot at each attached child's vertical centre and segments that join
 * neighbouring dots.
 */
package com.obtador.calendertool.ui.adapter;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 时间轴分割线
 */
public class TimeLineItemDecoration extends RecyclerView.ItemDecoration {
    //绘制时间轴的画笔
    private final Paint mPaint;

    public TimeLineItemDecoration() {
        this.mPaint = new Paint();
        mPaint.setStrokeWidth(6);
        mPaint.setColor(Color.parseColor("#E0F2F1"));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view,
                               @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Replaces whatever the superclass set with a 200 px left inset only; items get no top,
        // right or bottom offset.
        outRect.set(new Rect(200, 0, 0, 0));
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childView = parent.getChildAt(i);
            int left = childView.getLeft();
            int top = childView.getTop();
            int bottom = childView.getBottom();
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childView.getLayoutParams();
            int bottomMargin = layoutParams.bottomMargin;
            int topMargin = layoutParams.topMargin;
            // Halving the child's left edge centres the line in the gutter. With no padding or
            // margins, left is 200, so the line sits at x 100.
            int lineX = left / 2;
            int childViewHeight = childView.getHeight();
            if (childCount == 1) { //只有一个item的情况
                c.drawLine(lineX, top, lineX, bottom - (childViewHeight >> 1), mPaint);
            } else {
                if (i == 0) {//第0个item
                    // For a 120 px tall first child at top 0, the segment runs from y 60 (the
                    // centre) to 120 plus its bottom margin, bridging the gap to the next item.
                    int startY = (childViewHeight >> 1) + top;
                    c.drawLine(lineX, startY, lineX, bottom + bottomMargin, mPaint);
                } else if (i == (childCount - 1)) {//最后一个item
                    int stopY = bottom - (childViewHeight >> 1);
                    c.drawLine(lineX, top - topMargin, lineX, stopY, mPaint);
                } else {//中间的item
                    int stopY = bottom - (childViewHeight >> 1);
                    c.drawLine(lineX, top - topMargin, lineX, stopY, mPaint);
                    int startY = (childViewHeight >> 1) + top;
                    c.drawLine(lineX, startY, lineX, bottom + bottomMargin, mPaint);
                }
            }
            // Radius 14 with Paint's default fill style, so the dot is a solid disc in the line's
            // colour, drawn over the segment ends.
            c.drawCircle(lineX, top + (childViewHeight >> 1), 14, mPaint);
        }
    }
}
