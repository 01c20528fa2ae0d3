/*
 * Static helpers for the status bar. setImmersiveStatusBar lays content out under a transparent
 * status bar, then sets the icon tone. setRootViewFitsSystemWindows makes the layout's root view
 * keep clear of the system bars.
 */
package cn.rennolor.scyh_account.statusbar;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

/**
 * 状态栏：透明、沉浸与深色图标
 */
public class StatusBarUtil {

    public static void setTranslucentStatus(Activity activity) {
        Window window = activity.getWindow();
        // setStatusBarColor takes effect only with FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set and
        // FLAG_TRANSLUCENT_STATUS cleared.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Replaces all existing system UI flags, so setStatusBarDarkTheme must run afterwards, as
        // setImmersiveStatusBar does, or the light-status flag is lost.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    public static void setRootViewFitsSystemWindows(Activity activity, boolean fitSystemWindows) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the first child of the content frame is changed; before setContentView there is
        // none and nothing happens.
        if (content.getChildCount() > 0) {
            content.getChildAt(0).setFitsSystemWindows(fitSystemWindows);
        }
    }

    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        View decor = activity.getWindow().getDecorView();
        int flags = decor.getSystemUiVisibility();
        // The light-status flag gives dark icons; other flags are kept by the OR and the AND-NOT.
        decor.setSystemUiVisibility(dark ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * 沉浸式状态栏，dark为true时状态栏图标为深色
     */
    public static void setImmersiveStatusBar(Activity activity, boolean dark) {
        setTranslucentStatus(activity);
        setStatusBarDarkTheme(activity, dark);
    }
}
