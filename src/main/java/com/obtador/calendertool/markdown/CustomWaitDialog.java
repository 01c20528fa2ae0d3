/*
 * Loading dialog that shows a message beside an endlessly spinning image, sized to a golden-ratio
 * box. imageRes, message and cancelable only store fields, and initView applies them when onCreate
 * runs, so the image and the cancel flag must be set before the first show. message also updates
 * the visible text once the view exists. appear shows the dialog only while its activity isn't
 * finishing, and dismiss stops the animation.
 */
package com.obtador.calendertool.markdown;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtador.calendertool.R;

public class CustomWaitDialog extends Dialog {

    private final Activity activity;
    private int imageID = R.drawable.ic_dialog_loadings;
    private String message = "请稍后...";
    private boolean cancelable = true;
    private TextView tvMessage;
    private RotateAnimation animation;

    public CustomWaitDialog(Context context) {
        super(context, R.style.LoadingDialogs);
        // The Context must be an Activity; any other Context fails this cast.
        activity = (Activity) context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void imageRes(int id) {
        imageID = id;
    }

    public void message(String str) {
        message = str;
        // tvMessage stays null until initView, so earlier text lives only in the field.
        if (tvMessage != null) {
            tvMessage.setText(str);
        }
    }

    public void cancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public void appear() {
        if (!activity.isFinishing())
            show();
    }

    public void vanish() {
        dismiss();
    }

    private void initView() {
        setContentView(R.layout.dialog_containers);
        WindowManager windowManager = getWindow().getWindowManager();
        WindowManager.LayoutParams attr = getWindow().getAttributes();
        attr.alpha = 1.0f;
        // Height is a third of the screen width; width is height / 0.618, e.g. 1080 px gives 360
        // by 582.
        attr.height = windowManager.getDefaultDisplay().getWidth() / 3;
        final double ratioGolden = 0.618;// 黄金分割比例
        attr.width = (int) (attr.height / ratioGolden);
        getWindow().setAttributes(attr);

        // Read once here; a later cancelable() call still changes the back-key handling in
        // onKeyDown.
        setCancelable(cancelable);
        tvMessage = findViewById(R.id.tv_loading);
        ImageView imageView = findViewById(R.id.iv_loading);
        tvMessage.setText(message);
        imageView.setImageResource(imageID);
        // Unspecified measure specs give the image's natural size, so halving it puts the pivot at
        // the image centre.
        imageView.measure(0, 0);

        animation = new RotateAnimation(0, 360, imageView.getMeasuredWidth() >> 1, imageView.getMeasuredHeight() >> 1);
        animation.setInterpolator(new LinearInterpolator());
        animation.setDuration(1000);// 设置动画持续时间
        animation.setRepeatCount(Animation.INFINITE);// 无限重复播放
        imageView.startAnimation(animation);
    }

    @Override
    public void dismiss() {
        // Null if the dialog is dismissed before onCreate has run.
        if (animation != null) {
            animation.cancel();
        }
        super.dismiss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A wait that may not be cancelled takes the back key; otherwise the dialog cancels on it.
        if (keyCode == KeyEvent.KEYCODE_BACK && !cancelable) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
