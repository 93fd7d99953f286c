/*
 * Renders the top-level city rows of the end-city search tree and handles taps on them. Binding
 * sets an arrow image and a title colour from the node's expanded flag, and hides the arrow when
 * the node has no children. A tap first toggles the node through the owning node adapter. If the
 * tapped node has no children, the tap then opens the trip plan list, combining the start fields
 * held by the search activity with the tapped node's station.
 */
package com.jalvibex.passenger.ui.adapter;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.node.RootNode;
import com.jalvibex.passenger.ui.activity.SearchEndCityActivity;
import com.jalvibex.passenger.ui.activity.TripPlanListActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 默认节点的操作
 */
public class RootNodeEndCityProvider extends BaseNodeProvider {
    /**
     * The search screen that supplies the start address, id and code. If it is null, taps only
     * expand or collapse.
     */
    SearchEndCityActivity nodeSectionUseActivity;
    public RootNodeEndCityProvider(SearchEndCityActivity nodeSectionUseActivity ){
        this.nodeSectionUseActivity = nodeSectionUseActivity;
    }

    /**
     * Type 0 must differ from the child row provider's type 1 so the node adapter can route root
     * rows and item rows to the right provider.
     */
    @Override
    public int getItemViewType() {
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapter_searchcity_head;
    }

    @Override
    public void convert(@NotNull BaseViewHolder helper, BaseNode data) {
        // Every type-0 node is assumed to be a RootNode. isExpanded is read before the null check
        // below, so data is effectively required to be non-null.
        RootNode item = (RootNode) data;
        boolean isExpanded = item.isExpanded();
        ImageView drawable = helper.getView(R.id.iv_more);
        TextView tv_city_name = helper.getView(R.id.tv_city_name);
        // An expanded node shows a down arrow and a grey #666666 title; a collapsed node shows a
        // right arrow and a black title.
        if (isExpanded) {
            drawable.setImageResource(R.mipmap.ic_arrow_down);
            tv_city_name.setTextColor(Color.parseColor("#666666"));
        } else {
            drawable.setImageResource(R.mipmap.ic_arrow_right);
            tv_city_name.setTextColor(Color.parseColor("#000000"));
        }
        // Visibility depends only on whether children exist and is set after the image, so a leaf
        // row never shows an arrow in either state.
        if (data != null && data.getChildNode() != null && data.getChildNode().size() > 0) {
            helper.getView(R.id.iv_more).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_more).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_city_name, item.getTitle());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view , BaseNode data, int position) {
        // Toggling runs for every tap, leaves included, before the leaf check decides whether to
        // navigate.
        getAdapter().expandOrCollapse(position);
        if(nodeSectionUseActivity!=null){
            //没有子节点时直接进入行程列表
            if(data==null||data.getChildNode()==null||data.getChildNode().size()<=0){
                // A leaf's station bean must be non-null, because its id and code are read
                // directly.
                RootNode item = (RootNode) data;
                Intent intent = new Intent(getContext(), TripPlanListActivity.class);
                //起点
                intent.putExtra("start_adress_id",nodeSectionUseActivity.start_adress_id);
                intent.putExtra("start_adress",nodeSectionUseActivity.start_adress);

                //终点
                intent.putExtra("end_address_id",item.getStationsBean().getId());
                intent.putExtra("end_address",item.getTitle());
                intent.putExtra("end_code",item.getStationsBean().getCode());
                //传入上一个界面的起始地点的Code
                intent.putExtra("start_code",nodeSectionUseActivity.start_code);
                nodeSectionUseActivity.startActivity(intent);
            }
        }
    }
}
