package com.jalvibex.passenger.ui.activity;

import com.braritix.msrlib.view.promptview.PromptButton;
import com.braritix.msrlib.view.promptview.PromptButtonListener;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.presenter.activity.RoutePlanningActivityPresenter;

import java.util.HashMap;

/**
 * Prompt button action that sends the pid from the payment reply to finish the debug payment. The
 * result arrives in showSucessDebugMoney.
 */
class DebugMoneyListener implements PromptButtonListener {
    final RoutePlanningActivity activity;
    final OrderPlayBean data;

    DebugMoneyListener(RoutePlanningActivity activity, OrderPlayBean data) {
        this.activity = activity;
        this.data = data;
    }


    @Override
    public void onClick(PromptButton button) {
        // A fresh map on each click, so no keys carry over between attempts.
        activity.debugMap = new HashMap<String, String>();
        activity.debugMap.put("pid", data.getPid());
        ((RoutePlanningActivityPresenter) activity.mPresenter).debugMoneyFinish(activity.debugMap);
    }
}
