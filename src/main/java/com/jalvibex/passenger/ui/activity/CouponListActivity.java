/*
 * Shows the coupon screen as two swipeable pages, one per tab, and draws the selected tab through
 * a custom text view. initEventAndData fills mFragmentList and gives ViewPager2 an adapter that
 * hands out those same instances by position. It then links the pager to the tab strip through
 * TabLayoutMediator, which labels each tab from title at the same index. The tabs exist only after
 * attach(), so the custom view for tab 0 and the selection listener have to come after it.
 */
package com.jalvibex.passenger.ui.activity;

import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.CouponBean;
import com.jalvibex.passenger.contract.CouponActivityContract;
import com.jalvibex.passenger.presenter.activity.CouponActivityPresenter;
import com.jalvibex.passenger.ui.fragment.CouponHistoryListFragment;
import com.jalvibex.passenger.ui.fragment.CouponListFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * @Discription: 优惠券
 */

public class CouponListActivity extends BaseActivity<CouponActivityPresenter> implements CouponActivityContract.View {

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
    @BindView(R.id.tabs)
    TabLayout tabs;
    @BindView(R.id.view_pager2)
    ViewPager2 viewPager2;
    /**
     * Labels indexed by page position, so their order must match mFragmentList: index 0 labels
     * CouponListFragment and index 1 labels CouponHistoryListFragment.
     */
    private String[] title = {"可用", "不可用"};
    /**
     * Pages in tab order; the adapter's item count is this list's size, so each entry added here
     * yields one tab.
     */
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_coupon01;
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("优惠券");
        MobclickAgent.onEvent(this, "HomePage_click_coupon");
        mFragmentList.add(new CouponListFragment());
        mFragmentList.add(new CouponHistoryListFragment());
        // The adapter is built with this activity, so the pages live in its fragment manager;
        // createFragment returns the list entry at that position rather than building a new one.
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @Override
            public Fragment createFragment(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return mFragmentList.size();
            }
        });
        new TabLayoutMediator(tabs, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(TabLayout.Tab tab, int position) {
                tab.setText(title[position]);
            }
        }).attach();
        // The listener below is added after tab 0 is already selected, so it never fires for that
        // first selection; the custom view is applied to tab 0 by hand here. getTabAt(0) is
        // non-null only because attach() has already built the tabs.
        TabLayout.Tab tabAt = tabs.getTabAt(0);// 需要放大的Tab
        TextView textView = (TextView) LayoutInflater.from(this).inflate(R.layout.tablayout_textview, null);//创建TextView
        textView.setText(tabAt.getText());// 如果没有自定义视图，则无法显示原文字
        tabAt.setCustomView(textView);// 设置为自定义视图
        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                TextView textView = (TextView) LayoutInflater.from(CouponListActivity.this).inflate(R.layout.tablayout_textview, null);//创建TextView
                textView.setText(tab.getText());// 显示原文字
                tab.setCustomView(textView);// 设置为自定义视图
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);// 取消自定义视图
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void showErrorData(String error) {

    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void showSuccessCoupon(CouponBean couponBean) {

    }

    @Override
    public void showSuccessNextPageCoupon(CouponBean couponBean) {

    }
}
