/*
 * Lets the user drag a crosshair over an image and shows the color under its center. A snapshot
 * bitmap of the image view is taken after layout, and again after each picked image loads.
 * setTargetBitmap stores the snapshot and samples at once. Each touch on the indicator resamples
 * through getColor, which turns the indicator's translation into a center pixel and paints the
 * button with that color, its hex text, and a black or white contrast color.
 */
package com.obtador.calendertool.ui.activity.tool.image;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.rennolor.scyh_account.onClick.OnMultiClickListener;

import com.bumptech.glide.Glide;
import com.obtador.calendertool.R;
import com.obtador.calendertool.ui.activity.tool.ToolBaseActivity;
import com.obtador.calendertool.utils.DimensionUtils;
import com.obtador.calendertool.utils.ImageUtils;
import com.google.android.material.button.MaterialButton;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.util.List;

public class ColorPickerActivity extends ToolBaseActivity {
    private IndicatorView indicatorView;
    private MaterialButton materialButton;
    private FrameLayout frameLayout;
    private ImageView imageView;
    /**
     * Snapshot of the image view that getColor reads pixels from; while it is null, sampling does
     * nothing.
     */
    private Bitmap targetBitmap;
    /**
     * Indicator side in pixels from 80dp; onCreate and getColor use half of it to move between the
     * indicator's corner and its center.
     */
    private int indicatorSize;
    private static final int START_CODE_PICTURE_SELECT = 200;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.indicatorView = findViewById(R.id.indicator_view);
        this.indicatorView.setOnTouchListener(this::onIndicatorTouch);
        this.materialButton = findViewById(R.id.materialButton);
        this.materialButton.setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {

            }
        });
        frameLayout = findViewById(R.id.frameLayout);

        this.indicatorSize = DimensionUtils.dip2px(this,80);
        // Delayed so the frame has been laid out, since its width and height are 0 before layout.
        // Example: a 1080px wide frame with a 160px indicator gives translationX 540 - 80 = 460.
        indicatorView.postDelayed(() -> {
            indicatorView.setTranslationX((float) frameLayout.getWidth() / 2 - indicatorSize / 2f);
            indicatorView.setTranslationY((float) frameLayout.getHeight() / 2 - indicatorSize / 2f);
            indicatorView.setVisibility(View.VISIBLE);
            setTargetBitmap(ImageUtils.createViewBitmap(imageView));
        },100);
        // The posted lambda reads this field only when it runs, so it sees the view assigned here.
        imageView = findViewById(R.id.image_view);
    }

    @Override
    protected View setRealContentView(FrameLayout container) {
        return LayoutInflater.from(this).inflate(R.layout.activity_coloer,null);
    }

    @Override
    protected int setOptionsMenu() {
        return R.menu.tools_select_image;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.getImage) {
            // Opens a single-image picker in portrait; the result returns to onActivityResult
            // under START_CODE_PICTURE_SELECT.
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(false)
                    .showSingleMediaType(true)
                    .maxSelectable(1)
                    .captureStrategy(new CaptureStrategy(true, "lsb"))
                    .gridExpectedSize(this.getResources().getDimensionPixelSize(R.dimen.media_pick))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                    .thumbnailScale(1.0f)
                    .imageEngine(new GlideEngine())
                    .forResult(START_CODE_PICTURE_SELECT);
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == START_CODE_PICTURE_SELECT && resultCode == RESULT_OK && data != null) {
            List<Uri> uriList = Matisse.obtainResult(data);
            Glide.with(this).load(uriList.get(0)).into(imageView);
            // Glide loads asynchronously, so the snapshot is taken half a second later rather than
            // right after into(), giving the new image time to be drawn.
            imageView.postDelayed(() -> {
                setTargetBitmap(ImageUtils.createViewBitmap(imageView));
            },500);


        }
    }

    private void getColor() {
        // Translation is the indicator's top-left offset in its parent, so half the size is added
        // to reach the crosshair center: translationX 460 with a 160px indicator samples x = 540.
        float targetY = indicatorView.getTranslationY() + (float) indicatorSize / 2;
        float targetX = indicatorView.getTranslationX() + (float) indicatorSize / 2;
        // Skips sampling when there is no snapshot or the center falls outside the bitmap, because
        // getPixel throws for out-of-range coordinates.
        if (targetBitmap == null || targetX >= targetBitmap.getWidth() || targetY >= targetBitmap.getHeight()
                || targetX < 0 || targetY < 0) {
            return;
        }
        int colorInt = this.targetBitmap.getPixel((int) targetX, (int) targetY);
        // The hex text includes alpha and drops leading zeros: opaque red 0xFFFF0000 shows as
        // #FFFF0000.
        materialButton.setText("#" + Integer.toHexString(colorInt).toUpperCase());
        materialButton.getBackground().setTint(colorInt);
        // Black is used on light colors and white on dark ones, so both the text and the crosshair
        // stay readable over the sampled color.
        if (ImageUtils.isLightColor(colorInt)) {
            indicatorView.setColor(Color.BLACK);
            materialButton.setTextColor(Color.BLACK);
        } else {
            indicatorView.setColor(Color.WHITE);
            materialButton.setTextColor(Color.WHITE);
        }
    }

    private void setTargetBitmap(Bitmap viewBitmap) {
        targetBitmap = viewBitmap;
        getColor();
    }

    private boolean onIndicatorTouch(View v, MotionEvent ev) {
        // Samples on every touch event of the indicator; when this returns false, the event also
        // reaches IndicatorView.onTouchEvent, which does the dragging.
        boolean consume = super.onTouchEvent(ev);
        getColor();
        return consume;
    }

    @Override
    protected String getToolName() {
        return "拾色器";
    }

    @Override
    protected Drawable setBackground() {
        return null;
    }
}
