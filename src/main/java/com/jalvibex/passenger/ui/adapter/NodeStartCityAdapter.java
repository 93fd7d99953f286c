/*
 * Two-level city list for picking a start point. Root nodes and their children are drawn by two
 * separate providers, and each provider holds the search activity.
 */
package com.jalvibex.passenger.ui.adapter;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.jalvibex.passenger.bean.node.RootNode;
import com.jalvibex.passenger.ui.activity.SearchStartCityActivity;

import java.util.List;

public class NodeStartCityAdapter extends BaseNodeAdapter {

    public NodeStartCityAdapter(SearchStartCityActivity activity) {
        super(null);
        addNodeProvider(new RootNodeStartCityProvider(activity));
        addNodeProvider(new SecondStartCityNodeProvider(activity));
    }

    @Override
    protected int getItemType(List<? extends BaseNode> data, int position) {
        // RootNode rows get type 0 and every other row gets type 1; the node adapter draws each
        // row with the provider registered for that type.
        return data.get(position) instanceof RootNode ? 0 : 1;
    }
}
