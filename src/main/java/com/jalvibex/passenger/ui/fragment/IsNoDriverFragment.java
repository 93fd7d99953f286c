/*
 * Shows the driver-registration state as either a driver section or a pingAn section. The section
 * is chosen first from cached values and later from fresh user data. initLazyData wires
 * pull-to-refresh, requests the pingAn details and sets visibility from the cache. Each pull asks
 * the presenter for user data, which returns through showSuccessMeData(MyDataBean). When that data
 * reports all four statuses as "Pass", the cache is cleared and the user is sent back to log in.
 */
package com.jalvibex.passenger.ui.fragment;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseNetFragment;
import com.jalvibex.passenger.bean.MyDataBean;
import com.jalvibex.passenger.bean.PingAnBean;
import com.jalvibex.passenger.contract.IsNoDriverContract;
import com.jalvibex.passenger.presenter.fragment.IsNoDriverFragmentPresenter;
import com.jalvibex.passenger.ui.activity.AuthInfoActivity;
import com.jalvibex.passenger.utils.CacheUtil;
import com.jalvibex.passenger.utils.ToastUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

public class IsNoDriverFragment extends BaseNetFragment<IsNoDriverFragmentPresenter> implements IsNoDriverContract.View {
    @BindView(R.id.tv_des)
    TextView tvDes;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.ll_pingan)
    LinearLayout llPingan;
    @BindView(R.id.ll_driver)
    LinearLayout llDriver;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Set from the pingAn response in showSuccessMeData(PingAnBean).
     */
    private String url;
    /**
     * Starts from the cached flag and is overwritten by each refreshed user-data result.
     */
    private boolean isDriver;

    @Override
    public View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_no_driver, null);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initLazyData() {
        setPullRefresher();
        mPresenter.getPingAn(new HashMap<>());
        String pingAn = CacheUtil.getStringData("pingAn", "None");
        isDriver = CacheUtil.getBooleanData("isDriver", false);
        // The cached flag picks which of the two sections is visible; exactly one of them is
        // shown.
        if (isDriver) {
            llDriver.setVisibility(View.GONE);
            llPingan.setVisibility(View.VISIBLE);
        } else {
            llDriver.setVisibility(View.VISIBLE);
            llPingan.setVisibility(View.GONE);
        }
        // A "Wait" status replaces the description and hides the add button. INVISIBLE keeps the
        // button's space, so the layout does not shift.
        if ("Wait".equals(pingAn)) {
            tvDes.setText("开通中....");
            btAdd.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    protected void onInvisible() {

    }

    @OnClick(R.id.bt_add)
    public void onViewClicked() {
        startActivity(new Intent(mActivity, AuthInfoActivity.class));
    }

    @Override
    public void showSuccessErrorData(String msg) {

    }


    @Override
    public void showSuccessMeData(PingAnBean homeDataBean) {
        url = homeDataBean.getUrl();
    }

    /**
     * Statuses are compared with "Pass".equals, so a null status counts as not passed. For
     * example, if driver, ins and ida are Pass but pingan is null, the pingAn section is shown and
     * isDriver becomes true. If any of the first three is not Pass, the driver section is shown.
     */
    @Override
    public void showSuccessMeData(MyDataBean homeDataBean) {
        String driver = homeDataBean.getDriver();
        String ins = homeDataBean.getIns();
        String ida = homeDataBean.getIda();
        String pingAn = homeDataBean.getPingan();
        if ("Pass".equals(driver) && "Pass".equals(ins)
                && "Pass".equals(ida) && "Pass".equals(pingAn)) {
            ToastUtil.showToast("车主已认证通过，请重新登录");
            // The cache is cleared before returning to login, since the host page picks its tabs
            // from cached values.
            CacheUtil.clear();
            mPresenter.toLogin();
        } else if ("Pass".equals(driver) && "Pass".equals(ins)
                && "Pass".equals(ida)) {
            llDriver.setVisibility(View.GONE);
            llPingan.setVisibility(View.VISIBLE);
            isDriver = true;
        } else {
            llDriver.setVisibility(View.VISIBLE);
            llPingan.setVisibility(View.GONE);
            isDriver = false;
        }

    }

    private void setPullRefresher() {
        // Load-more is disabled; only pull-down refresh is used.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPresenter.getMeData(new HashMap<>());
                // The spinner stops after a fixed 1500 ms whatever the request returns, since the
                // result callbacks here don't end it.
                refreshLayout.finishRefresh(1500);
            }
        });
    }
}
