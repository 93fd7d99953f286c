/*
 * Handles a tap on a prompt button by building a fresh debugMap on the activity that holds only
 * this order's pid. It then passes that map to the presenter's debugMoneyFinish. The field is
 * replaced on every click, so no keys from an earlier tap carry over.
 */
package com.jalvibex.passenger.ui.activity;

import com.braritix.msrlib.view.promptview.PromptButton;
import com.braritix.msrlib.view.promptview.PromptButtonListener;
import com.jalvibex.passenger.bean.OrderPlayBean;

import java.util.HashMap;

class DebugMoneyPromptListener implements PromptButtonListener {
    final MapPassengerNearByInviteActivity activity;
    final OrderPlayBean data;

    DebugMoneyPromptListener(MapPassengerNearByInviteActivity activity, OrderPlayBean data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(PromptButton promptButton) {
        activity.debugMap = new HashMap<>();
        activity.debugMap.put("pid", data.getPid());
        activity.mPresenter.debugMoneyFinish(activity.debugMap);
    }
}
