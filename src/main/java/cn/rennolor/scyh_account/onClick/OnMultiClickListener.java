package cn.rennolor.scyh_account.onClick;

import android.view.View;

/**
 * Click listener that ignores a click coming less than MIN_CLICK_DELAY_TIME after the last one it
 * passed on, so a double tap does not run the action twice.
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
