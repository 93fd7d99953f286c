/*
 * Loads car data for the car-data screen as a list plus a total count. getCarData shows a waiting
 * dialog and subscribes through ResultListSubscriber. On success it closes the dialog and then
 * hands the list and total to the view.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.CarDataBean;
import com.jalvibex.passenger.contract.CarDataActivityContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class CarDataActivityPresenter extends RxPresenter<CarDataActivityContract.View>
        implements CarDataActivityContract.Presenter {
    @Inject
    public CarDataActivityPresenter() {
    }


    @Override
    public void getCarData(HashMap<String, String> map) {

        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.getCarData(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultListSubscriber<CarDataBean>(this) {
                    @Override
                    protected void onAnalysisNext(List<CarDataBean> datas, long total) {

                        mView.closeWaiteDialog();
                        mView.showSuccessCarData(datas,total);

                    }

                    @Override
                    protected void onErrorNext(String message) {
                        // Errors only close the dialog; the message is not shown to the user.
                        mView.closeWaiteDialog();
                    }
                }));

    }


}
