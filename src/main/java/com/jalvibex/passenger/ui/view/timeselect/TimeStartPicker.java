/*
 * Shows a date-time picker with five wheels (year, month, day, hour, minute in 10-minute steps),
 * limited to a begin-to-end window. setTimeDate must be called first. It rounds both bounds up to
 * the next 10-minute mark, caches their fields and starts a cascade in which each linkage step
 * rebuilds one wheel for the current selection, clamps mSelectedTime into range and then posts the
 * next step. The order is year, month, day, hour, minute. onSelect edits the shared mSelectedTime
 * and restarts the cascade below the wheel that moved. The button reports mSelectedTime through
 * Callback.
 */
package com.jalvibex.passenger.ui.view.timeselect;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.braritix.msrlib.utils.DateFormatUtils;
import com.jalvibex.passenger.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 时间选择器
 */
public class TimeStartPicker extends LinearLayout implements MyPickerView.OnSelectListener {

    /**
     * Milliseconds passed to postDelayed between cascade steps when animating; without animation
     * the steps are posted with zero delay.
     */
    private static final long LINKAGE_DELAY_DEFAULT = 100L;
    private static final int MAX_MONTH_UNIT = 12;
    private static final int MAX_HOUR_UNIT = 23;
    /**
     * Last 10-minute slot, so the minute wheel runs 0, 10, … 50.
     */
    private static final int MAX_MINUTE_UNIT = 50;
    private static final int SCROLL_UNIT_HOUR = 1;
    /**
     * Bit flags tested against mScrollUnits; the hour and minute linkage steps, and scrolling of
     * those wheels, only happen when their bit is set.
     */
    private static final int SCROLL_UNIT_MINUTE = 1 << 1;

    private Context mContext;

    private MyPickerView mDpvYear;
    private MyPickerView mDpvMonth;
    private MyPickerView mDpvDay;
    private MyPickerView mDpvHour;
    private MyPickerView mDpvMinute;

    private Callback mCallback;
    private Calendar mBeginTime;
    private Calendar mEndTime;
    /**
     * The value the wheels point at and the button reports; every linkage step and onSelect change
     * it in place rather than replacing it.
     */
    private Calendar mSelectedTime;
    private Calendar mShowTime;

    /**
     * Read after rounding, with month 1-based; the minute is reset to 0 when rounding carried into
     * the next hour.
     */
    private int mBeginYear;
    private int mBeginMonth;
    private int mBeginDay;
    private int mBeginHour;
    private int mBeginMinute;

    private int mEndYear;
    private int mEndMonth;
    private int mEndDay;
    private int mEndHour;
    private int mEndMinute;

    /**
     * Display strings for each wheel; each linkage step clears and refills its list before handing
     * it to the wheel.
     */
    private List<String> mYearUnits = new ArrayList<>();
    private List<String> mMonthUnits = new ArrayList<>();
    private List<String> mDayUnits = new ArrayList<>();
    private List<String> mHourUnits = new ArrayList<>();
    private List<String> mMinuteUnits = new ArrayList<>();

    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Both bits set; this field is only assigned here, so hour and minute always take part.
     */
    private int mScrollUnits = SCROLL_UNIT_HOUR + SCROLL_UNIT_MINUTE;

    public TimeStartPicker(Context context) {
        // Delegates with no attributes so both constructors inflate the same layout.
        this(context, null);
    }

    public TimeStartPicker(final Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        initView(context);
    }

