/*
 * Binds each waiting order for a driver to a list row. The order's flags and state set the
 * visibility of the solo tag, the two status blocks ll_opem and ll_close, and the cancel button. A
 * memo line, passenger and price text and the time window are then filled in.
 */
package com.jalvibex.passenger.ui.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braritix.msrlib.utils.DateFormatUtils;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.WaitingDriverOrderListBean;
import com.jalvibex.passenger.utils.DataComparedUtils;

import java.util.List;

public class DriverWaitingOrderListAdapter extends BaseQuickAdapter<WaitingDriverOrderListBean, BaseViewHolder> {
    public DriverWaitingOrderListAdapter(int layoutResId, List<WaitingDriverOrderListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WaitingDriverOrderListBean item) {
        TextView tvStauts = helper.findView(R.id.tv_chengke_status);
        TextView tvDuxing = helper.findView(R.id.tv_duxaing);
        LinearLayout llCancel = helper.findView(R.id.ll_cancel);
        boolean alone = item.isAlone();//是否独行
        // Both branches set visibility explicitly because a recycled row may still carry the
        // previous order's setting.
        if (alone) {
            tvDuxing.setVisibility(View.VISIBLE);
        } else {
            tvDuxing.setVisibility(View.GONE);
        }
        String state = item.getState();
        // Accept shows the waiting block with the elapsed wait and a cancel button. Finish shows
        // the same block marked done, without cancel. Every other state shows ll_close with an
        // action text instead.
        if (state.equals("Accept")) {//等待乘客确认
            helper.findView(R.id.ll_opem).setVisibility(View.VISIBLE);//等待乘客确认，已等待（）
            helper.findView(R.id.ll_close).setVisibility(View.GONE);//未接单到达等
            // accept is scaled by 1000L before DataComparedUtils.format, so the product is
            // computed as a long.
            helper.setText(R.id.tv_statu_des, "等待乘客确认，已等待" + DataComparedUtils.format(item.getAccept() * 1000L));
            llCancel.setVisibility(View.VISIBLE);//显示取消按钮
        } else if (state.equals("Finish")) {//已完成
            helper.findView(R.id.ll_opem).setVisibility(View.VISIBLE);//等待乘客确认，已等待（）
            helper.findView(R.id.ll_close).setVisibility(View.GONE);//未接单到达等
            helper.setText(R.id.tv_statu_des, "已完成");
            llCancel.setVisibility(View.GONE);//隐藏取消按钮
        } else {
            llCancel.setVisibility(View.VISIBLE);//显示取消按钮
            helper.findView(R.id.ll_opem).setVisibility(View.GONE);//等待乘客确认，已等待（）
            helper.findView(R.id.ll_close).setVisibility(View.VISIBLE);//未接单到达等
            boolean up = item.isUp();
            // isUp chooses between the drop-off text and the pick-up text.
            if (up) {
                tvStauts.setText("送达乘客");
            } else {
                tvStauts.setText("接到乘客");
            }
        }

        TextView tvMarker = helper.getView(R.id.tv_marker);
        String memo = item.getMemo();
        if (TextUtils.isEmpty(memo)) {
            tvMarker.setVisibility(View.GONE);
        } else {
            tvMarker.setVisibility(View.VISIBLE);
            tvMarker.setText("行程备注：" + memo);
        }


        // The memo line is hidden when memo is empty. Below, ftime is shown with date and time and
        // ltime with only hour and minute, each scaled by 1000L first, so a trip within one day
        // reads as one date followed by two times.
        helper.setText(R.id.tv_name, item.getMob() + " · " + item.getAdult() + "人")
                .setText(R.id.tv_money, item.getRamt() + " 元")
                .setText(R.id.tv_timedes, DateFormatUtils.long2Str(item.getFtime() * 1000L, "yyyy-MM-dd HH:mm") + " - " + DateFormatUtils.long2Str(item.getLtime() * 1000L, "HH:mm"))
                .setText(R.id.tv_address_start, item.getSource().getAddr())
                .setText(R.id.tv_address_end, item.getTarget().getAddr());

    }
}
