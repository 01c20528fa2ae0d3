/*
 * Login screen. The sign-in button, throttled by OnMultiClickListener, checks that both fields are
 * non-blank and then calls NetTrafficImpl.login. On success the reply's data string goes back to
 * the caller as ACCOUNT with RESULT_OK. On failure the server or network message is toasted and
 * the screen stays open. The forgot-password link opens LibResetPassword without waiting for a
 * result.
 */
package cn.rennolor.scyh_account.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import cn.rennolor.scyh_account.R;
import cn.rennolor.scyh_account.net.NetTrafficImpl;
import cn.rennolor.scyh_account.onClick.OnMultiClickListener;

/**
 * 登录：手机号与密码，新手机号即以此密码注册。成功时以RESULT_OK返回，ACCOUNT为账号的JSON
 */
public class LibLogin extends LibBridgeActivity {
    /**
     * Extra key that ScyhAccountLib.onLoginCallback reads back; the two must match.
     */
    public static final String ACCOUNT = "account";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_page_login);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        // The phone number is read from the view with ID email.
        EditText phoneEdit = findViewById(R.id.email);
        EditText passwordEdit = findViewById(R.id.password);
        findViewById(R.id.email_sign_in_button).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                String phone = phoneEdit.getText().toString().trim();
                if (phone.isEmpty()) {
                    ts("账户不能为空");
                    return;
                }
                // The password is trimmed only for the blank check; it is sent exactly as typed,
                // spaces included.
                if (passwordEdit.getText().toString().trim().isEmpty()) {
                    ts("请输入密码");
                    return;
                }
                // Callbacks arrive on the main thread, so they can call setResult, finish and ts
                // directly.
                new NetTrafficImpl(getInstance()).login(new NetTrafficImpl.ITrafficCallback<String>() {
                    @Override
                    public void onSuccess(String response) {
                        setResult(RESULT_OK, new Intent().putExtra(ACCOUNT, response));
                        finish();
                    }

                    @Override
                    public void onFailure(String errorMsg) {
                        ts(errorMsg);
                    }
                }, phone, passwordEdit.getText().toString());
            }
        });
        findViewById(R.id.tv_forget_password).setOnClickListener(v -> startActivity(new Intent(this, LibResetPassword.class)));
    }

    @Override
    public Activity getInstance() {
        return this;
    }
}
