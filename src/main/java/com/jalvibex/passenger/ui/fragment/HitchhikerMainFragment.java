/*
 * Hosts a two-page pager: when data is lazily loaded, it builds a list of two child fragments,
 * hands the list to a ViewPager2 adapter, and links the pager to a TabLayout labelled from the
 * title array. The second page depends on cached values. A user flagged as a driver whose cached
 * pingAn value is "Pass" gets SFDriverFragment; everyone else gets IsNoDriverFragment. The
 * selected tab shows an inflated custom TextView, which is swapped in and out as the selection
 * changes. The presenter contract callbacks are accepted but do nothing here.
 */
package com.jalvibex.passenger.ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseNetFragment;
import com.jalvibex.passenger.bean.AdressStateBean;
import com.jalvibex.passenger.bean.BannerBean;
import com.jalvibex.passenger.bean.HomeDataBean;
import com.jalvibex.passenger.bean.SFOrderRuningBean;
import com.jalvibex.passenger.contract.HitchhikerFragmentContract;
import com.jalvibex.passenger.presenter.fragment.HitchhikerFragmentPresenter;
import com.jalvibex.passenger.utils.CacheUtil;

import java.util.ArrayList;
import java.util.List;

public class HitchhikerMainFragment extends BaseNetFragment<HitchhikerFragmentPresenter> implements HitchhikerFragmentContract.View {
    @BindView(R.id.view_pager2)
    ViewPager2 viewPager2;
    @BindView(R.id.tabs)
    TabLayout tabs;
    /**
     * Indexed by page position, so it needs one label for each entry in mFragmentList.
     */
    private String[] title = {"乘客", "车主"};
    private HitchhikerFragment hitchhikerFragment;
    private SFDriverFragment sfDriverFragment;

    /**
     * Filled only in initLazyData. The adapter reads from it directly, so its order is the page
     * order.
     */
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    protected View initView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_hitchhiker, null);
    }

    @Override
    protected void initInject() {
        getFragmentComponent().inject(this);
    }

    @Override
    protected void initLazyData() {
        hitchhikerFragment = new HitchhikerFragment();
        mFragmentList.add(hitchhikerFragment);
        // Missing cache entries default to false and "None", which fall through to the
        // IsNoDriverFragment page.
        boolean isDriver = CacheUtil.getBooleanData("isDriver", false);
        String pingAn = CacheUtil.getStringData("pingAn", "None");


        if (isDriver && "Pass".equals(pingAn)) {
            sfDriverFragment = new SFDriverFragment();
            mFragmentList.add(sfDriverFragment);
        } else {
            mFragmentList.add(new IsNoDriverFragment());
        }
        // createFragment returns the prebuilt instance at that index rather than constructing a
        // new one.
        viewPager2.setAdapter(new FragmentStateAdapter(HitchhikerMainFragment.this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getItemCount() {
                return mFragmentList.size();
            }
        });

        // attach needs the adapter already set. The mediator creates one tab per adapter item and
        // labels it through onConfigureTab, so the two pages rely on the two titles.
        new TabLayoutMediator(tabs, viewPager2, new TabLayoutMediator.TabConfigurationStrategy() {
            @Override
            public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                tab.setText(title[position]);
            }
        }).attach();
        // The first tab gets its custom view by hand, because the listener added below is not
        // called for the tab that is already selected.
        TabLayout.Tab tab = tabs.getTabAt(0);
        TextView view = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tablayout_textview, null);
        view.setText(tab.getText());
        tab.setCustomView(view);

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // A fresh TextView is inflated on each selection, and unselecting drops it, so
                // only the selected tab carries the custom view.
                TextView view = (TextView) LayoutInflater.from(mActivity).inflate(R.layout.tablayout_textview, null);
                view.setText(tab.getText());
                tab.setCustomView(view);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

    }


    @Override
    protected void onInvisible() {

    }

    @Override
    public void showSuccessData(List<SFOrderRuningBean> sfOrderRuningBeans, long total) {

    }

    @Override
    public void showSuccessAddressStateData(AdressStateBean sfOrderRuningBeans) {

    }

    @Override
    public void showErrorData(String message) {

    }

    @Override
    public void showSuccessHomeData(HomeDataBean data) {

    }


    @Override
    public void showSucessBannerData(List<BannerBean> sfOrderRuningBeans, long total) {

    }

    @Override
    public void showSucessAdTopData(List<BannerBean> sfOrderRuningBeans, long total) {

    }


}
