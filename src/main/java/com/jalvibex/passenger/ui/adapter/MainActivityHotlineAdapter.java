/*
 * Shows each RecentTrip in the hot-line list as one text cell holding the trip's name. The binding
 * is done by BaseQuickAdapter, using the layout id the caller passes in.
 */
package com.jalvibex.passenger.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.RecentTrip;

import java.util.List;

public class MainActivityHotlineAdapter extends BaseQuickAdapter<RecentTrip, BaseViewHolder> {
    public MainActivityHotlineAdapter(int layoutResId, List<RecentTrip> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RecentTrip item) {
        helper.setText(R.id.tv_hot_city, item.getName());
    }
}
