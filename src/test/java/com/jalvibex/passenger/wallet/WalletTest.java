/*
 * Opens each wallet screen directly with Robolectric.buildActivity against the StubServer. Each
 * test checks both what the screen shows and the User, order or coupon objects the server holds.
 * finishedTrip seeds a finished hitchhike order whose price shows up as the driver's balance, and
 * it leaves the driver signed in. Screens load asynchronously, so each test waits with waitFor
 * before reading rows. Money is compared as the formatted text the screens show, or as BigDecimal
 * values on the server's User.
 */
package com.jalvibex.passenger.wallet;

import static com.jalvibex.passenger.TestBackend.click;
import static com.jalvibex.passenger.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.jalvibex.passenger.LoginTest;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.TestBackend;
import com.jalvibex.passenger.ui.activity.CouponListActivity;
import com.jalvibex.passenger.ui.activity.DriverRedListActivity;
import com.jalvibex.passenger.ui.activity.MyMoneyActivity;
import com.jalvibex.passenger.ui.activity.MyMoneyListActivity;
import com.jalvibex.passenger.ui.activity.OrderListActivity;
import com.jalvibex.passenger.ui.activity.TixiainActivity;
import com.jalvibex.passenger.ui.activity.WithdrawActivity;
import com.jalvibex.passenger.ui.activity.WithdrawConfActivity;
import com.jalvibex.passenger.ui.activity.WithdrawSuccessActivity;
import com.jalvibex.passenger.utils.CacheUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.time.LocalDate;

import stubserver.Hitch;
import stubserver.StubServer;
import stubserver.User;

