/*
 * Lets the user pick a date and time on five linked wheels (year, month, day, hour and ten-minute
 * slot) that stay inside a begin and end instant, and reports the result through Callback.
 * setTimeDate must run first: it rounds the bounds to ten-minute slots, stores their fields and
 * starts a cascade from setSelectedTime through linkageMonthUnit, linkageDayUnit, linkageHourUnit
 * and linkageMinuteUnit. Each step rebuilds one wheel's entries from the bounds and the current
 * choice, clamps mSelectedTime into that range, then posts the next step after a delay. onSelect
 * re-enters the cascade below the wheel that moved. All steps share mSelectedTime, which the OK
 * button formats for the callback.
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
 * Every wheel registers this view as its listener, so all wheel changes arrive in onSelect and are
 * told apart by view id.
 */
public class TimeEndPicker extends LinearLayout implements MyPickerView.OnSelectListener {
    private Context mContext;
    private Callback mCallback;
    private MyPickerView mDpvYear;
    private MyPickerView mDpvMonth;
    private MyPickerView mDpvDay;
    private MyPickerView mDpvHour;
    private MyPickerView mDpvMinute;
    /**
     * mBeginTime is moved forward to the next ten-minute slot in setTimeDate; mEndTime keeps the
     * instant it was given.
     */
    private Calendar mBeginTime,mEndTime;
    /**
     * Current choice, read and written by every linkage step and by onSelect; it is created only
     * in setTimeDate, so that call must come before any wheel or button use.
     */
    private Calendar mSelectedTime;
    private Calendar mShowTime;

    /**
     * Each list is the data list handed to one wheel; the linkage steps clear and refill them in
     * place.
     */
    private List<String> mYearUnits = new ArrayList<>();
    private List<String> mMonthUnits = new ArrayList<>();
    private List<String> mDayUnits = new ArrayList<>();
    private List<String> mHourUnits = new ArrayList<>();
    private List<String> mMinuteUnits = new ArrayList<>();

    /**
     * Pads to two digits, e.g. 5 becomes "05"; onSelect's fixed substring positions depend on this
     * width.
     */
    private DecimalFormat mDecimalFormat = new DecimalFormat("00");
    /**
     * Bit flags that are combined in mScrollUnits.
     */
    private final static int SCROLL_UNIT_HOUR = 0x01;//代表小时
    private final static int SCROLL_UNIT_MINUTE = 0x02;//代表分钟

    private final static int MAX_MONTH_UNIT = 12;//最大月
    private final static int MAX_HOUR_UNIT = 23;//最大小时
    /**
     * Minutes advance in steps of ten, so 50 is the last slot in an hour.
     */
    private final static int MAX_MINUTE_UNIT = 50;//最大分
    /**
     * Both bits are set; the hour and minute steps rebuild their wheel only when their bit is
     * present.
     */
    private int mScrollUnits = SCROLL_UNIT_HOUR | SCROLL_UNIT_MINUTE;//可联动的时间单位

    /**
     * 联动的延迟
     */
    private final static long LINKAGE_DELAY_DEFAULT = 100;

