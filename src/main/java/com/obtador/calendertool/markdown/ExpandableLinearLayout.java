/*
 * Uses the view's visibility as its only state: VISIBLE means expanded and any other value means
 * collapsed. Every setExpanded call notifies the listener.
 */
package com.obtador.calendertool.markdown;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 可展开收起的操作栏，展开或收起后通知监听者
 */
public class ExpandableLinearLayout extends LinearLayout {

    public interface OnToggleFinishListener {
        void onToggleFinish(boolean expanded);
    }

    private OnToggleFinishListener listener;

    public ExpandableLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnToggleFinishListener(OnToggleFinishListener listener) {
        this.listener = listener;
    }

    public boolean isExpanded() {
        return getVisibility() == View.VISIBLE;
    }

    public void toggle() {
        setExpanded(!isExpanded());
    }

    /**
     * 动画由父布局的animateLayoutChanges完成，animate为false时也一样
     */
    public void collapse(boolean animate) {
        setExpanded(false);
    }

    /**
     * The listener runs after the visibility change, so it can read isExpanded, and it runs even
     * when nothing changed, such as when collapsing an already gone bar.
     */
    private void setExpanded(boolean expanded) {
        setVisibility(expanded ? View.VISIBLE : View.GONE);
        if (listener != null) {
            listener.onToggleFinish(expanded);
        }
    }
}
