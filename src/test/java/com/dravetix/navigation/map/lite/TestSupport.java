package com.dravetix.navigation.map.lite;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import de.greenrobot.event.EventBus;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import localserver.ApiServer;

/** Shared test steps: the API stand-in, waiting for background work, a fresh event bus and point. */
public final class TestSupport {
    private TestSupport() {
    }

    /** The API stand-in, running and emptied of users and orders. */
    public static ApiServer api() throws Exception {
        ApiServer server = ApiServer.startShared();
        server.reset();
        return server;
    }

    /** Measures and lays out a view at an exact size, as a window would, so that its children exist. */
    public static <T extends View> T laidOut(T view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        return view;
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Drops the app's current point, as a new run of the app starts without it. */
    public static void forgetCurrentPoint() throws Exception {
        Field field = MyApplication.class.getDeclaredField("pointModel");
        field.setAccessible(true);
        field.set(null, null);
    }

    /** Drops the default event bus, so subscribers of one test don't hear the next. */
    public static void resetEventBus() throws Exception {
        Field field = EventBus.class.getDeclaredField("defaultInstance");
        field.setAccessible(true);
        field.set(null, null);
    }
}
