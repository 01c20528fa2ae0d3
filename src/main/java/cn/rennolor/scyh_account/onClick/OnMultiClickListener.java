/*
 * Click listener that forwards a click to onMultiClick only when at least 1000 ms have passed
 * since the last forwarded click, e.g. clicks at 5000 and 5600 ms forward only the first.
 * lastClickTime belongs to each instance, so each listener throttles on its own.
 */
package cn.rennolor.scyh_account.onClick;

import android.view.View;

/**
 * 防止连续点击：距上次有效点击不足一秒的点击被忽略
 */
public abstract class OnMultiClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime;

    public abstract void onMultiClick(View v);

    @Override
    public void onClick(View v) {
        long now = System.currentTimeMillis();
        if (lastClickTime == 0 || now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onMultiClick(v);
        }
    }
}
