/*
 * Shows the text from the "neirong" extra in full screen with landscape orientation forced. The
 * text size, in pixels, comes from the "daxiao" extra and the color from the "yanse" extra.
 */
package com.obtador.calendertool.ui.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.obtador.calendertool.R;

public class QpxsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qpxs);

        TextView content = findViewById(R.id.qpxsnr);

        // The fullscreen flag hides the status bar for this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //获取颜色，如果为-1代表没有数据。
        int yanse = getIntent().getIntExtra("yanse", -1);
        //获取字体大小，如果为-1代表没有数据。
        float daxiao = getIntent().getFloatExtra("daxiao", -1);
        //获取显示内容
        String neirong = getIntent().getStringExtra("neirong");

        //改变显示内容
        content.setText(neirong);
        //改变显示字体大小（像素）
        content.setTextSize(TypedValue.COMPLEX_UNIT_PX, daxiao);
        //改变显示文字颜色
        content.setTextColor(yanse);
    }

    /**
     * Landscape is requested only when it is not already set, and before super.onResume runs, so
     * the activity shows in landscape every time it resumes.
     */
    @Override
    protected void onResume() {
        //强制横屏
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        super.onResume();
    }
}
