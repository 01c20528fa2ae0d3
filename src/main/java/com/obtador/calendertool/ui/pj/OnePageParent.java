/*
 * Lets the user drag the page down to dismiss it. On ACTION_DOWN, dispatchTouchEvent looks up the
 * inner MainParentView and clears dismissed, and the down position is saved as firstY. A downward
 * move while that view is scrolled to 0 is intercepted, and onTouchEvent then moves and fades the
 * page with the finger. Past 200px the page is sent below the screen and stays there until reset
 * is called; released short of that, it snaps back.
 */
package com.obtador.calendertool.ui.pj;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.obtador.calendertool.R;

public class OnePageParent extends RelativeLayout {

    public OnePageParent(Context context) {
        this(context, null);
    }

    public OnePageParent(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, -1);
    }

    public OnePageParent(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, -1);
    }

    public OnePageParent(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

   /**
    * Reads the platform's navigation_bar_height dimension once and caches it in
    * navigationBarHeight. If the resource is missing, the field stays -1, the lookup is repeated
    * on the next call, and -1 is returned.
    */
   public int getNavigationBarHeight(Context context) {
       if (navigationBarHeight == -1) {
           Resources resources = context.getResources();
           int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
           if (resourceId > 0) {
               navigationBarHeight = resources.getDimensionPixelSize(resourceId);
           }
       }
       return navigationBarHeight;
   }

   public void reset() {
        setAlpha(1f);
        setTranslationY(0f);
   }

    /**
     * Raw screen Y of the last ACTION_DOWN. Both onInterceptTouchEvent and onTouchEvent set it, so
     * it is known whichever of them receives the down event.
     */
    float firstY = 0;
    /**
     * Set when a drag passes 200px and cleared on the next ACTION_DOWN. While it is set, moves and
     * releases leave translation and alpha alone.
     */
    boolean dismissed = false;

    MainParentView mainView;
    int navigationBarHeight = -1;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mainView == null) {
                    // Looked up here because dispatchTouchEvent runs before onInterceptTouchEvent,
                    // which reads mainView's scroll position on ACTION_MOVE.
                    mainView = findViewById(R.id.zy_slv_main);
                }

                dismissed = false;
                Log.e("KonTouchEvent", "dispatchTouchEvent ACTION_DOWN " );
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getRawY();
                Log.e("KonTouchEvent", "dispatchTouchEvent ACTION_MOVE " + "moveY:" + moveY+",(firstY - moveY):"+( firstY - moveY ));

                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.e("KonTouchEvent", "dispatchTouchEvent ACTION_UP ACTION_CANCEL:");
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                firstY = ev.getRawY();
                Log.e("KonTouchEvent", "onInterceptTouchEvent ACTION_DOWN " + "firstY:"+firstY);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getRawY();
                // Take over downward drags while the inner scroll view is at its top
                if( (firstY -moveY<0) && mainView.getScrollY() == 0) {
                    // Returning true sends ACTION_CANCEL to the child and routes the rest of the
                    // gesture to onTouchEvent.
                    return true;
                }
                Log.e("KonTouchEvent", "onInterceptTouchEvent aaaaaaaaaa ACTION_MOVE "+"(firstY -moveY>0):"+( firstY - moveY ));
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.e("KonTouchEvent", "onInterceptTouchEvent ACTION_UP ACTION_CANCEL:");
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                firstY = ev.getRawY();
                Log.e("KonTouchEvent", "onTouchEvent ACTION_DOWN " + "firstY:"+firstY);
                break;
            case MotionEvent.ACTION_MOVE:
                float moveY = ev.getRawY();
                Log.e("KonTouchEvent", "onTouchEvent ACTION_MOVE " + "moveY:" + moveY+",(firstY - moveY):"+( firstY - moveY ));
                // A negative deltaY means the finger moved down; upward moves leave the page
                // unchanged.
                float deltaY= firstY - moveY;
                if( deltaY < 0) {
                    // Past 200px of downward drag the page slides off screen; before that it follows the finger and fades
                    if (Math.abs(firstY - moveY) > 200 && !dismissed) {
                        dismissed = true;
                        setAlpha(1f);
                        setTranslationY(getHeight() +getNavigationBarHeight(getContext()));
                    } else if(dismissed) {
                        return super.onTouchEvent(ev);
                    } else {
                        setAlpha(1f-Math.abs(firstY - moveY)/200);
                        setTranslationY(-(firstY - moveY));
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                Log.e("KonTouchEvent", "onTouchEvent ACTION_UP ACTION_CANCEL:");
                if(dismissed) {
                    return super.onTouchEvent(ev);
                }
                // A release before the 200px threshold restores the resting position and opacity,
                // as reset does.
                setAlpha(1f);
                setTranslationY(0f);
                break;
        }
        return super.onTouchEvent(ev);
    }
}
