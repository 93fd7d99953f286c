/*
 * Robolectric tests drive the cross-city tab of the home screen against the stub server from
 * TestBackend. Each child screen is built by hand from the intent its parent started, and the
 * finished child's result is handed back with answer. The helpers build on each other: plans makes
 * the shift-list intent, tomorrow switches that list to its second tab, config opens the booking
 * screen from a shift row, point fills a pick-up or drop-off station, and book runs a whole
 * booking up to the Alipay dialog. The tall w400dp-h1200dp screen lets more list rows be laid out
 * at once.
 */
package com.jalvibex.passenger.city;

import static com.jalvibex.passenger.TestBackend.click;
import static com.jalvibex.passenger.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.google.android.material.tabs.TabLayout;
import com.jalvibex.passenger.LoginTest;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.TestBackend;
import com.jalvibex.passenger.ui.activity.LineConfigActivity;
import com.jalvibex.passenger.ui.activity.MainActivity;
import com.jalvibex.passenger.ui.activity.MapSearchActivity;
import com.jalvibex.passenger.ui.activity.RemarksActivity;
import com.jalvibex.passenger.ui.activity.SearchAdressActivity;
import com.jalvibex.passenger.ui.activity.SearchEndCityActivity;
import com.jalvibex.passenger.ui.activity.SearchStartCityActivity;
import com.jalvibex.passenger.ui.activity.TripPlanListActivity;
import com.jalvibex.passenger.ui.fragment.CrossCityFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** The cross-city (城际) tab: stations, tomorrow's shifts, booking and paying, running orders. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1200dp")
public class CityTest {
    /**
     * Stub backend, set in setUp before each test; tests log users in on it and it answers the
     * app's requests.
     */
    private StubServer server;
    /**
     * Home screen built by openCity; the tests read the intents it starts and hand results back to
     * it, so openCity must run before those steps.
     */
    private MainActivity main;

    @Before
    public void setUp() {
        server = TestBackend.server();
        TestBackend.grantPermissions();
    }

