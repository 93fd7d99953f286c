/*
 * Tests for booking a seat on a driver's trip, run with Robolectric against the stub server. Each
 * test puts a driver trip and a logged-in passenger on the server, builds the first screen from an
 * intent, and then moves from screen to screen through Steps.next, which builds whatever activity
 * the previous one started. Both trip bookings end in the shared book helper, which hands back the
 * server's order. paidAndInvited then confirms the payment on the server and checks that the
 * driver was invited. The shuttle test stays on the bookings screen and its confirmation page, and
 * checks only what is displayed.
 */
package com.jalvibex.passenger.hitch;

import static com.jalvibex.passenger.TestBackend.click;
import static com.jalvibex.passenger.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jalvibex.passenger.R;
import com.jalvibex.passenger.ui.activity.MainActivity;
import com.jalvibex.passenger.ui.activity.MapPassengerNearByInviteActivity;
import com.jalvibex.passenger.ui.activity.OrderToActionActivity;
import com.jalvibex.passenger.ui.activity.ReservationNearbyActivity;
import com.jalvibex.passenger.ui.activity.SFNearbyDriverActivity;
import com.jalvibex.passenger.ui.activity.YuYueMapPassengerInviteActivity;
import com.jalvibex.passenger.ui.activity.ZXOrderOkActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;

import stubserver.Hitch;
import stubserver.StubServer;
import stubserver.User;

