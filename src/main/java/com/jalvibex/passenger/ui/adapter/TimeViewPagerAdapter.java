/*
 * Runs a two-page time picker inside a ViewPager2: page 0 picks a start time, and page 1 picks an
 * end time within limits derived from that start. When the start picker reports a value, it is
 * stored in timeStart and sent out through OnNext. Page 1 reads timeStart only when it is bound,
 * so a start must already have been chosen; while timeStart is still null, its split call throws a
 * NullPointerException. Cancel icons, the end picker's up action and the final start/end pair all
 * go to the single ButtonOnClickLisenter, and each call is skipped when no listener is set.
 */
package com.jalvibex.passenger.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.braritix.msrlib.utils.DateFormatUtils;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.ui.view.timeselect.TimeEndPicker;
import com.jalvibex.passenger.ui.view.timeselect.TimeStartPicker;

public class TimeViewPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private LayoutInflater mInflater;

    private ViewPager2 viewPager2;
    public class ViewHolder1 extends RecyclerView.ViewHolder {
        TimeStartPicker timeStartPicker;
        ImageView iv_cancel;

        ViewHolder1(View itemView) {
            super(itemView);
            timeStartPicker = (TimeStartPicker) itemView.findViewById(R.id.timeStartPicker);
            timeStartPicker.setScrollLoop(false);//关闭循环滚动
            iv_cancel = (ImageView) itemView.findViewById(R.id.iv_cancel);
        }
    }

    public class ViewHolder2 extends RecyclerView.ViewHolder {
        TimeEndPicker timeEndPicker;
        ImageView iv_cancel;

        ViewHolder2(View itemView) {
            super(itemView);
            timeEndPicker = (TimeEndPicker) itemView.findViewById(R.id.timeEndPicker);
            timeEndPicker.setScrollLoop(false);
            iv_cancel = (ImageView) itemView.findViewById(R.id.iv_cancel);
        }
    }

    /**
     * Receives every page event; each call site checks it for null first.
     */
    private  ButtonOnClickLisenter clickLisenter;

    public void setClickLisenter(ButtonOnClickLisenter clickLisenter) {
        this.clickLisenter = clickLisenter;
    }

    public TimeViewPagerAdapter(Context context, ViewPager2 viewPager2) {
        this.mInflater = LayoutInflater.from(context);
        this.viewPager2=viewPager2;
  }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to the start page (type 0), and every other position maps to the end
        // page (type 1).
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 0) {
            View rootView = mInflater.inflate(R.layout.time_select_start, parent, false);
            // ViewPager2 requires each page's root to be match_parent in both directions and
            // throws otherwise, so the inflated params are replaced here.
            rootView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new ViewHolder1(rootView);
        } else {
            View rootView2 = mInflater.inflate(R.layout.time_select_end, parent, false);
            rootView2.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return new ViewHolder2(rootView2);
        }
    }

    /**
     * The start value shared between the pages; it is set by the start picker's callback and read
     * when the end page is bound.
     */
    String timeStart;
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

            // The start picker gets the current time as its first and third arguments, and the
            // value DateFormatUtils.getDayAfter returns for now and 7 as its second.
            viewHolder1.timeStartPicker.setTimeDate(new TimeStartPicker.Callback() {
                @Override
                public void onTimeSelected(String timestamp) {
                    if (clickLisenter!=null) {
                        // timeStart is assigned only inside the listener check, so without a
                        // listener the end page has no start to work from.
                        timeStart=timestamp;
                        clickLisenter.OnNext(timestamp);
                    }
                }
            }, System.currentTimeMillis(),DateFormatUtils.getDayAfter(System.currentTimeMillis(),7),
            System.currentTimeMillis());
        } else if (holder instanceof ViewHolder2) {
            ViewHolder2 viewHolder2 = (ViewHolder2) holder;

            // The end picker's first and third arguments parse timeStart with "：50" appended. The
            // second argument takes the text before the first space in timeStart and adds "
            // 23:50", using str2Long's boolean variant.
            viewHolder2.timeEndPicker.setTimeDate(new TimeEndPicker.Callback() {
                @Override
                public void onTimeSelected(String timestamp) {
                    if (clickLisenter!=null) {
                        // Sends the stored start together with the newly picked end, so both reach
                        // the listener in one call.
                        clickLisenter.OnSuccess(timeStart,timestamp);
                    }
                }

                @Override
                public void onUp() {
                    if (clickLisenter!=null) {
                        clickLisenter.OnUp();
                    }
                }
            },  DateFormatUtils.str2Long(timeStart+"：50"),
                    DateFormatUtils.str2Long(timeStart.split(" ")[0]+" 23:50",true),   DateFormatUtils.str2Long(timeStart+"：50"));

            viewHolder2.iv_cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                   if(clickLisenter!=null){
                       clickLisenter.OnCancel();
                   }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The count is fixed at two pages, whatever the listener or picker state.
        return 2;
    }

    /**
     * OnCancel comes from either page's cancel icon, OnNext from a start pick, OnSuccess from an
     * end pick and OnUp from the end picker's onUp callback.
     */
    public interface ButtonOnClickLisenter{
        void OnCancel();
        void OnNext(String start);
        void OnSuccess(String start,String end);
        void OnUp();
    }
}
