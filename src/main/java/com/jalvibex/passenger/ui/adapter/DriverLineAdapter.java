/*
 * Binds each driver line to a list row: the line name goes to the route number field, and start
 * and end each show a name and an address joined by a middle dot, so sname "A" and saddr "B" give
 * "A · B".
 */
package com.jalvibex.passenger.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.DriverLineBean;

import java.util.List;

public class DriverLineAdapter extends BaseQuickAdapter<DriverLineBean.DatasBean, BaseViewHolder> {
    public DriverLineAdapter(int layoutResId, List<DriverLineBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverLineBean.DatasBean item) {
        helper
                .setText(R.id.tv_route_num, item.getName())
                .setText(R.id.tv_line_start, item.getSname() + " · " + item.getSaddr())
                .setText(R.id.tv_line_end, item.getTname() + " · " + item.getTaddr());
    }
}
