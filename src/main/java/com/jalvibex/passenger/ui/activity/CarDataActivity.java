/*
 * Lets the user pick a car brand and then a model, and hands both back to the caller as an
 * activity result. initEventAndData builds the two lists and asks the presenter for brand data,
 * and showSuccessCarData fills the brand list when the reply arrives. Tapping a brand stores its
 * name and loads that brand's models into the right-hand drawer. Tapping a model returns the
 * stored brand with that model and closes the screen.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.braritix.msrlib.view.indexbar.WaveSideBarView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.CarDataBean;
import com.jalvibex.passenger.contract.CarDataActivityContract;
import com.jalvibex.passenger.presenter.activity.CarDataActivityPresenter;
import com.jalvibex.passenger.ui.widget.pinnedheader.PinnedHeaderRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 品牌车型: brands on the left; a brand opens its models in the right drawer; a model returns
 * "brand" and "model".
 */
public class CarDataActivity extends BaseActivity<CarDataActivityPresenter> implements CarDataActivityContract.View {
    LinearLayout llBack;
    TextView tvBaseTitle;
    ImageView tvBaseRightIv;
    TextView tvBaseRight;
    RelativeLayout tops;
    PinnedHeaderRecyclerView rvBrand;
    PinnedHeaderRecyclerView rvCorp;
    LinearLayout llRightMenu;
    DrawerLayout drawer;
    WaveSideBarView mWaveSideBarView;

    private final List<CarDataBean> brands = new ArrayList<>();
    private final List<String> models = new ArrayList<>();
    private BaseQuickAdapter<CarDataBean, BaseViewHolder> brandAdapter;
    private BaseQuickAdapter<String, BaseViewHolder> modelAdapter;
    /**
     * Name of the brand last tapped. It is set before the drawer's model list is filled, so a
     * model tap always pairs with the brand whose models are showing.
     */
    private String brand;

    @Override
    public int getLayout() {
        return R.layout.activity_car_data;
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("选择品牌车型");
        // Both adapters wrap the list fields directly, so they show changes only after
        // notifyDataSetChanged is called.
        brandAdapter = new BaseQuickAdapter<CarDataBean, BaseViewHolder>(R.layout.item_text, brands) {
            @Override
            protected void convert(BaseViewHolder helper, CarDataBean item) {
                helper.setText(R.id.tv_name, item.getBrand());
            }
        };
        modelAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_text, models) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
                helper.setText(R.id.tv_name, item);
            }
        };
        rvBrand.setLayoutManager(new LinearLayoutManager(this));
        rvBrand.setAdapter(brandAdapter);
        rvCorp.setLayoutManager(new LinearLayoutManager(this));
        rvCorp.setAdapter(modelAdapter);
        brandAdapter.setOnItemClickListener((adapter, view, position) -> {
            brand = brands.get(position).getBrand();
            // Clearing first keeps an earlier brand's models out of the drawer; a brand with null
            // models opens an empty drawer.
            models.clear();
            if (brands.get(position).getModels() != null) models.addAll(brands.get(position).getModels());
            modelAdapter.notifyDataSetChanged();
            drawer.openDrawer(GravityCompat.END);
        });
        modelAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent data = new Intent();
            data.putExtra("brand", brand);
            // Reads from models, which still holds the list for the brand stored in brand.
            data.putExtra("model", models.get(position));
            setResult(RESULT_OK, data);
            finish();
        });
        // Sends an empty parameter map; the reply comes back through showSuccessCarData.
        mPresenter.getCarData(new HashMap<>());
    }

    /**
     * Closes the screen without setting a result.
     */
    public void onViewClicked() {
        finish();
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showSuccessCarData(List<CarDataBean> carDataBeans, long in_use) {
        // A null reply leaves the brand list empty instead of failing.
        brands.clear();
        if (carDataBeans != null) brands.addAll(carDataBeans);
        brandAdapter.notifyDataSetChanged();
    }
}
