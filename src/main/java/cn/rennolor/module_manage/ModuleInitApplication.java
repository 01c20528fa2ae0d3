/*
 * Base Application whose onCreate reads the app ID, the key map and the ad settings from subclass
 * hooks and passes them to the account singleton and to AdUtil; the key map and the debug flag are
 * only logged.
 */
package cn.rennolor.module_manage;

import android.app.Application;
import android.util.Log;

import cn.rennolor.module_ad.AdUtil;
import cn.rennolor.scyh_account.ScyhAccountLib;

import java.util.Map;

/**
 * 模块初始化：账号模块的应用ID、统计Key与广告配置，由子类提供。
 */
public abstract class ModuleInitApplication extends Application {
    private static final String TAG = "ModuleInitApplication";

    @Override
    public void onCreate() {
        super.onCreate();
        boolean debug = isDebug();
        // ScyhAccountLib.getAppId stays null until this onCreate has run.
        ScyhAccountLib.getInstance().setAppId(setAppId());
        // 统计服务不随本应用提供，只记下Key
        Log.i(TAG, "UMKey: " + setUMKey() + ", debug: " + debug);
        AdUtil.getInstance().init(this, setAppNameAndAdKey());
    }

    protected abstract boolean isDebug();

    protected abstract Map<String, String> setUMKey();

    protected abstract String setAppId();

    protected abstract Map<String, String> setAppNameAndAdKey();
}
