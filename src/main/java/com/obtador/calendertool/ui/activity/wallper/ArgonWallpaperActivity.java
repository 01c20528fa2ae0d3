/*
 * Previews a wallpaper layout with a header image, shadow overlays and a status bar shade, and
 * lets the user tune them from one BottomSheetDialog. Each of the two setting rows refills that
 * dialog with its own layout through setMainDialog or setShadowDialog before showing it, so the
 * controls and their listeners are rebuilt on every open. Most controls start from the live state
 * of the views they edit and write straight back to them. The seek bars change layout params,
 * padding or corner radius, and the check boxes switch visibility between VISIBLE and GONE.
 */
package com.obtador.calendertool.ui.activity.wallper;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import cn.rennolor.scyh_account.onClick.OnMultiClickListener;

import com.obtador.calendertool.R;
import com.obtador.calendertool.utils.DimensionUtils;
import com.obtador.calendertool.utils.DisplayUtil;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.makeramen.roundedimageview.RoundedImageView;

import org.adw.library.widgets.discreteseekbar.DiscreteSeekBar;

public class ArgonWallpaperActivity extends AppCompatActivity {

    private ImageView status_bar_shadow, more_ivw, header_bottom_shadow_ivw, header_top_shadow_ivw, bg_ivw;
    private RoundedImageView header_ivw;
    private BottomSheetDialog shadowDialog;
    private LinearLayout header_img_group;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_argon_wallpaper);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        initView();
        // The dialog is used only from click listeners, which run after onCreate returns, so
        // creating it after initView is enough.
        shadowDialog = new BottomSheetDialog(this);
    }

    private void initView() {
        header_bottom_shadow_ivw = findViewById(R.id.header_bottom_shadow_ivw);
        bg_ivw = findViewById(R.id.bg_ivw);
        status_bar_shadow = findViewById(R.id.status_bar_shadow);
        status_bar_shadow.setPadding(0, DimensionUtils.getStatusBarHeight(this), 0, 0);
        header_top_shadow_ivw = findViewById(R.id.header_top_shadow_ivw);
        more_ivw = findViewById(R.id.more_ivw);
        header_ivw = findViewById(R.id.header_ivw);
        // The header starts with a 4 dp radius converted to pixels; the corner-radius bar in
        // setMainDialog opens at the same value of 4.
        header_ivw.setCornerRadius(DimensionUtils.dip2px(getApplicationContext(), 4.0F));
        header_img_group = findViewById(R.id.header_img_group);
        findViewById(R.id.argon_shadow_item_lly).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The dialog is shared with the main-image row, so its shadow layout must be
                // swapped in before show.
                setShadowDialog();
                shadowDialog.show();
            }
        });
        findViewById(R.id.argon_main_img_item_lly).setOnClickListener(new OnMultiClickListener() {
            @Override
            public void onMultiClick(View v) {
                // The main-image layout replaces whatever the shadow row last put into the shared
                // dialog.
                setMainDialog();
                shadowDialog.show();
            }
        });

    }

    private void setMainDialog() {
        // setContentView discards the previous layout, so each findViewById below searches only
        // the main-image layout and can return null for an absent id; every control is guarded
        // against that.
        shadowDialog.setContentView(R.layout.dialog_bottom_main);
        DiscreteSeekBar sb_main_height = shadowDialog.findViewById(R.id.sb_main_height);
        // One LayoutParams object is captured and changed in place; setLayoutParams must follow
        // each change so the view is laid out again.
        ViewGroup.LayoutParams headerIvwParams = header_ivw.getLayoutParams();
        if (sb_main_height != null) {
            // The height range is 450 to 1130 px, and the bar opens at the header's measured
            // height.
            sb_main_height.setMin(450);
            sb_main_height.setMax(1130);
            sb_main_height.setProgress(header_ivw.getHeight());
            sb_main_height.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    // fromUser filters out programmatic progress changes, so only drags resize the
                    // header.
                    if (fromUser) {
                        headerIvwParams.height = value;
                        header_ivw.setLayoutParams(headerIvwParams);
                    }
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

                }
            });
        }
        DiscreteSeekBar sb_main_width = shadowDialog.findViewById(R.id.sb_main_width);
        ViewGroup.LayoutParams headerImgGroupParams = header_img_group.getLayoutParams();
        if (sb_main_width != null) {
            // The width runs from 540 px up to the full screen width and starts at the group's
            // current measured width.
            sb_main_width.setMin(540);
            sb_main_width.setMax(DisplayUtil.getScreenWidth(getApplicationContext()));
            sb_main_width.setProgress(header_img_group.getWidth());
            sb_main_width.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    if (fromUser){
                        headerImgGroupParams.width = value;
                        header_img_group.setLayoutParams(headerImgGroupParams);
                    }
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

                }
            });
        }
        DiscreteSeekBar sb_main_position = shadowDialog.findViewById(R.id.sb_main_position);
        if (sb_main_position != null) {
            sb_main_position.setMin(0);
            // The top offset is capped at the screen height minus the header height from its
            // layout params. For example, a 2340 px screen and an 800 px header give 1540, so
            // padding plus header fits within the screen height. The cap is fixed when the dialog
            // opens, so a later height change affects it only on the next open.
            sb_main_position.setMax(DisplayUtil.getScreenHeight(getApplicationContext())-headerIvwParams.height);
            sb_main_position.setProgress(header_img_group.getPaddingTop());
            sb_main_position.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    if (fromUser){
                        // The offset is applied as top padding on the group, which moves its
                        // children down rather than the group itself.
                        header_img_group.setPadding(0,value,0,0);
                        header_img_group.invalidate();
                    }
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

                }
            });
        }
        DiscreteSeekBar sb_main_yj = shadowDialog.findViewById(R.id.sb_main_yj);
        if (sb_main_yj != null) {
            sb_main_yj.setMin(0);
            // The radius range is 0 to 16 dp.
            sb_main_yj.setMax(16);
            sb_main_yj.setProgress(4);
            sb_main_yj.setOnProgressChangeListener(new DiscreteSeekBar.OnProgressChangeListener() {
                @Override
                public void onProgressChanged(DiscreteSeekBar seekBar, int value, boolean fromUser) {
                    if (fromUser){
                        // The bar counts dp, as the starting radius of 4 dp does.
                        header_ivw.setCornerRadius(DimensionUtils.dip2px(getApplicationContext(), value));
                    }
                }

                @Override
                public void onStartTrackingTouch(DiscreteSeekBar seekBar) {

                }

                @Override
                public void onStopTrackingTouch(DiscreteSeekBar seekBar) {

                }
            });
        }
        MaterialCheckBox ck_main_show = shadowDialog.findViewById(R.id.ck_main_show);
        if (ck_main_show != null) {
            // The freshly inflated box starts from the view's visibility; the listener fires only
            // on changes.
            ck_main_show.setChecked(header_ivw.getVisibility() == View.VISIBLE);
            ck_main_show.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // GONE rather than INVISIBLE, so the hidden header gives up its space in the
                // group.
                header_ivw.setVisibility(isChecked?View.VISIBLE:View.GONE);
            });
        }
    }

    /**
     * Maps three overlays to check boxes. Each box is set from its view's current visibility
     * before its listener is attached, so that first setChecked triggers nothing; after that, each
     * toggle switches the view between VISIBLE and GONE.
     */
    private void setShadowDialog() {
        shadowDialog.setContentView(R.layout.dialog_bottom_shadow);
        MaterialCheckBox ck_top_shadow = shadowDialog.findViewById(R.id.ck_top_shadow);
        if (ck_top_shadow != null) {
            ck_top_shadow.setChecked(header_top_shadow_ivw.getVisibility() == View.VISIBLE);
            ck_top_shadow.setOnCheckedChangeListener((buttonView, isChecked) -> {
                header_top_shadow_ivw.setVisibility(isChecked?View.VISIBLE:View.GONE);
            });
        }
        MaterialCheckBox ck_bottom_shadow = shadowDialog.findViewById(R.id.ck_bottom_shadow);
        if (ck_bottom_shadow != null) {
            ck_bottom_shadow.setChecked(header_bottom_shadow_ivw.getVisibility() == View.VISIBLE);
            ck_bottom_shadow.setOnCheckedChangeListener((buttonView, isChecked) -> {
                header_bottom_shadow_ivw.setVisibility(isChecked?View.VISIBLE:View.GONE);
            });
        }
        MaterialCheckBox ck_toolbar_shadow = shadowDialog.findViewById(R.id.ck_toolbar_shadow);
        if (ck_toolbar_shadow != null) {
            // ck_toolbar_shadow controls status_bar_shadow, the view that initView pads by the
            // status bar height.
            ck_toolbar_shadow.setChecked(status_bar_shadow.getVisibility() == View.VISIBLE);
            ck_toolbar_shadow.setOnCheckedChangeListener((buttonView, isChecked) -> {
                status_bar_shadow.setVisibility(isChecked?View.VISIBLE:View.GONE);
            });
        }
    }
}
