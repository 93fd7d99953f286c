/*
 * Binds each red-packet record into the given row layout, showing its name, its amount behind a
 * yen sign, and its creation time.
 */
package com.jalvibex.passenger.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braritix.msrlib.utils.DateFormatUtils;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.DriverRedBeanNo;

import java.util.List;

public class DriverRedListAdapter extends BaseQuickAdapter<DriverRedBeanNo.DatasBean, BaseViewHolder> {

    public DriverRedListAdapter(int layoutResId, List<DriverRedBeanNo.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DriverRedBeanNo.DatasBean item) {
        // ctime is in seconds and is scaled by 1000 for the millisecond formatter. %s prints the
        // amount through its string form, so 12.5 shows as "¥ 12.5".
        helper.setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_money, String.format("¥ %s", item.getAmt()))
                .setText(R.id.tv_time, DateFormatUtils.long2Str(item.getCtime() * 1000L, "yyyy-MM-dd HH:mm"));
    }
}
