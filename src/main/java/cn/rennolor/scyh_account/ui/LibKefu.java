/*
 * Text page whose body is two labeled lines built from the code and tel extras, each empty when
 * its extra is absent.
 */
package cn.rennolor.scyh_account.ui;

import android.os.Bundle;

/**
 * 联系客服：标题为客服名称，正文为客服号与电话
 */
public class LibKefu extends LibAgreements {

    @Override
    protected String text() {
        Bundle extras = getIntent().getExtras();
        return "客服：" + extras.getString("code", "") + "\n电话：" + extras.getString("tel", "");
    }
}
