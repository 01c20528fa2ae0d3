/*
 * Shared flow for SMS-code screens. verifyCodeClick sends a code to the typed phone number; on
 * success it stores that number in phone and runs a 60-second countdown on the button. checkVFSend
 * sends the typed code with the stored number and runs the subclass's OnOperationListener when the
 * server accepts it. Subclasses supply the views, the agreement check and the activity through
 * abstract hooks.
 */
package cn.rennolor.scyh_account.ui;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.AutoCompleteTextView;
import android.widget.Button;

import cn.rennolor.scyh_account.net.NetTrafficImpl;

/**
 * 短信验证码界面的公共部分：发送验证码（60秒内不可重发），校验通过后执行子类的操作。
 * phone为验证码发往的手机号。
 */
public abstract class LibVerifyCodeCommon extends LibBridgeActivity {
    /**
     * Null until a send succeeds, and checkVFSend refuses to run before then. Editing the phone
     * field afterwards has no effect until the next successful send.
     */
    String phone;

    interface OnOperationListener {
        void onOperation();
    }

    protected abstract boolean checkedAgreement();

    abstract Button getVerifyButton();

    abstract AutoCompleteTextView getPhoneEdit();

    abstract AutoCompleteTextView getVerifyEdit();

    abstract OnOperationListener getListener();

    abstract Activity instance();

    @Override
    public Activity getInstance() {
        return instance();
    }

    /**
     * 向输入的手机号发送验证码；register为true时用于注册新账号
     */
    void verifyCodeClick(boolean register) {
        // The agreement is checked first, so nothing is sent before it is accepted.
        if (!checkedAgreement()) {
            ts("请先阅读并同意用户协议");
            return;
        }
        String input = getPhoneEdit().getText().toString().trim();
        if (input.isEmpty()) {
            ts("账户不能为空");
            return;
        }
        Button button = getVerifyButton();
        // Disabled before the request so taps during it are ignored; it is enabled again on
        // failure or when the countdown ends.
        button.setEnabled(false);
        new NetTrafficImpl(instance()).sendVerifyCode(new NetTrafficImpl.ITrafficCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                // Set only on success, so a failed send keeps the previous number.
                phone = input;
                ts("验证码已发送");
                new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Integer division shows whole seconds, e.g. 59999 ms remaining shows 59秒.
                        button.setText(millisUntilFinished / 1000 + "秒");
                    }

                    @Override
                    public void onFinish() {
                        button.setText("获取验证码");
                        button.setEnabled(true);
                    }
                }.start();
            }

            @Override
            public void onFailure(String errorMsg) {
                button.setEnabled(true);
                ts(errorMsg);
            }
        }, input, register);
    }

    /**
     * 校验发往phone的验证码，通过后执行getListener()的操作
     */
    void checkVFSend() {
        String code = getVerifyEdit().getText().toString().trim();
        // The stored number is used, not the field's current text.
        if (phone == null) {
            ts("请先获取验证码");
            return;
        }
        if (code.isEmpty()) {
            ts("请输入验证码");
            return;
        }
        new NetTrafficImpl(instance()).checkVerifyCode(new NetTrafficImpl.ITrafficCallback<Boolean>() {
            @Override
            public void onSuccess(Boolean response) {
                // Runs on the main thread, since NetTrafficImpl posts its results there.
                getListener().onOperation();
            }

            @Override
            public void onFailure(String errorMsg) {
                ts(errorMsg);
            }
        }, phone, code);
    }
}
