/*
 * Fetches one station's details and a list of history stations for the address-search screen,
 * passing each request map unchanged to apis and sending results to the view. Both requests go
 * through RxUtil's scheduler helper and are registered through addSubscribe. The two result
 * subscriber types unwrap the response before the onAnalysisNext callbacks run.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.HistoryStationBean;
import com.jalvibex.passenger.bean.StationsDetailBean;
import com.jalvibex.passenger.contract.SearchAdressActivityContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SearchAdressActivityPresenter extends RxPresenter<SearchAdressActivityContract.View> implements SearchAdressActivityContract.Presenter {

    @Inject
    public SearchAdressActivityPresenter() {
    }

    /**
     * Closes the wait dialog on both outcomes but never opens one itself. On failure the view gets
     * no message; only the dialog is closed.
     */
    @Override
    public void getStationDetails(HashMap<String, String> hashMap) {
        addSubscribe(apis.getStationDetails(hashMap).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<StationsDetailBean>(this) {

            @Override
            protected void onAnalysisNext(StationsDetailBean stationsDetailBean) {
                mView.showSuccessData(stationsDetailBean);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String error) {
                mView.closeWaiteDialog();
            }
        }));
    }

    /**
     * Unlike getStationDetails, a failure reaches the user as a toast. The dialog closes before
     * the list and total are handed to the view.
     */
    @Override
    public void getHistoryStation(HashMap<String, String> hashMap) {
        addSubscribe(apis.getHistoryStation(hashMap).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultListSubscriber<HistoryStationBean>(this) {

            @Override
            protected void onAnalysisNext(List<HistoryStationBean> list, long total) {
                mView.closeWaiteDialog();
                mView.showSuccessHistoryStation(list, total);
            }

            @Override
            protected void onErrorNext(String error) {
                mView.closeWaiteDialog();
                ToastUtil.showToast(error);
            }
        }));
    }

}
