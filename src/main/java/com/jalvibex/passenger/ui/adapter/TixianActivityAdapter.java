/*
 * Fills list rows for TixianBean.DatasBean items with the amount, the time and a state label. The
 * item's state string chooses the label text, its colour and whether the arrow and description are
 * shown. "Abort" rows can be expanded through the item's isSelect flag to reveal getHmemo().
 */
package com.jalvibex.passenger.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.TixianBean;

import java.util.List;

public class TixianActivityAdapter extends BaseQuickAdapter<TixianBean.DatasBean, BaseViewHolder> {

    public TixianActivityAdapter(int layoutResId, List<TixianBean.DatasBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TixianBean.DatasBean item) {
        TextView tv_state = (TextView) helper.findView(R.id.tv_state);
        TextView tv_des = (TextView) helper.findView(R.id.tv_des);
        ImageView iv_arrow = (ImageView) helper.findView(R.id.iv_arrow);
        // The amount is put through "¥ %s", so any value getAmt returns is shown after the
        // currency sign unchanged.
        helper.setText(R.id.tv_amt, String.format("¥ %s",item.getAmt()))
                .setText(R.id.tv_time,item.getTime());
        // A switch on a String throws a NullPointerException when getState() returns null.
        switch (item.getState()){
            case "Finish":
                tv_state.setText("已办理");
                tv_state.setTextColor(Color.parseColor("#000000"));
                iv_arrow.setVisibility(View.GONE);
                tv_des.setVisibility(View.GONE);
                break;
            // A rejected row always shows the arrow. isSelect chooses between the expanded form
            // (down arrow, description visible) and the collapsed form (right arrow, description
            // hidden), so changing the flag and rebinding the row toggles it.
            case "Abort":
                iv_arrow.setVisibility(View.VISIBLE);
                tv_state.setText("已拒绝");
                tv_state.setTextColor(Color.parseColor("#E1150A"));
                if(item.isSelect()){
                    tv_des.setVisibility(View.VISIBLE);
                    iv_arrow.setImageResource(R.mipmap.ic_arrow_down);
                }else {
                    iv_arrow.setImageResource(R.mipmap.ic_arrow_right);
                    tv_des.setVisibility(View.GONE);
                }
                // The description text is set even while it is hidden, so an expanded row shows it
                // at once.
                tv_des.setText(item.getHmemo());
                break;
            // Any state other than "Finish" or "Abort" is shown as in progress. Every branch sets
            // the arrow and description visibility explicitly because recycled row views keep what
            // an earlier item set.
            default:
                tv_state.setText("处理中");
                tv_state.setTextColor(Color.parseColor("#000000"));
                iv_arrow.setVisibility(View.GONE);
                tv_des.setVisibility(View.GONE);
                break;
        }

    }
}
