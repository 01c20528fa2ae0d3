/*
 * Drives the plan editor and checks that each save, edit, re-timing or delete leaves the stored
 * plan and its calendar event in agreement: description, recurrence rule and reminder count. Every
 * test builds or opens the screen, taps its views and waits for it to finish. It then reads the
 * results back through helpers: find looks the plan up among the "游客" account's rows, while event
 * and startMinute query the calendar provider. existingPlan seeds a daily plan with its event so
 * that the edit and delete tests start from what a new plan leaves behind. The provider is
 * registered before each test so that these calendar calls reach it.
 */
package com.obtador.calendertool.ui.activity.plan;

import static com.obtador.calendertool.Screens.await;
import static com.obtador.calendertool.Screens.next;
import static com.obtador.calendertool.Screens.tapEntry;
import static com.obtador.calendertool.Screens.wheels;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentUris;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.android.providers.calendar.CalendarProvider2;
import com.obtador.calendertool.R;
import com.obtador.calendertool.db.CalenderToolDatabase;
import com.obtador.calendertool.db.dao.EntityPlanDao;
import com.obtador.calendertool.db.entity.EntityPlan;
import com.obtador.calendertool.ui.calendar.CalendarEvent;
import com.obtador.calendertool.ui.calendar.CalendarProviderManager;
import com.obtador.calendertool.utils.TimeUtil;

