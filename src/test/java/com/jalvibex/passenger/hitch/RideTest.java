/*
 * Tests for a passenger answering a driver's acceptance and then taking the ride. Each test sets
 * up a trip and an order on the server, and Steps.onTrip puts the order in the state the test
 * needs. The test then opens the screen directly with the order id as an extra and waits for that
 * screen to load its data. After clicking through the dialogs, it checks the server's order, user
 * and trip objects for the expected result.
 */
package com.jalvibex.passenger.hitch;

import static com.jalvibex.passenger.TestBackend.click;
import static com.jalvibex.passenger.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jalvibex.passenger.R;
import com.jalvibex.passenger.ui.activity.MapPassengerActivity;
import com.jalvibex.passenger.ui.activity.RoutePlanningActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import stubserver.Hitch;
import stubserver.StubServer;
import stubserver.User;

/** Answering a driver's acceptance and the ride itself. */
@RunWith(RobolectricTestRunner.class)
public class RideTest {
    /**
     * Each test method gets its own instance, so this runs Steps.server once per test.
     */
    private final StubServer server = Steps.server();

    private RoutePlanningActivity invitation(Hitch.Order o) {
        // Steps.open reads its varargs in key/value pairs. The driver's route ends are the trip's
        // sloc and tloc.
        RoutePlanningActivity r = Steps.open(RoutePlanningActivity.class, "id", o.id, "driverStart", o.trip.sloc, "driverEnd", o.trip.tloc);
        // The screen has loaded the order once the driver's name from the server appears.
        waitFor(() -> ((TextView) r.findViewById(R.id.tv_driver_name)).getText().toString().equals(o.trip.user.name));
        return r;
    }

    private MapPassengerActivity ride(Hitch.Order o, String button) {
        MapPassengerActivity m = Steps.open(MapPassengerActivity.class, "id", o.id);
        // The label on bt_ok depends on the order's state, so waiting for the expected text shows
        // that the state has loaded.
        waitFor(() -> ((TextView) m.findViewById(R.id.bt_ok)).getText().toString().equals(button));
        return m;
    }

    @Test
    public void acceptingTheDriverMovesTheOrderInOncePaid() {
        Hitch.Trip t = Steps.driverTrip(server, "13900010201");
        Hitch.Order o = Steps.onTrip(Steps.order(server, Steps.passenger(server, "13900010202")), t, "Accept");
        RoutePlanningActivity r = invitation(o);
        click(r.findViewById(R.id.bt_ok));
        // The Alipay answer from the stub does not complete the payment.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.ll_alipay));

        waitFor(r::isFinishing);
        // Without a confirmed payment the order stays in Accept. confirmPayment is what moves it
        // to Enter.
        assertEquals("Accept", o.state);
        server.confirmPayment(o.id);
        assertEquals("Enter", o.state);
    }

    @Test
    public void decliningAndBlacklistingReopensTheOrder() {
        Hitch.Trip t = Steps.driverTrip(server, "13900010203");
        User u = Steps.passenger(server, "13900010204");
        Hitch.Order o = Steps.onTrip(Steps.order(server, u), t, "Accept");
        RoutePlanningActivity r = invitation(o);
        click(r.findViewById(R.id.bt_cancel));
        // Child index 1 of the dialog's item list is the option this test expects to decline the
        // driver and blacklist them.
        click(((ViewGroup) ShadowDialog.getLatestDialog().findViewById(R.id.ll_dialog_item)).getChildAt(1));

        waitFor(r::isFinishing);
        // Declining sends the order back to Create, puts the driver's user in the passenger's
        // blacklist, and removes the order from the trip.
        assertEquals("Create", o.state);
        assertTrue(u.blacklist.containsKey(t.user));
        assertTrue(!t.orders.contains(o));
    }

    @Test
    public void boardingAndArriving() {
        Hitch.Trip t = Steps.driverTrip(server, "13900010205");
        Hitch.Order o = Steps.onTrip(Steps.order(server, Steps.passenger(server, "13900010206")), t, "Enter");
        // In the Enter state the button reads "我已上车". Confirming it should move the order to Start
        // and change the label to "我已下车".
        MapPassengerActivity m = ride(o, "我已上车");
        click(m.findViewById(R.id.bt_ok));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        waitFor(() -> ((TextView) m.findViewById(R.id.bt_ok)).getText().toString().equals("我已下车"));
        assertEquals("Start", o.state);

        click(m.findViewById(R.id.bt_ok));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok));
        // The second confirmation updates the server asynchronously, so the test waits for Finish
        // instead of asserting it at once.
        waitFor(() -> "Finish".equals(o.state));
    }

    @Test
    public void callingTheDriverDialsTheVirtualNumber() {
        Hitch.Trip t = Steps.driverTrip(server, "13900010207");
        Hitch.Order o = Steps.onTrip(Steps.order(server, Steps.passenger(server, "13900010208")), t, "Enter");
        MapPassengerActivity m = ride(o, "我已上车");
        click(m.findViewById(R.id.ll_call_phone));
        // The call dialog counts as shown once its tv_ok button reads "继续拨打".
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok) != null
                && ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_ok)).getText().toString().equals("继续拨打"));
        Dialog call = ShadowDialog.getLatestDialog();
        // The dialog text must contain the passenger's own mobile number.
        assertTrue(((TextView) call.findViewById(R.id.tv_des)).getText().toString().contains(o.user.mob));
        click(call.findViewById(R.id.tv_ok));

        Intent dial = shadowOf(m).getNextStartedActivity();
        // The scheme-specific part of the dial intent's URI is the number being dialled.
        String number = dial.getData().getSchemeSpecificPart();
        // The number dialled must begin with "170" and differ from the driver's real mobile.
        assertTrue(number.startsWith("170"));
        assertNotEquals(t.user.mob, number);
    }
}
