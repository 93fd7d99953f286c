package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.base.BaseView;
import com.jalvibex.passenger.bean.StationsDetailBean;
import com.jalvibex.passenger.bean.ZSBean;
import com.jalvibex.passenger.presenter.net.ResultSubscriber;
import com.jalvibex.passenger.presenter.net.RxPresenter;
import com.jalvibex.passenger.presenter.net.RxUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.Objects;

/**
 * 跑腿 order: the opener's "addressBean" (the start when "isSend", else the end) and the other
 * address entered here make the errand; it is placed and the home's running list reloads.
 */
public class UUSendEndAddressActivity extends UUSendStartAddressActivity {
    private StationsDetailBean.PointBean fixed;
    private Disposable order;

    @Override
    public void initInject() {
        mPresenter = new RxPresenter<BaseView>();
    }

    @Override
    public void initEventAndData() {
        super.initEventAndData();
        fixed = bean;
        bean = null;
        showAddress();
    }

    @Override
    void done() {
        boolean send = getIntent().getBooleanExtra("isSend", true);
        HashMap<String, String> map = new HashMap<>();
        put(map, "s", send ? fixed : bean);
        put(map, "t", send ? bean : fixed);
        RxPresenter<?> p = (RxPresenter<?>) mPresenter;
        showWaiteDialog("加载中...");
        order = p.apis.subUUOrder(map).compose(RxUtil.rxSchedulerHelper()).subscribeWith(new ResultSubscriber<ZSBean>(p) {
            @Override
            protected void onAnalysisNext(ZSBean data) {
                closeWaiteDialog();
                ToastUtil.showToast("下单成功");
                EventBus.getDefault().post(new Event.RefreshUU());
                finish();
            }

            @Override
            protected void onErrorNext(String msg) {
                ToastUtil.showToast(msg);
            }
        });
    }

    @Override
    protected void onDestroy() {
        if (order != null) order.dispose();
        super.onDestroy();
    }

    private static void put(HashMap<String, String> map, String k, StationsDetailBean.PointBean p) {
        map.put(k + "addr", p.getCityName() + " · " + p.getName() + Objects.toString(p.getMemo(), ""));
        map.put(k + "loc", p.getLoc());
        map.put(k + "name", Objects.toString(p.getXingming(), ""));
        map.put(k + "mob", Objects.toString(p.getPhone(), ""));
    }
}
