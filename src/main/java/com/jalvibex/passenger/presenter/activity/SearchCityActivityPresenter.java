/*
 * Loads the station list for the city-search screen from the given request map and shows the list
 * with its total count on the view. Each getStations call makes one request, registered through
 * addSubscribe.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.StationsBean;
import com.jalvibex.passenger.contract.SearchCityActivityContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SearchCityActivityPresenter extends RxPresenter<SearchCityActivityContract.View> implements SearchCityActivityContract.Presenter {

    @Inject
    public SearchCityActivityPresenter() {
    }

    /**
     * The view is given the data before the wait dialog closes. On error only the dialog closes,
     * and no message reaches the user.
     */
    @Override
    public void getStations(HashMap<String, String> hashMap) {
        addSubscribe(apis.getStations(hashMap).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultListSubscriber<StationsBean>(this) {
            @Override
            protected void onAnalysisNext(List<StationsBean> list, long total) {
                mView.showSuccessData(list, total);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String error) {
                mView.closeWaiteDialog();
            }
        }));
    }

}
