/*
 * A prompt-button listener that, when tapped, sends the shown order's pid to the main fragment's
 * presenter as a one-entry map through debugMoneyFinish, casting the fragment's presenter to
 * UUMainFragmentPresenter.
 */
package com.jalvibex.passenger.ui.fragment;

import com.braritix.msrlib.view.promptview.PromptButton;
import com.braritix.msrlib.view.promptview.PromptButtonListener;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.presenter.fragment.UUMainFragmentPresenter;

import java.util.HashMap;

class DebugMoneyFinishListener implements PromptButtonListener {
    final UUMainFragment fragment;
    final  OrderPlayBean data;

    DebugMoneyFinishListener(UUMainFragment fragment, OrderPlayBean data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void onClick(PromptButton button) {
        HashMap<String, String> paymap = new HashMap<>();
        paymap.put("pid", data.getPid());
        ((UUMainFragmentPresenter) fragment.mPresenter).debugMoneyFinish(paymap);
    }
}