import io.reactivex.schedulers.Schedulers;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class EditPlanActivityTest {
    /**
     * JUnit makes a fresh instance per test, so these fields are rebuilt each time, but the
     * database behind dao is whatever getInstance hands back.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private final EntityPlanDao dao = CalenderToolDatabase.getInstance(app).entityPlanDao();

    @Before
    public void calendar() {
        // Without this registration, calendar URIs resolve to no provider, and both the activity's
        // event writes and the helpers' queries have nothing to talk to.
        Robolectric.setupContentProvider(CalendarProvider2.class, CalendarContract.AUTHORITY);
    }

    @Test
    public void newPlanFromHomeIsStoredWithItsWeeklyEvent() throws Exception {
        // Starts from the home entry labelled "计划" and works on the editor that this tap opens.
        EditPlanActivity activity = next(tapEntry("计划"));
        ((EditText) activity.findViewById(R.id.et_content)).setText("读书");
        // Accepts the picker's default time; without a time the submit is refused, as
        // blankContentAndNoTimeAreRefused shows.
        activity.findViewById(R.id.tv_time).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        activity.findViewById(R.id.rl_repeat).performClick();
        // The repeat choices sit in a popup, so the main looper must run before the popup and its
        // list exist to be read.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView repeats = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.list);
        // The option at adapter position 2 is stored as repeat 2 and reaches the event as
        // FREQ=WEEKLY;INTERVAL=1.
        repeats.findViewHolderForAdapterPosition(2).itemView.performClick();
        activity.findViewById(R.id.submit).performClick();
        // Saving completes off the click, so the test polls until the activity has finished.
        await(activity::isFinishing);

        EntityPlan saved = find(activity.getEntityPlan().getId_());
        assertEquals("读书", saved.getContent_());
        // A new plan from home takes today's date, which is the first ten characters of the
        // current date string.
        assertEquals(TimeUtil.getStringDate().substring(0, 10), saved.getDate_());
        assertEquals(2, saved.getRepeat_());
        // The expected value reads as description, recurrence rule and reminder count, here
        // exactly one reminder.
        assertEquals("读书|FREQ=WEEKLY;INTERVAL=1|1", event(saved.getEvent_id_()));
    }

    @Test
    public void editUpdatesThePlanAndItsEvent() throws Exception {
        EditPlanActivity activity = open(existingPlan());
        ((EditText) activity.findViewById(R.id.et_content)).setText("跑步");
        activity.findViewById(R.id.submit).performClick();
        await(activity::isFinishing);

        EntityPlan saved = find(activity.getEntityPlan().getId_());
        assertEquals("跑步", saved.getContent_());
        assertEquals(1, saved.getSync_());
        // The description follows the new content, while the daily rule seeded by existingPlan
        // stays as it was.
        assertEquals("跑步|FREQ=DAILY;INTERVAL=1|1", event(saved.getEvent_id_()));
    }

    @Test
    public void reTimingAnEditKeepsThePlansDate() throws Exception {
        EditPlanActivity activity = open(existingPlan());
        // The seeded plan is dated 2030-05-01 at 08:30; moving it to 10:15 must keep that day
        // rather than switching to today.
        submitAt(activity, 10, 15);
        // The comparison is made in whole minutes, since the saved start carries the current
        // seconds.
        assertEquals(TimeUtil.getDateFromString("2030-05-01 10:15").getTime() / 60000, startMinute(activity));
    }

    @Test
    public void aNewPlanForAGivenDateIsRemindedOnThatDate() throws Exception {
        // Here "date" carries a plain day string with edit false, whereas open passes the plan
        // itself under the same key.
        EditPlanActivity activity = Robolectric.buildActivity(EditPlanActivity.class, new Intent(app, EditPlanActivity.class)
                .putExtra("edit", false).putExtra("date", "2030-06-02")).setup().get();
        ((EditText) activity.findViewById(R.id.et_content)).setText("读书");
        submitAt(activity, 7, 45);
        assertEquals(TimeUtil.getDateFromString("2030-06-02 07:45").getTime() / 60000, startMinute(activity));
    }

    @Test
    public void aReminderThatCannotBeSetLeavesSubmitWorking() throws Exception {
        EntityPlan plan = existingPlan();
        // Removing the event first makes setting the reminder fail when the edit is saved.
        CalendarProviderManager.deleteCalendarEvent(app, plan.getEvent_id_());
        EditPlanActivity activity = open(plan);
        activity.findViewById(R.id.submit).performClick();
        await(() -> ShadowToast.shownToastCount() == 1);
        // A second tap must still get a response, so the failure must not leave submit unusable.
        activity.findViewById(R.id.submit).performClick();
        await(() -> ShadowToast.shownToastCount() == 2);
        assertEquals(app.getString(R.string.setreminder), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void deleteRemovesThePlanAndItsEvent() throws Exception {
        EntityPlan plan = existingPlan();
        EditPlanActivity activity = open(plan);
        activity.findViewById(R.id.delete).performClick();
        await(activity::isFinishing);

        assertEquals(null, find(plan.getId_()));
        // "gone|0" means the event row no longer exists and no reminder rows remain for its id.
        assertEquals("gone|0", event(plan.getEvent_id_()));
    }

    @Test
    public void blankContentAndNoTimeAreRefused() {
        // With no content and no time, the first tap is refused on content, and the second tap is
        // refused on time once content is filled in.
        EditPlanActivity activity = Robolectric.buildActivity(EditPlanActivity.class,
                new Intent(app, EditPlanActivity.class).putExtra("edit", false)).setup().get();
        activity.findViewById(R.id.submit).performClick();
        assertEquals(app.getString(R.string.Text), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_content)).setText("读书");
        activity.findViewById(R.id.submit).performClick();
        assertEquals(app.getString(R.string.Time), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    /** A daily plan with its event, as a new plan leaves them. */
    private EntityPlan existingPlan() throws Exception {
        // Starts at 2030-05-01 08:30 and ends one minute (60000 ms) later.
        long start = TimeUtil.getDateFromString("2030-05-01 08:30").getTime();
        long eventId = CalendarProviderManager.addCalendarEvent(app,
                new CalendarEvent("提醒", "晨练", null, start, start + 60000, 0, "FREQ=DAILY;INTERVAL=1"));
        // Adding nanoTime to the event id keeps the ids of repeated seeds distinct. The account
        // "游客" matches the one that find reads.
        EntityPlan plan = new EntityPlan(Long.toString(eventId) + System.nanoTime(), "游客", "晨练", "2030-05-01",
                "08:30", null, null, eventId, 1, 0, 0, 0, 0, 0);
        // Blocking on the insert ensures the row exists before any screen opens it.
        dao.insert(plan).subscribeOn(Schedulers.io()).blockingAwait();
        return plan;
    }

    /** Picks hour and minute in the time picker, then submits. */
    private static void submitAt(EditPlanActivity activity, int hour, int minute) throws Exception {
        activity.findViewById(R.id.tv_time).performClick();
        AlertDialog picker = (AlertDialog) ShadowDialog.getLatestDialog();
        // Wheel 0 sets the hour and wheel 1 sets the minute; with no seconds wheel, the seconds
        // come from the current time.
        wheels(picker).get(0).setValue(hour);
        wheels(picker).get(1).setValue(minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Lets the picker's result reach the screen before submit reads the chosen time.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.submit).performClick();
        await(activity::isFinishing);
    }

    /** The minute the saved plan's event starts at (the picker has no seconds wheel: they are the current ones). */
    private long startMinute(EditPlanActivity activity) {
        Uri uri = ContentUris.withAppendedId(Events.CONTENT_URI, activity.getEntityPlan().getEvent_id_());
        try (Cursor event = app.getContentResolver().query(uri, new String[]{Events.DTSTART}, null, null, null)) {
            event.moveToFirst();
            // DTSTART is in milliseconds, and dividing by 60000 gives whole minutes since the
            // epoch, dropping the seconds.
            return event.getLong(0) / 60000;
        }
    }

    /** Opened as the countdown list opens a plan. */
    private EditPlanActivity open(EntityPlan plan) {
        // The plan travels as the "date" extra with edit true; the countdown test in MoreToolsTest
        // checks the same pair.
        Intent intent = new Intent(app, EditPlanActivity.class).putExtra("edit", true).putExtra("date", plan);
        return Robolectric.buildActivity(EditPlanActivity.class, intent).setup().get();
    }

    private EntityPlan find(String id) {
        // Takes the first list emitted for the account and scans it linearly, returning null when
        // no id matches.
        for (EntityPlan plan : dao.getData("游客").blockingFirst()) {
            if (plan.getId_().equals(id)) {
                return plan;
            }
        }
        return null;
    }

    /** The event's description and recurrence ("gone" when it is gone) and its reminder count. */
    private String event(long id) {
        Uri uri = ContentUris.withAppendedId(Events.CONTENT_URI, id);
        try (Cursor event = app.getContentResolver().query(uri, new String[]{Events.DESCRIPTION, Events.RRULE}, null, null, null);
             Cursor reminders = app.getContentResolver().query(Reminders.CONTENT_URI, null,
                     Reminders.EVENT_ID + " = " + id, null, null)) {
            // When the event row is missing, the text shows "gone" in its place, but the reminder
            // count is still read from the reminders table.
            return (event.moveToFirst() ? event.getString(0) + "|" + event.getString(1) : "gone") + "|" + reminders.getCount();
        }
    }
}
