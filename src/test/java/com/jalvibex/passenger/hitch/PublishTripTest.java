/*
 * Tests for publishing a trip from the home tab's booking form. Steps.reservationTo walks from the
 * home tab through the place search to the form, which opens with the time popup showing.
 * Steps.timeAndPeople fills in the time window and the passenger count. Each test then taps submit
 * until an order shows up on the server, or checks that none does. The checks read the server's
 * order records: memo, the alone flag and price.
 */
package com.jalvibex.passenger.hitch;

import static com.jalvibex.passenger.TestBackend.click;
import static com.jalvibex.passenger.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.ui.activity.WaitingOrderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;
import java.util.List;

import stubserver.Hitch;
import stubserver.StubServer;
import stubserver.User;

/** Publishing a hitchhike trip from the home tab: no note gives an empty memo, no time stops the passengers popup. */
@RunWith(RobolectricTestRunner.class)
public class PublishTripTest {
    private final StubServer server = Steps.server();

    @Test
    public void pickedDestinationBecomesAnOrderShownWhileWaiting() {
        User u = Steps.passenger(server, "13900010001");
        // The form comes back with the time popup already open, and timeAndPeople expects exactly
        // that.
        Activity form = Steps.reservationTo("郑州东站");
        Steps.timeAndPeople(form);
        waitFor(() -> !server.hitch.orders(u).isEmpty() || Steps.tap(form.findViewById(R.id.bt_add)));
        // The order exists before the next screen starts, so the test waits a second time for the
        // started activity.
        waitFor(() -> shadowOf(form).peekNextStartedActivity() != null);

        List<Hitch.Order> orders = server.hitch.orders(u);
        assertEquals(1, orders.size());
        assertEquals("郑州东站", orders.get(0).taddr);
        // No note is entered, so the server receives an empty memo.
        assertEquals("", orders.get(0).memo);
        Activity waiting = Steps.next(form);
        assertTrue(waiting instanceof WaitingOrderActivity);
        TextView end = waiting.findViewById(R.id.tv_address_end);
        // The destination is filled in asynchronously, and it gets the city prefix "郑州市 · ".
        waitFor(() -> end.getText().toString().equals("郑州市 · 郑州东站"));
    }

    @Test
    public void exclusiveRideClosedWithoutConfirmLeavesTheSharedOrder() {
        User u = Steps.passenger(server, "13900010004");
        Activity form = Steps.reservationTo("郑州东站");
        Steps.timeAndPeople(form);
        // This reopens the passengers popup after timeAndPeople has already confirmed the default
        // choice.
        click(form.findViewById(R.id.tv_people_num));
        PopupWindow people = Steps.popup();
        // btn6 is picked but the popup is closed with iv_cancel, so the pick must be discarded and
        // the order must stay shared (alone is false).
        click(people.getContentView().findViewById(R.id.btn6));
        click(people.getContentView().findViewById(R.id.iv_cancel));

        waitFor(() -> !server.hitch.orders(u).isEmpty() || Steps.tap(form.findViewById(R.id.bt_add)));
        assertFalse(server.hitch.orders(u).get(0).alone);
    }

    @Test
    public void emptyTimeWindowIsRefused() {
        User u = Steps.passenger(server, "13900010002");
        Activity form = Steps.reservationTo("郑州东站");
        // The time popup is open on arrival, and cancelling it leaves no time chosen.
        PopupWindow time = Steps.popup();
        click(time.getContentView().findViewById(R.id.iv_cancel));
        click(form.findViewById(R.id.tv_people_num));
        assertEquals("请先选择时间", ShadowToast.getTextOfLatestToast());
        // The same PopupWindow instance is still the latest, so the passengers popup never opened.
        assertSame(time, Steps.popup());
        click(form.findViewById(R.id.bt_add));

        assertEquals("请先选择时间", ShadowToast.getTextOfLatestToast());
        // A refused submit starts no screen and creates no order on the server.
        assertNull(shadowOf(form).getNextStartedActivity());
        assertTrue(server.hitch.orders(u).isEmpty());
    }

    @Test
    public void couponLowersTheQuotedFare() {
        User u = Steps.passenger(server, "13900010003");
        JsonObject tmpl = new JsonObject();
        tmpl.addProperty("prod", "Sfc");
        tmpl.addProperty("type", "Amount");
        tmpl.addProperty("min", "5");
        tmpl.addProperty("max", "0");
        // amt 3 is the amount the checks below subtract from the quote.
        tmpl.addProperty("amt", "3");
        tmpl.addProperty("name", "顺风车立减");
        server.coupons.give(u.id, tmpl, "2020-01-01", "");
        Activity form = Steps.reservationTo("郑州东站");
        Steps.timeAndPeople(form);
        TextView money = form.findViewById(R.id.tv_money);
        // The quote is taken before any coupon is applied, and both checks below compare against
        // it.
        BigDecimal quoted = new BigDecimal(money.getText().toString());

        // ll_coupon is tapped again until the latest popup holds a list and is showing.
        waitFor(() -> Steps.popup().getContentView().findViewById(R.id.recyclerView) != null && Steps.popup().isShowing()
                || Steps.tap(form.findViewById(R.id.ll_coupon)));
        RecyclerView coupons = Steps.popup().getContentView().findViewById(R.id.recyclerView);
        click(Steps.row(coupons, 0));
        // compareTo ignores scale, so for example a quote of 23.5 must show as 20.5, even if the
        // text were "20.50".
        assertEquals(0, quoted.subtract(new BigDecimal("3")).compareTo(new BigDecimal(money.getText().toString())));

        waitFor(() -> !server.hitch.orders(u).isEmpty() || Steps.tap(form.findViewById(R.id.bt_add)));
        // The discounted fare must also be the price stored on the order, not just the figure
        // displayed.
        assertEquals(0, quoted.subtract(new BigDecimal("3")).compareTo(server.hitch.orders(u).get(0).price));
    }
}
