package cn.rennolor.scyh_account.ui;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 账号模块界面的基类：子类给出自身实例
 */
public abstract class LibBaseActivity extends AppCompatActivity {

    public abstract Activity getInstance();
}
