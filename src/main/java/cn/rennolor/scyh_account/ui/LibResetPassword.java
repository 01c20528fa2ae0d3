/*
 * Runs the password reset screen that confirms by SMS code. It binds the layout's account, code
 * and password fields and hands them to the shared verification logic of LibVerifyCodeCommon
 * through the overridden getters. The submit button checks the account and password here and then
 * calls checkVFSend, while the get-code button calls verifyCodeClick(false). The operation
 * returned by getListener sends the new password. On a true response it logs out, sets result
 * RESET_ACCESS and finishes.
 */
package cn.rennolor.scyh_account.ui;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import cn.rennolor.scyh_account.R;
import cn.rennolor.scyh_account.ScyhAccountLib;
import cn.rennolor.scyh_account.net.NetTrafficImpl;
import cn.rennolor.scyh_account.onClick.OnMultiClickListener;

/**
 * <pre>
 *     desc   : 修改密码，短信验证码方式
 * </pre>
 */

public class LibResetPassword extends LibVerifyCodeCommon {
    public final static String RESET_ACCOUNT = "reset_account";
    /**
     * Result code passed to setResult only after the server confirms the new password.
     */
    public final static int RESET_ACCESS = 0x13;

    private EditText mPasEdit;
    private AutoCompleteTextView mVerifyCodeEdit;
    AutoCompleteTextView mPhoneNumEdit;
    private Button mGetCode;

    @Override
    protected boolean checkedAgreement() {
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_page_reset_password);
        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        initView();
    }

    private void initView() {
        // The account field is the view with id email, and it is the same view getPhoneEdit hands
        // to the base class.
        mPhoneNumEdit = findViewById(R.id.email);
        mVerifyCodeEdit = findViewById(R.id.code);
        mGetCode = findViewById(R.id.get_verifycode);

        Button mSignIn = findViewById(R.id.email_sign_in_button);
        mPasEdit = findViewById(R.id.password);
        mSignIn.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // A blank or whitespace-only account or password stops here with a toast, so
                // checkVFSend is reached only with both filled in; the verification code field is
                // not checked in this method.
                if (mPhoneNumEdit.getText().toString().trim().isEmpty()) {
                    ts("账户不能为空");
                    return;
                }
                if (mPasEdit.getText().toString().trim().isEmpty()) {
                    ts("请输入密码");
                    return;
                }
                checkVFSend();
            }
        });
        mGetCode.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                verifyCodeClick(false);
            }
        });
    }

    @Override
    Button getVerifyButton() {
        return mGetCode;
    }

    @Override
    AutoCompleteTextView getPhoneEdit() {
        return mPhoneNumEdit;
    }

    @Override
    OnOperationListener getListener() {
        return () -> {
            // phone is an inherited field and is not read from mPhoneNumEdit here, while the
            // password is read from its field, untrimmed, at the moment the operation runs.
            NetTrafficImpl netTraffic = new NetTrafficImpl(getInstance());
            NetTrafficImpl.ITrafficCallback<Boolean> callback = new NetTrafficImpl.ITrafficCallback<Boolean>() {
                @Override
                public void onSuccess(Boolean response) {
                    // A false response does nothing: no toast, no result, and the screen stays
                    // open. Logout runs before finish, so the caller gets RESET_ACCESS with the
                    // account already logged out.
                    if (response) {
                        ScyhAccountLib.getInstance().logout(getInstance());
                        ts("密码已修改，请重新登录");
                        setResult(RESET_ACCESS);
                        finish();
                    }
                }

                @Override
                public void onFailure(String errorMsg) {
                    ts(errorMsg);
                }
            };
            netTraffic.resetPassword(callback, phone, mPasEdit.getText().toString());
        };
    }

    @Override
    AutoCompleteTextView getVerifyEdit() {
        return mVerifyCodeEdit;
    }

    @Override
    Activity instance() {
        return this;
    }
}
