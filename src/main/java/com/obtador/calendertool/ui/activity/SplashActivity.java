/*
 * Supplies the settings that the inherited splash screen asks for: the app name, the icon, the
 * permissions to request, no animation and no root background. When the base class calls goToMain,
 * the app moves on to MainActivity.
 */
package com.obtador.calendertool.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;

import cn.rennolor.module_ad.ADSplashActivity;

import com.obtador.calendertool.R;

public class SplashActivity extends ADSplashActivity {

    @Override
    public void goToMain() {
        startActivity(new Intent(this, MainActivity.class));
        // Finishing removes the splash from the back stack, so pressing Back in MainActivity does
        // not return to it.
        finish();
    }

    @Override
    public String setAppName() {
        return getString(R.string.app_name);
    }

    @Override
    protected String[] setPermissions() {
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS,
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.WRITE_CALENDAR,
        };
    }

    @Override
    public boolean isAnimator() {
        return false;
    }

    @Override
    public int setIconRes() {
        return R.mipmap.icon;
    }

    @Override
    public Drawable setRootBackground() {
        // Returning null supplies no background drawable for the root.
        return null;
    }
}
