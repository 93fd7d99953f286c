/*
 * Exercises SMS login end to end against the stub: the screen requests a code, the test reads the
 * code the stub recorded, and it checks the session values that CacheUtil holds afterwards. The
 * helpers requestCode and submit must run in that order, because the code only exists once it has
 * been requested. The static logIn reuses them so other test classes can get a logged-in session.
 * The push tests queue a message on the stub before TcpClient connects, and they close the client
 * in finally so the next test starts with no open channel.
 */
package com.jalvibex.passenger;

import static com.jalvibex.passenger.TestBackend.click;
import static com.jalvibex.passenger.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.jalvibex.passenger.EvetBus.Event;
import com.jalvibex.passenger.tcp.TcpClient;
import com.jalvibex.passenger.ui.activity.LoginActivity;
import com.jalvibex.passenger.ui.activity.MainActivity;
import com.jalvibex.passenger.utils.CacheUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer;

/** SMS login against the stub backend, the session it stores, and the push channel. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Besides returning the shared stub, this detaches the screens of earlier tests and resets
        // the default EventBus, so it must run before any screen is built.
        server = TestBackend.server();
        TestBackend.grantPermissions();
    }

    /** Asks for a code for the phone and returns the login screen with the phone typed in. */
    private LoginActivity requestCode(String mob) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_mob)).setText(mob);
        click(login.findViewById(R.id.btn_vcode));
        TextView resend = login.findViewById(R.id.btn_vcode);
        // The wait keeps the main looper running until the label ends with the suffix, so the code
        // request has been answered before the caller reads lastSms.
        waitFor(() -> resend.getText().toString().endsWith("秒后重发"));
        return login;
    }

    private void submit(LoginActivity login, String code) {
        ((EditText) login.findViewById(R.id.et_vcode)).setText(code);
        click(login.findViewById(R.id.btn_login));
    }

    /** Logs in through the screen and returns the stored token. */
    public static String logIn(StubServer server, String mob) {
        // A throwaway instance lets this static helper reuse the private helpers; only its server
        // field is needed.
        LoginTest t = new LoginTest();
        t.server = server;
        LoginActivity login = t.requestCode(mob);
        t.submit(login, server.lastSms(mob));
        ShadowActivity shadow = shadowOf(login);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        // Login counts as successful only if MainActivity is the screen that gets started; any
        // other next screen fails the assertion.
        assertEquals(MainActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());
        // Returns "" when no token was stored.
        return CacheUtil.getStringData("tokenId", "");
    }

    @Test
    public void smsLoginStoresSessionAndSignedRequestsAreAccepted() {
        // Each test uses its own phone number, so the stub keeps a separate user for each login
        // within this JVM.
        String token = logIn(server, "13800000001");
        assertFalse(token.isEmpty());

        Robolectric.buildActivity(MainActivity.class).setup();
        // Building MainActivity sends requests with the new session. The stored "pingAn" value
        // only appears after one of them is answered, which shows the server accepted the session.
        waitFor(() -> CacheUtil.getStringData("pingAn", null) != null);
        // The default passed is true, so this passes only if false was actually stored, not if the
        // key is missing.
        assertFalse(CacheUtil.getBooleanData("isDriver", true));
    }

    @Test
    public void wrongCodeShowsServerMessageAndStays() {
        LoginActivity login = requestCode("13800000002");
        // The wrong code is chosen to differ from the sent one: "111111" if the stub sent
        // "000000", otherwise "000000".
        String wrong = server.lastSms("13800000002").equals("000000") ? "111111" : "000000";
        submit(login, wrong);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // No screen was started, the button can be tapped again, and no token was saved, so a
        // failed attempt leaves the screen ready for a retry.
        assertNull(shadowOf(login).getNextStartedActivity());
        assertTrue(login.findViewById(R.id.btn_login).isEnabled());
        assertEquals("", CacheUtil.getStringData("tokenId", ""));
    }

    @Test
    public void emptyPhoneIsRefusedByTheScreen() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With the phone field empty, the tap is refused on the device side before any request is
        // sent.
        click(login.findViewById(R.id.btn_vcode));
        assertEquals("请填写手机号", ShadowToast.getTextOfLatestToast());
        // The button stays enabled, which shows no countdown was started.
        assertTrue(login.findViewById(R.id.btn_vcode).isEnabled());
    }

    @Test
    public void clearIconEmptiesTheCodeField() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.et_vcode)).setText("123456");
        // The clear icon is tapped with click, which idles the looper so ButterKnife's debounce
        // does not swallow later taps.
        click(login.findViewById(R.id.iv_clear_vcode));
        assertEquals("", ((EditText) login.findViewById(R.id.et_vcode)).getText().toString());
    }

    @Test
    public void unknownTokenGoesBackToLogin() {
        // A token the stub never issued, so MainActivity's requests are refused.
        CacheUtil.saveStringData("tokenId", "no-such-token");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(main);
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent next = shadow.getNextStartedActivity();
        // MeActivity is never opened here: the only start is the way back to login
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
    }

    public static class Counter {
        /**
         * An AtomicInteger lets the polling loop see a count made on whichever thread delivers the
         * event.
         */
        final AtomicInteger passenger = new AtomicInteger();

        @Subscribe
        public void on(Event.RefreshPassenger e) {
            passenger.incrementAndGet();
        }
    }

    @Test
    public void pushedOrderRefreshReachesTheScreens() throws Exception {
        // Logging in stores the uid read below, and the push is addressed to that uid.
        logIn(server, "13800000003");
        String uid = CacheUtil.getStringData("uid", "");
        Counter counter = new Counter();
        EventBus.getDefault().register(counter);
        try {
            // The push is queued on the stub before the client connects, so it is delivered once
            // TcpClient.init opens the channel.
            server.push(uid, "SD2", "{\"rid\":\"1\"}");
            TcpClient.init();
            // Waits for exactly one RefreshPassenger event; a duplicate delivery would push the
            // count past 1 and the wait would time out.
            waitFor(() -> counter.passenger.get() == 1);
        } finally {
            EventBus.getDefault().unregister(counter);
            // Closing in finally keeps a live channel from reaching later tests even when the wait
            // fails.
            TcpClient.close();
        }
    }

    @Test
    public void loginOnAnotherTerminalIsToldAndClosesThePush() {
        logIn(server, "13800000004");
        // The E02 push is queued before the client connects, like the SD2 push in the test above.
        server.push(CacheUtil.getStringData("uid", ""), "E02", "{}");
        try {
            TcpClient.init();
            waitFor(() -> "账号在其他终端登录了".equals(ShadowToast.getTextOfLatestToast()));
            // The app both shows the toast and drops the connection; the wait polls the shared
            // static channel until it is no longer active.
            waitFor(() -> !TcpClient.channel.isActive());
        } finally {
            TcpClient.close();
        }
    }
}
