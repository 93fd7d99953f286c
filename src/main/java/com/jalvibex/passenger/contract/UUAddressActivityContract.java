/*
 * Declares an empty view and presenter pair, adding nothing beyond BaseView and BasePresenter.
 */
package com.jalvibex.passenger.contract;

import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.base.BaseView;

public interface UUAddressActivityContract {
    interface View extends BaseView {
    }

    interface Presenter extends BasePresenter<View> {
    }
}
