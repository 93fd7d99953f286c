/*
 * Binds order-history rows. An empty sname marks an order whose start comes from a nested source
 * object and whose times are ftime and ltime. Other orders use the flat sname and tname fields,
 * with times from the route or, when there is none, from the plan. After the texts are filled, the
 * state string picks the status label, its colour and whether the driver line is shown.
 */
package com.jalvibex.passenger.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braritix.msrlib.utils.DateFormatUtils;
import com.braritix.msrlib.utils.GsonUtil;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.OrderListBean;

import java.util.List;

public class OrderListActivityAdapter extends BaseQuickAdapter<OrderListBean.DatasBean, BaseViewHolder> {

    /**
     * This field is overwritten for each row with an empty sname and is read only within that same
     * bind. No value carries over from one row to the next.
     */
    private OrderListBean.DatasBean.SourceBean sourceBean;

    public OrderListActivityAdapter(int layoutResId, List<OrderListBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.DatasBean item) {
        TextView tv_state = (TextView) helper.getView(R.id.tv_state);
        LinearLayout ll_siji_des = (LinearLayout) helper.getView(R.id.ll_siji_des);
        String state = item.getState();
        item.getLine();
        if (TextUtils.isEmpty(item.getSname())) {
            // item.getSource() is written to JSON and read back as SourceBean, so fields are
            // mapped by name whatever type the getter returns.
            sourceBean = GsonUtil.GsonToBean(GsonUtil.GsonString(item.getSource()), OrderListBean.DatasBean.SourceBean.class);
            // The seat count is adults plus children; for example, 2 adults and 1 child show "3人".
            // Times are multiplied by 1000 before formatting.
            helper.setText(R.id.tv_time_des, DateFormatUtils.long2Str(item.getFtime() * 1000, "yyyy-MM-dd HH:mm") + " - " + DateFormatUtils.long2Str(item.getLtime() * 1000, "HH:mm" + " · " + (item.getAdult() + item.getChild()) + "人"))
                    .setText(R.id.tv_address_start, sourceBean.getCity() + " · " + sourceBean.getAddr())
                    .setText(R.id.tv_address_end, item.getTarget().getCity() + " · " + item.getTarget().getAddr());
            OrderListBean.DatasBean.RouteBean routeDes = item.getRoute();
            // Without a route the driver line is left empty.
            if (routeDes!=null){
                helper.setText(R.id.tv_siji_des, routeDes.getCno() + " · " + routeDes.getInfo());
            } else {
                helper.setText(R.id.tv_siji_des, "");
            }
        } else {
            OrderListBean.DatasBean.RouteBean route = item.getRoute();
            // A route whose departure time is 0 counts as missing, and the plan is then required.
            // The driver line shows the plan's date and departure time with -30 passed to
            // getTimeByMinute, followed by "待安排司机".
            if (route == null || route.getDtime() == 0) {
                OrderListBean.DatasBean.PlanBean plan = item.getPlan();
                helper.setText(R.id.tv_time_des, plan.getDate() + " " + plan.getDhm() + " - " + plan.getPhm() + " · " + (item.getAdult() + item.getChild()) + "人")
                        .setText(R.id.tv_siji_des, DateFormatUtils.getTimeByMinute(plan.getDate() + " " + plan.getDhm(), -30) + " 待安排司机");
            } else {
                helper.setText(R.id.tv_time_des, DateFormatUtils.long2Str(route.getDtime() * 1000, "yyyy-MM-dd HH:mm") + " - " + DateFormatUtils.long2Str((route.getPtime() * 1000), "HH:mm" + " · " + (item.getAdult() + item.getChild()) + "人"))
                        .setText(R.id.tv_siji_des, route.getCno() + " · " + route.getInfo());
            }
            helper.setText(R.id.tv_address_start, item.getSname() + " · " + item.getSaddr())
                    .setText(R.id.tv_address_end, item.getTname() + " · " + item.getTaddr());
        }
        // The switch runs after the texts above, so the "Create" case overwrites the driver line.
        // "Cancel" uses bg_text_99, and every other listed state uses bg_text_33.
        switch (state) {
            case "Wait":
                ll_siji_des.setVisibility(View.GONE);
                // "Wait" shows "已排班" when the row has a flat sname and "等待中" otherwise. The driver
                // line is hidden in both cases.
                if (!TextUtils.isEmpty(item.getSname())) {
                    tv_state.setText("已排班");
                } else {
                    tv_state.setText("等待中");
                }
                tv_state.setTextColor(getContext().getResources().getColor(R.color.bg_text_33));
                break;
            case "Enter":
                ll_siji_des.setVisibility(View.VISIBLE);
                tv_state.setText("已确认");
                tv_state.setTextColor(getContext().getResources().getColor(R.color.bg_text_33));
                break;
            case "Start":
                ll_siji_des.setVisibility(View.VISIBLE);
                tv_state.setText("已开始");
                tv_state.setTextColor(getContext().getResources().getColor(R.color.bg_text_33));
                break;
            case "Finish":
                ll_siji_des.setVisibility(View.VISIBLE);
                tv_state.setText("已完成");
                tv_state.setTextColor(getContext().getResources().getColor(R.color.bg_text_33));
                break;
            case "Cancel":
                tv_state.setText("已取消");
                tv_state.setTextColor(getContext().getResources().getColor(R.color.bg_text_99));
                ll_siji_des.setVisibility(View.GONE);
                break;
            case "Create":
                ll_siji_des.setVisibility(View.VISIBLE);
                tv_state.setText("已下单");
                tv_state.setTextColor(getContext().getResources().getColor(R.color.bg_text_33));
                // Whatever route or plan text was set above, a freshly created order always reads
                // "待安排司机".
                helper.setText(R.id.tv_siji_des, "待安排司机");
                break;
            case "Accept":
                ll_siji_des.setVisibility(View.VISIBLE);
                tv_state.setText("已接单");
                tv_state.setTextColor(getContext().getResources().getColor(R.color.bg_text_33));
                break;
        }
    }
}
