/*
 * Lists UU orders with their start and end addresses, heading each row with its payment status and
 * amount.
 */
package com.jalvibex.passenger.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.UUOrderBean;

import java.util.List;

public class UUMainFragmentOrderAdapter extends BaseQuickAdapter<UUOrderBean, BaseViewHolder> {

    public UUMainFragmentOrderAdapter(int layoutResId, List<UUOrderBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UUOrderBean item) {
        // Both branches show the same ramt amount; isPaid changes only the status prefix, e.g.
        // "待支付 ¥8" turns into "已支付 ¥8".
        helper.setText(R.id.tv_time_des, item.isPaid() ? "已支付 ¥" + item.getRamt() : "待支付 ¥" + item.getRamt())
                .setText(R.id.tv_address_start, item.getSaddr())
                .setText(R.id.tv_address_end, item.getTaddr());
    }
}
