/*
 * Edits a scrolling text line. A seek bar sets its size, an embedded ColorPickerView sets its
 * colour, and the save button writes a name and body through FileHelper, then shows the body as
 * the line's text. The options menu either clears both inputs or opens QpxsActivity with the
 * line's current colour, size and text. Other items fall through to the base class, which handles
 * the favourite toggle. initView wires all listeners once, after the base class has added
 * activity_pmd.
 */
package com.obtador.calendertool.ui.activity.tool;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.obtador.calendertool.R;
import com.obtador.calendertool.color.ColorPickerView;
import com.obtador.calendertool.ui.FileHelper;
import com.obtador.calendertool.ui.activity.QpxsActivity;

import java.util.Locale;

public class RaceLampActivity extends ToolBaseActivity implements View.OnClickListener {

    private TextView tv,tvMarqueeOne;
    private EditText et_name, et_detail;
    private Context mContext;
    private ColorPickerView colorPickerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The application context is kept for FileHelper.
        mContext = getApplicationContext();
        // Must come after super.onCreate, where the base class adds activity_pmd to the frame; the
        // listeners in initView read this field.
        tvMarqueeOne = findViewById(R.id.tvMarqueeOne);
        initView();
    }

    @Override
    protected Drawable setBackground() {
        return new ColorDrawable(Color.parseColor("#E8805F"));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.clean) {
            // Clears only the inputs; the scrolling text keeps its current content.
            et_detail.setText("");
            et_name.setText("");
            return true;
        } else if (itemId == R.id.qpxs) {
            Intent intent = new Intent(this, QpxsActivity.class);
            // The extras carry the colour as an int, the size as a float in pixels and the text as
            // a CharSequence.
            intent.putExtra("yanse", tvMarqueeOne.getCurrentTextColor());
            intent.putExtra("daxiao", tvMarqueeOne.getTextSize());
            intent.putExtra("neirong", tvMarqueeOne.getText());
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected View setRealContentView(FrameLayout frameLayout) {
        return LayoutInflater.from(this).inflate(R.layout.activity_pmd, null);
    }

    private void initView() {
        et_detail = findViewById(R.id.et_detail);
        ImageView btn_save = findViewById(R.id.btn_save);
        SeekBar sk = findViewById(R.id.change);
        sk.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            //拖动监听
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (tvMarqueeOne != null) {
                    // setTextSize(int) takes sp, so the progress value is a size in sp.
                    // getTextSize later reports it in pixels, and "daxiao" carries those pixels.
                    tvMarqueeOne.setTextSize(progress);
                }
            }

            //开始拖动监听
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            //停止拖动监听
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        et_name = findViewById(R.id.et_name);
        btn_save.setOnClickListener(this);
        LinearLayout ll = findViewById(R.id.ll_color);
        tv = findViewById(R.id.tv_info);
        colorPickerView = new ColorPickerView(this);

        ll.addView(colorPickerView);
        colorPickerView.setOnColorBackListener((a, r, g, b) -> {
            // One line each for R, G and B, then the picker's own string form of the colour.
            tv.setText(String.format(Locale.CHINA, "R：%d\nG：%d\nB：%d\n%s", r, g, b, colorPickerView.getStrColor()));
            // Alpha is kept, so both the label and the scrolling text take the exact picked
            // colour.
            tv.setTextColor(Color.argb(a, r, g, b));
            tvMarqueeOne.setTextColor(Color.argb(a, r, g, b));

        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_save) {
            // The keyboard is hidden before saving so the result is visible.
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
            FileHelper fileHelper = new FileHelper(mContext);
            // The name field supplies the file name and the detail field supplies the content.
            String filename = et_name.getText().toString();
            String content = et_detail.getText().toString();
            try {
                fileHelper.save(filename, content);
            } catch (Exception e) {
                // A failed save is logged and shown; the marquee text below is still updated.
                Log.e(TAG, "onClick: ", e);
                Toast.makeText(this, getString(R.string.failed) + e.getMessage(), Toast.LENGTH_SHORT).show();
            }
            tvMarqueeOne.setText(content);
        }
    }

    @Override
    protected String getToolName() {
        return "跑马灯";
    }

    @Override
    protected int setOptionsMenu() {
        // Replaces the default tools menu; the base class still tints this menu's first item from
        // the stored favourite state.
        return R.menu.racelamp;
    }

}
