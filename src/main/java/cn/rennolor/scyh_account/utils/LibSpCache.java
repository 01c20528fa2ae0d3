/*
 * Keeps small per-account values in the private SharedPreferences file "scyh_account". Avatar file
 * names are stored under "avator_" plus the account. The policy and clause texts fall back to
 * string resources when nothing is stored under their keys.
 */
package cn.rennolor.scyh_account.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.rennolor.scyh_account.R;

/**
 * 账号模块的本地缓存：各账号的头像文件名、隐私政策与软件使用协议
 */
public class LibSpCache {
    private final Context context;
    private final SharedPreferences sp;

    private LibSpCache(Context context) {
        this.context = context.getApplicationContext();
        sp = this.context.getSharedPreferences("scyh_account", Context.MODE_PRIVATE);
    }

    /**
     * Each call builds a new wrapper, but every instance reads and writes the same preferences
     * file, so they all see the same values.
     */
    public static LibSpCache getInstance(Context context) {
        return new LibSpCache(context);
    }

    public String getAvator(String account) {
        return sp.getString("avator_" + account, "");
    }

    public void saveAvator(String account, String avator) {
        sp.edit().putString("avator_" + account, avator).apply();
    }

    public String getPolicy() {
        return sp.getString("policy", context.getString(R.string.lib_policy));
    }

    public String getClause() {
        return sp.getString("clause", context.getString(R.string.lib_clause));
    }
}
