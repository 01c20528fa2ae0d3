// Stand-in for MPAndroidChart (com.github.mikephil.charting): Highlight.
package com.github.mikephil.charting.highlight;

/** A highlighted slice: x is its index in the data set. */
public class Highlight {
    private final float mX;

    public Highlight(float x) {
        mX = x;
    }

    public float getX() {
        return mX;
    }
}
