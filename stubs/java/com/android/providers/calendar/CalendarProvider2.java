// Stand-in for the system calendar provider (CalendarContract.AUTHORITY), which the host lacks:
// the calendars, events and reminders tables on an in-memory SQLite database.
package com.android.providers.calendar;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import java.util.List;

public class CalendarProvider2 extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        // Held in memory, so data vanishes with the provider, unlike the system provider's stored
        // data.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE calendars (_id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT, account_name TEXT,"
                + " account_type TEXT, calendar_displayName TEXT, ownerAccount TEXT, visible INTEGER,"
                + " sync_events INTEGER, calendar_access_level INTEGER, calendar_timezone TEXT)");
        db.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY AUTOINCREMENT, calendar_id INTEGER, title TEXT,"
                + " description TEXT, eventLocation TEXT, dtstart INTEGER, dtend INTEGER, duration TEXT, rrule TEXT,"
                + " eventTimezone TEXT, hasAlarm INTEGER)");
        db.execSQL("CREATE TABLE reminders (_id INTEGER PRIMARY KEY AUTOINCREMENT, event_id INTEGER, minutes INTEGER,"
                + " method INTEGER)");
        // As on a device, an event's reminders go with it.
        db.execSQL("CREATE TRIGGER events_cleanup_delete DELETE ON events BEGIN"
                + " DELETE FROM reminders WHERE event_id = old._id; END");
        return true;
    }

    /** content://com.android.calendar/TABLE[/ID]: the table, and the selection narrowed to the id. */
    private static String table(Uri uri) {
        // Any first segment is taken as a table, so uris like instances, which the system provider
        // serves, fail here.
        return uri.getPathSegments().get(0);
    }

    private static String where(Uri uri, String selection) {
        List<String> path = uri.getPathSegments();
        if (path.size() < 2) {
            return selection;
        }
        String byId = "_id = " + Long.parseLong(path.get(1));
        return selection == null ? byId : DatabaseUtils.concatenateWhere(byId, selection);
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return db.query(table(uri), projection, where(uri, selection), selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        long id = db.insert(table(uri), null, values);
        return id < 0 ? null : ContentUris.withAppendedId(uri.buildUpon().clearQuery().build(), id);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update(table(uri), values, where(uri, selection), selectionArgs);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return db.delete(table(uri), where(uri, selection), selectionArgs);
    }

    @Override
    public String getType(Uri uri) {
        // No MIME type for any uri; the system provider gives one for its uris.
        return null;
    }
}
