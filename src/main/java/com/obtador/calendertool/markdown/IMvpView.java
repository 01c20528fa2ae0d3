/*
 * Base view callbacks, where each int type marks which request the wait, success or failure
 * belongs to.
 */
package com.obtador.calendertool.markdown;

public interface IMvpView {

    void showWait(String msg, boolean isCancel, int type);

    void hideWait(int type);

    void otherSuccess(int type);

    void onFailure(int requestCode, String errorMsg, int type);
}
