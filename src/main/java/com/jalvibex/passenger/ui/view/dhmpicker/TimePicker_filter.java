package com.jalvibex.passenger.ui.view.dhmpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/**
 * Hour and minute wheels in 10-minute steps that offer no time before a lower bound: on today a
 * start time comes after the next 10-minute mark, an end time no earlier than the given start.
 */
public class TimePicker_filter extends LinearLayout {

    public interface OnChangeListener {
        void onChange(int hour, int minute);
    }

    private final NumberPicker hourPicker;
    /** values 0..5 stand for minutes 00..50 */
    private final NumberPicker minutePicker;
    private int minHour, minMinute;
    private OnChangeListener listener;

    public TimePicker_filter(Context context, AttributeSet attrs) {
        super(context, attrs);
        hourPicker = wheel(23, h -> String.format(Locale.CHINA, "%02d点", h));
        minutePicker = wheel(5, m -> String.format(Locale.CHINA, "%02d分", m * 10));
        hourPicker.setOnValueChangedListener((p, o, n) -> {
            limitMinutes();
            changed();
        });
        minutePicker.setOnValueChangedListener((p, o, n) -> changed());
        Calendar now = Calendar.getInstance();
        setHourAndMins(now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), true, true);
    }

    /** Shows hour:minute (rounded up to 10 minutes), raised to the lower bound; reports the result. */
    public void setHourAndMins(int hour, int minute, boolean isToday, boolean isStart) {
        int time = round(hour * 60 + minute);
        int bound = 0;
        if (isToday && isStart) {
            Calendar now = Calendar.getInstance();
            bound = round(now.get(Calendar.HOUR_OF_DAY) * 60 + now.get(Calendar.MINUTE) / 10 * 10 + 10);
        } else if (isToday) {
            bound = time;
        }
        time = Math.max(time, bound);
        minHour = bound / 60;
        minMinute = bound % 60;
        hourPicker.setMinValue(minHour);
        hourPicker.setValue(time / 60);
        limitMinutes();
        minutePicker.setValue(time % 60 / 10);
        changed();
    }

    public int getHourOfDay() {
        return hourPicker.getValue();
    }

    public int getMinute() {
        return minutePicker.getValue() * 10;
    }

    public void setOnChangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    /** minutes rounded up to a 10-minute step, at most 23:50 */
    private static int round(int minutes) {
        return Math.min(23 * 60 + 50, (minutes + 9) / 10 * 10);
    }

    private void limitMinutes() {
        minutePicker.setMinValue(hourPicker.getValue() == minHour ? minMinute / 10 : 0);
    }

    private void changed() {
        if (listener != null) {
            listener.onChange(getHourOfDay(), getMinute());
        }
    }

    private NumberPicker wheel(int max, NumberPicker.Formatter formatter) {
        NumberPicker picker = new NumberPicker(getContext());
        picker.setMinValue(0);
        picker.setMaxValue(max);
        picker.setFormatter(formatter);
        picker.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(picker, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }
}
