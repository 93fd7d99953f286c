/*
 * Binds each driver line row to two text views, showing the start and the end as "name · address"
 * pairs built from sname/saddr and tname/taddr. It keeps no state and touches no other views.
 */
package com.jalvibex.passenger.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.DriverLineBean;

import java.util.List;

public class SFDriverLineActivityAdapter extends BaseQuickAdapter<DriverLineBean.DatasBean, BaseViewHolder> {
    public SFDriverLineActivityAdapter(int layoutResId, List<DriverLineBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverLineBean.DatasBean item) {
        helper.setText(R.id.tv_address_start, item.getSname() + " · " + item.getSaddr())
                .setText(R.id.tv_address_end, item.getTname() + " · " + item.getTaddr());
    }


}
