/*
 * Covers the splash screen's permission request: granting or denying both lead on to MainActivity,
 * and a denial adds a warning toast. It also checks that ADSplashActivity.Companion.action opens
 * the splash class it is given, and that the home screen's main view fills its width and scrolls
 * under a drag.
 */
package com.obtador.calendertool.ui.activity;

import static com.obtador.calendertool.Screens.next;
import static com.obtador.calendertool.Screens.touch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import cn.rennolor.module_ad.ADSplashActivity;

import com.obtador.calendertool.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /** Starts the splash and answers its permission request with result. */
    private SplashActivity answer(int result) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // setup() runs the splash through onCreate and onResume, where it must have asked for
        // permissions including WRITE_CALENDAR.
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains("android.permission.WRITE_CALENDAR"));
        int[] results = new int[request.requestedPermissions.length];
        // Every requested permission gets the same answer.
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            // Also grants them in the shadow application, so a later permission check agrees with
            // the results handed to the callback.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        splash.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        // Runs what the callback posted to the main looper, such as starting the next screen or
        // showing a toast.
        shadowOf(Looper.getMainLooper()).idle();
        return splash;
    }

    @Test
    public void grantedPermissionsLeadToTheHomeScreen() {
        SplashActivity splash = answer(PackageManager.PERMISSION_GRANTED);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // A full grant must not show the warning toast.
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void deniedPermissionsWarnAndStillLeadToTheHomeScreen() {
        Intent next = shadowOf(answer(PackageManager.PERMISSION_DENIED)).getNextStartedActivity();
        assertEquals("未获得需要的权限，部分功能将无法正常使用", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void actionOpensTheSplashScreenItIsGiven() throws Exception {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        // MainActivity only serves as the context that the splash is started from.
        ADSplashActivity.Companion.action(home, SplashActivity.class);
        assertTrue(next(home) instanceof SplashActivity);
    }

    @Test
    public void homeScreenTakesItsWidthAndScrollsUnderADrag() {
        View main = Robolectric.setupActivity(MainActivity.class).findViewById(R.id.zy_slv_main);
        // The view must have been laid out at exactly its measured width.
        assertEquals(main.getWidth(), main.getMeasuredWidthAndState());
        // The finger moves up 200 px in two steps (300 to 200 to 100), which must scroll the
        // content so that scrollY ends above 0.
        touch(main, MotionEvent.ACTION_DOWN, 50, 300);
        touch(main, MotionEvent.ACTION_MOVE, 50, 200);
        touch(main, MotionEvent.ACTION_MOVE, 50, 100);
        touch(main, MotionEvent.ACTION_UP, 50, 100);
        assertTrue(main.getScrollY() > 0);
    }
}
