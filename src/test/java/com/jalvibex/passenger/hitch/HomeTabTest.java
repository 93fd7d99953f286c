/*
 * Tests for the home tab, built on MainActivity against the stub server. The opened helper copies
 * what a push does: it posts a refresh event and waits for the order list's adapter object to be
 * replaced. It then taps the first row and returns the class of the screen that was started. The
 * tests change the server's order between refreshes and check which screen opens. The second test
 * browses nearby drivers and pays, then checks that an invitation appears only after the server
 * confirms the payment.
 */
package com.jalvibex.passenger.hitch;

import static com.jalvibex.passenger.TestBackend.click;
import static com.jalvibex.passenger.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.ui.activity.MainActivity;
import com.jalvibex.passenger.ui.activity.MapPassengerActivity;
import com.jalvibex.passenger.ui.activity.MapPassengerNearByInviteActivity;
import com.jalvibex.passenger.ui.activity.RoutePlanningActivity;
import com.jalvibex.passenger.ui.activity.SFNearbyDriverActivity;
import com.jalvibex.passenger.ui.activity.SFNearbyDriverGridViewActivity;
import com.jalvibex.passenger.ui.activity.WaitingOrderActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.Hitch;
import stubserver.StubServer;

/** The home tab: my running orders by state and nearby drivers' trips. */
@RunWith(RobolectricTestRunner.class)
public class HomeTabTest {
    /**
     * JUnit builds a new instance for each test, so each test method gets this field from a fresh
     * Steps.server call.
     */
    private final StubServer server = Steps.server();

    /** Refreshes my running orders as a push does, and taps the first. */
    private static Class<?> opened(MainActivity main) {
        RecyclerView orders = main.findViewById(R.id.recyclerView);
        // A refresh installs a new adapter, so a change in identity shows that new data has
        // arrived. Comparing item counts could miss a refresh whose count stayed the same.
        Object before = orders.getAdapter();
        EventBus.getDefault().post(new Event.RefreshPassenger());
        waitFor(() -> orders.getAdapter() != before);
        click(Steps.row(orders, 0));
        // getNextStartedActivity takes the intent off the queue, so the next call sees only the
        // screen started after it.
        return Steps.next(main).getClass();
    }

    @Test
    public void aRunningOrderOpensTheScreenItsStateNames() {
        Hitch.Trip t = Steps.driverTrip(server, "13900010301");
        Hitch.Order o = Steps.order(server, Steps.passenger(server, "13900010302"));
        MainActivity main = Steps.home();
        // An order that no trip has taken yet opens the waiting screen.
        assertEquals(WaitingOrderActivity.class, opened(main));

        // onTrip links the order to the trip and sets Accept, the state of an order a driver has
        // taken.
        Steps.onTrip(o, t, "Accept");
        assertEquals(RoutePlanningActivity.class, opened(main));

        // The state is set directly on the server's order object, and the refresh inside opened
        // reads it.
        o.state = "Start";
        assertEquals(MapPassengerActivity.class, opened(main));
    }

    @Test
    public void browsingNearbyDriversAttachesMyRunningOrder() {
        Steps.driverTrip(server, "13900010303");
        Hitch.Order o = Steps.order(server, Steps.passenger(server, "13900010304"));
        MainActivity main = Steps.home();
        View inner = main.findViewById(R.id.ll_inner);
        waitFor(() -> inner.getVisibility() == View.VISIBLE);
        click(inner);
        Activity grid = Steps.next(main);
        assertTrue(grid instanceof SFNearbyDriverGridViewActivity);
        GridView places = grid.findViewById(R.id.gv_host_city);
        waitFor(() -> places.getAdapter() != null && places.getAdapter().getCount() > 0);
        // A null view with position 0 and id 0 selects the first place in the grid.
        places.performItemClick(null, 0, 0);
        Activity drivers = Steps.next(grid);
        assertTrue(drivers instanceof SFNearbyDriverActivity);
        click(Steps.row(drivers.findViewById(R.id.recyclerView), 0, R.id.bt_invite));
        MapPassengerNearByInviteActivity route = (MapPassengerNearByInviteActivity) Steps.next(drivers);
        // bt_ok is tapped again until a dialog with tv_ok is showing. Steps.tap returns false, so
        // only that dialog ends the wait.
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null
                || Steps.tap(route.findViewById(R.id.bt_ok)));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // After tv_ok confirms, the latest dialog is the payment picker.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay));

        waitFor(route::isFinishing);
        // The toast shows that the stubbed Alipay answer is treated as unpaid.
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        // The running order gets an invitation only once the payment is confirmed, and then
        // exactly one.
        assertTrue(o.invited.isEmpty());
        server.confirmPayment(o.id);
        assertEquals(1, o.invited.size());
    }
}
