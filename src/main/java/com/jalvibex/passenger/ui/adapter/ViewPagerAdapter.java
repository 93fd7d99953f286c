/*
 * Drives a ViewPager2 reservation picker: page 0 picks a date and a start time, and page 1 picks
 * an end time on that same date. The two pages share state through adapter fields: the chosen date
 * string, week and start hour/minute are written by page 0's listeners and read when page 1 is
 * bound. The constructor seeds these fields from the current time. Results leave as "yyyy-MM-dd
 * HH:mm" strings through ButtonOnClickLisenter: OnNext from page 0, and OnSuccess with both start
 * and end from page 1.
 */
package com.jalvibex.passenger.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.jalvibex.passenger.R;
import com.jalvibex.passenger.ui.view.dhmpicker.DatePicker_One;
import com.jalvibex.passenger.ui.view.dhmpicker.DatePicker_Reservation;
import com.jalvibex.passenger.ui.view.dhmpicker.TimePicker_filter;

import java.util.Calendar;
import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;

public class ViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;
    private List<String> mData;
    private ViewPager2 viewPager2;
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        final DatePicker_Reservation seleDayStart;

        final TimePicker_filter seleTimeStart;
        final Button bt_toend;
        final ImageView iv_cancel;

        ViewHolder1(View itemView) {
            super(itemView);
            seleDayStart = (DatePicker_Reservation) itemView.findViewById(R.id.dp_start_day);
            seleTimeStart = (TimePicker_filter) itemView.findViewById(R.id.tp_start_time);
            bt_toend = (Button) itemView.findViewById(R.id.bt_toend);
            iv_cancel = (ImageView) itemView.findViewById(R.id.iv_cancel);
        }
    }

    public class ViewHolder2 extends RecyclerView.ViewHolder {
        final DatePicker_One seleDayEnd;
        final TimePicker_filter seleTimeEnd;
        final ImageView iv_cancel;
        final Button bt_success;
        final Button bt_toup;

        ViewHolder2(View itemView) {
            super(itemView);
            seleDayEnd = (DatePicker_One) itemView.findViewById(R.id.dp_end_day);
            seleTimeEnd = (TimePicker_filter) itemView.findViewById(R.id.tp_end_time);
            bt_success = (Button) itemView.findViewById(R.id.bt_end_ok);
            bt_toup = (Button) itemView.findViewById(R.id.bt_up);
            iv_cancel = (ImageView) itemView.findViewById(R.id.iv_cancel);
        }
    }

    private  ButtonOnClickLisenter clickLisenter;

    public void setClickLisenter(ButtonOnClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    /**
     * True while the date chosen on page 0 equals today's date string; it is passed to the start
     * picker as its third argument.
     */
    boolean isToday =true;
    /**
     * currentHour and currentMinute hold the time from construction, reapplied whenever the user
     * picks today again.
     */
    int currentHour;
    int currentMinute;
    /**
     * The selected start (selectHour/selectMinute) and end (selectHour_end/selectMinute_end)
     * times, kept up to date by the time pickers' listeners.
     */
    int selectHour;
    int selectMinute;
    int selectHour_end;
    int selectMinute_end;
    /**
     * Begins as Calendar.DAY_OF_WEEK and is then replaced by the value the date picker reports;
     * page 1 passes it to setDate.
     */
    int week;
    private  String today;
    int year;
    /**
     * The chosen date as "yyyy-MM-dd". It is used as the date part of both the start and end
     * strings, so the end is always on the start's date.
     */
    private  String _selectDate_ok;

    public ViewPagerAdapter(Context context, List<String> data, ViewPager2 viewPager2) {
        this.mInflater = LayoutInflater.from(context);
        this.mData = data;
        this.viewPager2=viewPager2;
        Calendar calendar = Calendar.getInstance();
        // Formats today with the same "yyyy-MM-dd" pattern that onChange builds later, so the two
        // strings can be compared for equality.
        today=_selectDate_ok= DateFormatUtils.format(calendar.getTime(), "yyyy-MM-dd");
        selectHour =currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);
        // The minute is rounded down to a multiple of ten and then 10 is added: 14:37 gives 40,
        // and 14:55 gives 60 while the hour stays 14.
        currentMinute = selectMinute=calendar.get(Calendar.MINUTE)/10*10+10;
        week= calendar.get(Calendar.DAY_OF_WEEK);
        year= calendar.get(Calendar.YEAR);
  }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View rootView = mInflater.inflate(R.layout.time_reservation_select_start, parent, false);
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new ViewHolder1(rootView);
        } else {
            View rootView2 = mInflater.inflate(R.layout.time_reservation_select_end, parent, false);
            rootView2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new ViewHolder2(rootView2);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ViewHolder1) {
            ViewHolder1 viewHolder1 = (ViewHolder1) holder;
            viewHolder1.iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickLisenter!=null) {
                        clickLisenter.OnCancel();
                    }
                }
            });
            // Reads the picker's current value back before reapplying it with isToday, so a rebind
            // keeps the picker's shown time rather than the constructor's seed.
            selectHour =viewHolder1.seleTimeStart.getHourOfDay();
            selectMinute=viewHolder1.seleTimeStart.getMinute();
            viewHolder1.seleTimeStart.setHourAndMins(selectHour,selectMinute, isToday,true);
            viewHolder1.seleDayStart.setOnChangeListener(new DatePicker_Reservation.OnChangeListener() {
                @Override
                public void onChange(int year,int month, int day,int week) {
                    // Zero-pads month and day to match the format of today; for example, month 3
                    // and day 5 become "-03-05".
                    _selectDate_ok = year + "-" + String.format("%02d", month) + "-" + String.format("%02d", day);
                    ViewPagerAdapter.this.week = week;
                    // Choosing today resets the start picker to the construction-time hour and
                    // minute. Choosing any other day restores the last selected start.
                    if (today.equals(_selectDate_ok)) {
                        isToday = true;
                            ((ViewHolder1) holder).seleTimeStart.setHourAndMins(currentHour, currentMinute, isToday,true);
                    } else {
                        isToday = false;
                        ((ViewHolder1) holder).seleTimeStart.setHourAndMins(selectHour,selectMinute, isToday,true);
                    }


                }

            });
            viewHolder1.seleTimeStart.setOnChangeListener(new TimePicker_filter.OnChangeListener() {
                @Override
                public void onChange(int hour, int minute) {
                    selectHour = hour;
                    selectMinute = minute;

                }
            });

            viewHolder1.bt_toend.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if(clickLisenter!=null){
                        // Builds the start as the date plus zero-padded hour and minute; for
                        // example, hour 9 and minute 5 give "09:05".
                        clickLisenter.OnNext(_selectDate_ok+" "+String.format("%02d", selectHour)+":"+String.format("%02d", selectMinute));
                    }
                }
            });
        } else if (holder instanceof ViewHolder2) {
            ViewHolder2 viewHolder2 = (ViewHolder2) holder;
            // The date and week are read only at bind time, so a change made on page 0 after page
            // 1 was bound reaches page 1 only if it is bound again.
            viewHolder2.seleDayEnd.setDate(_selectDate_ok, week);
            // The end picker is started at the selected start time and then read back, so an end
            // picker left untouched reports whatever value the picker holds after this call.
            viewHolder2.seleTimeEnd.setHourAndMins(selectHour,selectMinute, true,false);
            selectHour_end=viewHolder2.seleTimeEnd.getHourOfDay();
            selectMinute_end=viewHolder2.seleTimeEnd.getMinute();
            viewHolder2.seleTimeEnd.setOnChangeListener(new TimePicker_filter.OnChangeListener() {
                @Override
                public void onChange(int hour, int minute) {
                    selectHour_end = hour;
                    selectMinute_end = minute;

                }
            });

            viewHolder2.iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   if(clickLisenter!=null){
                       clickLisenter.OnCancel();
                   }
                }
            });

            viewHolder2.bt_toup.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if(clickLisenter!=null){
                        clickLisenter.OnUp();
                    }
                }
            });

            viewHolder2.bt_success.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v) {
                    if(clickLisenter!=null&&clickLisenter!=null){
                        // Both strings reuse _selectDate_ok and differ only in hour and minute.
                        clickLisenter.OnSuccess(_selectDate_ok+" "+String.format("%02d", selectHour)+":"+String.format("%02d", selectMinute),
                                _selectDate_ok+" "+String.format("%02d", selectHour_end)+":"+String.format("%02d", selectMinute_end));
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The page count comes from the data list's size, and any position past 0 is given the
        // end-time page.
        return mData.size();
    }

    /**
     * OnCancel comes from either cancel icon, OnNext from page 0's button, OnUp from page 1's up
     * button and OnSuccess from page 1's confirm button.
     */
    public interface ButtonOnClickLisenter{
        void OnCancel();
        void OnNext(String day_time);
        void OnSuccess(String start,String end);
        void OnUp();
    }
}
