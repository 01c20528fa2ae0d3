/*
 * Holds the four resource IDs Editor_FloatActivity reads: the layout to inflate, its cancel view,
 * its submit view and its edit text.
 */
package cn.rennolor.scyh_account.floatingeditor;

/**
 * 浮动编辑框的布局及其中取消、提交按钮与输入框的ID
 */
public class Editor_Holder {
    final int layoutResId;
    final int cancelViewId;
    final int submitViewId;
    final int editTextId;

    public Editor_Holder(int layoutResId, int cancelViewId, int submitViewId, int editTextId) {
        this.layoutResId = layoutResId;
        this.cancelViewId = cancelViewId;
        this.submitViewId = submitViewId;
        this.editTextId = editTextId;
    }
}
