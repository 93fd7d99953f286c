/*
 * Robolectric tests walk the driver side of hitchhiking against the stub server: document
 * certification, publishing a trip, fixed routes, serving and cancelling passengers, and the route
 * history. Many tests write server state directly through User fields and Hitch trips and orders,
 * then open a screen and check both what it shows and how those objects changed. Started screens
 * are built by hand with next, and their results go back with back. Several helpers loop inside
 * waitFor because data arrives asynchronously. The field lastPick is static, so the pause between
 * gallery openings does not restart with each new test instance.
 */
package com.jalvibex.passenger.driver;

import static com.jalvibex.passenger.TestBackend.click;
import static com.jalvibex.passenger.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jalvibex.passenger.LoginTest;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.TestBackend;
import com.jalvibex.passenger.ui.activity.LoginActivity;
import com.jalvibex.passenger.ui.activity.MainActivity;
import com.jalvibex.passenger.ui.fragment.HitchhikerMainFragment;
import com.jalvibex.passenger.ui.fragment.IsNoDriverFragment;
import com.jalvibex.passenger.ui.fragment.SFDriverFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;
import stubserver.User;
import android.os.Looper;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jalvibex.passenger.ui.activity.MapDriverInviteActivity;
import com.jalvibex.passenger.ui.activity.RoutePlanningActivity;
import com.jalvibex.passenger.utils.CacheUtil;
import com.jalvibex.passenger.ui.activity.ReservationDriverActivity;
import com.jalvibex.passenger.ui.activity.RouteListActivity;
import com.jalvibex.passenger.ui.activity.SFDriverLineActivity;
import com.jalvibex.passenger.ui.activity.SFDriverLineAddActivity;
import com.jalvibex.passenger.ui.activity.WaitingDriverActivity;
import org.robolectric.RuntimeEnvironment;
import java.math.BigDecimal;
import java.time.Duration;
import stubserver.Hitch;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

/** The driver side of the hitchhike tab against the stub backend. */
@RunWith(RobolectricTestRunner.class)
public class DriverTest {
    /**
     * Stub backend, set in setUp before each test; tests read and change its users, trips and
     * orders directly.
     */
    private StubServer server;
    /**
     * Wall-clock time of the last gallery tap. It starts at 0, so the first pick waits for
     * nothing: 0 + 850 is long past.
     */
    private static long lastPick;

    @Before
    public void setUp() {
        server = TestBackend.server();
        TestBackend.grantPermissions();
    }

    /** Builds the activity the screen started last. */
    private static <T extends Activity> T next(Activity from, Class<T> type) {
        // This consumes the next started intent and fails if it targets another class. It throws
        // when nothing was started.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The screen's result reaches the screen that asked for it. */
    private static void back(Activity to, Activity from) {
        assertTrue(from.isFinishing());
        // The child's own intent serves as the request, which matches only when the child was
        // built from the intent its parent started, as next does.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
    }

    /** Taps the image view and picks a photo in the gallery it opens; waits for the upload. */
    private static void pickPhoto(Activity screen, int view) throws IOException {
        // PictureSelector ignores a second gallery opened within 800 ms, as a person never does
        long ready = lastPick + 850;
        // This busy-waits until 850 ms after the previous tap, 50 ms beyond the selector's window.
        waitFor(() -> System.currentTimeMillis() > ready);
        lastPick = System.currentTimeMillis();
        click(screen.findViewById(view));
        // The gallery's intent becomes the request that the picked media is returned for.
        Intent gallery = shadowOf(screen).getNextStartedActivity();
        File photo = File.createTempFile("photo", ".jpg");
        // A few bytes are written to a temp .jpg file, whose path becomes both the path and the
        // real path of the picked media.
        Files.write(photo.toPath(), new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3, (byte) 0xff, (byte) 0xd9});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setRealPath(photo.getPath());
        // PictureSelector.putIntentResult packs the list into result data in the form the screen
        // reads back as its selection.
        shadowOf(screen).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // This waits for the upload dialog to close, and assumes the screen has shown a dialog by
        // then.
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
    }

