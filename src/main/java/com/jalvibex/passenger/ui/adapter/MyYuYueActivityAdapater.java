/*
 * Renders each nearby trip's departure time, both ends, and the driver's score. Every row's invite
 * button is labelled with the one fare given at construction, so all rows show the same price.
 */
package com.jalvibex.passenger.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braritix.msrlib.utils.DateFormatUtils;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.SFNearbyBean;

import java.util.List;

/**
 * Nearby trips for an order draft; the invite button carries the draft's hitchhike fare.
 */
public class MyYuYueActivityAdapater extends BaseQuickAdapter<SFNearbyBean, BaseViewHolder> {
    /**
     * Fixed for the adapter's lifetime; a null or empty value leaves the price out of every label.
     */
    private final String sfMoney;

    public MyYuYueActivityAdapater(int layoutResId, List<SFNearbyBean> data, String sfMoney, String sloc, String tloc) {
        super(layoutResId, data);
        this.sfMoney = sfMoney;
    }

    @Override
    protected void convert(BaseViewHolder helper, SFNearbyBean item) {
        helper.setText(R.id.atv_start_time, DateFormatUtils.long2Str(item.getDepart() * 1000L, "yyyy-MM-dd HH:mm"))
                .setText(R.id.tv_address_start, item.getSource().getCity() + " · " + item.getSource().getAddr())
                .setText(R.id.tv_address_end, item.getTarget().getCity() + " · " + item.getTarget().getAddr())
                .setText(R.id.tv_driver_name, "信用分: " + item.getScore())
                .setText(R.id.bt_invite, TextUtils.isEmpty(sfMoney) ? "邀请同行" : "邀请同行 ¥" + sfMoney);
    }
}
