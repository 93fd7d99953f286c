/*
 * Binds station point rows with a name, a memo and a label. History items show the label as 历史,
 * hide the memo and use the tab colour. Other items restore the label's original text in blue and
 * show it only when recommended. The original text is saved in the view's tag under its own id, so
 * recycled views can recover it after being set to 历史.
 */
package com.jalvibex.passenger.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.StationsDetailBean;

import java.util.List;

public class SearchAdressCityAdapter extends BaseQuickAdapter<StationsDetailBean.PointBean, BaseViewHolder> {


    public SearchAdressCityAdapter(int layoutResId, List<StationsDetailBean.PointBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StationsDetailBean.PointBean item) {
        helper.setText(R.id.tv_address_name, item.getName())
                .setText(R.id.tv_address_detai, item.getMemo());

        TextView tvAddressDetai = helper.getView(R.id.tv_address_detai);
        TextView tvRecommend = helper.getView(R.id.tv_recommend);
        // The text is saved only on the first bind of this view, before any setText could replace
        // it. Later binds reuse the saved text.
        if (tvRecommend.getTag(R.id.tv_recommend) == null) {
            tvRecommend.setTag(R.id.tv_recommend, tvRecommend.getText());
        }
        // For history items the label is shown whatever the recommend flag is. Otherwise the memo
        // is shown and the label appears only when recommended.
        if (item.isHistory()) {
            tvRecommend.setVisibility(View.VISIBLE);
            tvRecommend.setText("历史");
            tvRecommend.setTextColor(getContext().getResources().getColor(R.color.tab_layout));
            tvAddressDetai.setVisibility(View.GONE);
        } else {
            tvAddressDetai.setVisibility(View.VISIBLE);
            tvRecommend.setText((CharSequence) tvRecommend.getTag(R.id.tv_recommend));
            tvRecommend.setTextColor(getContext().getResources().getColor(R.color.colorBlue));
            if (item.isRecommend()) {
                tvRecommend.setVisibility(View.VISIBLE);
            } else {
                tvRecommend.setVisibility(View.GONE);
            }
        }
    }
}
