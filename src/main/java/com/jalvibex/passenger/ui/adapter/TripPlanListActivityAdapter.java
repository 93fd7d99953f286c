/*
 * Binds TripPlanListBean items to list rows: an availability label derived from the seat count,
 * plus agent, two times and a price prefixed with "￥".
 */
package com.jalvibex.passenger.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.TripPlanListBean;

import java.util.List;

public class TripPlanListActivityAdapter extends BaseQuickAdapter<TripPlanListBean, BaseViewHolder> {

    public TripPlanListActivityAdapter(int layoutResId, List<TripPlanListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TripPlanListBean item) {
        int seats = item.getSeats();
        // The labels use three seat bands: above 3 is bookable, 1 to 3 is few left, and 0 or a
        // negative count is no seats. For example, 3 seats gives 余票少 and 4 gives 可预订.
        if(seats>3){
           helper.setText(R.id.tv_num,"可预订");
        }else if(seats>0&&seats<=3){
            helper.setText(R.id.tv_num,"余票少");
        }else {
            helper.setText(R.id.tv_num,"无座");
        }
        helper.setText(R.id.tv_name,item.getAgent())
                .setText(R.id.tv_time_start,item.getDhm())
                .setText(R.id.tv_time_end,item.getPhm())
                .setText(R.id.tv_money,"￥"+item.getAp());
    }
}
