/*
 * Called with the content view once the editor's layout is in place, then with onCancel or
 * onSubmit when the matching view is tapped.
 */
package cn.rennolor.scyh_account.floatingeditor;

import android.view.ViewGroup;

/**
 * 浮动编辑框的回调
 */
public interface Editor_Callback {
    void onAttached(ViewGroup viewGroup);

    void onCancel();

    void onSubmit(String text);
}
