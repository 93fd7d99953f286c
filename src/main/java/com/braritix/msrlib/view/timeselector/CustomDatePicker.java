/*
 * Day wheel values are offsets in days from firstDay, the local midnight of begin, up to end's
 * offset; hour and minute wheels are added only with precise time. show parses the initial text,
 * builds the wheels through picker and the buttons through button, and confirm rebuilds a Calendar
 * from firstDay plus the wheel values. The setters affect only dialogs shown after them, since
 * show reads the flags while building.
 */
package com.braritix.msrlib.view.timeselector;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Bottom dialog choosing a day between begin and end (and, with precise time, hour and minute);
 * confirm reports the chosen time in milliseconds, clamped to [begin, end].
 */
public class CustomDatePicker {
    public interface Callback {
        void onTimeSelected(long timestamp);
    }

    /**
     * One day in milliseconds; dayIndex divides by it once daylight-saving shifts are removed.
     */
    private static final long DAY = 24L * 60 * 60 * 1000;
    private final Context context;
    private final Callback callback;
    private final long begin, end;
    private final Calendar firstDay = Calendar.getInstance();
    private boolean cancelable = true, preciseTime = true, scrollLoop = true, showAnim = true;

    public CustomDatePicker(Context context, Callback callback, long begin, long end) {
        this.context = context;
        this.callback = callback;
        this.begin = begin;
        this.end = end;
        firstDay.setTimeInMillis(begin);
        // Zeroing the time fields makes day offsets count whole calendar days from begin's day.
        firstDay.set(Calendar.HOUR_OF_DAY, 0);
        firstDay.set(Calendar.MINUTE, 0);
        firstDay.set(Calendar.SECOND, 0);
        firstDay.set(Calendar.MILLISECOND, 0);
    }

    public void setCancelable(boolean cancelable) { this.cancelable = cancelable; }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) { preciseTime = canShowPreciseTime; }

    public void setScrollLoop(boolean canLoop) { scrollLoop = canLoop; }

    public void setCanShowAnim(boolean canShowAnim) { showAnim = canShowAnim; }

    /** Shows the dialog with dateText ("yyyy-MM-dd" or "yyyy-MM-dd HH:mm") selected. */
    public void show(String dateText) {
        Calendar selected = Calendar.getInstance();
        selected.setTimeInMillis(begin);
        try {
            // A text longer than the 10 characters of a bare date is parsed with hours and
            // minutes; a null text throws at length(), and that is caught like a parse failure, so
            // begin stays selected.
            String pattern = dateText.length() > 10 ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd";
            selected.setTime(new SimpleDateFormat(pattern, Locale.CHINA).parse(dateText));
        } catch (ParseException | NullPointerException ignored) {
        }
        // Largest day offset; end must not fall on a day before begin's, since NumberPicker
        // rejects a negative maximum.
        int days = dayIndex(end);
        LinearLayout wheels = new LinearLayout(context);
        // The start value is clamped to 0..days, so a text two days after end selects the last
        // day.
        NumberPicker day = picker(wheels, 0, days, Math.max(0, Math.min(days, dayIndex(selected.getTimeInMillis()))));
        // Turns an offset into a date by adding it to a copy of firstDay; %<t reuses the same
        // Calendar argument for month and day.
        day.setFormatter(i -> {
            Calendar c = (Calendar) firstDay.clone();
            c.add(Calendar.DATE, i);
            return String.format(Locale.CHINA, "%tY-%<tm-%<td", c);
        });
        // Without precise time these stay null and confirm never reads them; their initial values
        // come from the parsed text or from begin.
        NumberPicker hour = preciseTime ? picker(wheels, 0, 23, selected.get(Calendar.HOUR_OF_DAY)) : null;
        NumberPicker minute = preciseTime ? picker(wheels, 0, 59, selected.get(Calendar.MINUTE)) : null;

        Dialog dialog = new Dialog(context);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button("取消", v -> dialog.dismiss()), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(button("确定", v -> {
            Calendar c = (Calendar) firstDay.clone();
            // Working on a clone leaves firstDay unchanged for later confirms and labels.
            c.add(Calendar.DATE, day.getValue());
            if (preciseTime) {
                c.set(Calendar.HOUR_OF_DAY, hour.getValue());
                c.set(Calendar.MINUTE, minute.getValue());
            }
            dialog.dismiss();
            // Clamping matters: without precise time day 0 yields midnight, earlier than a begin
            // of 09:30, so begin is reported; a 23:59 pick past end on the last day reports end.
            // Dismissal comes first, so the dialog is gone when the callback runs.
            callback.onTimeSelected(Math.max(begin, Math.min(end, c.getTimeInMillis())));
        }), new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.addView(bar);
        root.addView(wheels);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        Window window = dialog.getWindow();
        // Bottom gravity with full width makes a bottom sheet; the optional animation is the
        // platform's input-method slide.
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (showAnim) {
            window.setWindowAnimations(android.R.style.Animation_InputMethod);
        }
        dialog.show();
    }

    private int dayIndex(long millis) {
        long first = firstDay.getTimeInMillis();
        // Across a daylight-saving change the offsets differ; adding the difference compares local
        // wall-clock times, so a later local midnight is still a whole multiple of DAY.
        long shift = firstDay.getTimeZone().getOffset(millis) - firstDay.getTimeZone().getOffset(first);
        // floorDiv rounds down, so a time one hour before firstDay gives -1, not 0; two days and
        // 15 hours after firstDay gives 2.
        return (int) Math.floorDiv(millis + shift - first, DAY);
    }

    private NumberPicker picker(LinearLayout parent, int min, int max, int value) {
        NumberPicker picker = new NumberPicker(context);
        picker.setMinValue(min);
        picker.setMaxValue(max);
        picker.setValue(value);
        picker.setWrapSelectorWheel(scrollLoop);
        // Blocking descendant focus keeps the wheel's inner text field from taking focus, so
        // values are chosen only by scrolling.
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private TextView button(String text, android.view.View.OnClickListener listener) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(16);
        view.setTextColor(Color.parseColor("#1BB079"));
        view.setGravity(Gravity.CENTER);
        view.setPadding(0, 30, 0, 30);
        view.setOnClickListener(listener);
        return view;
    }
}
