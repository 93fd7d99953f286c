/*
 * Binds the rows of the order list. Each row maps the state code to a Chinese label and a colour,
 * hides the driver section, and shows "city · address" for start and target. The start comes from
 * a JSON round trip of the order's source into a SourceBean. The time line shows the departure
 * only, or for orders that are not cancelled adds the finish time, the passenger count and the
 * amount.
 */
package com.jalvibex.passenger.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braritix.msrlib.utils.DateFormatUtils;
import com.braritix.msrlib.utils.GsonUtil;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.OrderListBean;

import java.util.List;

public class RouteListActivityAdapter extends BaseQuickAdapter<OrderListBean.DatasBean, BaseViewHolder> {


    /**
     * This field is overwritten on every bind, so it holds only the source of the row bound most
     * recently, not one per row.
     */
    private OrderListBean.DatasBean.SourceBean sourceBean;

    public RouteListActivityAdapter(int layoutResId, List<OrderListBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DatasBean item) {
        TextView tvState = helper.getView(R.id.tv_state);
        //根据当前订单的状态进行展示
        String state = item.getState();
        item.getLine();
        // Cancel is shown in grey 99, and every other listed state in the darker 33 colour.
        switch (state) {
            case "Cancel": //已取消
                tvState.setText("已取消");
                tvState.setTextColor(getContext().getResources().getColor(R.color.bg_text_99));
                break;
            case "Create": //已下单（未接单）
                tvState.setText("已下单");
                tvState.setTextColor(getContext().getResources().getColor(R.color.bg_text_33));
                break;
            case "Wait": //已下单（已接单）付款后显示 等待中
                tvState.setText("等待中");
                tvState.setTextColor(getContext().getResources().getColor(R.color.bg_text_33));
                break;
            case "Start": //已开始/行驶中
                tvState.setText("已开始");
                tvState.setTextColor(getContext().getResources().getColor(R.color.bg_text_33));
                break;
            case "Finish": //已完成
                tvState.setText("已完成");
                tvState.setTextColor(getContext().getResources().getColor(R.color.bg_text_33));
                break;
            case "Accept": //已接单（未付款）
                tvState.setText("已接单");
                tvState.setTextColor(getContext().getResources().getColor(R.color.bg_text_33));
                break;
            case "Enter": //已确认（已确认）已付款
                tvState.setText("已确认");
                tvState.setTextColor(getContext().getResources().getColor(R.color.bg_text_33));
                break;
        }
        // The driver section is hidden for every row, whatever the state.
        helper.findView(R.id.ll_siji_des).setVisibility(View.GONE);
        // The source is serialized with Gson and parsed back, which turns whatever getSource
        // returns into a SourceBean. The target is used directly.
        sourceBean = GsonUtil.GsonToBean(GsonUtil.GsonString(item.getSource()), OrderListBean.DatasBean.SourceBean.class);
        helper.setText(R.id.tv_address_start, sourceBean.getCity() + " · " + sourceBean.getAddr())
                .setText(R.id.tv_address_end, item.getTarget().getCity() + " · " + item.getTarget().getAddr());
        // Cancelled orders show only the departure time. Times are multiplied by 1000L, turning
        // seconds into milliseconds with long arithmetic.
        if ("Cancel".equals(state)) {
            helper.setText(R.id.tv_time_des, DateFormatUtils.long2Str(item.getDepart() * 1000L, "yyyy-MM-dd HH:mm"));
        } else {
            // Example: with ac 2, cc 1 and din 50, the tail reads "HH:mm · 3人" formatted from the
            // finish time, then "    (50元)". The count is placed inside the pattern string given
            // to long2Str, not after its result.
            helper.setText(R.id.tv_time_des, DateFormatUtils.long2Str(item.getDepart() * 1000L, "yyyy-MM-dd HH:mm") + " - " +
                    DateFormatUtils.long2Str(item.getFinish() * 1000L, "HH:mm · " + (item.getAc() + item.getCc()) + "人")
                    + "    " + "(" + item.getDin() + "元" + ")");
        }
    }
}
