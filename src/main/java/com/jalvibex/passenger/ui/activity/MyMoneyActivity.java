/*
 * Shows the user's income screen: on start it sets up the header and the list, then asks the
 * injected presenter for the money records of the last 15 days in one large page. The presenter
 * answers through the contract callbacks. showSuccessMeData fills the amount text and installs a
 * fresh list adapter. All header and button clicks go through one handler, which opens the detail,
 * withdraw and history screens. An OK return from the withdraw screen repeats the same query using
 * the shared searchMap.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.MyMoneyBean;
import com.jalvibex.passenger.contract.MyMoneyActivityContract;
import com.jalvibex.passenger.presenter.activity.MyMoneyActivityPresenter;
import com.jalvibex.passenger.ui.adapter.MyMoneyActivityAdapter;
import com.jalvibex.passenger.utils.AdapterUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;

public class MyMoneyActivity extends BaseActivity<MyMoneyActivityPresenter> implements MyMoneyActivityContract.View {


    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.tmp_1)
    TextView tmp1;
    @BindView(R.id.tv_amt)
    TextView tvAmt;
    @BindView(R.id.tmp_2)
    LinearLayout tmp2;
    @BindView(R.id.toWithdraw)
    TextView toWithdraw;
    @BindView(R.id.rv_amt)
    RecyclerView rvAmt;
    @BindView(R.id.tv_tixian_history)
    TextView tvHistory;

    private MyMoneyActivityAdapter myAdapter;

    /**
     * Injection assigns mPresenter, which both initEventAndData and onActivityResult call.
     */
    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    /**
     * Query parameters are kept in a field so the reload after a withdrawal resends the same page,
     * size, time and date range.
     */
    HashMap<String, String> searchMap = new HashMap<>();

    @Override
    public void initEventAndData() {
        ImmersionBar.with(this).statusBarDarkFont(false)
                .statusBarColor(R.color.colorBlue).init();
        tvBaseTitle.setText("我的收入");
        tvBaseRight.setText("更多明细");
        tvBaseRight.setVisibility(View.VISIBLE);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
        rvAmt.setLayoutManager(mLayoutManager);
        searchMap.put("page", "1");
        // Page 1 with a size of 10000 asks for the whole range in one response, which is why
        // showSuccessNextPageMeData is empty on this screen.
        searchMap.put("size", "10000");
        searchMap.put("time", "0");
        // records from the last 15 days
        searchMap.put("start", DateFormatUtils.format(new Date(System.currentTimeMillis() - 15 * 24 * 3600 * 1000), "yyyy-MM-dd HH:mm:ss"));
        // The start offset just above is 15*24*3600*1000 = 1,296,000,000 ms. That stays under the
        // int maximum of 2,147,483,647 before it is subtracted from the long clock value and
        // formatted as yyyy-MM-dd HH:mm:ss.
        searchMap.put("end", "");
        mPresenter.getMeMoneyList(searchMap);

    }

    @Override
    public void showErrorData(String throwableCode) {

    }

    @Override
    public void showSuccessMeData(MyMoneyBean datas) {
        // The amount text changes only when the summary object is present; otherwise the previous
        // text stays.
        MyMoneyBean.DataBean dataBean = datas.getData();
        List<MyMoneyBean.DatasBean> datasBeans = datas.getDatas();
        if (dataBean != null) {
            tvAmt.setText(dataBean.getAmt());
        }

        // A new adapter is built on every successful load, so a reload replaces the whole list
        // rather than appending to it.
        myAdapter = new MyMoneyActivityAdapter(R.layout.item_amt_info, datasBeans);
        rvAmt.setAdapter(myAdapter);

        // A null or empty record list shows the empty-state view on the adapter just set.
        if (datasBeans == null || datasBeans.size() <= 0)
            AdapterUtils.showEmptyView(myAdapter, this, rvAmt, "没有数据");
    }

    @Override
    public void showSuccessNextPageMeData(MyMoneyBean datas) {

    }

    @OnClick({R.id.ll_back, R.id.tv_base_right, R.id.toWithdraw, R.id.tv_tixian_history})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.toWithdraw:
                // Request code 9999 ties this launch to the reload in onActivityResult.
                startActivityForResult(new Intent(this, WithdrawActivity.class), 9999);
                break;
            case R.id.tv_base_right:
                startActivity(new Intent(this, MyMoneyListActivity.class));
                break;
            case R.id.tv_tixian_history:
                startActivity(new Intent(this, TixiainActivity.class));
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request 9999 reloads. Cancels and other request codes leave the
        // screen as it is. The reload reuses searchMap, so the start time is the one computed in
        // initEventAndData.
        if (resultCode == RESULT_OK) {
            if (requestCode == 9999) {
                mPresenter.getMeMoneyList(searchMap);
            }
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_amount;
    }
}
