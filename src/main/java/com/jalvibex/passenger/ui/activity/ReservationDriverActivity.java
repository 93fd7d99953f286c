/*
 * Lets a driver publish a trip. The launching Intent supplies the start and end addresses,
 * coordinates and area codes, which are written into orderMap. Bottom popups then collect the
 * departure time, the seat count and optional remark labels. The map-search screen can replace
 * either endpoint through onActivityResult (request codes 168 and 169), which rewrites the same
 * map keys. The publish button checks time, seats and a 500 m minimum distance, in that order,
 * before passing orderMap to the presenter. Each popup dims the window to 0.4 alpha and restores
 * it to 1 when dismissed.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.donkingliang.labels.LabelsView;
import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.SuccessBean;
import com.jalvibex.passenger.contract.ReservationDriverActivityContract;
import com.jalvibex.passenger.presenter.activity.ReservationDriverActivityPresenter;
import com.jalvibex.passenger.ui.view.dhmpicker.DatePicker_Reservation;
import com.jalvibex.passenger.ui.view.dhmpicker.TimePicker_filter;
import com.jalvibex.passenger.utils.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import org.apache.commons.lang3.time.DateFormatUtils;
import org.greenrobot.eventbus.EventBus;

public class ReservationDriverActivity extends BaseActivity<ReservationDriverActivityPresenter>
        implements ReservationDriverActivityContract.View {
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.tv_people_num)
    TextView tvPeopleNum;
    @BindView(R.id.tv_marker)
    TextView tvMarker;
    @BindView(R.id.bt_add)
    Button btAdd;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.history_line)
    RecyclerView historyLine;
    @BindView(R.id.ll_recenttrip)
    LinearLayout llRecenttrip;
    @BindView(R.id.tv_car_start)
    TextView tvCarStart;
    @BindView(R.id.tv_car_end)
    TextView tvCarEnd;
    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.act_main)
    LinearLayout llActMain;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;


    private String start_address;
    private String end_address;
    private double latitude_start;
    private double longitude_start;
    private double latitude_end;
    private double longitude_end;
    /**
     * Time popup; reassigned on every showSelectStartTime call, and the confirm and cancel
     * handlers dismiss whichever instance this field holds.
     */
    private PopupWindow pw;
    private View popu_view_marker;
    private PopupWindow pw_marker;
    private View popu_view_peo;
    /**
     * Departure as "yyyy-MM-dd HH:mm", set only when the time popup is confirmed; bt_add treats
     * null or empty as no time chosen yet.
     */
    private String subTimeStart;
    /**
     * Pending hour:minute text and pending date from the time popup, combined into subTimeStart on
     * confirm.
     */
    String selectTime_start;
    String _selectDate_ok;

    int selectHour_start;
    int selectMinute_start;

    /**
     * isToday, currentHour and currentMinute are snapshots taken when the time popup opens; past
     * times are rejected only while the chosen date equals today.
     */
    boolean isToday = true;
    int currentHour;
    int currentMinute;
    String today;

    /**
     * Request fields built step by step: saddr, scode, sloc, taddr, tcode and tloc from the
     * endpoints, depart from the time popup, and seats and memo at publish.
     */
    private HashMap<String, String> orderMap = new HashMap<>();
    /**
     * Committed seat count, where 0 means none chosen yet; labelPeolpleNum holds the
     * not-yet-confirmed choice inside the seat popup.
     */
    private int selectPeolpleNum = 0;
    private int labelPeolpleNum = 0;

    @Override
    public int getLayout() {
        return R.layout.activity_reservation_driver;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("发布行程");

        Intent intent = getIntent();

        // Missing coordinate extras default to 0.0, which then also feed the distance check on
        // publish.
        start_address = intent.getStringExtra("start_address");
        end_address = intent.getStringExtra("end_address");
        latitude_start = intent.getDoubleExtra("latitude_start", 0.0);
        longitude_start = intent.getDoubleExtra("longitude_start", 0.0);
        latitude_end = intent.getDoubleExtra("latitude_end", 0.0);
        longitude_end = intent.getDoubleExtra("longitude_end", 0.0);
        String startAdcode = intent.getStringExtra("startAdcode");
        String endAdcode = intent.getStringExtra("endAdcode");

        // When the address contains "·", only the second segment is sent, e.g. "A·B·C" sends "B",
        // while the full text is still shown in tvCarStart.
        if (!start_address.contains("·")) {
            orderMap.put("saddr", start_address);
        } else {
            orderMap.put("saddr", start_address.split("·")[1]);
        }
        orderMap.put("scode",startAdcode);
        // Longitude comes first, then latitude, each with six decimals; Locale.US keeps the
        // decimal separator a dot on any device locale, e.g. lng 116.4 and lat 39.9 give
        // "116.400000,39.900000".
        orderMap.put("sloc", String.format(Locale.US, "%.6f", longitude_start) + "," + String.format(Locale.US, "%.6f", latitude_start));
        if (!end_address.contains("·")) {
            orderMap.put("taddr", end_address);
        } else {
            orderMap.put("taddr", end_address.split("·")[1]);
        }
        orderMap.put("tcode",endAdcode);
        orderMap.put("tloc", String.format(Locale.US, "%.6f", longitude_end) + "," + String.format(Locale.US, "%.6f", latitude_end));


        tvCarStart.setText(start_address);
        tvCarEnd.setText(end_address);

        // Deferred with post so the popup is shown once the layout is attached; a PopupWindow
        // shown against a view not yet in a window fails.
        llActMain.post(new Runnable() {
            @Override
            public void run() {
                showSelectStartTime();
            }
        });

    }

    @OnClick({R.id.tv_start_time, R.id.tv_car_start, R.id.tv_car_end, R.id.ll_back, R.id.bt_add, R.id.tv_people_num, R.id.tv_marker})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_car_start://出发地
                // Request code 168 marks a new start point and 169 a new end point; both are
                // handled in onActivityResult.
                Intent intentSearch = new Intent(this, HitchhikerMapSearchReservationActivity.class);
                intentSearch.putExtra("start_address", start_address);
                intentSearch.putExtra("latitude", latitude_start);
                intentSearch.putExtra("longitude", longitude_start);
                startActivityForResult(intentSearch, 168);
                break;
            case R.id.tv_car_end://目的地
                Intent intentSearch2 = new Intent(this, HitchhikerMapSearchReservationActivity.class);
                intentSearch2.putExtra("end_address", end_address);
                intentSearch2.putExtra("latitude", latitude_end);
                intentSearch2.putExtra("longitude", longitude_end);
                startActivityForResult(intentSearch2, 169);
                break;
            case R.id.tv_start_time:
                showSelectStartTime();
                break;
            case R.id.tv_people_num:
                MobclickAgent.onEvent(this, "Driver_PublishPage_SelectPersonCount");
                showSelectPeople();
                break;
            case R.id.tv_marker:
                initMarkerDialog();
                break;
            case R.id.bt_add:
                // Each missing step opens its popup and stops, so the user is led through time,
                // then seats, before the distance check and the presenter call.
                if (TextUtils.isEmpty(subTimeStart)) {
                    showSelectStartTime();
                    return;
                }
                if (selectPeolpleNum == 0) {
                    showSelectPeople();
                    return;
                }


                // Straight-line distance in metres between the current endpoints; anything under
                // 500 m shows a toast and nothing is sent.
                double startEndLinesDistance = AMapUtils.calculateLineDistance(new LatLng(latitude_start, longitude_start), new LatLng(latitude_end, longitude_end));
                if (startEndLinesDistance < 500) {
                    ToastUtil.showToast("距离太短，请重新选择地点");
                    return;
                }

                MobclickAgent.onEvent(this, "Driver_PublishRoute");
                // Seats and memo are written just before sending; memo is the marker text, which
                // is either the comma-joined labels or empty.
                orderMap.put("seats", selectPeolpleNum + "");
                String markString = tvMarker.getText().toString().trim();
                orderMap.put("memo", markString);
                mPresenter.getSFDriverCreate(orderMap);
                break;
        }
    }


    private void showSelectStartTime() {

        // A new popup and new pickers are built on every call, and the date always starts at
        // today, so an earlier unconfirmed choice is not restored.
        final Calendar calendar = Calendar.getInstance();
        final View view = View.inflate(this, R.layout.time_reservation_select_driver, null);
        today = DateFormatUtils.format(calendar.getTime(), "yyyy-MM-dd");
        _selectDate_ok = today;
        isToday = true;

        TimePicker_filter tp_test_start = view.findViewById(R.id.tp_test_start);
        currentHour = calendar.get(Calendar.HOUR_OF_DAY);
        currentMinute = calendar.get(Calendar.MINUTE);

        selectHour_start = currentHour;
        // Rounds the current minute down to a multiple of ten and adds ten, e.g. 14:37 gives 14:40
        // and 14:55 gives minute 60; the values actually used are read back from the picker below.
        selectMinute_start = currentMinute / 10 * 10 + 10;

        tp_test_start.setHourAndMins(selectHour_start, selectMinute_start, isToday, true);
        selectHour_start = tp_test_start.getHourOfDay();
        selectMinute_start = tp_test_start.getMinute();
        selectTime_start = String.format("%02d", selectHour_start) + ":" + String.format("%02d", selectMinute_start);

        DatePicker_Reservation dpTestStart = view.findViewById(R.id.dp_test);
        // On a date change, the date is kept as yyyy-MM-dd, isToday is recomputed against the
        // snapshot, and the current selection is passed back to the time picker with the new flag.
        dpTestStart.setOnChangeListener((startYear, startMonthOfYear, startDayOfMonth, flag) -> {
            String _selectDate = startYear + "-" + String.format("%02d", startMonthOfYear) + "-" + String.format("%02d", startDayOfMonth);
            _selectDate_ok = _selectDate;


            if (today.equals(_selectDate)) {
                isToday = true;

            } else {
                isToday = false;
            }

            tp_test_start.setHourAndMins(selectHour_start, selectMinute_start, isToday, true);

        });

        pw = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        pw.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw.setAnimationStyle(R.style.BottomDialog_Animation);
        pw.showAtLocation(llActMain, Gravity.BOTTOM, 0, 0);

        // Dims the activity behind the popup; the dismiss listener below restores full alpha
        // whichever way the popup closes.
        chageWindown(0.4f);
        pw.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景颜色变亮
                chageWindown(1);
            }
        });


        tp_test_start.setOnChangeListener((hourOfDay, minute) -> {
            selectHour_start = hourOfDay;
            selectMinute_start = minute;

            selectTime_start = String.format("%02d", selectHour_start) + ":" + String.format("%02d", selectMinute_start);
        });

        view.findViewById(R.id.tv_enter).setOnClickListener(v -> {

            // The check uses the time captured when the popup opened, e.g. at 14:37 today, 13:50
            // and 14:30 are rejected and 14:40 is accepted; any time on another date passes.
            if (isToday) {
                if (selectHour_start < currentHour) {
                    //过去时间不可选择
                    ToastUtil.showToast("不可选择过去时间");
                    return;
                }

                if (selectHour_start == currentHour) {
                    if (selectMinute_start < currentMinute) {
                        //过去时间不可选择
                        ToastUtil.showToast("不可选择过去时间");
                        return;
                    }
                }

            }

            // Date and time joined by a space, stored both as the depart field and as the
            // subTimeStart flag that bt_add checks.
            subTimeStart = _selectDate_ok + " " + selectTime_start;
            tvStartTime.setText(_selectDate_ok + " " + selectTime_start);
            orderMap.put("depart", subTimeStart);
            pw.dismiss();

            // After the first time choice, the flow continues straight to the seat popup unless
            // seats were already chosen.
            if (selectPeolpleNum == 0) {
                showSelectPeople();
            }
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> pw.dismiss());
    }


    private void showSelectPeople() {

        popu_view_peo = View.inflate(this, R.layout.dialog_marker_select_driver, null);
        // Starts the pending choice from the committed one, so dismissing without OK leaves
        // selectPeolpleNum unchanged.
        labelPeolpleNum = selectPeolpleNum;
        PopupWindow pw_people = new PopupWindow(popu_view_peo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw_people.setFocusable(true);
        pw_people.setOutsideTouchable(true);
        pw_people.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw_people.setAnimationStyle(R.style.BottomDialog_Animation);

        chageWindown(0.4f);
        pw_people.showAtLocation(llActMain, Gravity.BOTTOM, 0, 0);
        Button button = popu_view_peo.findViewById(R.id.bt_ok);
        LabelsView labelsView = popu_view_peo.findViewById(R.id.labels);
        ArrayList<String> list = new ArrayList<>();
        list.add("1座");
        list.add("2座");
        list.add("3座");
        list.add("4座");
        list.add("5座");
        list.add("6座");
        labelsView.setLabels(list);

        popu_view_peo.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            labelPeolpleNum = selectPeolpleNum;
            pw_people.dismiss();
        });

        pw_people.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景颜色变亮
                chageWindown(1);
            }
        });
        // Label positions 0 to 5 map to 1 to 6 seats, matching the order of the list above.
        labelsView.setOnLabelClickListener((label, data, position) -> {
            switch (position) {
                case 0:
                    labelPeolpleNum = 1;
                    break;
                case 1:
                    labelPeolpleNum = 2;
                    break;
                case 2:
                    labelPeolpleNum = 3;
                    break;
                case 3:
                    labelPeolpleNum = 4;
                    break;
                case 4:
                    labelPeolpleNum = 5;
                    break;
                case 5:

                    labelPeolpleNum = 6;
                    break;
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK is refused until a label has been clicked in this popup or a count was
                // committed earlier.
                if (labelPeolpleNum == 0) {
                    ToastUtil.showToast("请选择剩余座位数");
                    return;
                }

                selectPeolpleNum = labelPeolpleNum;
                tvPeopleNum.setText(selectPeolpleNum + " 座");
                pw_people.dismiss();

            }
        });


    }


    private void initMarkerDialog() {
        popu_view_marker = View.inflate(this, R.layout.dialog_marker_select, null);
        pw_marker = new PopupWindow(popu_view_marker, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw_marker.setFocusable(true);
        pw_marker.setOutsideTouchable(true);
        pw_marker.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        pw_marker.setAnimationStyle(R.style.BottomDialog_Animation);

        chageWindown(0.4f);
        pw_marker.showAtLocation(llActMain, Gravity.BOTTOM, 0, 0);
        final Button tvOk = popu_view_marker.findViewById(R.id.bt_ok);
        final LabelsView labels = (LabelsView) popu_view_marker.findViewById(R.id.labels);
        ArrayList<String> list = new ArrayList<>();
        list.add("有亲人");
        list.add("有儿童座椅");
        list.add("后备箱有空间");
        labels.setLabels(list);

        labels.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The button text switches between the "no special requirement" wording and the
                // confirm wording, depending on whether any label is currently selected.
                if (labels.getSelectLabelDatas().size() <= 0) {
                    tvOk.setText("无特殊要求");
                } else {
                    tvOk.setText("确定");
                }
            }
        });

        popu_view_marker.findViewById(R.id.iv_cancel).setOnClickListener(v -> {
            pw_marker.dismiss();

        });

        pw_marker.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                //设置背景颜色变亮
                chageWindown(1);
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selected labels are joined with commas; with none selected, the marker text is
                // cleared, so memo is sent empty.
                String markString = String.join(",", labels.getSelectLabelDatas());
                if (!TextUtils.isEmpty(markString)) {
                    tvMarker.setText(markString);
                } else {
                    tvMarker.setText("");
                }
                pw_marker.dismiss();
            }
        });

    }

    /**
     * 设置窗口背景透明度（变暗或恢复）
     */
    private void chageWindown(float alpha) {
        // Changes the alpha of the whole activity window; callers pass 0.4 when a popup opens and
        // 1 when it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = alpha;
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        getWindow().setAttributes(lp);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled searches keep the previous endpoint and map fields untouched.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case 168://搜索地点回调
                // For both request codes the result carries the coordinates under latitude_end and
                // longitude_end, plus address and adcode; the same orderMap keys as in
                // initEventAndData are overwritten.
                latitude_start = data.getDoubleExtra("latitude_end", 0.0);
                longitude_start = data.getDoubleExtra("longitude_end", 0.0);
                start_address = data.getStringExtra("address");
                tvCarStart.setText(start_address);

                if (!start_address.contains("·")) {
                    orderMap.put("saddr", start_address);
                } else {
                    orderMap.put("saddr", start_address.split("·")[1]);
                }
                String _startAdcode = data.getStringExtra("adcode");

                orderMap.put("scode",_startAdcode);
                orderMap.put("sloc", String.format(Locale.US, "%.6f", longitude_start) + "," + String.format(Locale.US, "%.6f", latitude_start));
                break;
            case 169://搜索地点回调
                latitude_end = data.getDoubleExtra("latitude_end", 0.0);
                longitude_end = data.getDoubleExtra("longitude_end", 0.0);
                end_address = data.getStringExtra("address");
                tvCarEnd.setText(end_address);

                if (!end_address.contains("·")) {
                    orderMap.put("taddr", end_address);
                } else {
                    orderMap.put("taddr", end_address.split("·")[1]);
                }

                String _endAdcode = data.getStringExtra("adcode");
                orderMap.put("tcode",_endAdcode);
                orderMap.put("tloc", String.format(Locale.US, "%.6f", longitude_end) + "," + String.format(Locale.US, "%.6f", latitude_end));

                break;
        }
    }


    @Override
    public void showSuccessData(SuccessBean bean) {
        // Posts a refresh event for other driver screens, opens the waiting screen with the new
        // trip id, and closes this screen so back does not return to the form.
        EventBus.getDefault().post(new Event.RefreshDriver());
        //下单成功刷新司机首页 跳转到等待界面
        Intent startWaiting = new Intent(this, WaitingDriverActivity.class);
        startWaiting.putExtra("id", bean.getId());
        startActivity(startWaiting);
        finish();
    }

    @Override
    public void showErrorData(String error) {

    }
}
