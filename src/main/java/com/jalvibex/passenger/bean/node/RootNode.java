/*
 * An expandable tree node holding a title, a StationsBean and a list of child nodes. getChildNode
 * hands back the same list reference that the constructor or setChildNode was given.
 */
package com.jalvibex.passenger.bean.node;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.jalvibex.passenger.bean.StationsBean;

import java.util.List;

public class RootNode extends BaseExpandNode {
    /**
     * Stored without copying, so later changes to the list that was passed in show up as this
     * node's children; it stays null if null was passed.
     */
    private List<BaseNode> childNode;
    private String title;
    private StationsBean stationsBean;

    public RootNode(List<BaseNode> childNode, String title, StationsBean stationsBean) {
        this.childNode = childNode;
        this.title = title;
        this.stationsBean = stationsBean;
    }

    /**
     * Replaces the whole child list by reference; this assignment does not touch the expanded
     * state kept by BaseExpandNode.
     */
    public void setChildNode(List<BaseNode> childNode) {
        this.childNode = childNode;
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
        return childNode;
    }
}
