/*
 * Runs the passenger home screen, starting with the user fetch in initEventAndData. The presenter
 * answers that fetch through showSuccessMeData, which stores the driver flag and pingAn value
 * through CacheUtil. It also calls closeWaiteDialog, which builds the pages once. The intent is
 * checked for the "exit" extra on first start and again on every new intent. A sign-out therefore
 * skips the service start and the fetch.
 */
package com.jalvibex.passenger.ui.activity;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayoutMediator;
import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.bean.MyDataBean;
import com.jalvibex.passenger.contract.MainActivityContract;
import com.jalvibex.passenger.presenter.activity.MainActivityPresenter;
import com.jalvibex.passenger.tcp.TcpService;
import com.jalvibex.passenger.ui.fragment.CrossCityFragment;
import com.jalvibex.passenger.ui.fragment.ExpressCarFragment;
import com.jalvibex.passenger.ui.fragment.HitchhikerMainFragment;
import com.jalvibex.passenger.ui.fragment.UUMainFragment;
import com.jalvibex.passenger.utils.CacheUtil;
import com.jalvibex.passenger.utils.ToastUtil;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * The home: one page per home fragment, the way to the personal centre, and the push service.
 * Opened with "exit" after sign-out, it clears the stored session and returns to login; with
 * "Refresh" it reloads the user and the home pages' running orders.
 */
public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityContract.View {
    /**
     * The order of these titles matches the positions in createFragment: 0 is
     * HitchhikerMainFragment, 1 is CrossCityFragment, 2 is UUMainFragment and 3 is
     * ExpressCarFragment. Its length also sets the page count.
     */
    private final String[] titles = {"顺风车", "城际", "跑腿", "快车"};

    @Override
    public int getLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        // Returning here keeps a signed-out start from launching TcpService or fetching the user
        // for an activity that is already finishing.
        if (signOut(getIntent())) {
            return;
        }
        findViewById(R.id.tv_me).setOnClickListener(v -> startActivity(new Intent(this, MeActivity.class)));
        startService(new Intent(this, TcpService.class));
        // The pages are not built here. An empty map asks for the current user with no filters.
        mPresenter.getMeData(new HashMap<>());
    }

    /** The pages, built once the driver status is stored: the hitchhike page reads it when it first shows. */
    private void showPages() {
        ViewPager2 viewPager2 = findViewById(R.id.vp_main);
        // Swiping is turned off, so the pages change only through the tabs.
        viewPager2.setUserInputEnabled(false);
        viewPager2.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // The default branch covers position 0 as well as any position outside 1 to 3.
                switch (position) {
                    case 1:
                        return new CrossCityFragment();
                    case 2:
                        return new UUMainFragment();
                    case 3:
                        return new ExpressCarFragment();
                    default:
                        return new HitchhikerMainFragment();
                }
            }

            @Override
            public int getItemCount() {
                return titles.length;
            }
        });
        // attach links the tabs to the pager. Each tab's label is read from titles at the same
        // index.
        new TabLayoutMediator(findViewById(R.id.tab_main), viewPager2, (tab, position) -> tab.setText(titles[position])).attach();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls see these extras instead of the ones
        // from the first launch.
        setIntent(intent);
        // signOut is checked first, so an intent carrying both "exit" and "Refresh" only signs
        // out.
        if (!signOut(intent) && intent.getBooleanExtra("Refresh", false)) {
            mPresenter.getMeData(new HashMap<>());
            EventBus.getDefault().post(new Event.RefreshPassenger());
        }
    }

    private boolean signOut(Intent intent) {
        if (!intent.getBooleanExtra("exit", false)) {
            return false;
        }
        // The stored session is cleared before the login screen starts, so the login screen no
        // longer finds it.
        CacheUtil.clear();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
        return true;
    }

    @Override
    public void showSuccessMeData(MyDataBean myDataBean) {
        // A user counts as a driver only when all three values are exactly "Pass". "Pass".equals
        // never throws on null, so a null value just gives false. For example, driver "Pass", ins
        // "Pass" and ida null store isDriver false.
        boolean isDriver = "Pass".equals(myDataBean.getDriver()) && "Pass".equals(myDataBean.getIns())
                && "Pass".equals(myDataBean.getIda());
        CacheUtil.saveBooleanData(this, "isDriver", isDriver);
        CacheUtil.saveStringData("pingAn", myDataBean.getPingan());
    }

    /** getMeData ends here whether it answered or failed: the pages come then. */
    @Override
    public void closeWaiteDialog() {
        super.closeWaiteDialog();
        // A null adapter means the pages were never built. A later fetch from a "Refresh" intent
        // therefore reaches this point without building them twice, and a destroyed activity is
        // skipped.
        if (!isDestroyed() && ((ViewPager2) findViewById(R.id.vp_main)).getAdapter() == null) {
            showPages();
        }
    }

    @Override
    public void showSuccessErrorData(String data) {
        ToastUtil.showToast(data);
    }

    @Override
    public void showSuccessModifyPlau(String data) {
    }

    @Override
    public void showSuccessSubmoneyData(String data) {
    }
}