    /**
     * The cross-city fragment is looked up on tab index 1, the second tab, and its root view is
     * returned.
     */
    private View openCity() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        return TestBackend.tab(main, 1, CrossCityFragment.class);
    }

    /**
     * The activity is built with the intent and run up to resumed, in place of the launch the
     * framework would do on a device.
     */
    private static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /**
     * This waits until the screen has started something, then consumes that intent, so a second
     * call sees the following start, not the same one.
     */
    private static Intent started(Activity from) {
        waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
        return shadowOf(from).getNextStartedActivity();
    }

    /** Hands the finished child's result back to the screen that asked for it. */
    private static void answer(Activity parent, Intent request, Activity child) {
        // Until the child has called finish, its result code and data may still change.
        assertTrue(child.isFinishing());
        // Robolectric matches the request intent to the request code the parent used when it
        // started the child for a result.
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
    }

    /**
     * This is a depth-first search: it returns true as soon as any TextView in the tree holds
     * exactly the text. A view that is neither a TextView nor a ViewGroup ends its branch.
     */
    private static boolean shows(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return true;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) if (shows(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    /** The list's row showing the text, once it is there. */
    private static View row(ViewGroup list, String text) {
        // A one-slot array lets the lambda store its find, because it may only capture effectively
        // final locals.
        View[] found = new View[1];
        waitFor(() -> {
            // Every child is checked, so when several rows match, the last one wins. A
            // RecyclerView only has its laid-out rows as children, so a row scrolled out of view
            // is never found.
            for (int i = 0; i < list.getChildCount(); i++) if (shows(list.getChildAt(i), text)) found[0] = list.getChildAt(i);
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * This throws if the id is absent or its view is not a TextView.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The shift list on the 明天 tab, once today's list has given way to tomorrow's. */
    private static TripPlanListActivity tomorrow(Intent intent) {
        TripPlanListActivity plans = open(TripPlanListActivity.class, intent);
        RecyclerView list = plans.findViewById(R.id.recyclerView);
        // The list gets an adapter only once today's shifts have loaded, and that adapter is kept
        // to compare against.
        waitFor(() -> list.getAdapter() != null);
        RecyclerView.Adapter<?> today = list.getAdapter();
        ((TabLayout) plans.findViewById(R.id.tabs_select_time)).getTabAt(1).select();
        // Selecting 明天 puts a new adapter on the list. Waiting for an instance other than today's
        // keeps later row lookups from reading today's shifts.
        waitFor(() -> list.getAdapter() != today);
        return plans;
    }

    /**
     * The extra keys must match the ones the shift list reads, spelling included.
     */
    private static Intent plans(String sid, String sname, String tid, String tname) {
        return new Intent(RuntimeEnvironment.getApplication(), TripPlanListActivity.class).putExtra("start_adress_id", sid)
                .putExtra("start_adress", sname).putExtra("end_address_id", tid).putExtra("end_address", tname);
    }

    /**
     * This taps the field, opens the address picker from the intent it started, taps the named
     * row, and passes the picker's result back to the booking screen.
     */
    private static void point(LineConfigActivity config, int field, String name) {
        click(config.findViewById(field));
        Intent request = started(config);
        SearchAdressActivity pick = open(SearchAdressActivity.class, request);
        click(row(pick.findViewById(R.id.recyclerView), name));
        answer(config, request, pick);
    }

    /** The booking of tomorrow's shift at dhm from 郑州二七站 to 洛阳站. */
    private LineConfigActivity config(String mob, String dhm) {
        LoginTest.logIn(server, mob);
        TripPlanListActivity plans = tomorrow(plans("1001", "郑州二七站", "2001", "洛阳站"));
        click(row(plans.findViewById(R.id.recyclerView), dhm));
        LineConfigActivity config = open(LineConfigActivity.class, started(plans));
        // Before a pick-up and drop-off are chosen, the fare shows only as the range 45-60.
        assertEquals("45-60", text(config, R.id.tv_money));
        // The mobile field comes prefilled with the logged-in number.
        assertEquals(mob, text(config, R.id.et_mob));
        return config;
    }

    /** Books seats on tomorrow's shift at dhm from 郑州二七站 (at 郑州站) to 洛阳站 (at 王城公园), with the remarks if any, and pays with Alipay; returns the way home. */
    private Intent book(String mob, String dhm, int seats, String label, String note) {
        LineConfigActivity config = config(mob, dhm);
        point(config, R.id.tv_address_start, "郑州站");
        point(config, R.id.tv_address_end, "王城公园");
        // Once both points are chosen, the fare becomes the single value 45.5. With two seats the
        // order later asks 91.0, which is 2 × 45.5.
        waitFor(() -> text(config, R.id.tv_money).equals("45.5"));
        // The array index is seats - 1, so seats 1 to 3 pick rb_1 to rb_3 and any other value
        // throws.
        click(config.findViewById(new int[]{R.id.rb_1, R.id.rb_2, R.id.rb_3}[seats - 1]));
        // A null label skips the remarks screen entirely, and note is then never used.
        if (label != null) {
            click(config.findViewById(R.id.tv_add_des));
            Intent request = started(config);
            RemarksActivity remarks = open(RemarksActivity.class, request);
            click(row(remarks.findViewById(R.id.labels), label));
            ((EditText) remarks.findViewById(R.id.et_emarks)).setText(note);
            click(remarks.findViewById(R.id.bt_add));
            answer(config, request, remarks);
            // The booking screen shows the chosen label and the note joined by a comma, for
            // example 带有儿童,两件行李.
            assertEquals(label + "," + note, text(config, R.id.tv_add_des));
        }
        click(config.findViewById(R.id.bt_add));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay));
        // In this environment the Alipay step ends with the 支付失败 toast. The order stays unpaid,
        // which is why later tests find it with 立即支付.
        waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        // After the failed payment the booking screen starts the home screen with Refresh set.
        // That intent is returned so a test can deliver it to an existing home screen.
        Intent home = started(config);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("Refresh", false));
        return home;
    }

    @Test
    public void pickStartAndEndStationsAndSeeTheDaysShifts() {
        LoginTest.logIn(server, "13900040001");
        View city = openCity();
        TextView start = city.findViewById(R.id.tv_car_start);
        // The default start station arrives from the server after the tab opens.
        waitFor(() -> "郑州二七站".equals(start.getText().toString()));

        click(start);
        Intent request = started(main);
        SearchStartCityActivity starts = open(SearchStartCityActivity.class, request);
        RecyclerView grid = starts.findViewById(R.id.recyclerView);
        ((EditText) starts.findViewById(R.id.tv_search)).setText("东站 ");
        // The city row has to be tapped first, and only then does the station row appear.
        click(row(grid, "郑州市"));
        click(row(grid, "郑州东站"));
        answer(main, request, starts);
        assertEquals("郑州东站", start.getText().toString());

        click(city.findViewById(R.id.tv_car_end));
        SearchEndCityActivity ends = open(SearchEndCityActivity.class, started(main));
        click(row(ends.findViewById(R.id.recyclerView), "洛阳龙门站"));
        // Choosing an end station starts the shift list straight from the end picker, not back
        // through the home screen.
        TripPlanListActivity plans = tomorrow(started(ends));
        assertEquals("郑州东站", text(plans, R.id.tv_address_start));
        View shift = row(plans.findViewById(R.id.recyclerView), "09:00");
        assertTrue(shows(shift, "龙门快线") && shows(shift, "11:10") && shows(shift, "￥50-60") && shows(shift, "可预订"));
    }

    @Test
    public void bookASeatWithPickupAndDropOffAndReachThePayment() {
        book("13900040002", "07:30", 2, "带有儿童", "两件行李");
        RecyclerView orders = openCity().findViewById(R.id.recyclerView_order);
        // Order rows show station · pick-up point, here the start station with the 郑州站 pick-up
        // chosen in book.
        View order = row(orders, "郑州二七站 · 郑州站");
        assertTrue(shows(order, "立即支付") && shows(order, "洛阳站 · 王城公园"));
        click(order.findViewById(R.id.ll_pay));
        // 91.0 is the fare for two seats: 2 × 45.5.
        assertEquals("91.0", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_amt)).getText().toString());
    }

    /** Searches the place on the map and picks it; the map then shows its name, or refuses it. */
    private static void find(MapSearchActivity map, String place, String shown) {
        ((EditText) map.findViewById(R.id.tv_search)).setText(place);
        // Typing fills the suggestion list, and tapping the row that shows the place picks it.
        click(row(map.findViewById(R.id.recyclerView), place));
        waitFor(() -> text(map, R.id.tv_address_name).equals(shown));
    }

    @Test
    public void pickUpOnTheMapOnlyInsideTheStationsArea() {
        LineConfigActivity config = config("13900040003", "07:30");
        click(config.findViewById(R.id.tv_address_start));
        Intent request = started(config);
        SearchAdressActivity pick = open(SearchAdressActivity.class, request);
        // This waits for the station list to load before the map button is checked.
        row(pick.findViewById(R.id.recyclerView), "郑州站");
        assertEquals(View.VISIBLE, pick.findViewById(R.id.tv_base_right).getVisibility());
        click(pick.findViewById(R.id.tv_base_right));
        Intent onMap = started(pick);
        MapSearchActivity map = open(MapSearchActivity.class, onMap);
        // The map opens on a default place near the station.
        waitFor(() -> text(map, R.id.tv_address_name).equals("郑州长途汽车中心站"));
        // A place outside the station's area shows the refusal text instead of its name, and the
        // confirm button cannot be clicked.
        find(map, "郑州东站", "该地点不可接送，请重新选择");
        assertFalse(map.findViewById(R.id.bt_add).isClickable());
        find(map, "德化街", "德化街");
        click(map.findViewById(R.id.bt_add));
        // Results go back in the order the screens were stacked: map to address picker first, then
        // picker to the booking screen.
        answer(pick, onMap, map);
        answer(config, request, pick);
        assertEquals("德化街", text(config, R.id.tv_address_start));
        point(config, R.id.tv_address_end, "王城公园");
        // With 德化街 as the pick-up point the fare is 46.4 rather than the 45.5 for 郑州站, so the
        // price follows the pick-up point.
        waitFor(() -> text(config, R.id.tv_money).equals("46.4"));
    }

    @Test
    public void cancelAnUnpaidRunningOrderWithAReasonThenANewBookingShowsOnReturn() {
        book("13900040004", "13:00", 1, null, null);
        View city = openCity();
        RecyclerView orders = city.findViewById(R.id.recyclerView_order);
        click(row(orders, "立即支付").findViewById(R.id.ll_cancel));
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View reasons = popup.getContentView();
        // Confirming with no reason chosen only gives the empty-reason toast.
        click(reasons.findViewById(R.id.bt_ok));
        assertEquals("原因描述不能为空！", ShadowToast.getTextOfLatestToast());
        click(row(reasons.findViewById(R.id.labels), "价格高"));
        ((EditText) reasons.findViewById(R.id.et_emarks)).setText("改乘高铁");
        click(reasons.findViewById(R.id.bt_ok));
        // The cancelled order leaves the running list empty, and the pending label is hidden.
        waitFor(() -> orders.getChildCount() == 0);
        assertEquals(View.GONE, city.findViewById(R.id.tv_pending).getVisibility());

        // A second booking's home intent is delivered to the same home screen as a new intent; the
        // test expects the order list to reload and show the new unpaid order.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(main, book("13900040004", "13:00", 1, null, null));
        row(orders, "立即支付");
    }

    @Test
    public void rebookFromARecentTrip() {
        book("13900040005", "18:30", 3, null, null);
        View city = openCity();
        TextView start = city.findViewById(R.id.tv_car_start);
        waitFor(() -> "郑州二七站".equals(start.getText().toString()));
        // After the booking, the recent-trip list offers that line as start -> end.
        click(row(city.findViewById(R.id.history_line), "郑州二七站 -> 洛阳站"));
        Intent again = started(main);
        // The rebook intent carries the same station ids that plans uses.
        assertEquals("1001", again.getStringExtra("start_adress_id"));
        assertEquals("2001", again.getStringExtra("end_address_id"));
        TripPlanListActivity plans = tomorrow(again);
        // After three seats were booked on it, the 18:30 shift shows 无座, and a tap only gives a
        // toast and opens nothing.
        View sold = row(plans.findViewById(R.id.recyclerView), "18:30");
        assertTrue(shows(sold, "无座"));
        click(sold);
        assertEquals("没有余票可以预订...", ShadowToast.getTextOfLatestToast());
        click(row(plans.findViewById(R.id.recyclerView), "07:30"));
        assertEquals(LineConfigActivity.class.getName(), started(plans).getComponent().getClassName());
    }
}
