/*
 * Writes events into the system calendar through ContentResolver. addCalendarEvent finds or
 * creates a local calendar owned by this package, inserts the event row, then inserts one alert
 * reminder. updateCalendarEvent rewrites the event and all of its reminder rows, and
 * deleteCalendarEvent removes the event row. eventValues is the shared mapping from a
 * CalendarEvent to event columns. Failures are reported as negative return values, whose meaning
 * depends on the step that failed.
 */
package com.obtador.calendertool.ui.calendar;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.CalendarContract;
import android.provider.CalendarContract.Calendars;
import android.provider.CalendarContract.Events;
import android.provider.CalendarContract.Reminders;

import com.obtador.calendertool.R;

import java.util.TimeZone;

/**
 * 系统日历的读写：本应用的本地日历账户(没有时创建)、事件及其提醒。失败时返回负数
 */
public class CalendarProviderManager {

    /**
     * 添加事件与提醒，返回事件id
     */
    public static long addCalendarEvent(Context context, CalendarEvent event) {
        long calendarId = obtainCalendarAccountID(context);
        // -1 means no calendar could be found or created, -2 means the event insert failed, and -3
        // means the event was inserted but its reminder was not.
        if (calendarId < 0) {
            return -1;
        }
        ContentResolver resolver = context.getContentResolver();
        ContentValues values = eventValues(event);
        values.put(Events.CALENDAR_ID, calendarId);
        Uri eventUri = resolver.insert(Events.CONTENT_URI, values);
        if (eventUri == null) {
            return -2;
        }
        long eventId = ContentUris.parseId(eventUri);
        ContentValues reminder = new ContentValues();
        reminder.put(Reminders.EVENT_ID, eventId);
        // The reminder lead time is counted back from DTSTART; a value of 15 alerts a quarter of
        // an hour before.
        reminder.put(Reminders.MINUTES, event.getAdvanceTime());
        reminder.put(Reminders.METHOD, Reminders.METHOD_ALERT);
        if (resolver.insert(Reminders.CONTENT_URI, reminder) == null) {
            return -3;
        }
        return eventId;
    }

    /**
     * 更新事件与其提醒，返回更新的事件数
     */
    public static int updateCalendarEvent(Context context, long eventId, CalendarEvent event) {
        ContentResolver resolver = context.getContentResolver();
        int rows = resolver.update(ContentUris.withAppendedId(Events.CONTENT_URI, eventId), eventValues(event), null, null);
        // No row matched the id, so the reminder update is skipped and -1 is returned; a count of
        // 0 is never returned.
        if (rows <= 0) {
            return -1;
        }
        ContentValues reminder = new ContentValues();
        reminder.put(Reminders.MINUTES, event.getAdvanceTime());
        // Every reminder row of this event gets the new lead time. The number of rows updated is
        // not checked.
        resolver.update(Reminders.CONTENT_URI, reminder, Reminders.EVENT_ID + " = ?", new String[]{String.valueOf(eventId)});
        return rows;
    }

    /**
     * 删除事件(日历一并删除其提醒)，返回删除的事件数
     */
    public static int deleteCalendarEvent(Context context, long eventId) {
        return context.getContentResolver().delete(ContentUris.withAppendedId(Events.CONTENT_URI, eventId), null, null);
    }

    /**
     * 重复的事件以DURATION代替DTEND
     */
    private static ContentValues eventValues(CalendarEvent event) {
        ContentValues values = new ContentValues();
        values.put(Events.TITLE, event.getTitle());
        values.put(Events.DESCRIPTION, event.getDescription());
        values.put(Events.EVENT_LOCATION, event.getEventLocation());
        values.put(Events.DTSTART, event.getStart());
        boolean repeat = event.getRRule() != null;
        // For a repeating event, the provider needs DURATION and no DTEND. The span is written in
        // RFC 5545 seconds form, so a start and end 90 minutes apart give P5400S.
        values.put(Events.DTEND, repeat ? null : event.getEnd());
        values.put(Events.DURATION, repeat ? "P" + (event.getEnd() - event.getStart()) / 1000 + "S" : null);
        values.put(Events.RRULE, event.getRRule());
        // DTSTART is an absolute instant; the zone ID records the device's zone at write time,
        // which the provider uses to lay out the event and its repeats.
        values.put(Events.EVENT_TIMEZONE, TimeZone.getDefault().getID());
        values.put(Events.HAS_ALARM, 1);
        return values;
    }

    private static long obtainCalendarAccountID(Context context) {
        String account = context.getPackageName();
        // The first calendar whose account name is this package and whose account type is local is
        // reused, so repeated calls share one calendar. A null cursor falls through to creation,
        // and try-with-resources skips close when the cursor is null.
        try (Cursor cursor = context.getContentResolver().query(Calendars.CONTENT_URI, new String[]{Calendars._ID},
                Calendars.ACCOUNT_NAME + " = ? AND " + Calendars.ACCOUNT_TYPE + " = ?",
                new String[]{account, CalendarContract.ACCOUNT_TYPE_LOCAL}, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(0);
            }
        }
        ContentValues values = new ContentValues();
        values.put(Calendars.NAME, account);
        values.put(Calendars.ACCOUNT_NAME, account);
        values.put(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL);
        values.put(Calendars.CALENDAR_DISPLAY_NAME, context.getString(R.string.app_name));
        values.put(Calendars.OWNER_ACCOUNT, account);
        values.put(Calendars.VISIBLE, 1);
        values.put(Calendars.SYNC_EVENTS, 1);
        values.put(Calendars.CALENDAR_ACCESS_LEVEL, Calendars.CAL_ACCESS_OWNER);
        values.put(Calendars.CALENDAR_TIME_ZONE, TimeZone.getDefault().getID());
        // 只有同步适配器可以创建日历
        Uri uri = Calendars.CONTENT_URI.buildUpon()
                .appendQueryParameter(CalendarContract.CALLER_IS_SYNCADAPTER, "true")
                .appendQueryParameter(Calendars.ACCOUNT_NAME, account)
                .appendQueryParameter(Calendars.ACCOUNT_TYPE, CalendarContract.ACCOUNT_TYPE_LOCAL)
                .build();
        // A null Uri from the insert gives -1, which addCalendarEvent passes on.
        Uri calendar = context.getContentResolver().insert(uri, values);
        return calendar == null ? -1 : ContentUris.parseId(calendar);
    }
}
