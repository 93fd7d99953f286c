package com.jalvibex.passenger;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.tabs.TabLayout;
import com.jalvibex.passenger.base.BaseActivity;
import com.jalvibex.passenger.base.BaseNetFragment;
import com.jalvibex.passenger.ui.activity.MainActivity;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

/**
 * One stub backend for the test JVM, with the settings that point the app at it, and a wait that
 * keeps the main looper running while the request threads work.
 */
public final class TestBackend {
    private static StubServer server;
    private static Application app;
    private static final List<Activity> screens = new ArrayList<>();

    private TestBackend() {
    }

    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0, 0);
            System.setProperty("api.host", server.baseUrl());
            System.setProperty("tcp.host", "127.0.0.1");
            System.setProperty("tcp.port", String.valueOf(server.tcpPort()));
        }
        if (app != RuntimeEnvironment.getApplication()) {
            leavePreviousTest();
            app = RuntimeEnvironment.getApplication();
            app.registerActivityLifecycleCallbacks(new ScreenTracker());
        }
        return server;
    }

    /**
     * The screens of an earlier test stay alive in this JVM: their presenters are detached, so no
     * late reply reaches them, and this test gets an EventBus of its own.
     */
    private static void leavePreviousTest() {
        for (Activity screen : screens) {
            if (screen instanceof BaseActivity && ((BaseActivity<?>) screen).mPresenter != null) {
                ((BaseActivity<?>) screen).mPresenter.detachView();
            }
            if (screen instanceof FragmentActivity) {
                detach(((FragmentActivity) screen).getSupportFragmentManager());
            }
        }
        screens.clear();
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static void detach(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            if (f instanceof BaseNetFragment && ((BaseNetFragment<?>) f).mPresenter != null) {
                ((BaseNetFragment<?>) f).mPresenter.detachView();
            }
            detach(f.getChildFragmentManager());
        }
    }

    private static final class ScreenTracker implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle state) {
            screens.add(activity);
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            screens.remove(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
        }

        @Override
        public void onActivityResumed(Activity activity) {
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle state) {
        }
    }

    /** The person grants what the screens ask for at start. */
    public static void grantPermissions() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.CALL_PHONE, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_CALENDAR);
    }

    /**
     * A tap as a person makes it: ButterKnife's debouncing blocks further taps until the main
     * looper has run once after this one.
     */
    public static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Selects the home screen's tab and returns the view of its fragment, of the type, once resumed. */
    public static View tab(MainActivity main, int tab, Class<? extends Fragment> type) {
        TabLayout tabs = main.findViewById(R.id.tab_main);
        waitFor(() -> tabs.getTabCount() > tab);
        tabs.getTabAt(tab).select();
        waitFor(() -> main.getSupportFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.isResumed()));
        return main.getSupportFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get().getView();
    }

    /** Polls the condition, letting the main looper run and its clock advance meanwhile. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
