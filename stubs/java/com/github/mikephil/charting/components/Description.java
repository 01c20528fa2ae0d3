// Stand-in for MPAndroidChart (com.github.mikephil.charting): Description.
package com.github.mikephil.charting.components;

/** A text the chart draws in its bottom right corner while enabled. */
public class Description {
    private boolean mEnabled = true;
    private String mText = "Description Label";

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }

    public String getText() {
        return mText;
    }
}
