/*
 * Finds the first back-facing camera that reports a flash unit and switches its torch through
 * CameraManager.setTorchMode. The field on holds the last state that was set successfully; it
 * decides what the button switches to and what the state text says. tvState is bound in
 * setRealContentView. If no camera qualifies, cameraId stays null and the button only shows a
 * toast. onDestroy switches the torch off if this screen had it on.
 */
package com.obtador.calendertool.ui.activity.tool.Torch;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.obtador.calendertool.R;
import com.obtador.calendertool.ui.activity.tool.ToolBaseActivity;

/**
 * The "闪光灯" tool: switches the torch of the back camera and shows whether it is on. The torch
 * is switched off when the screen closes.
 */
public class TorchActivity extends ToolBaseActivity {
    private CameraManager cameraManager;
    private String cameraId;
    private boolean on = false;
    private TextView tvState;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        cameraManager = (CameraManager) getSystemService(Context.CAMERA_SERVICE);
        try {
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                // LENS_FACING and FLASH_INFO_AVAILABLE can be null, hence the null check and
                // Boolean.TRUE.equals instead of unboxing.
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK
                        && Boolean.TRUE.equals(characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE))) {
                    cameraId = id;
                    break;
                }
            }
        } catch (CameraAccessException e) {
            // A camera-access failure while searching leaves cameraId null, which the button
            // handles the same way as a device with no torch.
            Log.e(TAG, "onCreate: ", e);
        }
        findViewById(R.id.btn_torch).setOnClickListener(v -> {
            if (cameraId == null) {
                Toast.makeText(this, R.string.torch_none, Toast.LENGTH_SHORT).show();
            } else {
                setTorch(!on);
            }
        });
    }

    private void setTorch(boolean torchOn) {
        try {
            cameraManager.setTorchMode(cameraId, torchOn);
            // on changes only after setTorchMode returns normally, so a failed switch leaves both
            // the field and the state text as they were.
            on = torchOn;
            tvState.setText(on ? R.string.torch_on : R.string.torch_off);
        } catch (CameraAccessException e) {
            Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onDestroy() {
        if (on) {
            // The torch is switched off before super.onDestroy, while cameraId and cameraManager
            // are still set, so it does not stay lit after this screen closes.
            setTorch(false);
        }
        super.onDestroy();
    }

    @Override
    protected View setRealContentView(FrameLayout frameLayout) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_torch, frameLayout, false);
        tvState = view.findViewById(R.id.tv_state);
        return view;
    }

    @Override
    protected String getToolName() {
        return "闪光灯";
    }

    @Override
    protected Drawable setBackground() {
        return null;
    }
}
