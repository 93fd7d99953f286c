/*
 * Each shift row shows its time and per-person price.
 */
package com.jalvibex.passenger.ui.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.ZXRoutesBean;

import java.util.List;

/**
 * 专线班次: departure time and per-seat price; the selected one is highlighted.
 */
public class ZXListAdapter extends BaseQuickAdapter<ZXRoutesBean.DatasBean, BaseViewHolder> {

    public ZXListAdapter(int layoutResId, List<ZXRoutesBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ZXRoutesBean.DatasBean item) {
        // Both text colours are set on every bind in either branch, because a recycled holder
        // would otherwise keep the highlight from a row it showed before. Selection lives only in
        // the beans, so the caller must change isSelect and then notify the adapter.
        int color = item.isSelect() ? Color.parseColor("#1BB079") : Color.parseColor("#333333");
        helper.setText(R.id.tv_name, item.getDhm())
                .setText(R.id.tv_money, "¥" + item.getAp() + "/人")
                .setTextColor(R.id.tv_name, color)
                .setTextColor(R.id.tv_money, color);
    }
}