    private static void clickRow(RecyclerView list, int position) {
        // The list must have at least position + 1 laid-out rows before the tap.
        waitFor(() -> list.getChildCount() > position);
        click(list.getChildAt(position));
    }

    /** The driver tab of the hitchhike page of a new home screen: its fragment once shown. */
    private static Fragment driverTab() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The hitchhike page has to be resumed before its child fragments can be read.
        waitFor(() -> page(main, HitchhikerMainFragment.class) != null);
        Fragment hitch = page(main, HitchhikerMainFragment.class);
        // The page adds its two tabs only after its view exists, so selecting the second tab must
        // wait for both.
        waitFor(() -> hitch.getView() != null && ((TabLayout) hitch.getView().findViewById(R.id.tabs)).getTabCount() == 2);
        ((TabLayout) hitch.getView().findViewById(R.id.tabs)).getTabAt(1).select();
        // The driver side is any resumed child fragment other than HitchhikerFragment, the
        // passenger side.
        waitFor(() -> hitch.getChildFragmentManager().getFragments().stream().anyMatch(f -> f.isResumed() && !f.getClass().getSimpleName().equals("HitchhikerFragment")));
        // Depending on certification this is IsNoDriverFragment or SFDriverFragment, so callers
        // check the type.
        return hitch.getChildFragmentManager().getFragments().stream().filter(f -> !f.getClass().getSimpleName().equals("HitchhikerFragment")).findFirst().get();
    }

    private static Fragment page(FragmentActivity a, Class<?> type) {
        // This returns the first resumed fragment of the type, or null while none is resumed.
        return a.getSupportFragmentManager().getFragments().stream().filter(f -> type.isInstance(f) && f.isResumed()).findFirst().orElse(null);
    }

    @Test
    public void certificationDocumentsGiveTheDriverTab() throws IOException {
        // The server-side User is kept so the vehicle details can be checked at the end.
        User user = server.user(LoginTest.logIn(server, "13900020001"));
        Fragment tab = driverTab();
        // A new user without documents gets IsNoDriverFragment.
        assertTrue(tab instanceof IsNoDriverFragment);
        click(tab.getView().findViewById(R.id.bt_add));
        Activity auth = next(tab.getActivity(), com.jalvibex.passenger.ui.activity.AuthInfoActivity.class);
        TextView idcState = auth.findViewById(R.id.tv_idc_state);
        waitFor(() -> "未认证".equals(idcState.getText().toString()));

        click(auth.findViewById(R.id.toIdcAudit));
        Activity idc = next(auth, com.jalvibex.passenger.ui.activity.IDCActivity.class);
        // The ID form is shown only after the screen has loaded its state.
        waitFor(() -> idc.findViewById(R.id.container).getVisibility() == View.VISIBLE);
        pickPhoto(idc, R.id.iv_idca);
        pickPhoto(idc, R.id.iv_idcb);
        click(idc.findViewById(R.id.btn_submit));
        waitFor(idc::isFinishing);
        back(auth, idc);
        waitFor(() -> "已认证".equals(idcState.getText().toString()));

        click(auth.findViewById(R.id.toDvcAudit));
        Activity dvc = next(auth, com.jalvibex.passenger.ui.activity.DVCActivity.class);
        pickPhoto(dvc, R.id.iv_vlca);
        pickPhoto(dvc, R.id.iv_dlca);
        pickPhoto(dvc, R.id.iv_vlcb);
        click(dvc.findViewById(R.id.toSelectBrand));
        Activity cars = next(dvc, com.jalvibex.passenger.ui.activity.CarDataActivity.class);
        // The fourth brand row and its first model give 大众 朗逸, which is checked below.
        clickRow(cars.findViewById(R.id.rv_brand), 3);
        clickRow(cars.findViewById(R.id.rv_corp), 0);
        back(dvc, cars);
        click(dvc.findViewById(R.id.toSelectColor));
        Activity colors = next(dvc, com.jalvibex.passenger.ui.activity.CarColorActivity.class);
        click(colors.findViewById(R.id.tmp_4));
        back(dvc, colors);
        assertEquals("大众 朗逸", ((TextView) dvc.findViewById(R.id.tv_brand)).getText().toString());
        click(dvc.findViewById(R.id.rb_3));
        ((CheckBox) dvc.findViewById(R.id.checkbox_red)).setChecked(true);
        click(dvc.findViewById(R.id.btn_submit));
        waitFor(dvc::isFinishing);
        back(auth, dvc);
        waitFor(() -> "已认证".equals(((TextView) auth.findViewById(R.id.tv_dvc_state)).getText().toString()));

        click(auth.findViewById(R.id.toInsAudit));
        Activity ins = next(auth, com.jalvibex.passenger.ui.activity.BaoDanActivity.class);
        pickPhoto(ins, R.id.iv_insa);
        click(ins.findViewById(R.id.toSelectDate));
        Dialog picker = ShadowDialog.getLatestDialog();
        // The picker is a dialog, so its confirm button is found by text in the decor view,
        // keeping the default date.
        click(find((ViewGroup) picker.getWindow().getDecorView(), "确定"));
        click(ins.findViewById(R.id.btn_submit));
        waitFor(ins::isFinishing);
        back(auth, ins);
        waitFor(() -> "已认证".equals(((TextView) auth.findViewById(R.id.tv_ins_state)).getText().toString()));
        // reopened, the stored policy goes again as the screen shows it
        click(auth.findViewById(R.id.toInsAudit));
        Activity again = next(auth, com.jalvibex.passenger.ui.activity.BaoDanActivity.class);
        // The date field fills from the stored policy, and submitting before that would send an
        // empty date.
        waitFor(() -> ((TextView) again.findViewById(R.id.tv_date)).length() > 0);
        click(again.findViewById(R.id.btn_submit));
        waitFor(again::isFinishing);
        back(auth, again);
        // The server User now holds the color and seat count sent from the vehicle form.
        assertEquals("白色", user.color);
        assertEquals(5, user.seats);

        // back on the driver tab, a pull re-checks the status and asks for a new login
        pull(tab.getView().findViewById(R.id.refreshLayout));
        waitFor(() -> "车主已认证通过，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(LoginActivity.class.getName(), shadowOf(tab.getActivity()).getNextStartedActivity().getComponent().getClassName());
        LoginTest.logIn(server, "13900020001");
        // After the new login the driver tab turns into SFDriverFragment.
        assertTrue(driverTab() instanceof SFDriverFragment);
    }

    /** A person's pull down on the list. */
    private static void pull(View list) {
        // Events start at y = 10 and move in 30 px steps to 900. Event times grow with y, 30 ms
        // per step, and ACTION_UP comes at 1000 ms, slow enough to read as a drag.
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 900; y += 30) list.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 100, 900, 0));
    }

    /** A signed-in driver whose documents passed. */
    private User driver(String mob) {
        User u = server.user(LoginTest.logIn(server, mob));
        // All four document states are set to Pass on the server user, so the app treats this
        // account as certified.
        u.ida = u.driver = u.ins = u.pingan = "Pass";
        return u;
    }

    /** The driver's trip from Zhengzhou station to Luoyang station in an hour, with 4 seats. */
    private Hitch.Trip trip(User driver) {
        // The trip belongs to this driver; the first argument is the id built from the mobile
        // number.
        Hitch.Trip t = server.hitch.newTrip("d" + driver.mob, driver);
        t.saddr = "郑州站";
        t.scode = "410103";
        t.sloc = "113.658310,34.745366";
        t.taddr = "洛阳站";
        t.tcode = "410303";
        t.tloc = "112.435890,34.684670";
        // Departure is in epoch seconds, one hour ahead.
        t.depart = System.currentTimeMillis() / 1000 + 3600;
        t.seats = 4;
        return t;
    }

    /** A passenger's open order along the trip (the passenger side publishes it). */
    private Hitch.Order order(User p, Hitch.Trip t) {
        Hitch.Order o = server.hitch.newOrder("p" + p.mob, p);
        o.saddr = "郑州长途汽车中心站";
        o.scode = "410103";
        o.sloc = "113.656120,34.742710";
        o.taddr = "洛阳汽车站";
        o.tcode = "410303";
        o.tloc = "112.437300,34.682400";
        // The order's window runs from 10 minutes before to 20 minutes after the trip's departure,
        // so the trip falls inside it.
        o.ftime = t.depart - 600;
        o.ltime = t.depart + 1200;
        // Two adults is where 已邀请到2位乘客 and 2人 in later assertions come from.
        o.adult = 2;
        o.price = new BigDecimal("60.00");
        return o;
    }

    private static View popup() {
        // This returns the latest popup's content and throws if no popup has been shown.
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    private static void touch(View view) {
        long t = SystemClock.uptimeMillis();
        // Only ACTION_DOWN at (1, 1) is sent, then the main looper runs, which is enough for views
        // that react on touch down.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static WaitingDriverActivity waiting(Hitch.Trip t) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WaitingDriverActivity.class).putExtra("id", t.id);
        WaitingDriverActivity w = Robolectric.buildActivity(WaitingDriverActivity.class, intent).setup().get();
        // The screen is ready once tv_des shows the trip's seats, for example 4 seats → 4座.
        waitFor(() -> ((TextView) w.findViewById(R.id.tv_des)).getText().toString().equals(t.seats + "座"));
        return w;
    }

    /** Opens the trip's passenger list, as the screen loaded it last, until its first row shows the status; taps the button. */
    private static void passengerAction(WaitingDriverActivity w, String status, int button) {
        View[] row = new View[1];
        waitFor(() -> {
            // Each try reopens the passenger popup, so the list reflects the screen's latest load.
            touch(w.findViewById(R.id.ll_open_popu));
            PopupWindow window = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
            if (window == null || !window.isShowing()) return false;
            RecyclerView list = window.getContentView().findViewById(R.id.recyclerView);
            // Rows appear only after 100 ms of looper time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            row[0] = list.getChildCount() > 0 ? list.getChildAt(0) : null;
            // A null status accepts any first row; otherwise the row's status text must match
            // exactly.
            boolean shown = row[0] != null && (status == null || status.contentEquals(((TextView) row[0].findViewById(R.id.tv_chengke_status)).getText()));
            // A popup that does not match is dismissed, so the next try can open it again.
            if (!shown) window.dismiss();
            return shown;
        });
        click(row[0].findViewById(button));
    }

    private static void sheet(String item) {
        View v = find((ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView(), item);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        click(v);
    }

    @Test
    public void publishADriverTrip() {
        User u = driver("13900020002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReservationDriverActivity.class)
                .putExtra("start_address", "郑州市 · 郑州站").putExtra("end_address", "洛阳市 · 洛阳站")
                .putExtra("latitude_start", 34.745366).putExtra("longitude_start", 113.658310)
                .putExtra("latitude_end", 34.684670).putExtra("longitude_end", 112.435890)
                .putExtra("startAdcode", "410103").putExtra("endAdcode", "410303");
        ReservationDriverActivity a = Robolectric.buildActivity(ReservationDriverActivity.class, intent).setup().get();
        // Running the looper lets the first popup appear before its button is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        click(popup().findViewById(R.id.tv_enter));
        View seats = popup();
        // The third seat label makes the trip publish with 3 seats, as asserted below.
        click(((ViewGroup) seats.findViewById(R.id.labels)).getChildAt(2));
        click(seats.findViewById(R.id.bt_ok));
        click(a.findViewById(R.id.bt_add));
        waitFor(a::isFinishing);
        Hitch.Trip t = server.hitch.trips(u).get(0);
        assertEquals(3, t.seats);
        assertEquals("郑州站", t.saddr);
        // No remark was entered, so the server stores an empty memo.
        assertEquals("", t.memo);
        WaitingDriverActivity w = next(a, WaitingDriverActivity.class);
        waitFor(() -> "3座".equals(((TextView) w.findViewById(R.id.tv_des)).getText().toString()));
    }

    @Test
    public void addFixedRoutesUpToFourAndRefuseAFifth() {
        driver("13900020003");
        SFDriverLineActivity lines = Robolectric.buildActivity(SFDriverLineActivity.class).setup().get();
        for (int i = 0; i < 4; i++) {
            int n = i;
            // The list holds one item before any route is added. On loops 0 and 1 the wait is for
            // 1 item, then for 2 and 3.
            waitFor(() -> ((RecyclerView) lines.findViewById(R.id.recyclerView)).getAdapter() != null
                    && ((RecyclerView) lines.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == Math.max(1, n));
            click(lines.findViewById(R.id.bt_add));
            SFDriverLineAddActivity add = next(lines, SFDriverLineAddActivity.class);
            TextView start = add.findViewById(R.id.tv_car_start);
            waitFor(() -> start.getText().length() > 0);
            click(add.findViewById(R.id.tv_car_end));
            // Each end point is shifted by n / 100 in latitude, so the four routes differ; for n =
            // 3 it is 34.71467.
            Intent picked = new Intent().putExtra("latitude_end", 34.684670 + n / 100.0).putExtra("longitude_end", 112.435890)
                    .putExtra("address", "洛阳市 · 洛阳站").putExtra("address_nocity", "洛阳站").putExtra("adcode", "410303");
            // The end picker's result is delivered directly, without building the picker screen.
            shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivity(), Activity.RESULT_OK, picked);
            click(add.findViewById(R.id.bt_add));
            waitFor(add::isFinishing);
        }
        RecyclerView list = lines.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 4 && list.getChildCount() == 4);
        // The start point the add screen prefilled is shown on the first route.
        assertEquals("郑州市 · 二七纪念塔", ((TextView) list.getChildAt(0).findViewById(R.id.tv_address_start)).getText().toString());
        click(lines.findViewById(R.id.bt_add));
        assertEquals("超过最大固定路线数量，不能再添加了！", ShadowToast.getTextOfLatestToast());
        // A fifth add only gives the toast and starts no screen.
        assertNull(shadowOf(lines).getNextStartedActivity());
    }

    @Test
    public void acceptAPassengerRequestAndFinishTheTrip() {
        String passenger = LoginTest.logIn(server, "13900020005");
        User p = server.user(passenger);
        Hitch.Trip t = trip(driver("13900020004"));
        Hitch.Order o = order(p, t);
        WaitingDriverActivity w = waiting(t);
        RecyclerView nearby = w.findViewById(R.id.recyclerView);
        // The first nearby row is the order set up along the trip.
        clickRow(nearby, 0);
        MapDriverInviteActivity invite = next(w, MapDriverInviteActivity.class);
        click(invite.findViewById(R.id.bt_invite));
        waitFor(invite::isFinishing);
        // Inviting accepts the order on the server and links it to this trip.
        assertEquals("Accept", o.state);
        assertSame(t, o.trip);
        waitFor(() -> "已邀请到2位乘客".equals(((TextView) w.findViewById(R.id.tv_invite)).getText().toString()));

        // the passenger takes the invitation on their screen and pays; the provider's notice confirms it
        String driver = CacheUtil.getStringData("tokenId", "");
        // The stored token is swapped to the passenger's, so RoutePlanningActivity's requests go
        // out as the passenger; the driver's token is restored afterwards.
        CacheUtil.saveStringData("tokenId", passenger);
        Intent answer = new Intent(RuntimeEnvironment.getApplication(), RoutePlanningActivity.class)
                .putExtra("id", o.id).putExtra("driverStart", t.sloc).putExtra("driverEnd", t.tloc);
        RoutePlanningActivity r = Robolectric.buildActivity(RoutePlanningActivity.class, answer).setup().get();
        waitFor(() -> ((TextView) r.findViewById(R.id.tv_driver_name)).getText().length() > 0);
        click(r.findViewById(R.id.bt_ok));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay));
        waitFor(r::isFinishing);
        // The server confirms payment, as the provider's notice would, which moves the order to
        // Enter.
        server.confirmPayment(o.id);
        assertEquals("Enter", o.state);
        CacheUtil.saveStringData("tokenId", driver);
        // and gets on board (the passenger's screen)
        o.up = true;
        o.state = "Start";
        // A pull reloads the trip, so the popup shows the passenger as on board.
        pull(w.findViewById(R.id.refreshLayout));
        // The first row has to show 送达乘客 before its send button is tapped; the dialog then
        // confirms delivery.
        passengerAction(w, "送达乘客", R.id.ll_send_stat);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(() -> "Finish".equals(o.state));
        touch(w.findViewById(R.id.ll_open_popu));
        // bt_over in the popup ends the whole trip, which closes the screen and finishes the trip
        // on the server.
        click(popup().findViewById(R.id.bt_over));
        waitFor(w::isFinishing);
        assertEquals("Finish", t.state);
    }

    @Test
    public void cancelAPassengerAndBlacklist() {
        User p = server.user(LoginTest.logIn(server, "13900020007"));
        User d = driver("13900020006");
        Hitch.Trip t = trip(d);
        Hitch.Order o = order(p, t);
        // The order is put in the accepted state directly, without going through the invite
        // screen.
        o.state = "Accept";
        o.trip = t;
        t.orders.add(o);
        WaitingDriverActivity w = waiting(t);
        waitFor(() -> "已邀请到2位乘客".equals(((TextView) w.findViewById(R.id.tv_invite)).getText().toString()));
        // A null status takes the first passenger row whatever its status.
        passengerAction(w, null, R.id.ll_cancel);
        sheet("取消并拉入黑名单");
        // Cancelling returns the order to Create, removes it from the trip, and records its user
        // in the driver's blacklist.
        waitFor(() -> "Create".equals(o.state));
        assertTrue(t.orders.isEmpty());
        assertTrue(d.blacklist.containsKey(o.user));
        // the blacklisted passenger no longer shows among the same-way passengers
        waitFor(() -> "未邀请顺路乘客".equals(((TextView) w.findViewById(R.id.tv_invite)).getText().toString()));
        RecyclerView nearby = w.findViewById(R.id.recyclerView);
        // The nearby list must end up empty, not just be missing its adapter.
        waitFor(() -> nearby.getAdapter() != null && ((BaseQuickAdapter<?, ?>) nearby.getAdapter()).getData().isEmpty());
    }

    @Test
    public void routeListShowsTheFinishedTrip() {
        User p = server.user(LoginTest.logIn(server, "13900020009"));
        // Another user's trip exists, so the single-row check below shows the list holds only this
        // driver's trips.
        trip(server.user(LoginTest.logIn(server, "13900020010")));
        Hitch.Trip t = trip(driver("13900020008"));
        Hitch.Order o = order(p, t);
        o.state = "Finish";
        o.trip = t;
        t.orders.add(o);
        t.state = "Finish";
        RouteListActivity routes = Robolectric.buildActivity(RouteListActivity.class).setup().get();
        RecyclerView list = routes.findViewById(R.id.recyclerView);
        // This waits until the first row is fully bound, with its state view present.
        waitFor(() -> list.getChildCount() > 0 && list.getChildAt(0).findViewById(R.id.tv_state) != null);
        View row = list.getChildAt(0);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("已完成", ((TextView) row.findViewById(R.id.tv_state)).getText().toString());
        assertEquals("郑州市 · 郑州站", ((TextView) row.findViewById(R.id.tv_address_start)).getText().toString());
        // The time line includes the adult count and the order price, 2 and 60.00.
        assertTrue(((TextView) row.findViewById(R.id.tv_time_des)).getText().toString().contains("2人    (60.00元)"));
    }

    private static View find(ViewGroup group, String text) {
        // This is a depth-first search: it returns the first TextView whose text matches exactly,
        // or null when none does.
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
            View found = v instanceof ViewGroup ? find((ViewGroup) v, text) : null;
            if (found != null) return found;
        }
        return null;
    }
}
