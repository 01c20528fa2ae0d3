package com.yarolegovich.lovelydialog;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

/**
 * Stand-in for LovelyDialog's LovelyStandardDialog (not served), on an AlertDialog: a coloured
 * title bar with the icon, the message, and two buttons that run their listener and close it.
 */
public class LovelyStandardDialog {
    public enum ButtonLayout {HORIZONTAL, VERTICAL}

    private final Context context;
    private final AlertDialog.Builder builder;
    private final TextView title;
    private View.OnClickListener positive;
    private View.OnClickListener negative;

    /**
     * The button layout is ignored and the buttons always sit in AlertDialog's own bar, while the
     * library stacks them vertically or lines them up in a row as asked.
     */
    public LovelyStandardDialog(Context context, ButtonLayout buttonLayout) {
        this.context = context;
        this.builder = new AlertDialog.Builder(context);
        this.title = new TextView(context);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        title.setPadding(padding, padding, padding, padding);
        title.setCompoundDrawablePadding(padding);
        title.setTextColor(0xFFFFFFFF);
        title.setTextSize(18);
        builder.setCustomTitle(title);
    }

    public LovelyStandardDialog setTopColorRes(int colorRes) {
        title.setBackgroundColor(ContextCompat.getColor(context, colorRes));
        return this;
    }

    public LovelyStandardDialog setIcon(int iconRes) {
        title.setCompoundDrawablesWithIntrinsicBounds(iconRes, 0, 0, 0);
        return this;
    }

    public LovelyStandardDialog setTitle(String text) {
        title.setText(text);
        return this;
    }

    public LovelyStandardDialog setMessage(String message) {
        builder.setMessage(message);
        return this;
    }

    public LovelyStandardDialog setPositiveButton(String text, View.OnClickListener listener) {
        positive = listener;
        builder.setPositiveButton(text, null);
        return this;
    }

    public LovelyStandardDialog setNegativeButton(String text, View.OnClickListener listener) {
        negative = listener;
        builder.setNegativeButton(text, null);
        return this;
    }

    public AlertDialog show() {
        AlertDialog dialog = builder.show();
        wire(dialog, dialog.getButton(AlertDialog.BUTTON_POSITIVE), positive);
        wire(dialog, dialog.getButton(AlertDialog.BUTTON_NEGATIVE), negative);
        return dialog;
    }

    private static void wire(AlertDialog dialog, Button button, View.OnClickListener listener) {
        button.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(v);
            }
            dialog.dismiss();
        });
    }
}
