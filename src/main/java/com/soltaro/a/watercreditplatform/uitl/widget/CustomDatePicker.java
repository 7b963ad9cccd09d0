/*
 * Shows a dialog of NumberPicker wheels for choosing a date, and optionally a time, between a
 * start and an end parsed once in the constructor. Each show call builds new wheels and keeps them
 * in the picker fields, which updateDayRange and selectedText then read. So showSpecificTime and
 * setIsLoop must be called before show for the wheels to match. Both the opening time and the
 * confirmed choice are clamped into the start–end range, and the result goes to the Callback as
 * text.
 */
package com.soltaro.a.watercreditplatform.uitl.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date (and optionally time) choice dialog between a start and an end time, both given as
 * "yyyy-MM-dd HH:mm". show(time) opens it on that time; "确定" hands the choice to the callback as
 * "yyyy-MM-dd HH:mm" (showSpecificTime(true)) or "yyyy-MM-dd".
 */
public class CustomDatePicker {

    /**
     * Receives the confirmed choice already formatted, with or without the time part.
     */
    public interface Callback {
        void onTimeSelected(String timestamp);
    }

    /**
     * Handler for the second constructor, which wraps it in a Callback.
     */
    public interface ResultHandler {
        void handle(String time);
    }

    private static final String FORMAT_DATE_TIME = "yyyy-MM-dd HH:mm";
    private static final String FORMAT_DATE = "yyyy-MM-dd";

    private final Context context;
    private final Callback callback;
    /**
     * Inclusive bounds: the clamping uses before and after, so a time equal to the start or end is
     * kept as is.
     */
    private final Calendar startTime = Calendar.getInstance();
    private final Calendar endTime = Calendar.getInstance();
    private boolean showTime;
    /**
     * Wrapping is on unless setIsLoop(false) is called before show.
     */
    private boolean loop = true;

    /**
     * Recreated on every show; hourPicker and minutePicker stay null when time is not shown.
     */
    private NumberPicker yearPicker, monthPicker, dayPicker, hourPicker, minutePicker;

    /**
     * Both bounds go through parse, which throws IllegalArgumentException on other text; a
     * date-only bound means midnight of that day.
     */
    public CustomDatePicker(Context context, Callback callback, String startDate, String endDate) {
        this.context = context;
        this.callback = callback;
        startTime.setTime(parse(startDate));
        endTime.setTime(parse(endDate));
    }

    public CustomDatePicker(Context context, final ResultHandler handler, String startDate, String endDate) {
        this(context, new Callback() {
            @Override
            public void onTimeSelected(String timestamp) {
                handler.handle(timestamp);
            }
        }, startDate, endDate);
    }

    /**
     * Whether hours and minutes are chosen too.
     */
    public void showSpecificTime(boolean show) {
        // selectedText reads this flag together with the wheels built by show, so keep it
        // unchanged while the dialog is open.
        this.showTime = show;
    }

    /**
     * Whether the wheels wrap around from their last value to their first.
     */
    public void setIsLoop(boolean isLoop) {
        this.loop = isLoop;
    }

