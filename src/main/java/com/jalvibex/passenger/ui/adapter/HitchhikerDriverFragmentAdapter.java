/*
 * Binds each of the driver's running ride-share trips to a list row. It shows a status label from
 * the state, the departure time with the number of invited seats, and start and end as city and
 * address.
 */
package com.jalvibex.passenger.ui.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braritix.msrlib.utils.DateFormatUtils;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.SFOrderDriverRuningBean;

import java.util.List;

public class HitchhikerDriverFragmentAdapter extends BaseQuickAdapter<SFOrderDriverRuningBean, BaseViewHolder> {

    public HitchhikerDriverFragmentAdapter(int layoutResId, List<SFOrderDriverRuningBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SFOrderDriverRuningBean item) {
        String state = item.getState();

        TextView tvState = helper.findView(R.id.tv_statu_des);
        // Only Wait, Start, Finish and Cancel set a label; any other state leaves tv_statu_des as
        // it was.
        switch (state) {
            case "Wait":
                tvState.setText("等待出发");
                break;
            case "Start":
                tvState.setText("已开始");
                break;
            case "Finish":
                tvState.setText("已完成");
                break;
            case "Cancel":
                tvState.setText("已取消");
                break;
        }
        // depart is scaled by 1000L before being formatted as year-month-day hour:minute.
        String data = DateFormatUtils.long2Str(item.getDepart()*1000L, "yyyy-MM-dd HH:mm");
        helper.setText(R.id.tv_time_des,  data+ " · 已邀请" + item.getSeat() + "人")
                .setText(R.id.tv_address_start, item.getSource().getCity() + " · " + item.getSource().getAddr())
                .setText(R.id.tv_address_end, item.getTarget().getCity() + " · " + item.getTarget().getAddr());
    }
}
