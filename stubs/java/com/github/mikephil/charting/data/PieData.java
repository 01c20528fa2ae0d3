// Stand-in for MPAndroidChart (com.github.mikephil.charting): PieData.
package com.github.mikephil.charting.data;

import android.graphics.Color;

/** One PieDataSet and the size (dp) and colour of its value texts. */
public class PieData {
    private final PieDataSet mDataSet;
    private float mValueTextSize = 13f;
    private int mValueTextColor = Color.BLACK;

    public PieData(PieDataSet dataSet) {
        mDataSet = dataSet;
    }

    public PieDataSet getDataSet() {
        return mDataSet;
    }

    public int getEntryCount() {
        return mDataSet.getEntryCount();
    }

    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    public float getValueTextSize() {
        return mValueTextSize;
    }

    public void setValueTextColor(int color) {
        mValueTextColor = color;
    }

    public int getValueTextColor() {
        return mValueTextColor;
    }
}
