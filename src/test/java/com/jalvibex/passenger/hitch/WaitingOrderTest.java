/*
 * Drives WaitingOrderActivity under Robolectric against a StubServer, then checks the order
 * objects the server holds after each UI action. Each test creates its data on the server through
 * Steps and opens the screen with waiting(). It then clicks through the dialogs and popups the
 * screen raises. The Alipay step ends in 支付失败 in these runs, so an order only becomes paid and its
 * invitation only goes out after server.confirmPayment. The last test pumps the main looper by
 * hand so that two list reloads land close together.
 */
package com.jalvibex.passenger.hitch;

import static com.jalvibex.passenger.TestBackend.click;
import static com.jalvibex.passenger.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.ui.activity.MainActivity;
import com.jalvibex.passenger.ui.activity.MapPassengerInviteActivity;
import com.jalvibex.passenger.ui.activity.WaitingOrderActivity;
import com.jalvibex.passenger.ui.adapter.WaitingOrderActivityAdapater;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.math.BigDecimal;

import stubserver.Hitch;
import stubserver.StubServer;

/** Waiting for a driver: invite a same-way trip and pay, thank-you fee, cancel. */
@RunWith(RobolectricTestRunner.class)
public class WaitingOrderTest {
    /**
     * Orders and trips made through this server are the objects the assertions read, so changes
     * the app makes through the server show up directly on their fields.
     */
    private final StubServer server = Steps.server();

    /**
     * Returns only once tv_des mentions 元. Until then the screen has not been filled in, and later
     * clicks or reads would act on an empty screen.
     */
    private WaitingOrderActivity waiting(Hitch.Order o) {
        WaitingOrderActivity w = Steps.open(WaitingOrderActivity.class, "id", o.id);
        TextView des = w.findViewById(R.id.tv_des);
        waitFor(() -> des.getText().toString().contains("元"));
        return w;
    }

    /** Invites the first same-way trip on the list and picks Alipay for the unpaid fare. */
    private MapPassengerInviteActivity inviteWithAlipay(Hitch.Order o) {
        WaitingOrderActivity w = waiting(o);
        RecyclerView list = w.findViewById(R.id.recyclerView);
        click(Steps.row(list, 0, R.id.bt_invite));
        // The cast fails if the invite button started anything other than
        // MapPassengerInviteActivity.
        MapPassengerInviteActivity invite = (MapPassengerInviteActivity) Steps.next(w);
        click(invite.findViewById(R.id.bt_ok));
        // Confirming opens the payment-method dialog, and it is taken as the most recently shown
        // dialog.
        Dialog pay = ShadowDialog.getLatestDialog();
        click(pay.findViewById(R.id.ll_alipay));
        return invite;
    }

    @Test
    public void invitingADriversTripAsksForThePaymentAndSendsTheInvitationOncePaid() {
        // The driver's trip is created before the order so that row 0 of the waiting list offers
        // an invite button.
        Steps.driverTrip(server, "13900010101");
        Hitch.Order o = Steps.order(server, Steps.passenger(server, "13900010102"));
        MapPassengerInviteActivity invite = inviteWithAlipay(o);
        // After the failed payment the invite screen starts MainActivity and finishes, so the test
        // waits for that start before asserting.
        waitFor(() -> shadowOf(invite).peekNextStartedActivity() != null);
        assertTrue(ShadowToast.showedToast("支付失败"));
        Intent next = shadowOf(invite).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(invite.isFinishing());
        // A failed payment leaves the order unpaid and sends no invitation.
        assertFalse(o.paid);
        assertTrue(o.invited.isEmpty());

        // Confirming on the server side both marks the order paid and sends the one pending
        // invitation.
        server.confirmPayment(o.id);
        assertTrue(o.paid);
        assertEquals(1, o.invited.size());
    }

