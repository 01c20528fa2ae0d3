/*
 * Process-wide singleton that holds the app ID and the logged-in account. The account is set only
 * from the login screen's result and cleared by logout. login starts LibLogin under REQUEST_LOGIN,
 * and the caller's onActivityResult must pass its arguments to onLoginCallback. onLoginCallback
 * parses the returned account JSON with fastjson and reports success or failure to the given
 * callback.
 */
package cn.rennolor.scyh_account;

import android.app.Activity;
import android.content.Intent;

import cn.rennolor.scyh_account.model.account.AccountModel;
import cn.rennolor.scyh_account.model.app.AppOperationModel;
import cn.rennolor.scyh_account.model.app.Pojo_AppModel;
import cn.rennolor.scyh_account.ui.LibLogin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.parser.Feature;

/**
 * 账号模块入口：应用ID与登录状态
 */
public class ScyhAccountLib {
    /**
     * Ties login() to onLoginCallback; results that carry any other request code are ignored
     * there.
     */
    public static final int REQUEST_LOGIN = 3004;
    private static final ScyhAccountLib INSTANCE = new ScyhAccountLib();
    private String appId;
    /**
     * Kept only in this field; null means logged out.
     */
    private AccountModel account;
    /**
     * Created empty and never filled in this class, so each of its getters returns null.
     */
    private final Pojo_AppModel app = new Pojo_AppModel();

    public interface ILoginCallback {
        void success();

        void failed();
    }

    public static ScyhAccountLib getInstance() {
        return INSTANCE;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }

    /**
     * 当前登录账号的ID，未登录时为null
     */
    public String getLoginAccountId() {
        return account == null ? null : account.getId();
    }

    public boolean isLogin() {
        return account != null;
    }

    public AccountModel getLoginAccount() {
        return account;
    }

    /**
     * 应用信息，本应用未配置客服与分享时各项为空
     */
    public Pojo_AppModel getApp() {
        return app;
    }

    /**
     * 操作手册，本应用没有配置，为null
     */
    public AppOperationModel getOperation() {
        return null;
    }

    /**
     * 打开登录界面，结果由onLoginCallback处理
     */
    public void login(Activity activity) {
        activity.startActivityForResult(new Intent(activity, LibLogin.class), REQUEST_LOGIN);
    }

    /**
     * 处理登录界面的结果：成功时记下返回的账号
     */
    public void onLoginCallback(ILoginCallback callback, int requestCode, int resultCode, Intent data) {
        // Other request codes return without calling either callback, so one onActivityResult can
        // feed several handlers.
        if (requestCode != REQUEST_LOGIN) {
            return;
        }
        if (resultCode == Activity.RESULT_OK && data != null && data.getStringExtra(LibLogin.ACCOUNT) != null) {
            // SupportNonPublicField lets fastjson fill AccountModel's private fields, since that
            // class has no setters.
            account = JSON.parseObject(data.getStringExtra(LibLogin.ACCOUNT), AccountModel.class, Feature.SupportNonPublicField);
            callback.success();
        } else {
            callback.failed();
        }
    }

    public void logout(Activity activity) {
        // Logging out only clears the in-memory account; no server call is made.
        account = null;
    }
}
