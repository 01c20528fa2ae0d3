/*
 * Keeps three fields of a business card in the "card" SharedPreferences file and shows each in
 * both an input box and a card text view. KEYS, INPUTS and CARD are parallel arrays: index i pairs
 * a preference key with its EditText and its card TextView, so the three arrays must keep the same
 * length and order. On create, the saved values fill both views; Save trims each input, stores it
 * and updates the card.
 */
package com.obtador.calendertool.ui.activity.tool.Card;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.obtador.calendertool.R;
import com.obtador.calendertool.ui.activity.tool.ToolBaseActivity;

/**
 * The "名片" tool: the name, phone number and line of text entered here are saved and shown as a
 * business card, which is kept between visits.
 */
public class NumberActivity extends ToolBaseActivity {
    private static final String[] KEYS = {"name", "phone", "text"};
    private static final int[] INPUTS = {R.id.et_name, R.id.et_phone, R.id.et_text};
    private static final int[] CARD = {R.id.tv_name, R.id.tv_phone, R.id.tv_text};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SharedPreferences preferences = getSharedPreferences("card", MODE_PRIVATE);
        for (int i = 0; i < KEYS.length; i++) {
            // A key that was never saved reads as the empty string, so both views are blank on the
            // first visit.
            String value = preferences.getString(KEYS[i], "");
            ((EditText) findViewById(INPUTS[i])).setText(value);
            ((TextView) findViewById(CARD[i])).setText(value);
        }
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            SharedPreferences.Editor editor = preferences.edit();
            for (int i = 0; i < KEYS.length; i++) {
                // Values are trimmed before they are stored, so text with surrounding spaces is
                // saved and shown without them.
                String value = ((EditText) findViewById(INPUTS[i])).getText().toString().trim();
                editor.putString(KEYS[i], value);
                ((TextView) findViewById(CARD[i])).setText(value);
            }
            // apply writes to disk asynchronously, so the click does not wait on storage; the card
            // text has already been updated in the loop.
            editor.apply();
        });
    }

    @Override
    protected View setRealContentView(FrameLayout frameLayout) {
        return LayoutInflater.from(this).inflate(R.layout.activity_number, frameLayout, false);
    }

    @Override
    protected String getToolName() {
        return "名片";
    }

    @Override
    protected Drawable setBackground() {
        return null;
    }
}
