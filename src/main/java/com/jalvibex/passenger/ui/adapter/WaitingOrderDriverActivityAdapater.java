/*
 * Fills one list row from a nearby-driver trip bean. The row shows the fare with any extra fee,
 * the route-match rate, an optional trip note, the time window with the passenger count, the start
 * and end addresses, and the mob value. The adapter keeps no state of its own: the base adapter
 * calls convert for each row it binds, passing the bean at that position.
 */
package com.jalvibex.passenger.ui.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braritix.msrlib.utils.DateFormatUtils;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.SFNearbyDriverBean;

import java.util.List;

public class WaitingOrderDriverActivityAdapater extends BaseQuickAdapter<SFNearbyDriverBean, BaseViewHolder> {
    public WaitingOrderDriverActivityAdapater(int layoutResId, List<SFNearbyDriverBean> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, SFNearbyDriverBean item) {
        TextView tv_money = helper.findView(R.id.tv_money);
        TextView tv_duxaing = helper.findView(R.id.tv_duxaing);
        if (item.isAlone()) {
            tv_duxaing.setVisibility(View.VISIBLE);
        } else {
            tv_duxaing.setVisibility(View.GONE);
        }
        String gamt = item.getGamt();
        // gamt is parsed only for the zero test, and the row shows the original string. So ramt 30
        // with gamt "5" reads "30 元(含感谢费5元)", while "0" or "0.00" shows just "30 元". A null or
        // non-numeric gamt makes parseDouble throw.
        double aDouble = Double.parseDouble(gamt);
        if (0.0 == aDouble) {
            tv_money.setText(item.getRamt() + " 元");
        } else {
            tv_money.setText(item.getRamt() + " 元(含感谢费" + gamt + "元)");
        }

        TextView tv_order_des = helper.findView(R.id.tv_order_des);

        // A rate of 50 or more prints as given in blue, so "72" becomes "72% 顺路". Anything lower,
        // such as "40", shows the fixed low-match text in the grey colour resource.
        double rate = Double.parseDouble(item.getRate());
        if (rate >= 50) {
            tv_order_des.setText(item.getRate() + "% 顺路");
            tv_order_des.setTextColor(Color.parseColor("#3778FF"));
        } else {
            tv_order_des.setText("低于50% 顺路");
            tv_order_des.setTextColor(getContext().getResources().getColor(R.color.bg_text_66));
        }
        TextView tv_marker = helper.getView(R.id.tv_marker);
        String memo = item.getMemo();
        if (TextUtils.isEmpty(memo)) {
            tv_marker.setVisibility(View.GONE);
        } else {
            tv_marker.setVisibility(View.VISIBLE);
            tv_marker.setText("行程备注：" + memo);
        }

        // ftime and ltime are in seconds and are multiplied by 1000L to get milliseconds. The
        // adult count is built into the pattern string passed for the end time, so it prints right
        // after that time.
        helper.setText(R.id.atv_start_time, DateFormatUtils.long2Str(item.getFtime() * 1000L, "yyyy-MM-dd HH:mm")
                + " - " + DateFormatUtils.long2Str(item.getLtime() * 1000L, "HH:mm · " + item.getAdult() + "人"))
                .setText(R.id.tv_address_start, item.getSource().getCity() + " · " + item.getSource().getAddr())
                .setText(R.id.tv_address_end, item.getTarget().getCity() + " · " + item.getTarget().getAddr())
                .setText(R.id.tv_driver_name, item.getMob());
    }
}
