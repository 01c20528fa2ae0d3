// Stand-in for MPAndroidChart (com.github.mikephil.charting): Highlight.
package com.github.mikephil.charting.highlight;

/** A highlighted slice; the stand-in chart highlights none, so it only names the type. */
public class Highlight {
}
