/*
 * Exercises the errand tab (UUMainFragment) and the express-car tab (ExpressCarFragment) of
 * MainActivity under Robolectric against the StubServer. Each test logs a user in, builds
 * MainActivity on a tab and works through the screens that tab opens. Robolectric only records the
 * Intents the home starts, so the tests build each address activity from that Intent themselves.
 * For the start address, the result is handed back to the home with receiveResult. placeErrand is
 * the shared path from start address to end address to the running-order row, and three of the
 * four tests build on it.
 */
package com.jalvibex.passenger.uu;

import static com.jalvibex.passenger.TestBackend.click;
import static com.jalvibex.passenger.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvibex.passenger.LoginTest;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.TestBackend;
import com.jalvibex.passenger.ui.activity.MainActivity;
import com.jalvibex.passenger.ui.activity.UUSendEndAddressActivity;
import com.jalvibex.passenger.ui.activity.UUSendStartAddressActivity;
import com.jalvibex.passenger.ui.adapter.UUMainFragmentOrderAdapter;
import com.jalvibex.passenger.ui.fragment.ExpressCarFragment;
import com.jalvibex.passenger.ui.fragment.UUMainFragment;
import com.jalvibex.passenger.utils.CacheUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Errands (跑腿) and express cars (快车) on the home screen, against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class ErrandTest {
    /**
     * Created fresh for each test in setUp.
     */
    private StubServer server;
    /**
     * Stays null until openTab runs, and tearDown checks for that.
     */
    private ActivityController<MainActivity> home;
    private MainActivity main;

    @Before
    public void setUp() {
        // Permissions are granted before any activity is built, so every screen built later
        // already has them.
        server = TestBackend.server();
        TestBackend.grantPermissions();
    }

    /** The home's fragments leave the shared EventBus. */
    @After
    public void tearDown() {
        // Pauses, stops and destroys the home in that order. If a test failed before openTab, home
        // is null and there is nothing to tear down.
        if (home != null) home.pause().stop().destroy();
    }

    /** Opens the home on the given tab and returns that tab's fragment's view. */
    private View openTab(int tab, Class<? extends Fragment> type) {
        // setup() takes MainActivity through create, start and resume, so the tab's views exist
        // before they are looked up.
        home = Robolectric.buildActivity(MainActivity.class).setup();
        main = home.get();
        return TestBackend.tab(main, tab, type);
    }

    /** Picks the first place found for the keyword and confirms it with a contact. */
    private static void enter(Activity screen, String keyword, String phone) {
        ((EditText) screen.findViewById(R.id.et_search)).setText(keyword);
        // Waiting for a first row means the search for the keyword has answered.
        RecyclerView places = screen.findViewById(R.id.recyclerView);
        waitFor(() -> places.getChildCount() > 0);
        // Clicking row 0 selects the first place found.
        click(places.getChildAt(0));
        ((EditText) screen.findViewById(R.id.et_name)).setText("联系人");
        ((EditText) screen.findViewById(R.id.et_phone)).setText(phone);
        // Confirming makes the screen set its result, which placeErrand reads through the screen's
        // shadow.
        click(screen.findViewById(R.id.bt_ok));
    }

    /** Sends from 郑州站 to 郑州东站, both entered on the address screens; returns the running-order row. */
    private View placeErrand(String mob) {
        LoginTest.logIn(server, mob);
        View tab = openTab(2, UUMainFragment.class);
        TextView start = tab.findViewById(R.id.tv_sent_start);
        // The start field is filled from the current location. Waiting for the 郑州市 prefix makes
        // sure it has loaded before the start address is changed.
        waitFor(() -> start.getText().toString().startsWith("郑州市"));
        click(tab.findViewById(R.id.ll_send_stat));
        // The click only records the Intent, so the start screen is built from it on the next
        // line.
        Intent pick = shadowOf(main).getNextStartedActivity();
        UUSendStartAddressActivity from = Robolectric.buildActivity(UUSendStartAddressActivity.class, pick).setup().get();
        enter(from, "郑州站", mob);
        // Feeding the start screen's code and Intent back to main fills the start field with the
        // form city · place.
        shadowOf(main).receiveResult(pick, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        assertEquals("郑州市 · 郑州站", start.getText().toString());
        click(tab.findViewById(R.id.tv_send_end));
        // The end address uses its own contact phone, and its screen is built from the Intent the
        // tab recorded.
        enter(Robolectric.buildActivity(UUSendEndAddressActivity.class, shadowOf(main).getNextStartedActivity()).setup().get(), "郑州东站", "13900059999");
        RecyclerView orders = tab.findViewById(R.id.recyclerView_order);
        // A row in recyclerView_order appears once the errand has been placed.
        waitFor(() -> orders.getChildCount() > 0);
        return orders.getChildAt(0);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void bothAddressesPlaceAnErrandPricedByDistance() {
        View row = placeErrand("13900050001");
        // 待支付 ¥24.19 shows an unpaid order at the price the server gave for this route.
        assertEquals("待支付 ¥24.19", text(row, R.id.tv_time_des));
        assertEquals("郑州市 · 郑州站", text(row, R.id.tv_address_start));
        assertEquals("郑州市 · 郑州东站", text(row, R.id.tv_address_end));
    }

    @Test
    public void runningErrandIsCancelledWithAReason() {
        View row = placeErrand("13900050002");
        click(row.findViewById(R.id.ll_cancel));
        // The reason popup is found as the latest popup window the application shows. Child 1 of
        // labels picks the second reason.
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        click(((ViewGroup) popup.findViewById(R.id.labels)).getChildAt(1));
        click(popup.findViewById(R.id.bt_ok));
        // The toast 取消成功 confirms the server accepted the cancel.
        waitFor(() -> "取消成功".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView orders = main.findViewById(R.id.recyclerView_order);
        // The running-order list being GONE shows that no running errand remains.
        waitFor(() -> orders.getVisibility() == View.GONE);
    }

    @Test
    public void alipayAnswersUnpaidAndTheOrderStaysPayable() {
        View row = placeErrand("13900050003");
        click(row.findViewById(R.id.ll_pay));
        // Choosing Alipay in the payment dialog ends in the toast 支付失败.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay));
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        RecyclerView orders = main.findViewById(R.id.recyclerView_order);
        // After the failure the row still reads 待支付 with the same price.
        assertEquals("待支付 ¥24.19", text(orders.getChildAt(0), R.id.tv_time_des));
        // only the provider's notice pays: the order is still waiting for it
        server.confirmPayment(((UUMainFragmentOrderAdapter) orders.getAdapter()).getItem(0).getId());
    }

    @Test
    public void expressTabListsARunningOrder() {
        LoginTest.logIn(server, "13900050004");
        // The express order is booked straight on the server for the cached uid, skipping the UI.
        server.errands.bookExpressCar(CacheUtil.getStringData("uid", ""), "郑州站", "郑州东站");
        RecyclerView list = openTab(3, ExpressCarFragment.class).findViewById(R.id.recyclerView);
        // Also waiting for tv_name makes sure the row's layout is bound, not just added to the
        // list.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_name) != null);
        // The row shows the start and the end joined by an arrow, then the order state.
        assertEquals("郑州站 → 郑州东站  Waiting", text(list.getChildAt(0), R.id.tv_name));
    }
}
