/*
 * Renders the top-level city rows of the start-city search tree and handles taps on them. Binding
 * sets the arrow and title colour from the expanded flag and hides the arrow for childless nodes.
 * A tap toggles the node through the node adapter, and if the node is a leaf, hands the choice
 * back to SearchStartCityActivity as a result and closes it.
 */
package com.jalvibex.passenger.ui.adapter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.provider.BaseNodeProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.braritix.msrlib.utils.GsonUtil;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.bean.node.RootNode;
import com.jalvibex.passenger.ui.activity.SearchStartCityActivity;

import org.jetbrains.annotations.NotNull;

/**
 * 默认节点的操作
 */
public class RootNodeStartCityProvider extends BaseNodeProvider {
    /**
     * The screen that receives the chosen city. If it is null, a tap only toggles the node.
     */
    SearchStartCityActivity nodeSectionUseActivity;
    public RootNodeStartCityProvider(SearchStartCityActivity nodeSectionUseActivity ){
        this.nodeSectionUseActivity = nodeSectionUseActivity;
    }

    /**
     * Type 0 pairs with the child provider's type 1 so that root and child rows are told apart.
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
        // The cast assumes every type-0 node is a RootNode, and the expanded flag is read before
        // any null check on data.
        RootNode item = (RootNode) data;
        boolean isExpanded = item.isExpanded();
        ImageView drawable = helper.getView(R.id.iv_more);
        TextView tv_city_name = helper.getView(R.id.tv_city_name);
        // The down arrow and grey title mark an expanded node; the right arrow and black title
        // mark a collapsed one.
        if (isExpanded) {
            drawable.setImageResource(R.mipmap.ic_arrow_down);
            tv_city_name.setTextColor(Color.parseColor("#666666"));
        } else {
            drawable.setImageResource(R.mipmap.ic_arrow_right);
            tv_city_name.setTextColor(Color.parseColor("#000000"));
        }
        // A node without children hides the arrow, so a leaf never shows one.
        if (data != null && data.getChildNode() != null && data.getChildNode().size() > 0) {
            helper.getView(R.id.iv_more).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.iv_more).setVisibility(View.GONE);
        }
        helper.setText(R.id.tv_city_name, item.getTitle());
    }

    @Override
    public void onClick(@NotNull BaseViewHolder helper, @NotNull View view , BaseNode data, int position) {
        // Expand or collapse happens on every tap, before the leaf check.
        getAdapter().expandOrCollapse(position);
        if(nodeSectionUseActivity!=null){
            //没有子节点时直接返回所选城市
            if(data==null||data.getChildNode()==null||data.getChildNode().size()<=0){
                Intent intent = new Intent();
                RootNode item = (RootNode) data;
                intent.putExtra("city_name", item.getTitle());
                // The station bean travels as a JSON string, so the caller has to parse it back
                // into the same bean type.
                intent.putExtra("target", GsonUtil.GsonString(item.getStationsBean()));
                // The result is set before finish so that it is delivered when the screen closes.
                nodeSectionUseActivity.setResult(Activity.RESULT_OK, intent);
                nodeSectionUseActivity.finish();
            }
        }
    }
}