    /**
     * Inflates the children at once, so the wheels exist before setTimeDate or setScrollLoop is
     * called.
     */
    public TimeEndPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView(context);
    }

    /**
     * Delegates with null attributes, so inflation runs once through the two-argument constructor.
     */
    public TimeEndPicker(Context context) {
        this(context, null);
        mContext=context;
    }

    private void initView(Context context) {
        // Inflated without a parent and then added, so the layout becomes a child of this
        // LinearLayout.
        View view = inflate(context, R.layout.dialog_time_picker_end, null);
        addView(view);

        mDpvDay = (MyPickerView) view.findViewById(R.id.dpv_day);
        mDpvDay.setOnSelectListener(TimeEndPicker.this);
        mDpvHour = (MyPickerView) view.findViewById(R.id.dpv_hour);
        mDpvHour.setOnSelectListener(TimeEndPicker.this);
        mDpvMinute = (MyPickerView) view.findViewById(R.id.dpv_minute);
        mDpvMinute.setOnSelectListener(TimeEndPicker.this);

        mDpvYear = (MyPickerView) view.findViewById(R.id.dpv_year);
        mDpvYear.setOnSelectListener(TimeEndPicker.this);
        mDpvMonth = (MyPickerView) view.findViewById(R.id.dpv_month);
        mDpvMonth.setOnSelectListener(TimeEndPicker.this);

        view.findViewById(R.id.bt_up).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwards the tap only; the current choice is left as it is.
                if(mCallback!=null){
                    mCallback.onUp();
                }
            }
        });

        view.findViewById(R.id.bt_end_ok).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mCallback!=null){
                    // Sends the current choice, formatted by long2Str, as a string.
                    mCallback.onTimeSelected(DateFormatUtils.long2Str(mSelectedTime.getTimeInMillis(), true));
                }
            }
        });
    }

    /**
     * Months are stored 1-based, hours on the 24-hour clock, and minutes as rounded ten-minute
     * slots.
     */
    private int mBeginYear, mBeginMonth, mBeginDay, mBeginHour, mBeginMinute;
    private int mEndYear, mEndMonth, mEndDay, mEndHour, mEndMinute;
    /**
     * begin, end and time are epoch milliseconds; time is clamped into the rounded range later, in
     * setSelectedTime.
     */
    public void setTimeDate(Callback callback, long begin, long end, long time){
        this.mCallback = callback;
        mBeginTime=Calendar.getInstance();
        mBeginTime.setTimeInMillis(begin);
        mEndTime=Calendar.getInstance();
        mEndTime.setTimeInMillis(end);
        mSelectedTime = Calendar.getInstance();
        // Starts from the unrounded begin; setSelectedTime overwrites it with the clamped time.
        mSelectedTime.setTimeInMillis(mBeginTime.getTimeInMillis());
        mBeginMinute = mBeginTime.get(Calendar.MINUTE);
        // Always rounds up to the next slot, even when already on one: 23 becomes 30, 30 becomes
        // 40, 55 becomes 60.
        mBeginMinute = (mBeginMinute/10)*10+10;
        // A lenient Calendar carries 60 minutes into the next hour, so 14:55 becomes 15:00; the
        // hour, day, month and year read below come after this carry.
        mBeginTime.set(Calendar.MINUTE, mBeginMinute);
        mBeginHour = mBeginTime.get(Calendar.HOUR_OF_DAY);
        mBeginDay = mBeginTime.get(Calendar.DATE);
        mBeginMonth = mBeginTime.get(Calendar.MONTH) + 1;
        mBeginYear = mBeginTime.get(Calendar.YEAR);

        // Makes the stored minute match the calendar after a carry into the next hour.
        if(mBeginMinute>=60){
            mBeginMinute = 0;
        }

        mEndYear = mEndTime.get(Calendar.YEAR);
        mEndMonth = mEndTime.get(Calendar.MONTH) + 1;
        mEndDay = mEndTime.get(Calendar.DATE);
        mEndHour = mEndTime.get(Calendar.HOUR_OF_DAY);

        mEndMinute = mEndTime.get(Calendar.MINUTE);
        // Same round-up for the end, but mEndTime itself is not changed.
        mEndMinute = (mEndMinute/10)*10+10;
        // The end is capped rather than carried: 14:55 gives slot 50 with the hour still 14, so
        // the last slot is 14:50.
        if(mEndMinute>=60){
            mEndMinute = MAX_MINUTE_UNIT;
        }

        // At most one of these flags is true. When begin and end share year, month, day, hour and
        // rounded minute, none is true and the last branch fills the wheels with that single slot.
        boolean isFullYear = mBeginYear!=mEndYear;//年不同则全显示
        boolean isMonth = !isFullYear && (mBeginMonth!=mEndMonth);//年同，月不同，则月、日全显示
        boolean isDay = !isFullYear && !isMonth && (mBeginDay!=mEndDay);//年同，月同，日不同，则日、时全显示
        boolean isHour = !isFullYear && !isMonth && !isDay && (mBeginHour!=mEndHour);//年同，月同，日同，时不同，则日时全显示
        boolean isMinute = !isFullYear && !isMonth && !isDay && !isHour &&
                (mBeginMinute!=mEndMinute);//年同，月同，日同,时同,分不同，则日时分全显示

        // The chosen branch sets which upper bounds are handed to initDateUnits.
        if(isFullYear){
            initDateUnits(MAX_MONTH_UNIT, mBeginTime.getActualMaximum(Calendar.DAY_OF_MONTH),MAX_HOUR_UNIT, MAX_MINUTE_UNIT,time);
        } else if(isMonth){
            initDateUnits(mEndMonth, mBeginTime.getActualMaximum(Calendar.DAY_OF_MONTH),MAX_HOUR_UNIT, MAX_MINUTE_UNIT,time);
        }else if(isDay){
            initDateUnits(mEndMonth, mEndDay, MAX_HOUR_UNIT, MAX_MINUTE_UNIT, time);
        }else if(isHour){
            initDateUnits(mEndMonth, mEndDay, mEndHour, MAX_MINUTE_UNIT,time);
        } else {
            initDateUnits(mEndMonth, mEndDay, mEndHour, mEndMinute,time);
        }
    }

    /**
     * 传入月、日、时、分的上限，对日期数据进行初始化，初始化后调用
     * {@link #setSelectedTime(long, boolean)} 设置时间选择器选中时间
     *
     * @param maxMonth  月 上限
     * @param maxDay  日 上限
     * @param maxHour 时 上限
     * @param maxMinute 分 上限
     * @param time 选中时间
     */
    @SuppressWarnings("deprecation")
    private void initDateUnits(int maxMonth, int maxDay, int maxHour, int maxMinute, final long time) {
        // Appends without clearing; setSelectedTime clears and refills the year list right after.
        for(int i=mBeginYear;i<=mEndYear; i++){
            mYearUnits.add(String.valueOf(i));
        }

        for(int m=mBeginMonth;m<=maxMonth; m++){
            mMonthUnits.add(mDecimalFormat.format(m));
        }

        // On the first call these lists are still empty; the cascade fills them and resets the
        // selection.
        mDpvDay.setDataList(mDayUnits);
        mDpvDay.setSelected(0);

        mDpvHour.setDataList(mHourUnits);
        mDpvHour.setSelected(0);

        mDpvMinute.setDataList(mMinuteUnits);
        mDpvMinute.setSelected(0);

        // Scroll flags here reflect the lists before the cascade; linkageMinuteUnit sets them
        // again at its end.
        setCanScroll();

        // Starts the cascade with animation, so each level runs LINKAGE_DELAY_DEFAULT after the
        // one above.
        setSelectedTime(time, true);
    }

    /**
     * 设置选中时间
     * @param time 选中时间
     * @param showAnim 是否显示滚动动画
     */
    private void setSelectedTime(long time, boolean showAnim) {
        // Clamps to the rounded begin and the raw end: with begin 14:23 the first slot is 14:30,
        // so a time of 14:25 becomes 14:30.
        if(time<mBeginTime.getTimeInMillis()){
            time = mBeginTime.getTimeInMillis();
        }else if(time>mEndTime.getTimeInMillis()){
            time = mEndTime.getTimeInMillis();
        }

        mSelectedTime.setTimeInMillis(time);
        mShowTime = Calendar.getInstance();
        mShowTime.setTimeInMillis(time);

        mYearUnits.clear();
        for(int i=mBeginYear;i<=mEndYear; i++){
            mYearUnits.add(String.valueOf(i));
        }

        mDpvYear.setDataList(mYearUnits);
        // The wheel index is the year offset from the begin year, e.g. 2024 with begin 2023 gives
        // index 1.
        mDpvYear.setSelected(mSelectedTime.get(Calendar.YEAR)-mBeginYear);

        // Without animation the delay is 0, but each next step is still posted, not called
        // directly.
        long delay = 0;
        if (showAnim) {
            delay = LINKAGE_DELAY_DEFAULT;
        }
        linkageMonthUnit(showAnim, delay);
    }

    private void linkageMonthUnit(final boolean showAnim, final long delay) {
        int selectedYear = mSelectedTime.get(Calendar.YEAR);
        int min,max;
        // Month range: begin to end month within one year, begin month to December in the first
        // year, January to end month in the last year, all twelve in between.
        if(mBeginYear==mEndYear){
            min = mBeginMonth;
            max = mEndMonth;
        }else if(selectedYear==mBeginYear){
            min = mBeginMonth;
            max = MAX_MONTH_UNIT;
        }else if(selectedYear==mEndYear){
            min = 1;
            max = mEndMonth;
        }else{
            min = 1;
            max = MAX_MONTH_UNIT;
        }

        mMonthUnits.clear();
        for(int i=min;i<=max; i++){
            mMonthUnits.add(mDecimalFormat.format(i));
        }

        mDpvMonth.setDataList(mMonthUnits);
        int month = mSelectedTime.get(Calendar.MONTH);
        month = getValueInRange(month+1, min, max);
        // Uses add rather than set, so the day of month is pinned: Jan 31 moved to month 2 becomes
        // Feb 28 or 29 instead of rolling into March.
        mSelectedTime.add(Calendar.MONTH, month-1-mSelectedTime.get(Calendar.MONTH));
        // Index is counted from the range start, e.g. month 5 with min 3 gives index 2.
        mDpvMonth.setSelected(month-min);
        if(showAnim) {
            mDpvMonth.startAnim();
        }
        // The day step runs after the delay on the month wheel's message queue.
        mDpvMonth.postDelayed(new Runnable() {
            @Override
            public void run() {
                linkageDayUnit(showAnim, delay);
            }
        }, delay);
    }

    /**
     * 根据当前的年、月，联动天数单位
     *
     * @param showAnim 是否显示滚动动画
     * @param delay 联动下一级的延迟
     */
    @SuppressWarnings("deprecation")
    private void linkageDayUnit(final boolean showAnim, final long delay) {
        int selectedYear = mSelectedTime.get(Calendar.YEAR);
        int selectedMonth = mSelectedTime.get(Calendar.MONTH) + 1;

        // min and max are the month range of each year, minm and maxm the day range of each month,
        // and dayOffset counts the entries placed before the selected month.
        int min=1,max=MAX_MONTH_UNIT,minm=0,maxm=0,dayOffset=0;
        mDayUnits.clear();
        // Builds one continuous day list over every year and month in range, not only the days of
        // the selected month.
        for(int j=0;j<mYearUnits.size();j++){
            int year = Integer.parseInt(mYearUnits.get(j));
            if(mBeginYear==mEndYear){
                min = mBeginMonth;
                max = mEndMonth;
            }else if(year==mBeginYear){
                min = mBeginMonth;
                max = MAX_MONTH_UNIT;
            }else if(year==mEndYear){
                min = 1;
                max = mEndMonth;
            }else{
                min = 1;
                max = MAX_MONTH_UNIT;
            }

            // mMonthUnits is refilled with each year's months while looping.
            mMonthUnits.clear();
            for(int i=min;i<=max; i++){
                mMonthUnits.add(mDecimalFormat.format(i));
            }

            for(int k=0;k<mMonthUnits.size();k++){
                int month = Integer.parseInt(mMonthUnits.get(k));
                // Cleared and set to the first of the month so getActualMaximum gives that month's
                // length, e.g. February 2024 gives 29.
                Calendar monthTime = Calendar.getInstance();
                monthTime.clear();
                monthTime.set(year, month - 1, 1);
                int monthMaxDay = monthTime.getActualMaximum(Calendar.DAY_OF_MONTH);
                if(mBeginYear==mEndYear && mBeginMonth==mEndMonth){
                    minm = mBeginDay;
                    maxm = mEndDay;
                }else if(year==mBeginYear && month==mBeginMonth){
                    minm = mBeginDay;
                    maxm = monthMaxDay;
                }else if(year==mEndYear && month==mEndMonth){
                    minm = 1;
                    maxm = mEndDay;
                }else{
                    minm = 1;
                    maxm = monthMaxDay;
                }

                // Records the offset before this month's days are added, so it is the index of the
                // month's first entry.
                if(year==selectedYear && month==selectedMonth){
                    dayOffset = mDayUnits.size();
                }
                for(int m=minm;m<=maxm;m++){
                    // Each entry is built from year, month and day text and passed through
                    // toLongDateString; onSelect parses the text shown on the wheel.
                    mDayUnits.add(DateFormatUtils.toLongDateString(mYearUnits.get(j)+"年"
                            +mMonthUnits.get(k)+"月"+mDecimalFormat.format(m)+"日"));
                }
            }
        }

        // Recomputes the day range for the selected month alone so the selected day can be clamped
        // into it.
        if(mBeginYear==mEndYear && mBeginMonth==mEndMonth){
            minm = mBeginDay;
            maxm = mEndDay;
        }else if(selectedYear==mBeginYear && selectedMonth==mBeginMonth){
            minm = mBeginDay;
            maxm = mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH);
        }else if(selectedYear==mEndYear && selectedMonth==mEndMonth){
            minm = 1;
            maxm = mEndDay;
        }else{
            minm = 1;
            maxm = mSelectedTime.getActualMaximum(Calendar.DAY_OF_MONTH);
        }

        mDpvDay.setDataList(mDayUnits);
        int day = mSelectedTime.get(Calendar.DAY_OF_MONTH);
        day = getValueInRange(day, minm, maxm);
        mSelectedTime.set(Calendar.DAY_OF_MONTH, day);
        // The index is the number of entries before the selected month plus day minus the lower
        // bound of the selected month's range.
        mDpvDay.setSelected(dayOffset + day - minm);
        if(showAnim) {
            mDpvDay.startAnim();
        }
        mDpvDay.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The hour step runs after the delay on the day wheel's message queue.
                linkageHourUnit(showAnim, delay);
            }
        }, delay);
    }

    /**
     * 根据当前的年、月、日联动小时单位
     *
     * @param showAnim 是否显示滚动动画
     * @param delay 联动分钟的延迟
     */
    private void linkageHourUnit(final boolean showAnim, final long delay) {
        // When the hour bit is absent the hour wheel is left alone, but the minute step is still
        // posted below.
        if ((mScrollUnits & SCROLL_UNIT_HOUR) == SCROLL_UNIT_HOUR) {
            int selectedYear = mSelectedTime.get(Calendar.YEAR);
            int selectedMonth = mSelectedTime.get(Calendar.MONTH) + 1;
            int selectedDay = mSelectedTime.get(Calendar.DAY_OF_MONTH);

            int min,max;
            // Hour range: begin to end hour when both fall on one day, begin hour to 23 on the
            // begin day, 0 to end hour on the end day, the full day otherwise.
            if(mBeginYear==mEndYear && mBeginMonth==mEndMonth && mBeginDay == mEndDay){
                min = mBeginHour;
                max = mEndHour;
            }else if(selectedYear==mBeginYear && selectedMonth==mBeginMonth && selectedDay == mBeginDay){
                min = mBeginHour;
                max = MAX_HOUR_UNIT;
            }else if(selectedYear==mEndYear && selectedMonth==mEndMonth && selectedDay == mEndDay){
                min = 0;
                max = mEndHour;
            }else{
                min = 0;
                max = MAX_HOUR_UNIT;
            }

            mHourUnits.clear();
            for(int i=min;i<=max; i++){
                // The "点" suffix makes parseInt fail in onSelect, which then falls back to the
                // first two characters.
                mHourUnits.add(mDecimalFormat.format(i) + "点");
            }

            mDpvHour.setDataList(mHourUnits);
            int hour = mSelectedTime.get(Calendar.HOUR_OF_DAY);
            hour = getValueInRange(hour, min, max);

            mDpvHour.setDataList(mHourUnits);
            mSelectedTime.set(Calendar.HOUR_OF_DAY, hour);
            mDpvHour.setSelected(hour - min);
            if(showAnim) {
                mDpvHour.startAnim();
            }

        }
        // Posted whether or not the hour wheel was rebuilt.
        mDpvHour.postDelayed(new Runnable() {
            @Override
            public void run() {
                linkageMinuteUnit(showAnim);
            }
        }, delay);
    }

    /**
     * 根据当前的年、月、日、小时联动分钟单位
     *
     * @param showAnim 是否显示滚动动画
     */
    private void linkageMinuteUnit(final boolean showAnim) {
        if ((mScrollUnits & SCROLL_UNIT_MINUTE) == SCROLL_UNIT_MINUTE) {
            int selectedYear = mSelectedTime.get(Calendar.YEAR);
            int selectedMonth = mSelectedTime.get(Calendar.MONTH) + 1;
            int selectedDay = mSelectedTime.get(Calendar.DAY_OF_MONTH);
            int selectedHour = mSelectedTime.get(Calendar.HOUR_OF_DAY);

            int min,max;
            // Same four-case pattern as the hours, applied one level lower, to the ten-minute
            // slots.
            if(mBeginYear==mEndYear && mBeginMonth==mEndMonth && mBeginDay == mEndDay
                && mBeginHour == mEndHour){
                min = mBeginMinute;
                max = mEndMinute;
            }else if(selectedYear==mBeginYear && selectedMonth==mBeginMonth && selectedDay == mBeginDay
                && selectedHour == mBeginHour){
                min = mBeginMinute;
                max = MAX_MINUTE_UNIT;
            }else if(selectedYear==mEndYear && selectedMonth==mEndMonth && selectedDay == mEndDay
                    && selectedHour == mEndHour){
                min = 0;
                max = mEndMinute;
            }else{
                min = 0;
                max = MAX_MINUTE_UNIT;
            }

            mMinuteUnits.clear();
            // Steps of ten from min, e.g. min 30 and max 50 give 30, 40 and 50.
            for(int i=min;i<=max; i+=10){
                mMinuteUnits.add(mDecimalFormat.format(i) + "分");
            }

            mDpvMinute.setDataList(mMinuteUnits);
            // Rounds down to a slot before clamping, e.g. 47 becomes 40; with min 30 the index is
            // (40 - 30) / 10 = 1.
            int minute = mSelectedTime.get(Calendar.MINUTE) / 10 * 10;
            minute = getValueInRange(minute, min, max);
            mSelectedTime.set(Calendar.MINUTE, minute);
            mDpvMinute.setSelected((minute - min)/10);
            if(showAnim) {
                mDpvMinute.startAnim();
            }
        }
        // Last step of the cascade, so scroll flags are refreshed from the final list sizes.
        setCanScroll();
    }

    /**
     * A wheel scrolls only when it has more than one entry and its bit is set; the year and month
     * wheels are not changed here.
     */
    private void setCanScroll() {
        mDpvDay.setCanScroll(mDayUnits.size() > 1);
        mDpvHour.setCanScroll(mHourUnits.size() > 1 && (mScrollUnits & SCROLL_UNIT_HOUR) == SCROLL_UNIT_HOUR);
        mDpvMinute.setCanScroll(mMinuteUnits.size() > 1 && (mScrollUnits & SCROLL_UNIT_MINUTE) == SCROLL_UNIT_MINUTE);
    }

    /**
     * 是否滚动循环
     */
    public void setScrollLoop(boolean isLoop) {
        // Applies the same loop setting to all five wheels.
        mDpvYear.setCanScrollLoop(isLoop);
        mDpvMonth.setCanScrollLoop(isLoop);
        mDpvDay.setCanScrollLoop(isLoop);
        mDpvHour.setCanScrollLoop(isLoop);
        mDpvMinute.setCanScrollLoop(isLoop);
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onSelect(View view, String selected) {
        // Ignores events with no view or empty text.
        if (view==null || TextUtils.isEmpty(selected)) {
            return;
        }

        if(view.getId()==R.id.dpv_day){
            int year,month,day;
            // Day entries come in two text forms, with or without a year; each is parsed by fixed
            // character positions.
            if(selected.contains("年")){
                // Expects year at characters 0 to 3, month at 5 to 6 and day at 8 to 9.
                String yearText = selected.substring(0,4);
                String monthText = selected.substring(5,7);
                String dayText = selected.substring(8,10);
                year = Integer.parseInt(yearText);
                month = Integer.parseInt(monthText);
                day = Integer.parseInt(dayText);
                mSelectedTime.set(Calendar.YEAR, year);
                int mm = mSelectedTime.get(Calendar.MONTH) + 1;
                // Month is changed by add so the day is pinned inside the target month before the
                // exact day is set.
                mSelectedTime.add(Calendar.MONTH, month-mm);
                mSelectedTime.set(Calendar.DAY_OF_MONTH, day);
                // A day change rebuilds only the hour and minute wheels.
                linkageHourUnit(true, LINKAGE_DELAY_DEFAULT);
            }else{
                // Without a year, expects month at characters 0 to 1 and day at 3 to 4; the year
                // in mSelectedTime is kept.
                String monthText = selected.substring(0,2);
                String dayText = selected.substring(3,5);
                month = Integer.parseInt(monthText);
                day = Integer.parseInt(dayText);
                int mm = mSelectedTime.get(Calendar.MONTH) + 1;
                mSelectedTime.add(Calendar.MONTH, month-mm);
                mSelectedTime.set(Calendar.DAY_OF_MONTH, day);
                linkageHourUnit(true, LINKAGE_DELAY_DEFAULT);
            }
            return;
        }

        int n = 0;
        try {
            // Plain numbers such as "2024" or "05" parse directly; suffixed entries such as "08点"
            // or "30分" fail and use their first two characters, giving 8 or 30.
            n = Integer.parseInt(selected);
        }catch (Exception e){
            n = Integer.parseInt(selected.substring(0,2));
        }

        switch (view.getId()) {
            case R.id.dpv_year:
                mSelectedTime.set(Calendar.YEAR, n);
                // A year change rebuilds the month wheel and, through the posted steps, every
                // wheel below it.
                linkageMonthUnit(true, LINKAGE_DELAY_DEFAULT);
                break;
            case R.id.dpv_month:
                int mm = mSelectedTime.get(Calendar.MONTH) + 1;
                // Moved by the difference with add, for the same day pinning as in
                // linkageMonthUnit.
                mSelectedTime.add(Calendar.MONTH, n - mm);
                linkageDayUnit(true, LINKAGE_DELAY_DEFAULT);
                break;
            case R.id.dpv_hour:
                // An hour change rebuilds the minute wheel directly, without a delay.
                mSelectedTime.set(Calendar.HOUR_OF_DAY, n);
                linkageMinuteUnit(true);
                break;
            case R.id.dpv_minute:
                // Minutes are the lowest level, so nothing below needs rebuilding.
                mSelectedTime.set(Calendar.MINUTE, n);
                break;
            case R.id.dpv_day:
                mSelectedTime.set(Calendar.DAY_OF_MONTH, n);
                linkageHourUnit(true, LINKAGE_DELAY_DEFAULT);
                break;
            default:
                break;
        }
    }

    /**
     * 取值范围内的值
     * @param value 值
     * @param min 范围最小值
     * @param max 范围最大值
     */
    private int getValueInRange(int value, int min, int max) {
        // Clamps to the inclusive range, e.g. (13, 1, 12) returns 12 and (0, 1, 12) returns 1.
        if (value < min) {
            return min;
        } else if (value > max) {
            return max;
        } else {
            return value;
        }
    }

    /**
     * Receives the formatted choice from the OK button and the tap from the back button.
     */
    public interface Callback {
        //点击确定时回调到此方法
        void onTimeSelected(String time);

        /**
         * Called when bt_up is tapped.
         */
        void onUp();
    }
}
