/*
 * WebView subclass that adds nothing: its constructor and onDraw only call WebView's own.
 */
package com.obtador.calendertool.markdown;

import android.content.Context;
import android.graphics.Canvas;
import android.webkit.WebView;

public class CustomWebView extends WebView {

    public CustomWebView(Context context) {
        super(context);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
