package com.jalvibex.passenger.hitch;

import static com.jalvibex.passenger.TestBackend.click;
import static com.jalvibex.passenger.TestBackend.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvibex.passenger.LoginTest;
import com.jalvibex.passenger.R;
import com.jalvibex.passenger.TestBackend;
import com.jalvibex.passenger.ui.activity.MainActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDateTime;
import java.time.ZoneId;

import stubserver.Hitch;
import stubserver.StubServer;
import stubserver.User;

/** What a passenger does on the hitchhike screens, step by step, and the state a driver puts on the server. */
final class Steps {
    static final String HOME = "113.669105,34.753525", EAST_STATION = "113.778526,34.759633";

    private Steps() {
    }

    static StubServer server() {
        TestBackend.grantPermissions();
        return TestBackend.server();
    }

    /** Logs the passenger in and returns them as the server knows them. */
    static User passenger(StubServer server, String mob) {
        return server.user(LoginTest.logIn(server, mob));
    }

    /** Opens the screen that the activity started last. */
    static Activity next(Activity from) {
        Intent i = shadowOf(from).getNextStartedActivity();
        try {
            Activity a = Robolectric.buildActivity(Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class), i).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            return a;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static <A extends Activity> A open(Class<A> screen, String... extras) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int k = 0; k < extras.length; k += 2) i.putExtra(extras[k], extras[k + 1]);
        return Robolectric.buildActivity(screen, i).setup().get();
    }

    static MainActivity home() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> main.findViewById(R.id.tv_car_start) != null && ((TextView) main.findViewById(R.id.tv_car_start)).getText().length() > 0);
        return main;
    }

    /** From the home tab: the destination picker, a searched place, then the booking form. */
    static Activity reservationTo(String place) {
        MainActivity main = home();
        click(main.findViewById(R.id.tv_car_end));
        Activity search = next(main);
        ((EditText) search.findViewById(R.id.tv_search)).setText(place);
        RecyclerView list = search.findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null);
        click(list.findViewHolderForAdapterPosition(0).itemView);
        TextView title = search.findViewById(R.id.tv_address_title);
        waitFor(() -> title.getText().toString().equals(place));
        click(search.findViewById(R.id.tv_ok));
        return next(search);
    }

    /** A tap that a wait repeats until its condition holds (a stale fare only re-quotes, so the person taps again); none
     *  reaches the screen while the app's waiting dialog covers it. */
    static boolean tap(View v) {
        Dialog waiting = ShadowDialog.getLatestDialog();
        if (!(waiting instanceof ProgressDialog && waiting.isShowing())) click(v);
        return false;
    }

    static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** A window from 08:xx on tomorrow's page (today's first offer crosses midnight late at night) to ten minutes on as offered,
     *  then the passengers popup confirmed once it shows its prices; waits for the fare. */
    static void timeAndPeople(Activity form) {
        PopupWindow time = popup();
        drag(time.getContentView().findViewById(R.id.dpv_day), 1);
        drag(time.getContentView().findViewById(R.id.dpv_hour), -24);
        drag(time.getContentView().findViewById(R.id.dpv_hour), 8);
        click(time.getContentView().findViewById(R.id.bt_toend));
        waitFor(() -> time.getContentView().findViewById(R.id.bt_end_ok) != null);
        click(time.getContentView().findViewById(R.id.bt_end_ok));
        PopupWindow people = popup();
        TextView shared = people.getContentView().findViewById(R.id.btn5);
        waitFor(() -> shared.getText().toString().endsWith("元"));
        click(people.getContentView().findViewById(R.id.bt_ok));
        TextView money = form.findViewById(R.id.tv_money);
        waitFor(() -> money.getText().toString().matches("[\\d.]+"));
    }

    /** Drags the picker wheel by rows (up: later entries) and lets go. */
    private static void drag(View wheel, int rows) {
        long t = SystemClock.uptimeMillis();
        float y = wheel.getHeight() / 2f, to = y - rows * wheel.getHeight() / 5f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, to, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, to, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A driver with a certified car and an open trip from near home to the east station, leaving in an hour. */
    static Hitch.Trip driverTrip(StubServer server, String mob) {
        String token = LoginTest.logIn(server, mob);
        User d = server.user(token);
        d.ida = d.driver = d.ins = d.pingan = "Pass";
        d.brand = "大众";
        d.model = "朗逸";
        d.color = "白色";
        d.cno = "豫A12345";
        Hitch.Trip t = server.newTrip(token);
        t.saddr = "二七广场";
        t.scode = "410103";
        t.sloc = "113.670210,34.751020";
        t.taddr = "郑州东站";
        t.tcode = "410104";
        t.tloc = EAST_STATION;
        t.depart = LocalDateTime.now().plusHours(1).atZone(ZoneId.systemDefault()).toEpochSecond();
        t.seats = 3;
        return t;
    }

    /** The passenger's open order from home to the east station, as the booking form makes it. */
    static Hitch.Order order(StubServer server, User u) {
        Hitch.Order o = server.hitch.newOrder(String.valueOf(System.nanoTime()), u);
        o.saddr = "二七纪念塔";
        o.scode = "410103";
        o.sloc = HOME;
        o.taddr = "郑州东站";
        o.tcode = "410104";
        o.tloc = EAST_STATION;
        o.ftime = LocalDateTime.now().plusMinutes(30).atZone(ZoneId.systemDefault()).toEpochSecond();
        o.ltime = o.ftime + 3600;
        o.adult = 1;
        o.price = new java.math.BigDecimal("21.5");
        return o;
    }

    /** The driver takes the order onto the trip (their accept), then the order is in the given state. */
    static Hitch.Order onTrip(Hitch.Order o, Hitch.Trip t, String state) {
        o.trip = t;
        o.accept = System.currentTimeMillis() / 1000;
        o.state = state;
        t.orders.add(o);
        return o;
    }

    /** The list's row once laid out; BaseQuickAdapter's own views (empty, header...) have types from 0x10000000. */
    static View row(RecyclerView list, int position) {
        waitFor(() -> {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            return h != null && h.getItemViewType() < 0x10000000;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The view with this id in the list's row once the row is laid out (not the empty view). */
    static View row(RecyclerView list, int position, int id) {
        waitFor(() -> {
            RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
            return h != null && h.itemView.findViewById(id) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }
}
