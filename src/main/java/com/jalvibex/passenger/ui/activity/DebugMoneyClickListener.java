/*
 * Prompt-button listener that asks the presenter to finish a debug payment: on click it replaces
 * the activity's debugMap with a new map holding only the order's pid, then passes that map to
 * debugMoneyFinish.
 */
package com.jalvibex.passenger.ui.activity;

import com.braritix.msrlib.view.promptview.PromptButton;
import com.braritix.msrlib.view.promptview.PromptButtonListener;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.presenter.activity.MapPassengerInviteActivityPresenter;

import java.util.HashMap;

class DebugMoneyClickListener implements PromptButtonListener {
    final MapPassengerInviteActivity activity;
    final OrderPlayBean data;

    DebugMoneyClickListener(MapPassengerInviteActivity activity, OrderPlayBean data) {
        this.activity = activity;
        this.data = data;
    }

    @Override
    public void onClick(PromptButton button) {
        activity.debugMap = new HashMap<>();
        activity.debugMap.put("pid", data.getPid());
        ((MapPassengerInviteActivityPresenter) activity.mPresenter).debugMoneyFinish(activity.debugMap);
    }
}
