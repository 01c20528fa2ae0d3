/*
 * Base Activity for screens built from a layout id, with one lazily made wait dialog that is
 * reused across calls.
 */
package com.obtador.calendertool.markdown;

import android.os.Bundle;

/**
 * 设置getLayoutId()的布局后依次调用onCreateAfter、initData；提供等待框
 */
public abstract class BaseActivity extends CommonActivity {
    private CustomWaitDialog waitDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is set before onCreateAfter, so subclasses can find their views there, and
        // initData can rely on both.
        setContentView(getLayoutId());
        onCreateAfter(savedInstanceState);
        initData();
    }

    public abstract int getLayoutId();

    public abstract void onCreateAfter(Bundle savedInstanceState);

    public abstract void initData();

    public void showWaitDialog(String msg, boolean isBack) {
        if (waitDialog == null) {
            waitDialog = new CustomWaitDialog(this);
        }
        waitDialog.message(msg);
        waitDialog.cancelable(isBack);
        waitDialog.appear();
    }

    /**
     * Does nothing until showWaitDialog has created the dialog.
     */
    public void hideWaitDialog() {
        if (waitDialog != null) {
            waitDialog.vanish();
        }
    }
}
