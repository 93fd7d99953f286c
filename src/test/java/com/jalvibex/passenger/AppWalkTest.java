/*
 * Builds each screen from the intent its predecessor started, lets it run for a second, then
 * prints its visible texts. The screens hand over through next, which relies on
 * TestBackend.waitFor to keep the main looper turning while the stub's request threads answer. The
 * only assertion is that the walk reaches MainActivity; each tab only has to bring its fragment to
 * resumed before its texts are printed.
 */
package com.jalvibex.passenger;

import static com.jalvibex.passenger.TestBackend.waitFor;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.jalvibex.passenger.ui.activity.MainActivity;
import com.jalvibex.passenger.ui.fragment.CrossCityFragment;
import com.jalvibex.passenger.ui.fragment.ExpressCarFragment;
import com.jalvibex.passenger.ui.fragment.HitchhikerMainFragment;
import com.jalvibex.passenger.ui.fragment.UUMainFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The app from its launcher activity against the stub backend, printing each screen that comes to
 * the front (the README's start command runs this alone). It accepts the privacy dialog, logs in
 * with the phone in -Dphone (default 13800138000) and the code the stub's SMS gateway printed, as
 * a person would, then opens each home tab.
 */
@RunWith(RobolectricTestRunner.class)
public class AppWalkTest {

    @Test
    public void launcherLoginAndEachHomeTab() {
        // Starting or reusing the stub also sets the properties that point the app at it, so this
        // has to run before the first screen is built.
        StubServer server = TestBackend.server();
        TestBackend.grantPermissions();
        Activity screen = Robolectric.buildActivity(com.jalvibex.passenger.ui.activity.SplashActivity.class).setup().get();
        print(screen);
        Dialog privacy = ShadowDialog.getLatestDialog();
        // The dialog may be absent or already dismissed; in that case the walk goes straight on to
        // whatever the splash starts.
        if (privacy != null && privacy.isShowing()) {
            System.out.println("  [dialog] " + texts(privacy.getWindow().getDecorView()));
            privacy.findViewById(R.id.btn_enter).performClick();
        }
        screen = next(screen);
        // Only the login screen has the phone field. If the splash went elsewhere, the login steps
        // are skipped and the MainActivity assertion decides.
        if (screen.findViewById(R.id.et_mob) != null) {
            String mob = System.getProperty("phone", "13800138000");
            ((EditText) screen.findViewById(R.id.et_mob)).setText(mob);
            TestBackend.click(screen.findViewById(R.id.btn_vcode));
            TextView resend = screen.findViewById(R.id.btn_vcode);
            // Reading lastSms only after the label changes gives the code request time to reach
            // the stub before its recorded code is used.
            waitFor(() -> resend.getText().toString().endsWith("秒后重发"));
            ((EditText) screen.findViewById(R.id.et_vcode)).setText(server.lastSms(mob));
            TestBackend.click(screen.findViewById(R.id.btn_login));
            screen = next(screen);
        }
        assertTrue(screen instanceof MainActivity);
        TabLayout tabs = screen.findViewById(R.id.tab_main);
        // Tab i is expected to hold pages[i], so reordering the home tabs means reordering this
        // array.
        Class<?>[] pages = {HitchhikerMainFragment.class, CrossCityFragment.class, UUMainFragment.class, ExpressCarFragment.class};
        for (int i = 0; i < pages.length; i++) {
            tabs.getTabAt(i).select();
            FragmentManager fm = ((MainActivity) screen).getSupportFragmentManager();
            // Copied into locals because the lambda below may only capture effectively final
            // variables, and i changes on each pass.
            Class<?> page = pages[i];
            waitFor(() -> fm.getFragments().stream().anyMatch(f -> page.isInstance(f) && f.isResumed()));
            settle();
            System.out.println("  [tab " + tabs.getTabAt(i).getText() + "] " + texts(screen.getWindow().getDecorView()));
        }
    }

    private static void settle() {
        // This waits one second of wall time. Each poll in waitFor sleeps about 10 ms and moves
        // the looper clock 100 ms, so at most about 100 polls run, which moves the looper clock by
        // up to roughly ten seconds.
        long settled = System.currentTimeMillis() + 1000;
        waitFor(() -> System.currentTimeMillis() > settled);
    }

    private static Activity next(Activity from) {
        ShadowActivity shadow = shadowOf(from);
        // Peeking leaves the intent queued; getNextStartedActivity below then removes it, so each
        // call to next consumes exactly one start.
        waitFor(() -> shadow.peekNextStartedActivity() != null);
        Intent intent = shadow.getNextStartedActivity();
        Activity to;
        try {
            // The class named in the intent's component is loaded and built with that same intent,
            // so any extras the previous screen added reach the new one.
            to = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        settle();
        print(to);
        return to;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + ": " + texts(activity.getWindow().getDecorView()));
    }

    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        // A hidden view contributes nothing, and neither do its children, because the recursion
        // stops here.
        if (!view.isShown()) {
            return out;
        }
        if (view instanceof TextView) {
            TextView tv = (TextView) view;
            // An empty field falls back to its hint, so an unfilled input still prints what it
            // asks for.
            CharSequence t = tv.getText().length() > 0 ? tv.getText() : tv.getHint();
            if (t != null && t.length() > 0) {
                out.add(t.toString());
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
