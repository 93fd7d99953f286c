/*
 * Shows each recent trip as one text cell reading "start -> target". For example, sname "A" and
 * tname "B" give "A -> B", bound through BaseQuickAdapter with the caller's layout.
 */
package com.jalvibex.passenger.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.RecentTrip;

import java.util.List;

public class MainActivityRecentTripAdapter extends BaseQuickAdapter<RecentTrip, BaseViewHolder> {
    public MainActivityRecentTripAdapter(int layoutResId, List<RecentTrip> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentTrip item) {
        helper.setText(R.id.tv_hot_city, item.getSname()+" -> " +item.getTname());
    }
}
