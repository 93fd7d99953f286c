/*
 * Pairs a display title with a StationsBean as a node in the adapter library's BaseNode tree
 * model; both values come from the constructor and can be replaced through setters, and the node
 * never reports children.
 */
package com.jalvibex.passenger.bean.node;

import com.chad.library.adapter.base.entity.node.BaseNode;
import com.jalvibex.passenger.bean.StationsBean;

import java.util.List;

public class ItemNode extends BaseNode{
    private String title;

    private StationsBean stationsBean;

    public ItemNode(String title, StationsBean stationsBean) {
        this.title = title;

        this.stationsBean = stationsBean;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public StationsBean getStationsBean() {
        return stationsBean;
    }

    public void setStationsBean(StationsBean stationsBean) {
        this.stationsBean = stationsBean;
    }

    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
