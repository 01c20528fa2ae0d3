/*
 * Starts each of the countdown, compass, torch, card and decision screens from a plain intent and
 * checks one user-visible behaviour of each. The countdown test seeds a plan three days ahead and
 * checks the list row, the intent its tap starts and the between-dates page. The compass and torch
 * tests first place fake sensors or cameras in the system services, then feed or toggle them. The
 * card test recreates the screen to check that saved fields come back, and the decision test
 * covers both a valid pick and a refusal.
 */
package com.obtador.calendertool.ui.activity.tool;

import static com.obtador.calendertool.Screens.await;
import static com.obtador.calendertool.Screens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.obtador.calendertool.R;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.db.entity.EntityPlan;
import com.obtador.calendertool.ui.activity.plan.EditPlanActivity;
import com.obtador.calendertool.ui.activity.tool.Card.NumberActivity;
import com.obtador.calendertool.ui.activity.tool.Choose.ChooseProblemActivity;
import com.obtador.calendertool.ui.activity.tool.Torch.TorchActivity;
import com.obtador.calendertool.ui.activity.tool.compass.CompassActivity;

import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowToast;

/** The countdown, compass, torch, card and decision tools, each started as the tools box starts it. */
@RunWith(RobolectricTestRunner.class)
public class MoreToolsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private <T extends Activity> ActivityController<T> open(Class<T> tool) {
        // setup takes the activity through create, start and resume; the controller is returned so
        // that a test can recreate the screen.
        return Robolectric.buildActivity(tool, new Intent(app, tool)).setup();
    }

    /** The countdown list's row showing content, or null. */
    private static View row(RecyclerView list, String content) {
        // Only rows that are currently attached are scanned, so the result is null until the list
        // has bound that row.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_content)).getText().toString().equals(content)) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void countdownShowsDaysLeftOpensThePlanAndCountsBetweenDates() throws Exception {
        Calendar day = Calendar.getInstance();
        // The plan is dated three days after today, formatted as yyyy-MM-dd, which makes the
        // expected text "还有 3 天".
        day.add(Calendar.DAY_OF_MONTH, 3);
        EntityPlan plan = new EntityPlan();
        plan.setId_("countdown");
        plan.setAccount_id_("游客");
        plan.setContent_("体检");
        plan.setDate_(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(day.getTime()));
        plan.setTime_("09:00");
        CalenderToolDatabase.getInstance(app).entityPlanDao().insert(plan).subscribeOn(Schedulers.io()).blockingAwait();
        DaysActivity activity = open(DaysActivity.class).get();
        RecyclerView list = activity.findViewById(R.id.rv_events);
        // The list fills asynchronously, so the test polls until the seeded row is bound.
        await(() -> row(list, "体检") != null);
        View item = row(list, "体检");
        assertEquals("还有 3 天", ((TextView) item.findViewById(R.id.tv_days)).getText().toString());
        item.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditPlanActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("edit", false));
        // A tap must open the editor in edit mode with the plan itself as the "date" extra, which
        // matches EditPlanActivityTest's open.
        assertEquals("countdown", edit.<EntityPlan>getParcelableExtra("date").getId_());

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(1, false);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_end).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Only the end date is set, three days ahead; the start is left as the page shows it, and
        // the expected result is a three-day gap.
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DAY_OF_MONTH));
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("相差 3 天", text(activity, R.id.tv_result));
    }

    @Test
    public void compassShowsTheHeadingOfTheSensors() {
        ShadowSensorManager sensors = shadowOf(app.getSystemService(SensorManager.class));
        Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        Sensor magnetic = ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD);
        // Both sensors are added before the activity starts so that it can find them and register
        // listeners.
        sensors.addSensor(accelerometer);
        sensors.addSensor(magnetic);
        CompassActivity activity = open(CompassActivity.class).get();
        // Lying flat with its top to the east: magnetic north lies to the device's left.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(accelerometer)
                .setValues(new float[]{0, 0, 9.81f}).build());
        // The listeners receive the gravity reading first and the magnetic reading second, so the
        // heading is computed once both are known.
        sensors.sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(magnetic)
                .setValues(new float[]{-20, 0, -40}).build());
        // A heading of 90 shows as "90°" with direction "东", and the dial is turned by the
        // negative of the heading, −90.
        assertEquals("90°", text(activity, R.id.tv_degree));
        assertEquals("东", text(activity, R.id.tv_direction));
        assertEquals(-90f, activity.findViewById(R.id.iv_dial).getRotation(), 0.01f);
    }

    @Test
    public void torchSwitchesTheBackCameraOnAndOff() throws Exception {
        CameraManager cameras = app.getSystemService(CameraManager.class);
        // The cameras are registered under ids "0" (front) and "1" (back). Both report a flash, so
        // the torch has to pick by facing direction, not by flash support alone.
        for (int facing : new int[]{CameraCharacteristics.LENS_FACING_FRONT, CameraCharacteristics.LENS_FACING_BACK}) {
            CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, facing);
            shadowOf(characteristics).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, true);
            shadowOf(cameras).addCamera(String.valueOf(facing), characteristics);
        }
        String back = String.valueOf(CameraCharacteristics.LENS_FACING_BACK);
        TorchActivity activity = open(TorchActivity.class).get();
        activity.findViewById(R.id.btn_torch).performClick();
        // Each button tap flips the back camera's torch mode and updates the status text to match.
        assertTrue(shadowOf(cameras).getTorchMode(back));
        assertEquals("闪光灯已打开", text(activity, R.id.tv_state));
        activity.findViewById(R.id.btn_torch).performClick();
        assertFalse(shadowOf(cameras).getTorchMode(back));
        assertEquals("闪光灯已关闭", text(activity, R.id.tv_state));
    }

    @Test
    public void cardIsKeptAfterRecreation() {
        ActivityController<NumberActivity> controller = open(NumberActivity.class);
        NumberActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.et_name)).setText("张三");
        ((EditText) activity.findViewById(R.id.et_phone)).setText("13800000000");
        ((EditText) activity.findViewById(R.id.et_text)).setText("你好");
        // The values must be stored by save, because the recreated screen below builds fresh views
        // that have to show them.
        activity.findViewById(R.id.btn_save).performClick();
        activity = controller.recreate().get();
        assertEquals("张三", text(activity, R.id.tv_name));
        assertEquals("13800000000", text(activity, R.id.tv_phone));
        assertEquals("你好", text(activity, R.id.tv_text));
    }

    @Test
    public void decisionMakerPicksAnOptionAndRefusesFewerThanTwo() {
        ChooseProblemActivity activity = open(ChooseProblemActivity.class).get();
        EditText options = activity.findViewById(R.id.et_options);
        // The input has a blank line and padded spaces, so a valid choice is one of the two
        // trimmed, non-blank options.
        options.setText("火锅\n\n 面条 \n");
        activity.findViewById(R.id.btn_choose).performClick();
        String pick = text(activity, R.id.tv_result);
        // The pick is random, so the test only checks membership; the pick is also the failure
        // message.
        assertTrue(pick, Arrays.asList("火锅", "面条").contains(pick));
        // Once blanks are dropped this leaves a single option, which is refused with a toast while
        // the earlier result stays shown.
        options.setText("火锅\n ");
        activity.findViewById(R.id.btn_choose).performClick();
        assertEquals("请至少输入两个选项", ShadowToast.getTextOfLatestToast());
        assertEquals(pick, text(activity, R.id.tv_result));
    }
}
