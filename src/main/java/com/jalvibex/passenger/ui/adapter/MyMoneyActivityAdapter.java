/*
 * Binds wallet ledger rows. A trip-income row with a route line shows car number, start, target,
 * trip time and adult count; every other row shows a memo instead. The amount is then rewritten
 * with a sign taken from the flg flag and coloured to match. An arrow toggles each row's extra
 * section.
 */
package com.jalvibex.passenger.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.MyMoneyBean;

import java.math.BigDecimal;
import java.util.List;

public class MyMoneyActivityAdapter extends BaseQuickAdapter<MyMoneyBean.DatasBean, BaseViewHolder> {
    public MyMoneyActivityAdapter(int layoutResId, List<MyMoneyBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyMoneyBean.DatasBean item) {
        // These are final because the click listener below captures them.
        final LinearLayout ll_more = (LinearLayout) helper.findView(R.id.ll_more);
        final ImageView arrow = (ImageView) helper.findView(R.id.iv_arrow);
        final MyMoneyBean.DatasBean.RouteBean route = item.getRoute();
        // Only the exact act codes "OrderIn" and "Income" count as trip income.
        if (("OrderIn".equals(item.getAct()) || "Income".equals(item.getAct())) && route != null && !TextUtils.isEmpty(route.getLine())) {
            helper.findView(R.id.tv_cno).setVisibility(View.VISIBLE);
            helper.findView(R.id.tv_source).setVisibility(View.VISIBLE);
            helper.findView(R.id.tv_type).setVisibility(View.VISIBLE);
            helper.findView(R.id.tv_target).setVisibility(View.VISIBLE);
            helper.findView(R.id.tv_times).setVisibility(View.VISIBLE);
            helper.findView(R.id.tv_seat).setVisibility(View.VISIBLE);
            helper.findView(R.id.iv_dirce).setVisibility(View.VISIBLE);
            helper.findView(R.id.tv_memo).setVisibility(View.GONE);
            // The text set on tv_amt here is replaced further down. The line is split on "->", so
            // "X -> Y" gives "X" and "Y" once trimmed. "Income" is labelled "提成收入" and "OrderIn"
            // is labelled "行程收入". The seat text reads like "2成人".
            helper.setText(R.id.tv_amt, item.getAmt())
                    .setText(R.id.tv_sum, item.getSum())
                    .setText(R.id.tv_time, item.getTime())
                    .setText(R.id.tv_type, "Income".equals(item.getAct()) ? "提成收入" : "行程收入")
                    .setText(R.id.tv_cno, route.getCno())
                    .setText(R.id.tv_source, route.getLine().split("->")[0].trim())
                    .setText(R.id.tv_target, route.getLine().split("->")[1].trim())
                    .setText(R.id.tv_times, route.getTime())
                    .setText(R.id.tv_seat, String.format("%s成人", route.getAc()));
        } else {
            helper.setText(R.id.tv_amt, item.getAmt())
                    .setText(R.id.tv_time, item.getTime())
                    .setText(R.id.tv_memo, item.getMemo());
            helper.findView(R.id.tv_cno).setVisibility(View.GONE);
            helper.findView(R.id.tv_source).setVisibility(View.GONE);
            helper.findView(R.id.tv_type).setVisibility(View.GONE);
            helper.findView(R.id.tv_target).setVisibility(View.GONE);
            helper.findView(R.id.tv_times).setVisibility(View.GONE);
            helper.findView(R.id.tv_seat).setVisibility(View.GONE);
            helper.findView(R.id.iv_dirce).setVisibility(View.GONE);
            helper.findView(R.id.tv_memo).setVisibility(View.VISIBLE);
        }

        TextView amt = helper.findView(R.id.tv_amt);
        // The amount is parsed as a double, made absolute and truncated to two decimals, and the
        // sign comes only from flg. For example, "-12.349" with flg false shows "- 12.34", and
        // "7.5" with flg true shows "+ 7.50". A non-numeric amt makes parseDouble throw.
        amt.setText(String.format("%s %s", item.isFlg() ? "+" : "-", BigDecimal.valueOf(Double.parseDouble(item.getAmt())).abs().setScale(2, BigDecimal.ROUND_DOWN).toString()));
        // Credits use #fff5363d and debits use #ff02c657. Both are ARGB values with full alpha.
        if (item.isFlg())
            amt.setTextColor(Color.parseColor("#fff5363d"));
        else
            amt.setTextColor(Color.parseColor("#ff02c657"));

        // Each bind sets a new listener in place of the old one. A click flips ll_more between
        // gone and visible and swaps the arrow between iv_up and iv_down.
        arrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (View.GONE == ll_more.getVisibility()) {
                    ll_more.setVisibility(View.VISIBLE);
                    arrow.setImageResource(R.mipmap.iv_up);
                } else {
                    ll_more.setVisibility(View.GONE);
                    arrow.setImageResource(R.mipmap.iv_down);
                }
            }
        });

    }
}
