/*
 * Account settings screen with two ways out, both reported through result codes. Logout clears the
 * singleton's account and returns RESULT_LOGOUT. A password reset started here finishes this
 * screen with RESULT_RESET_PASSWORD once LibResetPassword answers RESET_ACCESS. The logout entry
 * is shown only while an account is logged in.
 */
package cn.rennolor.scyh_account.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;

import cn.rennolor.scyh_account.R;
import cn.rennolor.scyh_account.ScyhAccountLib;

/**
 * 账号设置：修改密码与退出登录。退出后以RESULT_LOGOUT返回，修改密码（随之退出）后以RESULT_RESET_PASSWORD返回
 */
public class LibUserCenterSub extends LibBridgeActivity {
    public static final int RESULT_LOGOUT = 2020001;
    public static final int RESULT_RESET_PASSWORD = 2020004;
    /**
     * Private request code that pairs the reset launch with onActivityResult.
     */
    private static final int REQUEST_RESET_PASSWORD = 3007;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_page_usercenter_sub);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        findViewById(R.id.tv_reset_password).setOnClickListener(v ->
                startActivityForResult(new Intent(this, LibResetPassword.class), REQUEST_RESET_PASSWORD));
        View logout = findViewById(R.id.tv_logout);
        // GONE also removes the entry from the layout, so it takes no space.
        logout.setVisibility(ScyhAccountLib.getInstance().isLogin() ? View.VISIBLE : View.GONE);
        logout.setOnClickListener(v -> {
            // Cleared before setResult, so the caller sees isLogin() as false when it handles
            // RESULT_LOGOUT.
            ScyhAccountLib.getInstance().logout(this);
            setResult(RESULT_LOGOUT);
            finish();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result, such as backing out of the reset screen, leaves this screen open.
        if (requestCode == REQUEST_RESET_PASSWORD && resultCode == LibResetPassword.RESET_ACCESS) {
            setResult(RESULT_RESET_PASSWORD);
            finish();
        }
    }

    @Override
    public Activity getInstance() {
        return this;
    }
}
