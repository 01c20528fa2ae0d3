/*
 * Shows the whole number of days between a start date and an end date. Both dates are held as
 * yyyy-MM-dd text in two TextViews, and both start at today. Tapping either view opens a
 * DatePickerDialog seeded from that view's text. The picked date is written back to the view, and
 * count() reparses both texts to refresh the result. EventListFragment also uses the static
 * format, parse and daysBetween helpers to work out the days left until each plan.
 */
package com.obtador.calendertool.ui.activity.account.Day;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.obtador.calendertool.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Second page of the countdown: the number of days between two picked dates (both today at
 * first).
 */
public class DateCalmFrag extends Fragment {
    private TextView tvStart;
    private TextView tvEnd;
    private TextView tvResult;

    /** Dates are written yyyy-MM-dd, as the plans store them. */
    static String format(Date date) {
        // A new SimpleDateFormat is built on every call, because one instance keeps mutable state
        // while it parses or formats.
        return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date);
    }

    static Date parse(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).parse(date);
        } catch (ParseException | NullPointerException e) {
            // Text that does not parse, or is null, yields null instead of an exception, so
            // callers have to check the result, as EventListFragment does.
            return null;
        }
    }

    /** Whole days from one midnight to another; rounding absorbs a daylight-saving hour. */
    static long daysBetween(Date from, Date to) {
        // A 23-hour day is 82800000 ms, which is 0.958 days and rounds to 1; a 25-hour day gives
        // 1.042, also 1. If to falls before from, the result is negative.
        return Math.round((to.getTime() - from.getTime()) / 86400000.0);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_date_calm, container, false);
        tvStart = view.findViewById(R.id.tv_start);
        tvEnd = view.findViewById(R.id.tv_end);
        tvResult = view.findViewById(R.id.tv_result);
        tvStart.setText(format(new Date()));
        tvEnd.setText(format(new Date()));
        tvStart.setOnClickListener(v -> pick(tvStart));
        tvEnd.setOnClickListener(v -> pick(tvEnd));
        count();
        return view;
    }

    private void pick(TextView target) {
        Calendar calendar = Calendar.getInstance();
        // The dialog opens on the date currently shown in the tapped view.
        calendar.setTime(parse(target.getText().toString()));
        new DatePickerDialog(requireContext(), (picker, year, month, day) -> {
            // DatePickerDialog and Calendar both count months from zero, so month passes straight
            // through. The time of day stays at the midnight that parse produced.
            calendar.set(year, month, day);
            target.setText(format(calendar.getTime()));
            count();
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)).show();
    }

    private void count() {
        long days = daysBetween(parse(tvStart.getText().toString()), parse(tvEnd.getText().toString()));
        // The sign is dropped, so the order of the two dates does not matter: a start five days
        // after the end still shows 5.
        tvResult.setText(getString(R.string.days_between, Math.abs(days)));
    }
}
