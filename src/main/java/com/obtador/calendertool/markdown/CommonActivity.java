/*
 * Base activity that, on creation, sets an immersive status bar and registers itself with
 * AppManager. Subclasses supply getInstance, which goes to RequestPermissions from both the
 * permission-result and activity-result callbacks. An activity result carrying the permission
 * request code triggers one more check after a delay. ts and viewTs show a toast through AppUtils.
 */
package com.obtador.calendertool.markdown;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.appcompat.app.AppCompatActivity;

import cn.rennolor.scyh_account.permission.RequestPermissions;
import cn.rennolor.scyh_account.statusbar.StatusBarUtil;

import com.obtador.calendertool.threadpools.AppUtils;

/**
 * 基类pageview
 */
public abstract class CommonActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setImmersiveStatusBar(this, true);
        AppManager.getAppManager().addActivity(this);
    }

    /**
     * The activity handed to RequestPermissions on every result; subclasses return themselves.
     */
    public abstract Activity getInstance();



    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        RequestPermissions.getInstance().applyResultDispose(requestCode, grantResults, getInstance());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // An activity result carries no grant array, so null goes in its place.
        RequestPermissions.getInstance().applyResultDispose(requestCode, null, getInstance());
        // RequestPermissions.REQUEST_CODE is handled again 500 ms later through
        // DelayedRecheckThread and handler.
        if (requestCode == RequestPermissions.REQUEST_CODE) {
            new DelayedRecheckThread().start();
        }
    }

    /**
     * With no Looper given, it binds to the constructing thread, so handleMessage runs there, not
     * on DelayedRecheckThread.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message content is ignored; any message repeats the check under REQUEST_CODE.
            RequestPermissions.getInstance().applyResultDispose(RequestPermissions.REQUEST_CODE, null, getInstance());
        }
    };

    /**
     * The thread only waits, so the recheck runs on the handler's thread, not here.
     */
    class DelayedRecheckThread extends Thread {
        @Override
        public void run() {
            super.run();
            try {
                Thread.sleep(500);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            handler.sendEmptyMessage(0);
        }
    }

    /**
     * Delegates to viewTs, so overriding viewTs changes both.
     */
    public void ts(String str) {
        viewTs(str);
    }

    public void viewTs(String msg) {
        AppUtils.toast(msg);
    }
}
