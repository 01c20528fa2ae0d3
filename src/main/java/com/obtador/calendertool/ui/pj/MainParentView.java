/*
 * A NestedScrollView that scrolls its own content only until the first child of its content
 * container is scrolled out of view, then lets nested scrolling children take over. The top flag
 * is the shared state: onScrollChanged and scrollTo set it from the scroll position, and
 * getNestedScrollAxes and onStartNestedScroll accept nested scrolls only while it is true. Each
 * change is passed to a TopStateListener. The layout needs one ViewGroup child holding at least
 * two children, the first acting as the header.
 */
package com.obtador.calendertool.ui.pj;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;

public class MainParentView extends NestedScrollView {
    private Context context;

    private TopStateListener listener;

    /**
     * True once the scroll offset has reached the header's height; while true, scrollTo does
     * nothing and nested scrolls are accepted.
     */
    private boolean top = false;

    public MainParentView(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    public MainParentView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    public MainParentView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    public boolean isAtTop() {
        return getScrollY() == 0;
    }

    @Override
    public int getNestedScrollAxes() {
        if (!top) {
            return ViewCompat.SCROLL_AXIS_NONE;
        } else {
            return super.getNestedScrollAxes();
        }
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The view's height becomes the second child's measured height, so its viewport matches
        // that part rather than the full content.
        ViewGroup parent = (ViewGroup) getChildAt(0);
        View child = parent.getChildAt(1);
        setMeasuredDimension(getMeasuredWidth(), child.getMeasuredHeight());
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        ViewGroup parent = (ViewGroup) getChildAt(0);
        View child = parent.getChildAt(0);
        if (child.getHeight() <= getScrollY()) {
            setTop(true);
        } else {
            setTop(false);
        }
    }

    @Override
    public boolean onStartNestedScroll(View child, View target, int axes, int type) {
        if (top) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        if (top) {
            return;
        }
        // y is clamped to the header height, so a header of 300 and y of 450 scroll to 300 and set
        // top; a negative y becomes 0.
        if (y < 0) {
            y = 0;
        }
        ViewGroup parent = (ViewGroup) getChildAt(0);
        View child = parent.getChildAt(0);
        if (child.getHeight() <= y) {
            y = child.getHeight();
            setTop(true);
        }
        super.scrollTo(x, y);
    }

    public void setTopStateListener(TopStateListener listener) {
        this.listener = listener;
    }

    /**
     * Every call notifies the listener, once setTopStateListener has set one.
     */
    public void setTop(boolean top) {
        this.top = top;
        if (listener != null) {
            listener.onTopStateChanged(top);
        }
    }

    public interface TopStateListener {
        void onTopStateChanged(boolean top);
    }

}
