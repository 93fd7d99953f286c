/*
 * Binds each running order into a card with an action icon and label, a time line, a driver line,
 * and start and end addresses. The icon and label depend on whether the order is paid. With no
 * route, or a route whose departure time is 0, the time and driver lines come from the planned
 * date and times; otherwise they come from the route's stored times and car details. The addresses
 * always come from the order's flat name and address fields.
 */
package com.jalvibex.passenger.ui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braritix.msrlib.utils.DateFormatUtils;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.OrderRuningBean;

import java.util.List;

public class MainActivityOrderAdapter extends BaseQuickAdapter<OrderRuningBean, BaseViewHolder> {

    public MainActivityOrderAdapter(int layoutResId, List<OrderRuningBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderRuningBean item) {
        OrderRuningBean.RouteBean route = item.getRoute();
        boolean paid = item.isPaid();
        ImageView iv_image = helper.findView(R.id.iv_image);
        TextView iv_text = helper.findView(R.id.iv_text);
        // Paid orders offer contacting the driver ("联系司机"); unpaid ones offer paying now ("立即支付").
        if (paid) {
            iv_image.setImageResource(R.mipmap.contact_driver);
            iv_text.setText("联系司机");
        } else {
            iv_image.setImageResource(R.mipmap.iv_to_pay);
            iv_text.setText("立即支付");
        }
        // A zero departure time counts the same as a missing route, so the plan must be non-null
        // here. The driver line then shows the plan's date and departure time with -30 passed to
        // getTimeByMinute, followed by "待安排司机". Route times are multiplied by 1000 before
        // long2Str, so a stored 5 becomes 5000.
        if (route == null || route.getDtime() == 0) {
            OrderRuningBean.PlanBean plan = item.getPlan();
            helper.setText(R.id.tv_time_des, plan.getDate() + " " + plan.getDhm() + " - " + plan.getPhm()+ " · " + item.getAdult() + "人")
                    .setText(R.id.tv_siji_des, DateFormatUtils.getTimeByMinute(plan.getDate() + " " + plan.getDhm(), -30) + " 待安排司机");
        } else {
            // the seat count is passed inside the date pattern as literal text
            helper.setText(R.id.tv_time_des, DateFormatUtils.long2Str(route.getDtime() * 1000, "yyyy-MM-dd HH:mm") + " - " + DateFormatUtils.long2Str((route.getPtime() * 1000), "HH:mm" + " · " + item.getAdult() + "人"))
                    .setText(R.id.tv_siji_des, route.getCno() + " · " + route.getInfo());
        }
        helper.setText(R.id.tv_address_start, item.getSname() + " · " + item.getSaddr())
                .setText(R.id.tv_address_end, item.getTname() + " · " + item.getTaddr());
    }
}
