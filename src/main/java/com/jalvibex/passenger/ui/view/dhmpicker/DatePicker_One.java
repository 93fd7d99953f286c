package com.jalvibex.passenger.ui.view.dhmpicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.NumberPicker;

/** A date wheel holding one fixed day, shown beside a time wheel (the end time is on the start's day). */
public class DatePicker_One extends NumberPicker {

    public DatePicker_One(Context context, AttributeSet attrs) {
        super(context, attrs);
        setMinValue(0);
        setMaxValue(0);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** date is "yyyy-MM-dd"; week is Calendar.DAY_OF_WEEK (1 = Sunday). */
    public void setDate(String date, int week) {
        String label = date.substring(5, 7) + "月" + date.substring(8, 10) + "日 周" + "日一二三四五六".charAt(week - 1);
        setDisplayedValues(new String[]{label});
    }
}