    @Test
    public void thankYouFeeIsAddedToTheOrder() {
        Hitch.Order o = Steps.order(server, Steps.passenger(server, "13900010105"));
        WaitingOrderActivity w = waiting(o);
        click(w.findViewById(R.id.tv_thankfee));
        View sheet = Steps.popup().getContentView();
        // Child 1 of labels is the second fee choice. Picking it makes the description read
        // 含感谢费10.0元 and sets the order's fee to 10.
        click(((ViewGroup) sheet.findViewById(R.id.labels)).getChildAt(1));
        click(sheet.findViewById(R.id.bt_ok));

        waitFor(() -> ((TextView) w.findViewById(R.id.tv_des)).getText().toString().contains("含感谢费10.0元"));
        // compareTo is used instead of equals, because BigDecimal equals also compares scale, so
        // 10 and 10.0 would not be equal.
        assertEquals(0, new BigDecimal("10").compareTo(o.fee));
    }

    @Test
    public void cancellingWithAReasonClosesTheOrder() {
        Hitch.Order o = Steps.order(server, Steps.passenger(server, "13900010106"));
        WaitingOrderActivity w = waiting(o);
        // The title bar's right icon opens a menu popup, and its cancel entry opens a second popup
        // of reasons. Steps.popup() is called again after each click to get the newest popup.
        click(w.findViewById(R.id.tv_base_right_iv));
        click(Steps.popup().getContentView().findViewById(R.id.ll_cancle_order));
        PopupWindow cancel = Steps.popup();
        // Child 1 is the reason 价格高, which the server stores as the order's memo.
        click(((ViewGroup) cancel.getContentView().findViewById(R.id.labels)).getChildAt(1));
        click(cancel.getContentView().findViewById(R.id.bt_ok));

        waitFor(w::isFinishing);
        assertEquals("Cancel", o.state);
        assertEquals("价格高", o.memo);
    }

    /** Two reloads close together (the app's refresh, then the server's push) while the rows under 50% 顺路 wait for their rates. */
    @Test
    @Config(qualifiers = "h1200dp")
    public void aReloadWhileRowsWaitForTheirRatesNeverCrashes() throws InterruptedException {
        // in five days, apart from the other tests' trips
        long depart = System.currentTimeMillis() / 1000 + 5 * 86400;
        // Makes driver trips for the mobiles 13900010107 to 13900010109, all with the same tloc
        // and departure, so three rows are expected.
        for (int i = 7; i <= 9; i++) {
            Hitch.Trip t = Steps.driverTrip(server, "1390001010" + i);
            t.tloc = "113.778526,34.805000";
            t.depart = depart;
        }
        Hitch.Order o = Steps.order(server, Steps.passenger(server, "13900010110"));
        // The order's ftime and ltime sit 600 seconds either side of depart, so the window
        // contains all three trips' departure.
        o.ftime = depart - 600;
        o.ltime = depart + 600;
        WaitingOrderActivity w = waiting(o);
        RecyclerView list = w.findViewById(R.id.recyclerView);
        waitFor(() -> list.getChildCount() == 3);
        // A reload is detected by the list getting a new adapter instance, so the current one is
        // kept for comparison.
        RecyclerView.Adapter<?> before = list.getAdapter();
        EventBus.getDefault().post(new Event.RefreshPassenger());
        ShadowLooper main = shadowOf(Looper.getMainLooper());
        // Runs main-looper tasks one at a time, sleeping 10 ms when idle so background answers can
        // arrive. It stops once a new adapter with rows is in place, and fails after 10 seconds.
        for (long end = System.currentTimeMillis() + 10_000; list.getAdapter() == before || list.getChildCount() == 0; ) {
            assertTrue(System.currentTimeMillis() < end);
            if (main.isIdle()) Thread.sleep(10); else main.runOneTask();
        }
        // Calling showSuccessData with the new adapter's data starts the second reload while rows
        // may still wait for their rates.
        w.showSuccessData(((WaitingOrderActivityAdapater) list.getAdapter()).getData(), 0);
        // Row 2 reading 低于50% 顺路 shows that its rate was bound after both reloads.
        waitFor(() -> ((TextView) Steps.row(list, 2, R.id.tv_order_des)).getText().toString().equals("低于50% 顺路"));
    }
}
