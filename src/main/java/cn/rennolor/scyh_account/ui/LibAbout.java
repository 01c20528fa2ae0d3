/*
 * About page that reuses the LibAgreements layout; its body is the app label, a space and the
 * versionName, with an empty version if the package lookup fails.
 */
package cn.rennolor.scyh_account.ui;

import android.content.pm.PackageManager;

/**
 * 关于：应用名称与版本
 */
public class LibAbout extends LibAgreements {

    @Override
    protected String text() {
        String version;
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            version = "";
        }
        return getApplicationInfo().loadLabel(getPackageManager()) + " " + version;
    }
}
