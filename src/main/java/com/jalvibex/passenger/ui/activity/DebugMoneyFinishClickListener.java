/*
 * Prompt-button listener that, on click, replaces the activity's debugMap with a new map holding
 * only the bean's pid and passes that map to the presenter's debugMoneyFinish.
 */
package com.jalvibex.passenger.ui.activity;

import com.braritix.msrlib.view.promptview.PromptButton;
import com.braritix.msrlib.view.promptview.PromptButtonListener;
import com.jalvibex.passenger.bean.OrderPlayBean;

import java.util.HashMap;

class DebugMoneyFinishClickListener implements PromptButtonListener {
    final ReservationNearbyActivity activity;
    final OrderPlayBean bean;

    DebugMoneyFinishClickListener(ReservationNearbyActivity activity, OrderPlayBean bean) {
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public void onClick(PromptButton promptButton) {
        // A fresh map on each click, so no keys from an earlier call remain.
        activity.debugMap = new HashMap<String, String>();
        activity.debugMap.put("pid",bean.getPid());
        activity.mPresenter.debugMoneyFinish(activity.debugMap);
    }
};
