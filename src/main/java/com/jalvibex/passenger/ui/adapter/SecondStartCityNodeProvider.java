/*
 * Renders the child city rows of the start-city tree. A tap returns the chosen child's title and
 * its station, as JSON, to SearchStartCityActivity as an OK result and then closes that screen.
 * These rows carry no expand or collapse behaviour.
 */
package com.jalvibex.passenger.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braritix.msrlib.utils.GsonUtil;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.node.ItemNode;
import com.jalvibex.passenger.ui.activity.SearchStartCityActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 默认节点的操作
 */
public class SecondStartCityNodeProvider extends BaseNodeProvider {
    SearchStartCityActivity searchStartCityActivity;

    public SecondStartCityNodeProvider(SearchStartCityActivity searchStartCityActivity) {
        this.searchStartCityActivity = searchStartCityActivity;
    }

    @Override
    public int getItemViewType() {
        // Type 1 distinguishes these item rows from the type-0 root rows.
        return 1;
    }


    @Override
    public int getLayoutId() {
        return R.layout.adapter_searchcity_item;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
        // A null node is skipped rather than cast.
        if (data == null)
            return;
        ItemNode item = (ItemNode) data;
        helper.setText(R.id.tv_city_itemname, item.getTitle());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view, BaseNode data, int position) {
        // With no held screen the tap is ignored.
        if (searchStartCityActivity != null) {
            Intent intent = new Intent();
            ItemNode item = (ItemNode) data;
            intent.putExtra("city_name", item.getTitle());
            // The station bean is serialized with GsonUtil under "target", the same key and format
            // the root provider uses, so the caller can parse either.
            intent.putExtra("target", GsonUtil.GsonString(item.getStationsBean()));
            searchStartCityActivity.setResult(Activity.RESULT_OK, intent);
            searchStartCityActivity.finish();

        }

    }
}
