/*
 * Read-only confirmation of a special-line order. It reuses the trip-detail layout and fills its
 * text views from the chosen shift bean, the draft order map, and string extras for the addresses
 * and the total. It hides the invite button that this layout carries.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.bean.ZXRoutesBean;

import java.util.HashMap;

/**
 * 专线订单确认: the chosen shift, the draft's ends and seats, and the total price shown before.
 */
public class ZXOrderOkActivity extends BaseActivity<BasePresenter> {

    @Override
    public int getLayout() {
        return R.layout.activity_trip_detail;
    }

    @Override
    public void initEventAndData() {
        Intent in = getIntent();
        // "orderMap" and "itemBean" are required, since both are dereferenced below without a null
        // check.
        HashMap<String, String> orderMap = (HashMap<String, String>) in.getSerializableExtra("orderMap");
        ZXRoutesBean.DatasBean item = (ZXRoutesBean.DatasBean) in.getSerializableExtra("itemBean");
        ((TextView) findViewById(R.id.tv_base_title)).setText("专线订单");
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_time)).setText(item.getDhm() + " 班次 · " + orderMap.get("adult") + "人");
        ((TextView) findViewById(R.id.tv_address_start)).setText(in.getStringExtra("start_address") + " → " + in.getStringExtra("end_address"));
        ((TextView) findViewById(R.id.tv_driver_name)).setText("¥" + item.getAp() + "/人");
        ((TextView) findViewById(R.id.tv_address_end)).setText("合计：" + in.getStringExtra("orderMoney"));
        // The button is hidden rather than wired, so the only action left on this screen is going
        // back.
        findViewById(R.id.bt_invite).setVisibility(android.view.View.GONE);
    }

    @Override
    public void initInject() {
    }
}
