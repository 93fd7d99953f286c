/*
 * Binds each blacklist entry to a list row by writing its name, time and mobile text into the
 * row's three TextViews; the row layout is the one whose id is passed to the constructor.
 */
package com.jalvibex.passenger.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.BlacklistBean;

import java.util.List;

public class BlackListActivityAdapter extends BaseQuickAdapter<BlacklistBean.DatasBean, BaseViewHolder> {
    public BlackListActivityAdapter(int layoutResId, List<BlacklistBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BlacklistBean.DatasBean item) {
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_time, item.getTime())
                .setText(R.id.tv_mob, item.getMob());
    }
}
