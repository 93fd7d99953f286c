/*
 * Covers the launcher's three outcomes: consent asked and then login, consent declined and the app
 * closed, and a stored session going straight home. Every case builds SplashActivity and reads the
 * start intent it queues; launchAndWait peeks first so the wait does not consume the intent.
 * Consent and session are read from CacheUtil, and the last test seeds both before launching.
 */
package com.jalvibex.passenger;

import static com.jalvibex.passenger.TestBackend.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import com.jalvibex.passenger.ui.activity.LoginActivity;
import com.jalvibex.passenger.ui.activity.MainActivity;
import com.jalvibex.passenger.ui.activity.SplashActivity;
import com.jalvibex.passenger.utils.CacheUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowActivity;

/** The launcher: privacy consent, then login or home depending on the stored session. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        // The returned server is unused; the call is still needed so the app's settings point at
        // the stub and state from earlier tests is cleared.
        TestBackend.server();
        TestBackend.grantPermissions();
    }

    private Intent launchAndWait(SplashActivity splash) {
        ShadowActivity shadow = shadowOf(splash);
        // Peeking does not remove the intent, so getNextStartedActivity below still returns it.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        return shadow.getNextStartedActivity();
    }

    @Test
    public void firstLaunchAsksConsentThenReachesLogin() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog privacy = ShadowDialog.getLatestDialog();
        // On a first launch nothing is stored yet, so the dialog must be showing right after
        // setup.
        assertTrue(privacy.isShowing());
        privacy.findViewById(R.id.btn_enter).performClick();
        ImageView ad = splash.findViewById(R.id.iv_ad);
        // the ad picture from the stub is portrait, the placeholder square
        waitFor(() -> ad.getDrawable() != null && ad.getDrawable().getIntrinsicHeight() > ad.getDrawable().getIntrinsicWidth());

        Intent next = launchAndWait(splash);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // The default passed is false, so this proves that accepting stored the consent.
        assertTrue(CacheUtil.getBooleanData("privacy", false));
    }

    @Test
    public void decliningConsentClosesTheApp() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_exit).performClick();

        // Declining finishes the splash without starting anything and leaves the consent unset.
        assertTrue(splash.isFinishing());
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
        assertTrue(!CacheUtil.getBooleanData("privacy", false));
    }

    @Test
    public void storedSessionGoesStraightHome() {
        // Both values are seeded, so the splash shows no dialog and finds a session to act on.
        CacheUtil.saveBooleanData(null, "privacy", true);
        CacheUtil.saveStringData("tokenId", "some-token");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        Intent next = launchAndWait(splash);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
