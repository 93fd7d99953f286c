/*
 * Handles account actions from the settings screen: signout, profile loading, setRename,
 * setHeadImg, destroy, binWX and unbinWXMob. Each method opens the waiting dialog with its own
 * text and fires one apis request through RxUtil.rxSchedulerHelper(). It registers the request
 * with addSubscribe, and its ResultSubscriber hooks pass the result to a view method and then
 * close the dialog. Errors are handled in two ways. Some methods forward the message to
 * showErrorData, while signout, setRename and setHeadImg only close the dialog, so the view gets
 * no error text from them.
 */
package com.jalvibex.passenger.presenter.activity;

import com.jalvibex.passenger.bean.MyDataBean;
import com.jalvibex.passenger.contract.SettingActivityContract;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;

import java.util.HashMap;

import javax.inject.Inject;

import okhttp3.RequestBody;

public class SettingActivityPresenter extends RxPresenter<SettingActivityContract.View> implements SettingActivityContract.Presenter {
    @Inject
    public SettingActivityPresenter() {
    }

    @Override
    public void signout(HashMap<String, String> param) {
        mView.showWaiteDialog("加载中...");
        // On success the server's String goes to showSuccessData, the same view method that
        // unbinWXMob uses.
        addSubscribe(apis.signout(param).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<String>(this) {
            @Override
            protected void onAnalysisNext(String bean) {
                mView.showSuccessData(bean);
                mView.closeWaiteDialog();
            }
            // On failure only the dialog is closed; the message is dropped here.
            @Override
            protected void onErrorNext(String msg) {
                mView.closeWaiteDialog();
            }
        }));
    }

    @Override
    public void getMeData(HashMap<String, String> param) {
        mView.showWaiteDialog("加载中...");
        // Profile data arrives as a MyDataBean; on failure the message goes to showErrorData
        // before the dialog closes.
        addSubscribe(apis.getMeData(param).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<MyDataBean>(this) {
            @Override
            protected void onAnalysisNext(MyDataBean bean) {
                mView.showSuccessMeData(bean);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String msg) {
                mView.showErrorData(msg);
                mView.closeWaiteDialog();
            }
        }));
    }

    @Override
    public void setRename(HashMap<String, String> param) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.setRename(param).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<String>(this) {
            @Override
            protected void onAnalysisNext(String bean) {
                mView.showSuccessRenameData(bean);
                mView.closeWaiteDialog();
            }

            // As in signout, a failure only closes the dialog.
            @Override
            protected void onErrorNext(String msg) {
                mView.closeWaiteDialog();
            }
        }));
    }

    /**
     * The map values are okhttp RequestBody objects rather than strings, so the caller must build
     * each field as a RequestBody before calling.
     */
    @Override
    public void setHeadImg(HashMap<String, RequestBody> param) {
        mView.showWaiteDialog("加载中...");
        addSubscribe(apis.setHeadImg(param).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<String>(this) {
            @Override
            protected void onAnalysisNext(String bean) {
                mView.showSuccessImageData(bean);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String msg) {
                mView.closeWaiteDialog();
            }
        }));
    }

    @Override
    public void destroy(HashMap<String, String> param) {
        // Uses its own dialog text; the result goes to showSuccessDestroyData and failures go to
        // showErrorData.
        mView.showWaiteDialog("注销中...");
        addSubscribe(apis.destroy(param).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<String>(this) {
            @Override
            protected void onAnalysisNext(String bean) {
                mView.showSuccessDestroyData(bean);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String msg) {
                mView.showErrorData(msg);
                mView.closeWaiteDialog();
            }
        }));
    }

    @Override
    public void unbinWXMob(HashMap<String, String> param) {
        mView.showWaiteDialog("解绑中...");
        addSubscribe(apis.unbinWXMob(param).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<String>(this) {
            @Override
            protected void onAnalysisNext(String bean) {
                mView.showSuccessData(bean);
                mView.closeWaiteDialog();
            }

            @Override
            protected void onErrorNext(String msg) {
                mView.showErrorData(msg);
                mView.closeWaiteDialog();
            }
        }));
    }
    /**
     * binWX and unbinWXMob differ only in dialog text and success callback; both report failures
     * through showErrorData.
     */
    @Override
    public void binWX(HashMap<String, String> param) {
        mView.showWaiteDialog("绑定中...");
        addSubscribe(apis.binWX(param).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<String>(this) {
            @Override
            protected void onAnalysisNext(String bean) {
                mView.showSuccessBindWXData(bean);
                mView.closeWaiteDialog();
            }
            @Override
            protected void onErrorNext(String msg) {
                mView.showErrorData(msg);
                mView.closeWaiteDialog();
            }
        }));
    }

}
