package com.obtador.calendertool.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;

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

    /** Starts the splash, answers its permission request with result, and returns what it started. */
    private Intent answer(int result, SplashActivity[] splash) {
        splash[0] = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowActivity.PermissionsRequest request = shadowOf(splash[0]).getLastRequestedPermission();
        assertTrue(Arrays.asList(request.requestedPermissions).contains("android.permission.WRITE_CALENDAR"));
        int[] results = new int[request.requestedPermissions.length];
        Arrays.fill(results, result);
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        }
        splash[0].onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(splash[0]).getNextStartedActivity();
    }

    @Test
    public void grantedPermissionsLeadToTheHomeScreen() {
        SplashActivity[] splash = new SplashActivity[1];
        Intent next = answer(PackageManager.PERMISSION_GRANTED, splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash[0].isFinishing());
        assertEquals(null, ShadowToast.getLatestToast());
    }

    @Test
    public void deniedPermissionsWarnAndStillLeadToTheHomeScreen() {
        Intent next = answer(PackageManager.PERMISSION_DENIED, new SplashActivity[1]);
        assertEquals("未获得需要的权限，部分功能将无法正常使用", ShadowToast.getTextOfLatestToast());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
