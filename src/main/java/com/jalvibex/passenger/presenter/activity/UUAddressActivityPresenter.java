/*
 * Holds no logic of its own; it only lets Dagger inject an RxPresenter bound to
 * UUAddressActivityContract.View.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.contract.UUAddressActivityContract;
import com.jalvibex.passenger.presenter.net.RxPresenter;

import javax.inject.Inject;

public class UUAddressActivityPresenter extends RxPresenter<UUAddressActivityContract.View> implements UUAddressActivityContract.Presenter {

    @Inject
    public UUAddressActivityPresenter() {
    }


}
