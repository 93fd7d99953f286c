/*
 * Renders the child city rows of the end-city tree. A tap opens the trip plan list with the start
 * fields held by SearchEndCityActivity plus the tapped child's station id and code and its title.
 * Unlike the root provider, a tap here never expands or collapses anything, and it navigates
 * whether or not the node has children.
 */
package com.jalvibex.passenger.ui.adapter;

import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.node.ItemNode;
import com.jalvibex.passenger.ui.activity.SearchEndCityActivity;
import com.jalvibex.passenger.ui.activity.TripPlanListActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 默认节点的操作
 */
public class SecondEndCityNodeProvider extends BaseNodeProvider {
    SearchEndCityActivity searchStartCityActivity;

    public SecondEndCityNodeProvider(SearchEndCityActivity searchStartCityActivity) {
        this.searchStartCityActivity = searchStartCityActivity;
    }

    /**
     * Type 1 separates these item rows from the type-0 root rows handled by the root provider.
     */
    @Override
    public int getItemViewType() {
        return 1;
    }


    @Override
    public int getLayoutId() {
        return R.layout.adapter_searchcity_item;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
        // A null node leaves the holder unbound instead of throwing on the cast.
        if (data == null)
            return;
        ItemNode item = (ItemNode) data;
        helper.setText(R.id.tv_city_itemname, item.getTitle());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // Navigation needs the held screen; a null screen makes the tap do nothing. The child's
        // station bean must be non-null, because its id and code are read directly.
        if (searchStartCityActivity != null) {
            ItemNode item = (ItemNode) data;
            Intent intent = new Intent(getContext(), TripPlanListActivity.class);
            //起点
            intent.putExtra("start_adress_id",searchStartCityActivity.start_adress_id);
            intent.putExtra("start_adress",searchStartCityActivity.start_adress);

            //终点
            intent.putExtra("end_address_id",item.getStationsBean().getId());
            intent.putExtra("end_address",item.getTitle());
            intent.putExtra("end_code",item.getStationsBean().getCode());
            //传入上一个界面的起始地点的Code
            intent.putExtra("start_code",searchStartCityActivity.start_code);
            searchStartCityActivity.startActivity(intent);
        }

    }
}
