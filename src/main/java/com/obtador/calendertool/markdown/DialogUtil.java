/*
 * Builds and shows an AlertDialog in one call, forwarding each button click to the listener
 * together with the dialog.
 */
package com.obtador.calendertool.markdown;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

public class DialogUtil {

    public interface OnThreeOptionListener {
        void positive(DialogInterface dlg);

        void neutral(DialogInterface dlg);

        void negative(DialogInterface dlg);
    }

    /**
     * 三个选项的提示框：保存、取消、不保存
     */
    public static void simpleMPDialog(Context context, String msg, OnThreeOptionListener listener) {
        // The builder's buttons also dismiss the dialog after the listener returns; a null
        // listener fails only when a button is clicked, not here.
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton("保存", (dlg, which) -> listener.positive(dlg))
                .setNeutralButton("取消", (dlg, which) -> listener.neutral(dlg))
                .setNegativeButton("不保存", (dlg, which) -> listener.negative(dlg))
                .show();
    }
}
