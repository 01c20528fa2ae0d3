/*
 * Splits the options box on newlines, trims each line and drops blank ones, then shows one of the
 * remaining options, chosen with a Random that is kept for the activity's lifetime. With fewer
 * than two usable options, a toast is shown and the previous result stays on screen.
 */
package com.obtador.calendertool.ui.activity.tool.Choose;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtador.calendertool.R;
import com.obtador.calendertool.ui.activity.tool.ToolBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * The "选择困难" tool: picks one of the options entered one per line, at random.
 */
public class ChooseProblemActivity extends ToolBaseActivity {
    private final Random random = new Random();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EditText etOptions = findViewById(R.id.et_options);
        TextView tvResult = findViewById(R.id.tv_result);
        findViewById(R.id.btn_choose).setOnClickListener(v -> {
            List<String> options = new ArrayList<>();
            // A first line "  tea ", then a blank line, then "coffee" gives the two options "tea"
            // and "coffee". Duplicates are kept, so an option entered twice is picked twice as
            // often.
            for (String line : etOptions.getText().toString().split("\n")) {
                if (!line.trim().isEmpty()) {
                    options.add(line.trim());
                }
            }
            if (options.size() < 2) {
                Toast.makeText(this, R.string.choose_too_few, Toast.LENGTH_SHORT).show();
                return;
            }
            // nextInt(size) returns a value from 0 to size-1, so every index is valid; with three
            // options, each has a one-in-three chance.
            tvResult.setText(options.get(random.nextInt(options.size())));
        });
    }

    @Override
    protected View setRealContentView(FrameLayout frameLayout) {
        return LayoutInflater.from(this).inflate(R.layout.activity_choose_problem, frameLayout, false);
    }

    @Override
    protected String getToolName() {
        return "选择困难";
    }

    @Override
    protected Drawable setBackground() {
        return null;
    }
}
