/*
 * Builds the eight labels once, at construction, starting from today. When the wheel moves, the
 * chosen index is mapped back to a date by adding that many days to the current clock. Both steps
 * go through day(), so a label and its reported date agree while the date stays the same.
 */
package com.jalvibex.passenger.ui.view.dhmpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

import java.util.Calendar;
import java.util.Locale;

/** Wheel of the days open for reservation: today and the 7 days after. */
public class DatePicker_Reservation extends NumberPicker {
    private static final int DAYS = 8;

    /** month is 1-based; week is Calendar.DAY_OF_WEEK (1 = Sunday). */
    public interface OnChangeListener {
        void onChange(int year, int month, int day, int week);
    }

    public DatePicker_Reservation(Context context, AttributeSet attrs) {
        super(context, attrs);
        String[] labels = new String[DAYS];
        for (int i = 0; i < DAYS; i++) {
            Calendar c = day(i);
            // %tm and %<td read the same Calendar as a zero-padded month and day. The weekday
            // character is picked by DAY_OF_WEEK minus one, e.g. 1 (Sunday) gives index 0.
            labels[i] = String.format(Locale.CHINA, "%tm月%<td日 周%c", c, "日一二三四五六".charAt(c.get(Calendar.DAY_OF_WEEK) - 1));
        }
        setMinValue(0);
        setMaxValue(DAYS - 1);
        setDisplayedValues(labels);
        // No wrapping, so scrolling past the last day does not lead back to today.
        setWrapSelectorWheel(false);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    public void setOnChangeListener(OnChangeListener listener) {
        setOnValueChangedListener((picker, oldVal, newVal) -> {
            // The date is recomputed from the clock on each change, not parsed from the label:
            // newVal 3 means three days after the current date.
            Calendar c = day(newVal);
            listener.onChange(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH), c.get(Calendar.DAY_OF_WEEK));
        });
    }

    private static Calendar day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DATE, offset);
        return c;
    }
}
