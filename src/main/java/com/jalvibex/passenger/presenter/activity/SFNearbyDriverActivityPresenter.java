/*
 * Fetches a paged list from apis.getSFNearby and a HomeDataBean from apis.getHomeData for one
 * view. The list has two entry points, getSFNearby and getSFNearbyNextPage, that send the same
 * call and differ only in whether the view gets showSuccessData or showSuccessNextPageData. No
 * method here opens a waiting dialog, yet every hook calls closeWaiteDialog.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.HomeDataBean;
import com.jalvibex.passenger.bean.SFNearbyBean;
import com.jalvibex.passenger.contract.SFNearbyDriverActivityContract;
import com.jalvibex.passenger.presenter.net.ResultListSubscriber;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

public class SFNearbyDriverActivityPresenter extends RxPresenter<SFNearbyDriverActivityContract.View> implements SFNearbyDriverActivityContract.Presenter {

    @Inject
    public SFNearbyDriverActivityPresenter() {
    }

    @Override
    public void getSFNearby(HashMap<String, String> map) {
        // The map is sent unchanged, so any page selection has to be in it already.
        this.addSubscribe(apis.getSFNearby(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultListSubscriber<SFNearbyBean>(this) {
                    @Override
                    protected void onAnalysisNext(List<SFNearbyBean> list, long totalPages) {
                        mView.closeWaiteDialog();
                        // The list and the page count are both passed to the view exactly as the
                        // subscriber delivered them.
                        mView.showSuccessData(list, totalPages);

                    }


                    @Override
                    protected void onErrorNext(String error) {
                        // The error path is the same for both list methods: the dialog closes, the
                        // view gets the message through showErrorData, and the text is toasted.
                        mView.closeWaiteDialog();
                        mView.showErrorData(error);
                        ToastUtil.showToast(error);
                    }
                }));
    }

    @Override
    public void getHomeData(HashMap<String, String> map) {
        this.addSubscribe(apis.getHomeData(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultSubscriber<HomeDataBean>(this) {
                    @Override
                    protected void onAnalysisNext(HomeDataBean homeDataBean) {
                        // Home data reaches the view before the dialog closes; on failure there is
                        // only a toast, with no showErrorData call.
                        mView.showSuccessHomeData(homeDataBean);
                        mView.closeWaiteDialog();

                    }

                    @Override
                    protected void onErrorNext(String error) {
                        ToastUtil.showToast(error);
                        mView.closeWaiteDialog();

                    }
                }));
    }

    @Override
    public void getSFNearbyNextPage(HashMap<String, String> map) {
        this.addSubscribe(apis.getSFNearby(map).compose(RxUtil.rxSchedulerHelper())
                .subscribeWith(new ResultListSubscriber<SFNearbyBean>(this) {
                    @Override
                    protected void onAnalysisNext(List<SFNearbyBean> list, long totalPages) {
                        mView.closeWaiteDialog();
                        // This is the only difference from getSFNearby, so the view can tell a
                        // later page apart from the first one.
                        mView.showSuccessNextPageData(list, totalPages);

                    }


                    @Override
                    protected void onErrorNext(String error) {
                        mView.closeWaiteDialog();
                        mView.showErrorData(error);
                        ToastUtil.showToast(error);
                    }
                }));
    }
}