/** Booking a seat on a driver's route, from the nearby list and from my bookings. */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {
    /**
     * JUnit 4 creates a new instance for each test method, so this initialiser runs again for
     * every test, after Steps.server has granted the app its permissions.
     */
    private final StubServer server = Steps.server();

    /** Confirms the passengers, submits and pays with Alipay (which answers unpaid); returns the order the server made. */
    private Hitch.Order book(Activity form, User u) {
        // Only the booking form that Steps.next opened is accepted, because the clicks below look
        // up that screen's view ids.
        assertTrue(form instanceof ReservationNearbyActivity);
        // The latest popup on arrival is the passengers popup, and bt_ok confirms it.
        click(Steps.popup().getContentView().findViewById(R.id.bt_ok));
        TextView money = form.findViewById(R.id.tv_money);
        // A quote counts as arrived once the fare text holds only digits and dots, for example
        // "21.5". Before that, submitting would send no price.
        waitFor(() -> money.getText().toString().matches("[\\d.]+"));
        // Steps.tap always returns false, so this wait ends only when a dialog with the Alipay
        // option appears. bt_add is tapped again on each check, except while a ProgressDialog is
        // showing.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay) != null
                || Steps.tap(form.findViewById(R.id.bt_add)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay));
        // peek leaves the intent in the queue, so getNextStartedActivity can still take it on the
        // next line.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
        List<Hitch.Order> orders = server.hitch.orders(u);
        // A single order is expected because book runs right after this passenger's first
        // submission.
        assertEquals(1, orders.size());
        return orders.get(0);
    }

    /**
     * The Alipay return leaves the order unpaid. confirmPayment is what sets paid, and it must
     * also add exactly one invitation.
     */
    private static void paidAndInvited(StubServer server, Hitch.Order o) {
        assertFalse(o.paid);
        server.confirmPayment(o.id);
        assertTrue(o.paid);
        assertEquals(1, o.invited.size());
    }

    @Test
    public void bookingASeatOnADriversRoute() {
        // The trip's scode 410103 and tcode 410104 match the extras passed to the nearby list
        // below, so row 0 is expected to be this trip.
        Steps.driverTrip(server, "13900010401");
        User u = Steps.passenger(server, "13900010402");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), SFNearbyDriverActivity.class).putExtra("scode", "410103").putExtra("tcode", "410104");
        SFNearbyDriverActivity drivers = Robolectric.buildActivity(SFNearbyDriverActivity.class, i).setup().get();
        click(Steps.row(drivers.findViewById(R.id.recyclerView), 0, R.id.bt_invite));
        MapPassengerNearByInviteActivity route = (MapPassengerNearByInviteActivity) Steps.next(drivers);
        click(route.findViewById(R.id.bt_ok));

        // The order's destination comes from the chosen trip's taddr, which Steps.driverTrip sets.
        Hitch.Order o = book(Steps.next(route), u);
        assertEquals("郑州东站", o.taddr);
        paidAndInvited(server, o);
    }

    @Test
    public void aBookingFromMyBookingsReachesTheServer() {
        Steps.driverTrip(server, "13900010403");
        User u = Steps.passenger(server, "13900010404");
        // The draft holds the fields the booking form submits. ftime is tomorrow in ISO form plus
        // " 10:00", for example "2030-05-02 10:00".
        HashMap<String, String> draft = new HashMap<>();
        draft.put("scode", "410103");
        draft.put("tcode", "410104");
        draft.put("sloc", Steps.HOME);
        draft.put("tloc", "113.729780,34.767010");
        draft.put("ftime", LocalDate.now().plusDays(1) + " 10:00");
        draft.put("adult", "1");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderToActionActivity.class).putExtra("orderMap", draft)
                .putExtra("tvAddressStart", "郑州市 · 二七纪念塔").putExtra("tvAddressEnd", "郑州市 · 郑州国际会展中心").putExtra("sfMoney", "20");
        OrderToActionActivity bookings = Robolectric.buildActivity(OrderToActionActivity.class, i).setup().get();
        // Row 0 of recyclerView_list is the matching driver trip, and its invite button opens that
        // trip's screen.
        click(Steps.row(bookings.findViewById(R.id.recyclerView_list), 0, R.id.bt_invite));
        Activity trip = Steps.next(bookings);
        assertTrue(trip instanceof YuYueMapPassengerInviteActivity);
        click(trip.findViewById(R.id.bt_invite));

        Hitch.Order o = book(Steps.next(trip), u);
        // Here the order takes the draft's destination, not the trip's "郑州东站".
        assertEquals("郑州国际会展中心", o.taddr);
        paidAndInvited(server, o);

        // The bookings activity is still alive after the payment, so its submit button can now
        // publish the draft as a separate order.
        click(bookings.findViewById(R.id.btn_submit));
        Activity form = Steps.next(bookings);
        Steps.timeAndPeople(form);
        // Two orders for this user means the form submitted a new one alongside o.
        waitFor(() -> server.hitch.orders(u).size() == 2 || Steps.tap(form.findViewById(R.id.bt_add)));
        // d != o compares object identity, so the match must be the new order carrying the draft's
        // tcode and destination.
        assertTrue(server.hitch.orders(u).stream().anyMatch(d -> d != o && "410104".equals(d.tcode) && "郑州国际会展中心".equals(d.taddr)));
    }

    @Test
    public void aLineShuttleFromMyBookings() {
        // No driver trip is set up here. The shuttle section is expected from the 410103 to 410303
        // route alone.
        Steps.passenger(server, "13900019001");
        HashMap<String, String> draft = new HashMap<>();
        draft.put("scode", "410103");
        draft.put("tcode", "410303");
        draft.put("sloc", Steps.HOME);
        draft.put("tloc", "112.435240,34.670280");
        draft.put("ftime", LocalDate.now().plusDays(1) + " 08:00");
        draft.put("adult", "2");
        Intent i = new Intent(RuntimeEnvironment.getApplication(), OrderToActionActivity.class).putExtra("orderMap", draft)
                .putExtra("tvAddressStart", "郑州市 · 二七纪念塔").putExtra("tvAddressEnd", "洛阳市 · 王城公园");
        OrderToActionActivity bookings = Robolectric.buildActivity(OrderToActionActivity.class, i).setup().get();
        // The shuttle section is filled in asynchronously, so the test waits for it to become
        // visible before reading it.
        waitFor(() -> bookings.findViewById(R.id.ll_show_zx_all).getVisibility() == View.VISIBLE);
        assertEquals("(途径郑州二七站、洛阳站)", ((TextView) bookings.findViewById(R.id.tv_way_name)).getText().toString());
        click(bookings.findViewById(R.id.ll_zx_open_detail));
        // Row 0 is expected to be the 07:30 shift once the detail list is open.
        View shift = Steps.row(bookings.findViewById(R.id.recyclerView), 0);
        assertEquals("07:30", ((TextView) shift.findViewById(R.id.tv_name)).getText().toString());
        click(shift);
        click(bookings.findViewById(R.id.bt_zx_invite));
        Activity ok = Steps.next(bookings);
        assertTrue(ok instanceof ZXOrderOkActivity);
        // The "2人" in the label reflects the draft's adult value of "2".
        assertEquals("07:30 班次 · 2人", ((TextView) ok.findViewById(R.id.tv_time)).getText().toString());
        // The total on the confirmation screen must be "合计：" followed by exactly the amount the
        // bookings screen showed.
        assertEquals("合计：" + ((TextView) bookings.findViewById(R.id.tv_zx_money)).getText(), ((TextView) ok.findViewById(R.id.tv_address_end)).getText().toString());
    }
}
