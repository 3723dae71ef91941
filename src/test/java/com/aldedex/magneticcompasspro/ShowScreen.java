/*
 * Runs the app under Robolectric at a fixed 360x640dp xhdpi size, with the local API and web
 * servers started first. It opens either the launcher activity or the class named by the activity
 * system property. It then follows up to five hand-offs in which a screen finishes itself and
 * starts another. Between steps, settle() advances the main looper while sleeping in real time, so
 * replies from other threads can land. Last, it prints the visible texts of the final window, and
 * of a showing dialog if there is one, and renders the root it printed last to a PNG.
 */
package com.aldedex.magneticcompasspro;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import localserver.ApiServer;
import localserver.WebServer;

/**
 * Starts the app under Robolectric, with the stand-in servers of stubs/, from the launcher or from
 * the activity named by -Dactivity=..., follows the screens it opens by itself, then prints the
 * texts on screen and saves a screenshot to target/screen.png. Run: see README.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShowScreen {

    @Test
    public void show() throws Exception {
        // Both servers are running before any activity is built, so any request made during setup
        // already has a server to reach.
        ApiServer.startShared();
        WebServer.startShared();
        // An empty property, the default, selects the launcher intent. Otherwise the value is
        // taken as a fully qualified activity class name.
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            intent = RuntimeEnvironment.getApplication().getPackageManager()
                    .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        } else {
            intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(name));
        }
        // In both branches the class is read back from the intent's component, so the launcher
        // case and the explicit case share one build path.
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        // The walk is capped at five hops, so two screens that keep starting each other cannot
        // loop forever.
        for (int hop = 0; hop < 5; hop++) {
            settle();
            Intent next = shadowOf(activity).peekNextStartedActivity();
            // A hop is taken only when the current activity has finished itself and queued an
            // explicit start. A screen that stays open, or that fires an intent with no component
            // such as a system action, ends the walk. peek leaves the intent queued.
            if (!activity.isFinishing() || next == null || next.getComponent() == null) {
                break;
            }
            @SuppressWarnings("unchecked")
            Class<? extends Activity> nextType = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            activity = Robolectric.buildActivity(nextType, next).setup().get();
        }
        // Settling once more lets the final screen's own posted and delayed work show up in the
        // texts and the picture.
        settle();
        System.out.println("== Screen: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // The most recently created dialog may already have been dismissed, so it is printed only
        // while it is still showing.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== Dialog:");
            root = dialog.getWindow().getDecorView();
            printTexts(root);
        }
        // The bitmap takes the size the root was laid out at. When a dialog is showing, only the
        // dialog's window is drawn, not the activity beneath it. A root with zero width or height
        // makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, and the target directory must
        // already exist for the stream to open.
        File file = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== Screenshot: " + file.getAbsolutePath());
    }

    /** Lets posted work, background calls and delays of up to two seconds run. */
    private static void settle() throws InterruptedException {
        // Twenty rounds of 100 ms give 20 x 100 = 2000 ms of wall-clock sleep, for work on other
        // threads, and the same span of looper time, for posted and delayed main-thread tasks.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /**
     * Walks the tree depth first and prints each non-empty TextView text, Buttons included,
     * indented by two spaces. A view that is not shown cuts off its whole subtree, because isShown
     * is false when the view or any ancestor is not visible.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
