/*
 * Shows the activity_metro layout inside a LibBaseActivity, and its getInstance override returns
 * null instead of the activity itself.
 */
package com.obtador.calendertool.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.rennolor.scyh_account.ui.LibBaseActivity;

import com.obtador.calendertool.R;

public class MetroActivity extends LibBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_metro);
    }

    @Override
    public Activity getInstance() {
        return null;
    }
}
