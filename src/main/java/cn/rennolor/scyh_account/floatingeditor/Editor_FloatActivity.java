/*
 * openEditor stores the callback and holder in static fields and starts this activity, passing the
 * initial text as an extra. onCreate takes both values out of the statics and clears them. It then
 * inflates the holder's layout and wires its cancel and submit views to the callback, finishing
 * the activity after either one. Because the hand-off goes through statics, each openEditor call
 * pairs with the next onCreate; an instance created without a pending pair finishes at once.
 */
package cn.rennolor.scyh_account.floatingeditor;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.EditText;

/**
 * 浮动编辑框：按Editor_Holder显示布局，取消或提交后关闭
 */
public class Editor_FloatActivity extends Activity {
    private static final String TEXT = "text";
    private static Editor_Callback sCallback;
    private static Editor_Holder sHolder;

    private Editor_Callback callback;

    public static void openEditor(Context context, Editor_Callback callback, Editor_Holder holder, String text) {
        sCallback = callback;
        sHolder = holder;
        Intent intent = new Intent(context, Editor_FloatActivity.class);
        intent.putExtra(TEXT, text);
        // NEW_TASK lets the context be a non-activity, such as the application.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (sCallback == null || sHolder == null) {
            finish();
            return;
        }
        callback = sCallback;
        Editor_Holder holder = sHolder;
        // Cleared so that a later creation of this activity cannot reuse the same callback and
        // holder.
        sCallback = null;
        sHolder = null;
        setContentView(holder.layoutResId);
        EditText editText = findViewById(holder.editTextId);
        editText.setText(getIntent().getStringExtra(TEXT));
        findViewById(holder.cancelViewId).setOnClickListener(v -> {
            callback.onCancel();
            finish();
        });
        findViewById(holder.submitViewId).setOnClickListener(v -> {
            // The text is read at tap time, so the callback receives whatever the user has typed.
            callback.onSubmit(editText.getText().toString());
            finish();
        });
        callback.onAttached((ViewGroup) findViewById(android.R.id.content));
    }
}
