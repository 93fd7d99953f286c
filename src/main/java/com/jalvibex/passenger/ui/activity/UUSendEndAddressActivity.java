/*
 * Reuses its parent's address screen to collect the second address of an errand, then places the
 * order with both addresses. After the parent's setup, the address the opener passed is moved into
 * fixed and bean is reset, so the user must pick the other address. The parent's submit validates
 * bean, fills it in and calls done, which builds the order fields here. On success the screen
 * shows a toast, posts a refresh event and closes.
 */
package com.jalvibex.passenger.ui.activity;

import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.bean.OrderPlayBean;
import com.jalvibex.passenger.bean.StationsDetailBean;
import com.jalvibex.passenger.bean.UUPriceBean;
import com.jalvibex.passenger.bean.UUStateBean;
import com.jalvibex.passenger.bean.ZSBean;
import com.jalvibex.passenger.contract.UUSubmitOrderActivityContract;
import com.jalvibex.passenger.presenter.activity.UUSubmitOrderActivityPresenter;
import com.jalvibex.passenger.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Objects;

import javax.inject.Inject;

/**
 * 跑腿 order: the opener's "addressBean" (the start when "isSend", else the end) and the other
 * address entered here make the errand; it is placed and the home's running list reloads.
 */
public class UUSendEndAddressActivity extends UUSendStartAddressActivity implements UUSubmitOrderActivityContract.View {
    /**
     * The opener's address. It stays unchanged while bean holds the address chosen on this screen.
     */
    private StationsDetailBean.PointBean fixed;
    @Inject
    UUSubmitOrderActivityPresenter orderPresenter;

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
        // The order presenter is attached by hand right after injection, and onDestroy detaches
        // it.
        orderPresenter.attachView(this);
    }

    @Override
    public void initEventAndData() {
        super.initEventAndData();
        // Must follow super.initEventAndData, which reads "addressBean" into bean and takes the
        // search city from it; clearing bean afterwards makes showAddress show the prompt.
        fixed = bean;
        bean = null;
        showAddress();
    }

    @Override
    void done() {
        // isSend defaults to true. In that case the fixed address is the start "s" and the chosen
        // one is the target "t"; false swaps them.
        boolean send = getIntent().getBooleanExtra("isSend", true);
        HashMap<String, String> map = new HashMap<>();
        put(map, "s", send ? fixed : bean);
        put(map, "t", send ? bean : fixed);
        orderPresenter.subUUOrder(map);
    }

    @Override
    public void ShowSuccessOrderData(ZSBean data) {
        ToastUtil.showToast("下单成功");
        EventBus.getDefault().post(new Event.RefreshUU());
        finish();
    }

    /** The presenter has toasted the message already. */
    @Override
    public void showErrorData(String data) {
    }

    @Override
    public void ShowSuccessData(UUStateBean data) {
    }

    @Override
    public void ShowSuccessPriceData(UUPriceBean data) {
    }

    @Override
    public void showSucessOrderPayData(OrderPlayBean data) {
    }

    @Override
    public void showSucessDebugMoney(String data) {
    }

    @Override
    protected void onDestroy() {
        // Detached before the parent's teardown, so the presenter no longer points at this view.
        orderPresenter.detachView();
        super.onDestroy();
    }

    private static void put(HashMap<String, String> map, String k, StationsDetailBean.PointBean p) {
        // Writes four fields under a prefix, so "s" gives saddr, sloc, sname and smob. The memo is
        // appended straight after the name: city "A", name "B" and memo "3F" give "A · B3F". A
        // null memo, name or phone becomes an empty string.
        map.put(k + "addr", p.getCityName() + " · " + p.getName() + Objects.toString(p.getMemo(), ""));
        map.put(k + "loc", p.getLoc());
        map.put(k + "name", Objects.toString(p.getXingming(), ""));
        map.put(k + "mob", Objects.toString(p.getPhone(), ""));
    }
}
