/*
 * Text page whose body is the operation manual from ScyhAccountLib.getOperation().
 */
package cn.rennolor.scyh_account.ui;

import cn.rennolor.scyh_account.ScyhAccountLib;

/**
 * 操作手册
 */
public class LibOperation extends LibAgreements {

    @Override
    protected String text() {
        return ScyhAccountLib.getInstance().getOperation().getOperationManual();
    }
}
