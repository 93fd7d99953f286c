/*
 * Builds an invite screen from three intent extras: a nearby driver trip bean, the passenger's
 * draft order map, and the draft's two address labels. The driver's trip and the draft are shown
 * together. The invite button forwards the draft's places, plus the trip's id and departure time,
 * to ReservationNearbyActivity and then closes this screen.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.widget.TextView;

import com.braritix.msrlib.utils.DateFormatUtils;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.base.BasePresenter;
import com.jalvibex.passenger.bean.SFNearbyBean;
import com.jalvibex.passenger.utils.ToastUtil;

import java.util.HashMap;

/**
 * 邀请同行 from 我的预约: shows the driver's trip beside the draft order and books a seat on that
 * trip for the draft's own ends (ReservationNearbyActivity).
 */
public class YuYueMapPassengerInviteActivity extends BaseActivity<BasePresenter> {

    @Override
    public int getLayout() {
        return R.layout.activity_trip_detail;
    }

    @Override
    public void initEventAndData() {
        Intent in = getIntent();
        // "bean" and "orderMap" are both required, because the text setup below dereferences them
        // without any null check.
        SFNearbyBean bean = (SFNearbyBean) in.getSerializableExtra("bean");
        HashMap<String, String> orderMap = (HashMap<String, String>) in.getSerializableExtra("orderMap");
        String start = in.getStringExtra("start_address"), end = in.getStringExtra("end_address");
        ((TextView) findViewById(R.id.tv_base_title)).setText("邀请同行");
        // Departure is stored in seconds, and the time line below multiplies it by 1000 for the
        // millisecond formatter; for example, 1000 becomes 1000000 ms.
        findViewById(R.id.ll_back).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_time)).setText(DateFormatUtils.long2Str(bean.getDepart() * 1000L, "yyyy-MM-dd HH:mm") + " 出发 · 余" + bean.getSeats() + "座");
        ((TextView) findViewById(R.id.tv_address_start)).setText(bean.getSource().getCity() + " · " + bean.getSource().getAddr()
                + " → " + bean.getTarget().getCity() + " · " + bean.getTarget().getAddr());
        ((TextView) findViewById(R.id.tv_address_end)).setText("我的行程：" + start + " → " + end + "，" + orderMap.get("adult") + "人");
        ((TextView) findViewById(R.id.tv_driver_name)).setText("信用分: " + bean.getScore());
        findViewById(R.id.bt_invite).setOnClickListener(v -> {
            try {
                // Any exception while building or starting the intent lands in the catch, which
                // shows a toast and leaves this screen open so the user can try again.
                Intent intent = OrderToActionActivity.putPlaces(new Intent(this, ReservationNearbyActivity.class), orderMap);
                intent.putExtra("rid", bean.getId());
                // startTime carries the raw seconds value, unlike the displayed time above, which
                // is converted to milliseconds.
                intent.putExtra("startTime", bean.getDepart());
                intent.putExtra("start_address", start);
                intent.putExtra("end_address", end);
                startActivity(intent);
                // finish runs only after startActivity returns without throwing, so this screen
                // leaves the back stack only when the booking screen was launched.
                finish();
            } catch (Exception e) {
                ToastUtil.showToast("位置解析错误，请重试");
            }
        });
    }

    @Override
    public void initInject() {
    }
}