    private void initView(Context context) {
        //获取控件引用
        View inflate = inflate(context, R.layout.dialog_time_picker_start, null);
        addView(inflate);

        // The layout must provide these five ids, since each wheel is used without a null check.
        mDpvDay = (MyPickerView) inflate.findViewById(R.id.dpv_day);
        mDpvHour = (MyPickerView) inflate.findViewById(R.id.dpv_hour);
        mDpvMinute = (MyPickerView) inflate.findViewById(R.id.dpv_minute);
        mDpvYear = (MyPickerView) inflate.findViewById(R.id.dpv_year);
        mDpvMonth = (MyPickerView) inflate.findViewById(R.id.dpv_month);

        mDpvDay.setOnSelectListener(this);
        mDpvHour.setOnSelectListener(this);
        mDpvMinute.setOnSelectListener(this);
        mDpvYear.setOnSelectListener(this);
        mDpvMonth.setOnSelectListener(this);

        inflate.findViewById(R.id.bt_toend).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // mCallback is only set in setTimeDate, which also creates mSelectedTime, so this
                // check also covers a click before setup.
                if (mCallback != null) {
                    mCallback.onTimeSelected(DateFormatUtils.long2Str(mSelectedTime.getTimeInMillis(), true));
                }
            }
        });
    }

    /**
     * Must run before the picker is usable; selectedMillis is later clamped into the rounded
     * begin-end window by setSelectedTime.
     */
    public void setTimeDate(Callback callback, long beginMillis, long endMillis, long selectedMillis) {
        mCallback = callback;
        mBeginTime = Calendar.getInstance();
        mBeginTime.setTimeInMillis(beginMillis);
        mEndTime = Calendar.getInstance();
        mEndTime.setTimeInMillis(endMillis);
        mSelectedTime = Calendar.getInstance();
        // Starts from the unrounded begin; setSelectedTime overwrites it once the ranges exist.
        mSelectedTime.setTimeInMillis(mBeginTime.getTimeInMillis());

        mBeginMinute = mBeginTime.get(Calendar.MINUTE);

        mEndYear = mEndTime.get(Calendar.YEAR);
        mEndMonth = mEndTime.get(Calendar.MONTH) + 1;
        mEndDay = mEndTime.get(Calendar.DAY_OF_MONTH);
        mEndHour = mEndTime.get(Calendar.HOUR_OF_DAY);
        mEndMinute = mEndTime.get(Calendar.MINUTE);

        // Always rounds up by at least one minute, e.g. 13 becomes 20 and an exact 20 becomes 30.
        mBeginMinute = mBeginMinute / 10 * 10 + 10;
        mBeginTime.set(Calendar.MINUTE, mBeginMinute);
        mBeginHour = mBeginTime.get(Calendar.HOUR_OF_DAY);
        mBeginDay = mBeginTime.get(Calendar.DAY_OF_MONTH);
        mBeginMonth = mBeginTime.get(Calendar.MONTH) + 1;
        mBeginYear = mBeginTime.get(Calendar.YEAR);
        // Setting MINUTE to 60 lets the lenient Calendar carry into the next hour, and the fields
        // read above already show that carry. For example, 10:55 becomes 11:00 with mBeginHour 11,
        // so only the minute needs resetting.
        if(mBeginMinute >= 60){
            mBeginMinute = 0;
        }
        mEndMinute = mEndMinute / 10 * 10 + 10;
        mEndTime.set(Calendar.MINUTE, mEndMinute);
        mEndYear = mEndTime.get(Calendar.YEAR);
        mEndMonth = mEndTime.get(Calendar.MONTH) + 1;
        mEndDay = mEndTime.get(Calendar.DAY_OF_MONTH);
        mEndHour = mEndTime.get(Calendar.HOUR_OF_DAY);
        if(mEndMinute >= 60){
            mEndMinute = 0;
        }
        // Each flag is true only if no earlier flag in the else-if chain below applies, so the
        // chain acts on the first differing unit. If every rounded field matches, the last branch
        // still fills the wheels with that single slot.
        boolean yearChange = mBeginYear != mEndYear;
        boolean monthChange = !yearChange && (mBeginMonth != mEndMonth);
        boolean dayChange = !monthChange && (mBeginDay != mEndDay);
        boolean hourChange = !dayChange && (mBeginHour != mEndHour);
        boolean minuteChange = !hourChange && (mBeginMinute != mEndMinute);

        // The month limit passed here only shapes the first month list; the cascade started from
        // initDateUnits rebuilds every wheel from the cached begin and end fields.
        if (yearChange) {
            initDateUnits(MAX_MONTH_UNIT, mBeginTime.getActualMaximum(Calendar.DATE), MAX_HOUR_UNIT, MAX_MINUTE_UNIT, selectedMillis);
        } else if (monthChange) {
            initDateUnits(mEndMonth, mBeginTime.getActualMaximum(Calendar.DATE), MAX_HOUR_UNIT, MAX_MINUTE_UNIT, selectedMillis);
        } else if (dayChange) {
            initDateUnits(mEndMonth, mEndDay, MAX_HOUR_UNIT, MAX_MINUTE_UNIT, selectedMillis);
        } else if (hourChange) {
            initDateUnits(mEndMonth, mEndDay, mEndHour, MAX_MINUTE_UNIT, selectedMillis);
        } else {
            initDateUnits(mEndMonth, mEndDay, mEndHour, mEndMinute, selectedMillis);
        }
    }

    /**
     * Fills the year and month lists and hands the current day, hour and minute lists to their
     * wheels at index 0. The last argument is the selected time in milliseconds, forwarded to
     * setSelectedTime, which fills all wheels.
     */
    private void initDateUnits(int endMonth, int beginMaximum, int defaultEndHour, int defaultEndMinute, long minuteChange) {
        // 滚动年单元
        for (int i = mBeginYear; i <= mEndYear; i++) {
            mYearUnits.add(String.valueOf(i));
        }
        // 滚动月单元

        for (int i = mBeginMonth; i <= endMonth; i++) {
            mMonthUnits.add(mDecimalFormat.format(i));
        }

        // 滚动日单元
        mDpvDay.setDataList(mDayUnits);
        mDpvDay.setSelected(0);

        // 滚动时单元
        mDpvHour.setDataList(mHourUnits);
        mDpvHour.setSelected(0);

        // 滚动分单元
        mDpvMinute.setDataList(mMinuteUnits);
        mDpvMinute.setSelected(0);

        setCanScroll();
        setSelectedTime(minuteChange, true);
    }

    private void setSelectedTime(long selectedTime, boolean hasAnimation) {
        // Clamps against the rounded bounds, so a selection before the begin snaps to the first
        // 10-minute slot.
        if (selectedTime < mBeginTime.getTimeInMillis()) {
            selectedTime = mBeginTime.getTimeInMillis();
        } else if (selectedTime > mEndTime.getTimeInMillis()) {
            selectedTime = mEndTime.getTimeInMillis();
        }
        mSelectedTime.setTimeInMillis(selectedTime);
        mShowTime = Calendar.getInstance();
        mShowTime.setTimeInMillis(selectedTime);

        // Rebuilt from scratch so repeated calls do not append duplicate years.
        mYearUnits.clear();
        for (int i = mBeginYear; i <= mEndYear; i++) {
            mYearUnits.add(String.valueOf(i));
        }

        mDpvYear.setDataList(mYearUnits);
        // The year wheel index is the offset from the begin year, e.g. 2025 with begin 2024 is
        // index 1.
        mDpvYear.setSelected(mSelectedTime.get(Calendar.YEAR) - mBeginYear);

        long delay = hasAnimation ? LINKAGE_DELAY_DEFAULT : 0;
        linkageMonthUnit(hasAnimation, delay);
    }

    private void linkageMonthUnit(final boolean animation, final long delay) {
        int selectedYear = mSelectedTime.get(Calendar.YEAR);

        // The first and last years are cut to the begin or end month. A window within one year
        // uses both limits, and any middle year gets 1 to 12.
        int beginMonth = 1;
        int endMonth = MAX_MONTH_UNIT;
        if (mBeginYear == mEndYear) {
            beginMonth = mBeginMonth;
            endMonth = mEndMonth;
        } else if(selectedYear == mBeginYear){
            beginMonth = mBeginMonth;
        }else if(selectedYear == mEndYear){
            endMonth = mEndMonth;
        }

        mMonthUnits.clear();
        for (int i = beginMonth; i <= endMonth; i++) {
            mMonthUnits.add(mDecimalFormat.format(i));
        }

        mDpvMonth.setDataList(mMonthUnits);
        int selectedMonth = mSelectedTime.get(Calendar.MONTH) + 1;
        selectedMonth = getValueInRange(selectedMonth, beginMonth, endMonth);
        // Uses add rather than set because add keeps the day inside the new month. For example,
        // Jan 31 moved to February gives Feb 28 or 29 instead of rolling into March.
        mSelectedTime.add(Calendar.MONTH, selectedMonth - 1 - mSelectedTime.get(Calendar.MONTH));
        // The month list starts at beginMonth, so the index is the offset from it.
        mDpvMonth.setSelected(selectedMonth - beginMonth);
        if (animation){
            mDpvMonth.startAnim();
        }
        // The day step runs after the delay, so the month wheel animation can play before the day
        // list changes.
        mDpvMonth.postDelayed(new Runnable() {
            @Override
            public void run() {
                linkageDayUnit(animation, delay);
            }
        }, delay);
    }

    private void linkageDayUnit(final boolean animation, final long delay) {
        int selectedYear = mSelectedTime.get(Calendar.YEAR);
        int selectedMonth = mSelectedTime.get(Calendar.MONTH) + 1;

        int beginDay = 1;
        int endDay;
        mDayUnits.clear();
        int monthOffset = 0;
        // 按年、月依次生成日单元
        for (int i = 0; i < mYearUnits.size(); i++) {
            int tempYear = Integer.parseInt(mYearUnits.get(i));
            int monthBegin = 1, monthEnd = MAX_MONTH_UNIT;
            if (mBeginYear == mEndYear) {
                monthBegin = mBeginMonth;
                monthEnd = mEndMonth;
            } else if (tempYear == mBeginYear) {
                monthBegin = mBeginMonth;
            } else if (tempYear == mEndYear) {
                monthEnd = mEndMonth;
            }
            // mMonthUnits is reused as scratch here, so after this loop it holds the months of the
            // last year in the window.
            mMonthUnits.clear();
            for (int j = monthBegin; j <= monthEnd; j++) {
                mMonthUnits.add(mDecimalFormat.format(j));
            }
            for (int j = 0; j < mMonthUnits.size(); j++) {
                int tempMonth = Integer.parseInt(mMonthUnits.get(j));
                if (mBeginYear == mEndYear && mBeginMonth == mEndMonth) {
                    beginDay = mBeginDay;
                    endDay = mEndDay;
                } else if (tempYear == mBeginYear && tempMonth == mBeginMonth) {
                    beginDay = mBeginDay;
                    endDay = getMonthMaxDay(tempYear, tempMonth);
                } else if (tempYear == mEndYear && tempMonth == mEndMonth) {
                    beginDay = 1;
                    endDay = mEndDay;
                } else {
                    beginDay = 1;
                    endDay = getMonthMaxDay(tempYear, tempMonth);
                }
                // Remembers where the selected month's days start in the combined list.
                if (tempYear == selectedYear && tempMonth == selectedMonth) {
                    monthOffset = mDayUnits.size();
                }
                for (int k = beginDay; k <= endDay; k++) {
                    mDayUnits.add(DateFormatUtils.toLongDateString(mYearUnits.get(i) + "年" + mMonthUnits.get(j) + "月" + mDecimalFormat.format(k) + "日"));
                }
            }
        }
        // Repeats the range rule for the selected month alone, so the selected day can be clamped
        // and turned into an index.
        if (mBeginYear == mEndYear && mBeginMonth == mEndMonth) {
            beginDay = mBeginDay;
            endDay = mEndDay;
        } else if (selectedYear == mBeginYear && selectedMonth == mBeginMonth) {
            beginDay = mBeginDay;
            endDay = mSelectedTime.getActualMaximum(Calendar.DATE);
        } else if (selectedYear == mEndYear && selectedMonth == mEndMonth) {
            beginDay = 1;
            endDay = mEndDay;
        } else {
            beginDay = 1;
            endDay = mSelectedTime.getActualMaximum(Calendar.DATE);
        }

        mDpvDay.setDataList(mDayUnits);
        int selectDay = mSelectedTime.get(Calendar.DATE);
        selectDay = getValueInRange(selectDay, beginDay, endDay);
        mSelectedTime.set(Calendar.DATE, selectDay);
        // Example: window Mar 28 to Apr 5, selected Apr 2. The list holds Mar 28–31 (4 entries),
        // so monthOffset is 4, beginDay is 1 and the index is 4 + 2 − 1 = 5, which is Apr 2.
        mDpvDay.setSelected(monthOffset + selectDay - beginDay);

        if (animation){
            mDpvDay.startAnim();
        }
        mDpvDay.postDelayed(new Runnable() {
            @Override
            public void run() {
                linkageHourUnit(animation, delay);
            }
        }, delay);
    }

    private void linkageHourUnit(final boolean animation, final long delay) {
        // When the hour bit is clear, the hour wheel and the hour field of mSelectedTime are left
        // unchanged.
        if ((mScrollUnits & SCROLL_UNIT_HOUR) == SCROLL_UNIT_HOUR) {
            int selectedYear = mSelectedTime.get(Calendar.YEAR);
            int selectedMonth = mSelectedTime.get(Calendar.MONTH) + 1;
            int selectedDay = mSelectedTime.get(Calendar.DATE);
            int beginHour = 0;
            int endHour = MAX_HOUR_UNIT;
            // Hours are cut to the begin hour on the begin day and to the end hour on the end day;
            // other days get 0 to 23.
            if(mBeginYear == mEndYear && mBeginMonth == mEndMonth && mBeginDay == mEndDay){
                beginHour = mBeginHour;
                endHour = mEndHour;
            }else if (selectedYear == mBeginYear && selectedMonth == mBeginMonth && selectedDay == mBeginDay){
                beginHour = mBeginHour;
            }else if (selectedYear == mEndYear && selectedMonth == mEndMonth && selectedDay == mEndDay){
                endHour = mEndHour;
            }

            mHourUnits.clear();
            for (int i = beginHour; i <= endHour; i++) {
                // Entries carry a suffix after two digits; onSelect relies on that by reading the
                // first two characters.
                mHourUnits.add(mDecimalFormat.format(i) + "点");
            }
            int selectHour = mSelectedTime.get(Calendar.HOUR_OF_DAY);
            selectHour = getValueInRange(selectHour, beginHour, endHour);
            mDpvHour.setDataList(mHourUnits);
            mSelectedTime.set(Calendar.HOUR_OF_DAY, selectHour);
            mDpvHour.setSelected(selectHour - beginHour);

            if (animation){
                mDpvHour.startAnim();
            }
        }

        // Posted even when the hour bit is clear, so the minute step and the final setCanScroll
        // still run.
        mDpvHour.postDelayed(new Runnable() {
            @Override
            public void run() {
                linkageMinuteUnit(animation);
            }
        }, delay);
    }

    private void linkageMinuteUnit(boolean animation) {
        if ((mScrollUnits & SCROLL_UNIT_MINUTE) == SCROLL_UNIT_MINUTE) {
            int selectedYear = mSelectedTime.get(Calendar.YEAR);
            int selectedMonth = mSelectedTime.get(Calendar.MONTH) + 1;
            int selectedDay = mSelectedTime.get(Calendar.DATE);
            int selectedHour = mSelectedTime.get(Calendar.HOUR_OF_DAY);

            int beginMinute = 0;
            int endMinute = MAX_MINUTE_UNIT;
            // Same rule one level down: minutes are cut only when the selected hour is the begin
            // or end hour.
            if(mBeginYear == mEndYear && mBeginMonth == mEndMonth && mBeginDay == mEndDay && mBeginHour == mEndHour){
                beginMinute = mBeginMinute;
                endMinute = mEndMinute;
            }else if (selectedYear == mBeginYear && selectedMonth == mBeginMonth && selectedDay == mBeginDay && selectedHour == mBeginHour){
                beginMinute = mBeginMinute;
            }else if (selectedYear == mEndYear && selectedMonth == mEndMonth && selectedDay == mEndDay && selectedHour == mEndHour){
                endMinute = mEndMinute;
            }

            mMinuteUnits.clear();
            for (int i = beginMinute; i <= endMinute; i+=10) {
                mMinuteUnits.add(mDecimalFormat.format(i) + "分");
            }
            mDpvMinute.setDataList(mMinuteUnits);
            // Floors to a slot, e.g. 37 becomes 30, before clamping, so the minute always matches
            // a wheel entry.
            int selectMinute = mSelectedTime.get(Calendar.MINUTE) / 10 * 10;
            selectMinute = getValueInRange(selectMinute, beginMinute, endMinute);
            mSelectedTime.set(Calendar.MINUTE, selectMinute);
            // Entries are 10 apart, so the index is the difference divided by 10, e.g. (30 − 10) /
            // 10 = 1.
            mDpvMinute.setSelected((selectMinute - beginMinute)/10);

            if (animation){
                mDpvMinute.startAnim();
            }
        }

        // Runs last in the cascade, once all lists hold their final contents.
        setCanScroll();
    }

    private void setCanScroll() {
        // A wheel with one entry or fewer is locked; the year and month wheels are not touched
        // here.
        mDpvDay.setCanScroll(mDayUnits.size() > 1);
        mDpvHour.setCanScroll(mHourUnits.size() > 1 && ((mScrollUnits & SCROLL_UNIT_HOUR) == SCROLL_UNIT_HOUR));
        mDpvMinute.setCanScroll(mMinuteUnits.size() > 1 && ((mScrollUnits & SCROLL_UNIT_MINUTE) == SCROLL_UNIT_MINUTE));
    }

    /**
     * Applies the same looping setting to all five wheels.
     */
    public void setScrollLoop(boolean canLoop) {
        mDpvYear.setCanScrollLoop(canLoop);
        mDpvMonth.setCanScrollLoop(canLoop);
        mDpvDay.setCanScrollLoop(canLoop);
        mDpvHour.setCanScrollLoop(canLoop);
        mDpvMinute.setCanScrollLoop(canLoop);
    }

    @Override
    public void onSelect(View view, String selected) {
        // Empty or null selections are dropped without changing mSelectedTime.
        if (view == null || TextUtils.isEmpty(selected)) {
            return;
        }
        if(view.getId() == R.id.dpv_day){
            int selectedYear;
            int selectedMonth;
            int selectedDay;
            // Day entries are read at fixed character positions: year at 0–4, month at 5–7 and day
            // at 8–10. This requires a four-digit year and two-digit month and day.
            if(selected.contains("年")){
                String year = selected.substring(0, 4);
                String month = selected.substring(5, 7);
                String day = selected.substring(8, 10);
                selectedMonth = Integer.parseInt(month);
                selectedDay = Integer.parseInt(day);
                selectedYear = Integer.parseInt(year);
                mSelectedTime.set(Calendar.YEAR, selectedYear);
                // The month is moved with add for the same reason as in linkageMonthUnit; the date
                // is then set explicitly.
                int temp = selectedMonth - (mSelectedTime.get(Calendar.MONTH) + 1);
                mSelectedTime.add(Calendar.MONTH, temp);
                mSelectedTime.set(Calendar.DATE, selectedDay);
                linkageHourUnit(true, LINKAGE_DELAY_DEFAULT);
            }else {
                // Without the year marker, the month is read at 0–2 and the day at 3–5, and the
                // year in mSelectedTime is kept.
                String month = selected.substring(0, 2);
                String day = selected.substring(3, 5);
                selectedMonth = Integer.parseInt(month);
                selectedDay = Integer.parseInt(day);
                int temp = selectedMonth - (mSelectedTime.get(Calendar.MONTH) + 1);
                mSelectedTime.add(Calendar.MONTH, temp);
                mSelectedTime.set(Calendar.DATE, selectedDay);
                linkageHourUnit(true, LINKAGE_DELAY_DEFAULT);
            }
            // Returns early, so a day-wheel selection is fully handled above.
            return;
        }
        int selectedUnit = 0;
        try {
            // Plain numbers such as years parse directly; suffixed entries like "08点" fall back to
            // their first two digits, giving 8.
            selectedUnit = Integer.parseInt(selected);
        } catch (Exception ex) {
            selectedUnit = Integer.parseInt(selected.substring(0,2));
        }
        switch (view.getId()) {
            case R.id.dpv_year: {
                mSelectedTime.set(Calendar.YEAR, selectedUnit);
                // A year change restarts the whole cascade from the month wheel, because the month
                // range depends on the year.
                linkageMonthUnit(true, LINKAGE_DELAY_DEFAULT);
                break;
            }
            case R.id.dpv_month: {
                int temp = selectedUnit - (mSelectedTime.get(Calendar.MONTH) + 1);
                mSelectedTime.add(Calendar.MONTH, temp);
                linkageDayUnit(true, LINKAGE_DELAY_DEFAULT);
                break;
            }
            case R.id.dpv_day: {
                mSelectedTime.set(Calendar.DATE, selectedUnit);
                linkageHourUnit(true, LINKAGE_DELAY_DEFAULT);
                break;
            }
            case R.id.dpv_hour: {
                mSelectedTime.set(Calendar.HOUR_OF_DAY, selectedUnit);
                linkageMinuteUnit(true);
                break;
            }
            case R.id.dpv_minute: {
                // The minute is the last wheel, so nothing further is relinked.
                mSelectedTime.set(Calendar.MINUTE, selectedUnit);
                break;
            }
        }
    }

    private int getMonthMaxDay(int year, int month) {
        // clear() zeroes every field before setting day 1, so no leftover day can overflow into
        // the next month. MONTH is 0-based, and (2024, 2) returns 29.
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, 1);
        return calendar.getActualMaximum(Calendar.DATE);
    }

    //取范围内的值
    private int getValueInRange(int value, int min, int max) {
        if (value < min){
            return min;
        }else if(value > max){
            return max;
        }
        return value;
    }

    /**
     * Receives the selected time as the string built by DateFormatUtils.long2Str when the button
     * is pressed.
     */
    public interface Callback {

        void onTimeSelected(String timestamp);
    }
}
