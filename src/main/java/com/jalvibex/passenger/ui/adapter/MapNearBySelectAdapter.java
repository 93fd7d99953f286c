/*
 * Lists nearby orders, each with a time range and start and end addresses, and checks the checkbox
 * of one row only. The index field tracks the selected position. setIndex changes it and then
 * redraws every row, so convert can compare each row's position against it.
 */
package com.jalvibex.passenger.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braritix.msrlib.utils.DateFormatUtils;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.SFOrderRuningBean;

import java.util.List;

public class MapNearBySelectAdapter extends BaseQuickAdapter<SFOrderRuningBean, BaseViewHolder> {

    public MapNearBySelectAdapter(int layoutResId, List<SFOrderRuningBean> data) {
        super(layoutResId, data);
    }

    /**
     * Holds the selected row position. Because it starts at 0, the first row is checked until
     * setIndex is called.
     */
    int index = 0;

    @Override
    protected void convert(BaseViewHolder helper, SFOrderRuningBean item) {
        SFOrderRuningBean.SourceBean source = item.getSource();
        SFOrderRuningBean.TargetBean target = item.getTarget();
        helper.setText(R.id.tv_route_num, DateFormatUtils.long2Str(item.getFtime() * 1000, "yyyy-MM-dd HH:mm") + " - " + DateFormatUtils.long2Str(item.getLtime() * 1000, "HH:mm"))
                .setText(R.id.tv_line_start, source.getCity() + " · " + source.getAddr())
                .setText(R.id.tv_line_end, target.getCity() + " · " + target.getAddr());
        // Each bind sets the checkbox both ways, because a recycled view keeps its last checked
        // state.
        int position = helper.getLayoutPosition();
        CheckBox checkbox_red = (CheckBox) helper.findView(R.id.checkbox_red);
        if (position == index)
            checkbox_red.setChecked(true);
        else
            checkbox_red.setChecked(false);

    }

    /**
     * 设置选中状态
     */
    public void setIndex(int index) {
        // Passing the current index again does nothing, which skips a full redraw.
        if (this.index != index) {
            this.index = index;
            notifyDataSetChanged();
        }
    }
}
