/*
 * Shows one nearby same-way passenger request from the "bean" extra, so a driver can call the
 * passenger or accept the request into trip "rid". Each button fills a map and hands it to the
 * presenter. The presenter answers with showSucessVmobData, which dials the returned number, or
 * showSucessSFAcceptData, which announces the acceptance and closes the screen.
 */
package com.jalvibex.passenger.ui.activity;

import android.widget.TextView;

import com.braritix.msrlib.utils.CommonUtils;
import com.braritix.msrlib.utils.DateFormatUtils;
import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.SFNearbyDriverBean;
import com.jalvibex.passenger.bean.VmobBean;
import com.jalvibex.passenger.contract.MapDriverInviteActivityContract;
import com.jalvibex.passenger.presenter.activity.MapDriverInviteActivityPresenter;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * The driver looks at a same-way passenger request and takes it into trip "rid", or calls the
 * passenger through a virtual number.
 */
public class MapDriverInviteActivity extends BaseActivity<MapDriverInviteActivityPresenter> implements MapDriverInviteActivityContract.View {
    /**
     * Kept as a field so both click handlers read the same request after initEventAndData has
     * loaded it.
     */
    private SFNearbyDriverBean bean;

    @Override
    public int getLayout() {
        return R.layout.activity_trip_detail;
    }

    @Override
    public void initEventAndData() {
        // The screen expects a SFNearbyDriverBean under "bean" and a trip id under "rid" in the
        // intent.
        bean = (SFNearbyDriverBean) getIntent().getSerializableExtra("bean");
        String rid = getIntent().getStringExtra("rid");
        ((TextView) findViewById(R.id.tv_base_title)).setText("乘客行程");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_time)).setText(DateFormatUtils.long2Str(bean.getFtime() * 1000L, "MM-dd HH:mm") + " - "
                + DateFormatUtils.long2Str(bean.getLtime() * 1000L, "HH:mm") + " · " + bean.getAdult() + "人" + (bean.isAlone() ? " · 独享" : ""));
        ((TextView) findViewById(R.id.tv_address_start)).setText(bean.getSource().getCity() + " · " + bean.getSource().getAddr()
                + " → " + bean.getTarget().getCity() + " · " + bean.getTarget().getAddr());
        ((TextView) findViewById(R.id.tv_driver_name)).setText(bean.getMemo());
        ((TextView) findViewById(R.id.tv_address_end)).setText(bean.getRamt() + " 元");
        TextView call = findViewById(R.id.tv_base_right);
        call.setText("联系乘客");
        // The call button asks for a virtual number tied to this order. The order id, "DUser" and
        // "SF" go under oid, idt and biz.
        call.setOnClickListener(v -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("oid", bean.getId());
            map.put("idt", "DUser");
            map.put("biz", "SF");
            mPresenter.getVmob(map);
        });
        TextView accept = findViewById(R.id.bt_invite);
        accept.setText("接单");
        // Accepting sends both the trip id and the passenger order id, so the request joins that
        // trip.
        accept.setOnClickListener(v -> {
            HashMap<String, String> map = new HashMap<>();
            map.put("rid", rid);
            map.put("oid", bean.getId());
            mPresenter.getSFAccept(map);
        });
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showErrorData(String data) {
    }

    @Override
    public void showSucessSFAcceptData(String data) {
        ToastUtil.showToast("接单成功");
        // RefreshDriver is posted before finish, so listening screens reload their driver data
        // once this screen is gone.
        EventBus.getDefault().post(new Event.RefreshDriver());
        finish();
    }

    @Override
    public void showSucessVmobData(VmobBean vmob) {
        CommonUtils.callPhone(this, vmob.getMob());
    }
}
