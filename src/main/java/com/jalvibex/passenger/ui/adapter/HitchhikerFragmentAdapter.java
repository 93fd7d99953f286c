/*
 * Binds each of the passenger's ride-share orders to a list row. The state picks a status label
 * and whether the driver tag tv_driver is shown. The time window, passenger count and start and
 * end places are then written.
 */
package com.jalvibex.passenger.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braritix.msrlib.utils.DateFormatUtils;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.SFOrderRuningBean;

import java.util.List;

public class HitchhikerFragmentAdapter extends BaseQuickAdapter<SFOrderRuningBean, BaseViewHolder> {

    public HitchhikerFragmentAdapter(int layoutResId, List<SFOrderRuningBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SFOrderRuningBean item) {
        String state = item.getState();
        TextView tvState = helper.findView(R.id.tv_statu_des);
        TextView tvDriver = helper.findView(R.id.tv_driver);
        // tv_driver is shown only for Accept, the state labelled as awaiting confirmation of an
        // invitation; every other listed state hides it, and an unlisted state changes neither
        // view.
        switch (state) {
            case "Create":
                tvState.setText("等待车主接单");
                tvDriver.setVisibility(View.GONE);
                break;
            case "Accept":
                tvState.setText("待确认邀请");
                tvDriver.setVisibility(View.VISIBLE);
                break;
            case "Enter":
                tvState.setText("已确认，等待出发");
                tvDriver.setVisibility(View.GONE);
                break;
            case "Start":
                tvState.setText("已开始");
                tvDriver.setVisibility(View.GONE);
                break;
            case "Finish":
                tvState.setText("已完成");
                tvDriver.setVisibility(View.GONE);
                break;
            case "Cancel":
                tvState.setText("已取消");
                tvDriver.setVisibility(View.GONE);
                break;
        }

        // Both ftime and ltime are scaled by 1000L before long2Str; ftime is shown with date and
        // time, and ltime with the time of day.
        String data = DateFormatUtils.long2Str(item.getFtime() * 1000L, "yyyy-MM-dd HH:mm") + " - " +
                DateFormatUtils.long2Str(item.getLtime() * 1000L, "HH:mm" + " · " + item.getAdult() + "人");
        // Start and end each read the city, a middle dot, then the address.
        helper.setText(R.id.tv_time_des, data)
                .setText(R.id.tv_address_start, item.getSource().getCity() + " · " + item.getSource().getAddr())
                .setText(R.id.tv_address_end, item.getTarget().getCity() + " · " + item.getTarget().getAddr());
    }
}
