/*
 * Robolectric tests of UsefulNumberActivity's category list and its number buttons. The outer list
 * is laid out tall enough that every category and its nested number list have rows. The first test
 * checks how many numbers each category shows and that only a category with more numbers gets an
 * arrow that opens UsefulNumberMoreActivity. The second checks that tapping a number dials it only
 * once the call permission is granted.
 */
package com.dravetix.navigation.map.lite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UsefulNumberActivityTest {

    /**
     * A 4000-pixel height lays out the categories and their nested number lists, so getChildAt
     * finds them.
     */
    private static UsefulNumberActivity open() {
        UsefulNumberActivity activity = Robolectric.buildActivity(UsefulNumberActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        TestSupport.laidOut(list, 720, 4000);
        return activity;
    }

    private static View category(UsefulNumberActivity activity, int index) {
        return ((RecyclerView) activity.findViewById(R.id.recycler)).getChildAt(index);
    }

    private static RecyclerView numbers(View category) {
        return category.findViewById(R.id.chileRecycler);
    }

    /**
     * Each number row holds the clickable phone view.
     */
    private static View phone(View category, int index) {
        return numbers(category).getChildAt(index).findViewById(R.id.tvPhone);
    }

    @Test
    public void listsCategoriesWithAtMostSixNumbersAndAMoreArrow() {
        UsefulNumberActivity activity = open();
        View emergency = category(activity, 0);
        View services = category(activity, 1);
        assertEquals("紧急求助", ((TextView) emergency.findViewById(R.id.tvCategory)).getText().toString());
        // The first category has four numbers; the second is expected to show six of the eight its
        // full screen lists.
        assertEquals(4, numbers(emergency).getAdapter().getItemCount());
        assertEquals(6, numbers(services).getAdapter().getItemCount());
        Drawable[] emergencyIcons = ((TextView) emergency.findViewById(R.id.tvCategory)).getCompoundDrawables();
        Drawable[] serviceIcons = ((TextView) services.findViewById(R.id.tvCategory)).getCompoundDrawables();
        // getCompoundDrawables returns left, top, right, bottom, so index 2 is the arrow on the
        // right.
        assertNull(emergencyIcons[2]);
        assertNotNull(serviceIcons[2]);

        services.findViewById(R.id.tvCategory).performClick();
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(UsefulNumberMoreActivity.class.getName(), more.getComponent().getClassName());
        UsefulNumberMoreActivity full = Robolectric.buildActivity(UsefulNumberMoreActivity.class, more).setup().get();
        assertEquals("便民服务", ((TextView) full.findViewById(R.id.tvTitle)).getText().toString());
        // The full screen receives the category through the intent and lists all eight numbers
        // under its title.
        assertEquals(8, ((RecyclerView) full.findViewById(R.id.recycler)).getAdapter().getItemCount());

        emergency.findViewById(R.id.tvCategory).performClick();
        // A category without the arrow opens nothing when tapped.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void tappingANumberDialsItOnlyWithThePermission() {
        UsefulNumberActivity activity = open();
        // Taps the third number of the first category.
        phone(category(activity, 0), 2).performClick();
        // Without the permission it is asked for, and nothing dials.
        Intent asked = shadowOf(activity).getNextStartedActivity();
        // Robolectric records the runtime permission request as a started activity with this
        // action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", asked.getAction());
        // The denial is handed straight to the RxPermissions fragment, which leaves nothing
        // started afterwards.
        activity.getSupportFragmentManager().findFragmentByTag("RxPermissions").onRequestPermissionsResult(42,
                new String[]{Manifest.permission.CALL_PHONE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Once the permission is held, the same tap starts a dial intent for that row's number.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        phone(category(activity, 0), 2).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:120", dial.getDataString());
    }
}
