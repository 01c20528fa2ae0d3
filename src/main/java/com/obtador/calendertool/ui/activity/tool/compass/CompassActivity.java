/*
 * Listens to the accelerometer and the magnetometer while the activity is resumed, keeping each
 * sensor's latest reading in its own array. Once both sensors have reported, every event builds a
 * rotation matrix and takes the azimuth from it. The dial is rotated by the negative of that
 * azimuth, and the degrees are shown with one of eight direction names. sensorManager and the
 * views are obtained in setRealContentView, and onResume relies on them. Listeners are removed in
 * onPause, so no sensor work runs while the screen is hidden.
 */
package com.obtador.calendertool.ui.activity.tool.compass;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtador.calendertool.R;
import com.obtador.calendertool.ui.activity.tool.ToolBaseActivity;

/**
 * The "指南针" tool: the heading from the accelerometer and the magnetic-field sensor turns the
 * dial and is shown in degrees with its direction name.
 */
public class CompassActivity extends ToolBaseActivity implements SensorEventListener {
    /**
     * The eight names run clockwise from north, one for each 45° sector; the index is the heading
     * divided by 45 and rounded.
     */
    private static final String[] DIRECTIONS = {"北", "东北", "东", "东南", "南", "西南", "西", "西北"};
    private SensorManager sensorManager;
    private final float[] gravity = new float[3];
    private final float[] geomagnetic = new float[3];
    /**
     * Each flag is set when its sensor's first reading is copied, and stays true afterwards.
     */
    private boolean hasGravity, hasGeomagnetic;
    private ImageView ivDial;
    private TextView tvDegree, tvDirection;

    @Override
    protected View setRealContentView(FrameLayout frameLayout) {
        View view = LayoutInflater.from(this).inflate(R.layout.activity_compass, frameLayout, false);
        ivDial = view.findViewById(R.id.iv_dial);
        tvDegree = view.findViewById(R.id.tv_degree);
        tvDirection = view.findViewById(R.id.tv_direction);
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        return view;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both listeners are registered again on every resume, because onPause removes them. They
        // use SENSOR_DELAY_UI, a rate meant for updating the screen.
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER), SensorManager.SENSOR_DELAY_UI);
        sensorManager.registerListener(this, sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_UI);
    }

    @Override
    protected void onPause() {
        super.onPause();
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
            // The values are copied instead of kept by reference, because the framework may reuse
            // the event's array for later events.
            System.arraycopy(event.values, 0, gravity, 0, 3);
            hasGravity = true;
        } else if (event.sensor.getType() == Sensor.TYPE_MAGNETIC_FIELD) {
            System.arraycopy(event.values, 0, geomagnetic, 0, 3);
            hasGeomagnetic = true;
        }
        float[] rotation = new float[9];
        // No heading until both sensors have reported, or while the device is in free fall.
        if (!hasGravity || !hasGeomagnetic || !SensorManager.getRotationMatrix(rotation, null, gravity, geomagnetic)) {
            return;
        }
        float[] orientation = new float[3];
        SensorManager.getOrientation(rotation, orientation);
        // getOrientation gives the azimuth in radians, from -π to π. Adding 360 and taking the
        // remainder maps it to 0–359, so -90° becomes 270.
        int degree = ((int) Math.round(Math.toDegrees(orientation[0])) + 360) % 360;
        // The dial turns against the heading, so its north mark keeps pointing north.
        ivDial.setRotation(-degree);
        tvDegree.setText(getString(R.string.compass_degree, degree));
        // Each name covers 22.5° on either side of its centre. 100° gives 100/45 = 2.22, which
        // rounds to 2, 东. 350° gives 7.78, which rounds to 8, and % 8 wraps it to 0, 北.
        tvDirection.setText(DIRECTIONS[Math.round(degree / 45f) % 8]);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected String getToolName() {
        return "指南针";
    }

    @Override
    protected Drawable setBackground() {
        return null;
    }
}
