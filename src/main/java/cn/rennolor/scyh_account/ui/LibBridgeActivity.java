/*
 * Shared base of the module's screens: onCreate caches the singleton's app info in app, the
 * toolbar's home button finishes the screen, and ts shows a short toast on the activity returned
 * by getInstance.
 */
package cn.rennolor.scyh_account.ui;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import cn.rennolor.scyh_account.ScyhAccountLib;
import cn.rennolor.scyh_account.model.app.Pojo_AppModel;

/**
 * 账号模块界面的公共部分：应用信息与提示
 */
public abstract class LibBridgeActivity extends LibBaseActivity {
    protected Pojo_AppModel app;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getApp returns the same object on each call, so every screen shares one instance.
        app = ScyhAccountLib.getInstance().getApp();
    }

    /**
     * 标题栏的返回键关闭界面
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the home button is handled here; other items go to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void ts(String msg) {
        Toast.makeText(getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