/** The wallet screens (MeActivity opens them) against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
    /**
     * Replaced for each test in setUp.
     */
    private StubServer server;

    @Before
    public void setUp() {
        // Fresh backend and granted permissions before any screen is built.
        server = TestBackend.server();
        TestBackend.grantPermissions();
    }

    /** A finished hitchhike order of the passenger, carried on a trip of the driver; the driver is signed in last. */
    private Hitch.Order finishedTrip(String passengerMob, String driverMob, String price) {
        // The passenger logs in first and the driver second. That leaves the driver's session
        // cached, so screens built afterwards act as the driver.
        User passenger = server.user(LoginTest.logIn(server, passengerMob));
        String driver = LoginTest.logIn(server, driverMob);
        Hitch.Trip trip = server.newTrip(driver);
        // The order id is w plus the passenger's mobile, so orders made for different passengers
        // get different ids.
        Hitch.Order o = server.hitch.newOrder("w" + passengerMob, passenger);
        o.saddr = "郑州站";
        o.scode = "410103";
        o.taddr = "开封站";
        o.tcode = "410205";
        // ftime and ltime are both set to the current time in seconds.
        o.ftime = o.ltime = System.currentTimeMillis() / 1000;
        o.adult = 2;
        // The price is parsed from the string as given, so "35.50" keeps two decimals while "30"
        // has none.
        o.price = new BigDecimal(price);
        o.trip = trip;
        // The order is marked Finish and linked both ways, through o.trip and trip.orders, without
        // going through the app's booking flow.
        o.state = "Finish";
        trip.orders.add(o);
        return o;
    }

    @Test
    public void balanceAndRecordsShowWhatTheServerHolds() {
        finishedTrip("13900060001", "13900060002", "35.50");
        MyMoneyActivity screen = Robolectric.buildActivity(MyMoneyActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.rv_amt);
        // The balance and the records load asynchronously, so the test waits for an adapter and
        // exactly one row.
        waitFor(() -> rows.getAdapter() != null && rows.getChildCount() == 1);
        // The balance equals the single order's price, 35.50.
        assertEquals("35.50", ((TextView) screen.findViewById(R.id.tv_amt)).getText().toString());
        TextView amt = rows.getChildAt(0).findViewById(R.id.tv_amt), source = rows.getChildAt(0).findViewById(R.id.tv_source);
        assertEquals("+ 35.50", amt.getText().toString());
        // The record's source is the order's start address.
        assertEquals("郑州站", source.getText().toString());
        click(screen.findViewById(R.id.tv_base_right));
        // tv_base_right only records an Intent, so the full list is built from it.
        MyMoneyListActivity more = Robolectric.buildActivity(MyMoneyListActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        RecyclerView all = more.findViewById(R.id.recyclerView);
        waitFor(() -> all.getChildCount() == 1);
        assertEquals("+ 35.50", ((TextView) all.getChildAt(0).findViewById(R.id.tv_amt)).getText().toString());
    }

    @Test
    public void withdrawLowersTheBalanceAndMoreThanItIsRefused() {
        finishedTrip("13900060011", "13900060012", "30");
        // The cached tokenId belongs to the driver, who logged in last, and server.user resolves
        // it to the driver's User.
        User driver = server.user(CacheUtil.getStringData("tokenId", ""));
        // aname and akey make up the payout account. The card line shows the last four characters
        // of akey: 13900060012 gives 手机尾号 0012.
        driver.aname = "张三";
        driver.akey = "13900060012";
        WithdrawActivity screen = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        TextView max = screen.findViewById(R.id.tv_max);
        // The maximum shows the 30 balance with two decimals, as 30.00.
        waitFor(() -> "30.00".equals(max.getText().toString()));
        assertEquals("手机尾号 0012", ((TextView) screen.findViewById(R.id.tv_card)).getText().toString());
        EditText amount = screen.findViewById(R.id.et_amt);
        // 30.01 is one cent over the balance. The toast is read right after the click with no
        // waiting, and no next screen is started.
        amount.setText("30.01");
        click(screen.findViewById(R.id.btn_submit));
        assertEquals("账户余额不足，无法提现", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(screen).getNextStartedActivity());
        amount.setText("12.5");
        click(screen.findViewById(R.id.btn_submit));
        waitFor(screen::isFinishing);
        assertEquals(WithdrawSuccessActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        // 30 minus 12.5 leaves 17.50. Because BigDecimal equals compares scale, this also requires
        // the server to keep the amount at two decimals.
        assertEquals(new BigDecimal("17.50"), driver.amount);
        TixiainActivity history = Robolectric.buildActivity(TixiainActivity.class).setup().get();
        RecyclerView rows = history.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1);
        // The withdrawal record shows ¥ 12.50 with two decimals and the state 处理中.
        assertEquals("¥ 12.50", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_amt)).getText().toString());
        assertEquals("处理中", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
    }

    @Test
    public void setTheWithdrawalAccount() {
        User u = server.user(LoginTest.logIn(server, "13900060021"));
        WithdrawConfActivity screen = Robolectric.buildActivity(WithdrawConfActivity.class).setup().get();
        ((EditText) screen.findViewById(R.id.et_aname)).setText("李四");
        ((EditText) screen.findViewById(R.id.et_akey)).setText("lisi@example.com");
        // Submitting writes both fields to the user on the server. The screen then toasts 更新成功 and
        // finishes, and the test waits for the finish.
        click(screen.findViewById(R.id.doSubmit));
        waitFor(screen::isFinishing);
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast());
        assertEquals("李四", u.aname);
        assertEquals("lisi@example.com", u.akey);
    }

    @Test
    public void orderHistoryListsAFinishedOrder() {
        finishedTrip("13900060031", "13900060032", "20");
        // The passenger logs in again because finishedTrip left the driver signed in, and this
        // history is the passenger's.
        LoginTest.logIn(server, "13900060031");
        OrderListActivity screen = Robolectric.buildActivity(OrderListActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getAdapter() != null);
        ((TabLayout) screen.findViewById(R.id.tabs)).getTabAt(1).select();
        // Tab 1 holds the finished order. The test waits for tv_state so that the row is bound
        // before its text is read.
        waitFor(() -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.tv_state) != null);
        assertEquals("已完成", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_state)).getText().toString());
        assertEquals("郑州市 · 郑州站", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_address_start)).getText().toString());
    }

    @Test
    public void couponsSplitIntoUsableAndUsed() {
        User u = server.user(LoginTest.logIn(server, "13900060041"));
        // One template is given three times: once usable from today, once given and then used at
        // once, and once with a validity window long past.
        JsonObject tmpl = new JsonObject();
        tmpl.addProperty("prod", "Sfc");
        tmpl.addProperty("type", "Amt");
        tmpl.addProperty("min", "0");
        tmpl.addProperty("max", "");
        tmpl.addProperty("amt", "5");
        tmpl.addProperty("name", "顺风车立减券");
        tmpl.addProperty("source", "郑州市");
        String today = LocalDate.now().toString();
        server.coupons.give(u.id, tmpl, today, "");
        // give returns the new coupon, whose id is passed to use to mark that coupon used.
        server.coupons.use(u.id, server.coupons.give(u.id, tmpl, today, "").get("id").getAsString());
        server.coupons.give(u.id, tmpl, "2020-01-01", "2020-12-31");
        CouponListActivity screen = Robolectric.buildActivity(CouponListActivity.class).setup().get();
        ViewPager2 pager = screen.findViewById(R.id.view_pager2);
        // ViewPager2 keeps its pages in an inner RecyclerView at child 0. Page 0's list is reached
        // through that RecyclerView's layout manager.
        RecyclerView usable = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(0).findViewById(R.id.recyclerView);
        waitFor(() -> usable.getAdapter() != null && usable.getChildCount() == 1);
        // Switching without animation and then waiting makes sure page 1's view exists before it
        // is looked up.
        pager.setCurrentItem(1, false);
        waitFor(() -> ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(1) != null);
        RecyclerView used = ((RecyclerView) pager.getChildAt(0)).getLayoutManager().findViewByPosition(1).findViewById(R.id.recyclerView);
        waitFor(() -> used.getAdapter() != null && used.getChildCount() == 2);
        // The adapters' item counts are checked as well as the laid-out children: one usable
        // coupon, and two in the other tab, namely the used one and the one past its window.
        assertTrue(usable.getAdapter().getItemCount() == 1 && used.getAdapter().getItemCount() == 2);
    }

    @Test
    public void grantedRewardIsListedWithAmountAndTime() {
        User driver = server.user(LoginTest.logIn(server, "13900060051"));
        // Granting the reward both lists it and credits the driver, so 18.80 also lands on
        // driver.amount.
        server.grantReward(driver.id, "冲单奖励", "18.80");
        DriverRedListActivity screen = Robolectric.buildActivity(DriverRedListActivity.class).setup().get();
        RecyclerView rows = screen.findViewById(R.id.recyclerView);
        waitFor(() -> rows.getChildCount() == 1 && rows.getChildAt(0).findViewById(R.id.tv_money) != null);
        assertEquals("冲单奖励", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("¥ 18.80", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_money)).getText().toString());
        // The time starts with today's date, since LocalDate.now().toString() gives the yyyy-MM-dd
        // form.
        assertTrue(((TextView) rows.getChildAt(0).findViewById(R.id.tv_time)).getText().toString().startsWith(LocalDate.now().toString()));
        // equals on BigDecimal also checks scale, so the credited amount must keep two decimals.
        assertEquals(new BigDecimal("18.80"), driver.amount);
    }
}