    /**
     * Opens the dialog on the given time ("yyyy-MM-dd HH:mm" or "yyyy-MM-dd"), kept within the
     * start and end.
     */
    public void show(String time) {
        Calendar selected = Calendar.getInstance();
        // For example, with start 2020-01-01 00:00, opening on "2019-05-05" moves the wheels to
        // 2020-01-01 00:00.
        selected.setTime(parse(time));
        if (selected.before(startTime)) {
            selected.setTimeInMillis(startTime.getTimeInMillis());
        } else if (selected.after(endTime)) {
            selected.setTimeInMillis(endTime.getTimeInMillis());
        }

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        // Only the year wheel is limited to the range; month and day wheels cover the full year,
        // so a choice can fall outside the range and is clamped in selectedText.
        yearPicker = addWheel(wheels, startTime.get(Calendar.YEAR), endTime.get(Calendar.YEAR), selected.get(Calendar.YEAR));
        monthPicker = addWheel(wheels, 1, 12, selected.get(Calendar.MONTH) + 1);
        // The day wheel starts at the length of the opening month; for example, February 2024
        // gives 1..29.
        dayPicker = addWheel(wheels, 1, selected.getActualMaximum(Calendar.DAY_OF_MONTH), selected.get(Calendar.DAY_OF_MONTH));
        // Both year and month change a month's length, and a leap year matters for February, so
        // both wheels update the day range.
        NumberPicker.OnValueChangeListener monthLength = (picker, oldVal, newVal) -> updateDayRange();
        yearPicker.setOnValueChangedListener(monthLength);
        monthPicker.setOnValueChangedListener(monthLength);
        if (showTime) {
            hourPicker = addWheel(wheels, 0, 23, selected.get(Calendar.HOUR_OF_DAY));
            minutePicker = addWheel(wheels, 0, 59, selected.get(Calendar.MINUTE));
        } else {
            hourPicker = null;
            minutePicker = null;
        }

        // The text is computed only when OK is tapped, from the wheel values at that moment.
        new AlertDialog.Builder(context)
                .setView(wheels)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> callback.onTimeSelected(selectedText()))
                .show();
    }

    private NumberPicker addWheel(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(loop);
        // Keeps the wheel's text field from taking focus, so values change by scrolling only.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // Width 0 with weight 1 gives every wheel an equal share of the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        parent.addView(picker, params);
        return picker;
    }

    /**
     * Days follow the length of the chosen month.
     */
    private void updateDayRange() {
        Calendar month = Calendar.getInstance();
        // Clearing removes the current time fields, and setting day 1 makes getActualMaximum
        // report the length of the chosen month.
        month.clear();
        month.set(yearPicker.getValue(), monthPicker.getValue() - 1, 1);
        int max = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        // For example, day 31 moved to February 2023 gives a maximum of 28, so the day drops to 28
        // before the range is narrowed.
        if (dayPicker.getValue() > max) {
            dayPicker.setValue(max);
        }
        dayPicker.setMaxValue(max);
        dayPicker.setWrapSelectorWheel(loop);
    }

    /**
     * The chosen time, kept within the start and end, as text.
     */
    private String selectedText() {
        Calendar chosen = Calendar.getInstance();
        // Clearing zeroes seconds and milliseconds, so comparisons with the minute-precision
        // bounds are exact.
        chosen.clear();
        chosen.set(yearPicker.getValue(), monthPicker.getValue() - 1, dayPicker.getValue(),
                showTime ? hourPicker.getValue() : 0, showTime ? minutePicker.getValue() : 0);
        // For example, choosing 2024-07-15 with end 2024-06-30 18:00 gives the end, printed as
        // "2024-06-30" without time.
        if (chosen.before(startTime)) {
            chosen.setTimeInMillis(startTime.getTimeInMillis());
        } else if (chosen.after(endTime)) {
            chosen.setTimeInMillis(endTime.getTimeInMillis());
        }
        String pattern = showTime ? FORMAT_DATE_TIME : FORMAT_DATE;
        return new SimpleDateFormat(pattern, Locale.CHINA).format(chosen.getTime());
    }

    /**
     * Tries the full pattern first, then the date-only pattern, so both accepted shapes parse.
     */
    private static Date parse(String text) {
        try {
            return new SimpleDateFormat(FORMAT_DATE_TIME, Locale.CHINA).parse(text);
        } catch (ParseException e) {
            try {
                return new SimpleDateFormat(FORMAT_DATE, Locale.CHINA).parse(text);
            } catch (ParseException e2) {
                // Only reached when neither pattern matches the text.
                throw new IllegalArgumentException("time must be yyyy-MM-dd HH:mm: " + text, e2);
            }
        }
    }
}
