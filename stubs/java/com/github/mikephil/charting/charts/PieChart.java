// Stand-in for MPAndroidChart (com.github.mikephil.charting): PieChart.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.text.DecimalFormat;

/**
 * Draws the slices of its PieData from rotationAngle clockwise, each sized by its share of the
 * total, with the hole, the centre text, entry labels, values and the legend. It does not turn
 * or highlight slices by touch.
 */
public class PieChart extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mCircle = new RectF();
    private final DecimalFormat mFormat = new DecimalFormat("###,###,##0.0");
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final float mDensity;
    private PieData mData;
    private CharSequence mCenterText = "";
    private boolean mUsePercentValues, mDrawHole = true, mDrawCenterText = true;
    private int mHoleColor = Color.WHITE, mTransparentCircleColor = Color.WHITE, mTransparentCircleAlpha = 100;
    private int mEntryLabelColor = Color.WHITE;
    private float mEntryLabelTextSize = 13f, mHoleRadius = 50f, mTransparentCircleRadius = 55f;
    private float mRotationAngle = 270f, mPhaseY = 1f;
    private float mExtraLeft, mExtraTop, mExtraRight, mExtraBottom;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = context.getResources().getDisplayMetrics().density;
    }

    public void setUsePercentValues(boolean enabled) {
        mUsePercentValues = enabled;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setExtraOffsets(float left, float top, float right, float bottom) {
        mExtraLeft = left;
        mExtraTop = top;
        mExtraRight = right;
        mExtraBottom = bottom;
    }

    /** For the fling after a drag; this stand-in does not turn by touch. */
    public void setDragDecelerationFrictionCoef(float coef) {
    }

    public void setDrawHoleEnabled(boolean enabled) {
        mDrawHole = enabled;
    }

    public void setHoleColor(int color) {
        mHoleColor = color;
    }

    public void setTransparentCircleColor(int color) {
        mTransparentCircleColor = color;
    }

    public void setTransparentCircleAlpha(int alpha) {
        mTransparentCircleAlpha = alpha;
    }

    public void setHoleRadius(float percent) {
        mHoleRadius = percent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadius = percent;
    }

    public void setDrawCenterText(boolean enabled) {
        mDrawCenterText = enabled;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setRotationAngle(float angle) {
        mRotationAngle = angle;
    }

    /** This stand-in does not turn by touch. */
    public void setRotationEnabled(boolean enabled) {
    }

    /** This stand-in does not highlight by touch. */
    public void setHighlightPerTapEnabled(boolean enabled) {
    }

    public void setEntryLabelColor(int color) {
        mEntryLabelColor = color;
    }

    public void setEntryLabelTextSize(float sizeDp) {
        mEntryLabelTextSize = Math.max(6f, Math.min(sizeDp, 24f));
    }

    public void setData(PieData data) {
        mData = data;
        invalidate();
    }

    public PieData getData() {
        return mData;
    }

    /** Nothing is ever highlighted here (there is no tap), so there is nothing to change. */
    public void highlightValues(Highlight[] highs) {
    }

    /** Grows the slices from nothing to their full angles over the duration. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.setInterpolator(easing);
        animator.addUpdateListener(a -> {
            mPhaseY = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float dp(float value) {
        return value * mDensity;
    }

    private float total(PieDataSet set) {
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += Math.abs(set.getEntryForIndex(i).getValue());
        }
        return total;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mData == null || mData.getEntryCount() == 0) {
            mPaint.setColor(Color.rgb(247, 189, 51));
            mPaint.setTextSize(dp(12f));
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        PieDataSet set = mData.getDataSet();
        float legendWidth = drawLegend(canvas, set);
        float left = dp(mExtraLeft), top = dp(mExtraTop);
        float right = getWidth() - dp(mExtraRight) - legendWidth, bottom = getHeight() - dp(mExtraBottom);
        float shift = dp(set.getSelectionShift());
        float radius = Math.min(right - left, bottom - top) / 2f - shift;
        boolean outside = set.getYValuePosition() == PieDataSet.ValuePosition.OUTSIDE_SLICE;
        float total = total(set);
        if (outside) {
            // room for the value lines and, beside them, the widest value text
            float textWidth = 0f;
            mPaint.setTextSize(dp(mData.getValueTextSize()));
            for (int i = 0; i < set.getEntryCount(); i++) {
                textWidth = Math.max(textWidth, mPaint.measureText(valueText(set.getEntryForIndex(i).getValue(), total)));
            }
            radius = Math.min((right - left) / 2f - shift - textWidth - dp(2f), radius)
                    / (1f + set.getValueLinePart1Length() + set.getValueLinePart2Length());
        }
        float cx = (left + right) / 2f, cy = (top + bottom) / 2f;
        mCircle.set(cx - radius, cy - radius, cx + radius, cy + radius);
        float sliceSpaceAngle = (float) Math.toDegrees(dp(set.getSliceSpace()) / Math.max(radius, 1f));
        float angle = mRotationAngle;
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = total == 0f ? 0f : Math.abs(set.getEntryForIndex(i).getValue()) / total * 360f * mPhaseY;
            mPaint.setColor(set.getColor(i));
            float space = set.getEntryCount() > 1 ? sliceSpaceAngle : 0f;
            canvas.drawArc(mCircle, angle + space / 2f, Math.max(0f, sweep - space), true, mPaint);
            angle += sweep;
        }
        if (mDrawHole) {
            mPaint.setColor(mTransparentCircleColor);
            mPaint.setAlpha(mTransparentCircleAlpha);
            canvas.drawCircle(cx, cy, radius * mTransparentCircleRadius / 100f, mPaint);
            mPaint.setColor(mHoleColor);
            canvas.drawCircle(cx, cy, radius * mHoleRadius / 100f, mPaint);
        }
        drawTexts(canvas, set, total, cx, cy, radius, outside);
        mPaint.setTextAlign(Paint.Align.CENTER);
        if (mDrawCenterText && mCenterText.length() > 0) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(dp(12f));
            // The centre text is drawn here as one plain line, which drops any spans and never
            // wraps; MPAndroidChart lays it out over several lines inside the hole and keeps
            // styled spans.
            canvas.drawText(mCenterText.toString(), cx, cy - (mPaint.descent() + mPaint.ascent()) / 2f, mPaint);
        }
        if (mDescription.isEnabled()) {
            mPaint.setColor(Color.BLACK);
            mPaint.setTextSize(dp(8f));
            mPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - dp(5f), getHeight() - dp(5f), mPaint);
        }
    }

    /**
     * In percent mode this always appends " %" after exactly one decimal; in MPAndroidChart the
     * sign and the digits come from the data's value formatter, and percent mode only changes the
     * number passed to it.
     */
    private String valueText(float value, float total) {
        return mUsePercentValues ? mFormat.format(total == 0f ? 0f : value / total * 100f) + " %" : mFormat.format(value);
    }

    /** Entry labels inside their slices and values inside, or outside on a two-part line. */
    private void drawTexts(Canvas canvas, PieDataSet set, float total, float cx, float cy, float radius, boolean outside) {
        float labelRadius = mDrawHole ? (radius + radius * mHoleRadius / 100f) / 2f : radius * 0.5f;
        float angle = mRotationAngle;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float value = set.getEntryForIndex(i).getValue();
            float sweep = total == 0f ? 0f : Math.abs(value) / total * 360f * mPhaseY;
            double mid = Math.toRadians(angle + sweep / 2f);
            float cos = (float) Math.cos(mid), sin = (float) Math.sin(mid);
            angle += sweep;
            // Entry labels are always drawn inside their slices here; MPAndroidChart moves them
            // outside onto the value line when the set's X value position is OUTSIDE_SLICE.
            String label = set.getEntryForIndex(i).getLabel();
            mPaint.setTextAlign(Paint.Align.CENTER);
            if (label != null) {
                mPaint.setColor(mEntryLabelColor);
                mPaint.setTextSize(dp(mEntryLabelTextSize));
                canvas.drawText(label, cx + cos * labelRadius, cy + sin * labelRadius, mPaint);
            }
            String text = valueText(value, total);
            mPaint.setColor(mData.getValueTextColor());
            mPaint.setTextSize(dp(mData.getValueTextSize()));
            if (!outside) {
                canvas.drawText(text, cx + cos * labelRadius, cy + sin * labelRadius + mPaint.getTextSize(), mPaint);
                continue;
            }
            float start = radius * set.getValueLinePart1OffsetPercentage() / 100f;
            float bend = radius * (1f + set.getValueLinePart1Length());
            float x1 = cx + cos * bend, y1 = cy + sin * bend;
            float x2 = x1 + (cos >= 0 ? 1 : -1) * radius * set.getValueLinePart2Length();
            // Both parts of the value line take the value text colour here, whereas MPAndroidChart
            // draws them in the set's value line colour, which is black unless changed.
            canvas.drawLine(cx + cos * start, cy + sin * start, x1, y1, mPaint);
            canvas.drawLine(x1, y1, x2, y1, mPaint);
            mPaint.setTextAlign(cos >= 0 ? Paint.Align.LEFT : Paint.Align.RIGHT);
            canvas.drawText(text, x2 + (cos >= 0 ? 1 : -1) * dp(2f), y1 - (mPaint.descent() + mPaint.ascent()) / 2f, mPaint);
        }
    }

    /**
     * Draws one colour square and label per entry, placed by the legend's alignment and
     * orientation. Returns the width the chart leaves to it (a vertical legend at a side, drawn
     * outside the chart).
     */
    private float drawLegend(Canvas canvas, PieDataSet set) {
        float textSize = dp(10f), form = dp(8f), gap = dp(4f);
        mPaint.setTextSize(textSize);
        mPaint.setTextAlign(Paint.Align.LEFT);
        boolean vertical = mLegend.orientation == Legend.LegendOrientation.VERTICAL;
        float maxWidth = 0f, rowWidth = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            float w = form + gap + (label == null ? 0f : mPaint.measureText(label));
            maxWidth = Math.max(maxWidth, w);
            rowWidth += w + dp(mLegend.xEntrySpace);
        }
        float line = textSize + dp(mLegend.yEntrySpace);
        float width = vertical ? maxWidth : rowWidth, height = vertical ? line * set.getEntryCount() : line;
        float x = mLegend.horizontalAlignment == Legend.LegendHorizontalAlignment.LEFT ? dp(5f)
                : mLegend.horizontalAlignment == Legend.LegendHorizontalAlignment.RIGHT ? getWidth() - width - dp(5f)
                : (getWidth() - width) / 2f;
        float y = mLegend.verticalAlignment == Legend.LegendVerticalAlignment.TOP ? dp(mLegend.yOffset)
                : mLegend.verticalAlignment == Legend.LegendVerticalAlignment.BOTTOM ? getHeight() - height - dp(mLegend.yOffset)
                : (getHeight() - height) / 2f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            String label = set.getEntryForIndex(i).getLabel();
            mPaint.setColor(set.getColor(i));
            canvas.drawRect(x, y + (line - form) / 2f, x + form, y + (line + form) / 2f, mPaint);
            mPaint.setColor(Color.BLACK);
            if (label != null) {
                canvas.drawText(label, x + form + gap, y + textSize, mPaint);
            }
            if (vertical) {
                y += line;
            } else {
                x += form + gap + (label == null ? 0f : mPaint.measureText(label)) + dp(mLegend.xEntrySpace);
            }
        }
        // Only a vertical legend at a side, outside the chart, takes room here. In MPAndroidChart
        // a horizontal legend at the top or bottom outside the chart also shrinks the pie, but
        // here it is drawn over the slices.
        boolean side = vertical && !mLegend.drawInside
                && mLegend.horizontalAlignment != Legend.LegendHorizontalAlignment.CENTER;
        return side ? width + dp(10f) : 0f;
    }
}
