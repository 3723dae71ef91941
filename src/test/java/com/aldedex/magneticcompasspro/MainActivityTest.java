/*
 * Robolectric tests of the compass activity and its helpers. They cover heading text and needle,
 * the digital dial, speed and altitude text, the geocoded street address, permission, wake lock
 * and location updates across pause and resume, the clock, the ads country filter and the stored
 * language code. setUp builds the activity with a shadow orientation sensor. Readings go straight
 * to its listener methods and views are read back by id. tearDown resets the shared state that
 * tests change.
 */
package com.aldedex.magneticcompasspro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.dravetix.navigation.map.lite.TestSupport;

import org.robolectric.RuntimeEnvironment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private Sensor orientation;
    /**
     * Taken at construction so tearDown can restore the default Locale that the ads filter test
     * changes.
     */
    private final Locale defaultLocale = Locale.getDefault();

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        SensorManager sm = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // The sensor is added before the activity is built, so it is present whenever the activity
        // looks it up during setup.
        orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        shadowOf(sm).addSensor(orientation);
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        Locale.setDefault(defaultLocale);
        // The address list is static, so it is reset here or the next shadowed test would see this
        // test's addresses.
        FixedGeocoder.addresses = Collections.emptyList();
    }

    /** A geocoder that answers every lookup with the given addresses. */
    @Implements(Geocoder.class)
    public static class FixedGeocoder {
        static List<Address> addresses = Collections.emptyList();

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            return addresses;
        }
    }

    private void heading(float degrees) {
        // Puts the heading in values[0], with the other two values 0, and hands the event straight
        // to the activity's listener.
        activity.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(orientation)
                .setValues(new float[]{degrees, 0, 0}).setTimestamp(1).build());
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Location fix(double speed, double altitude) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(31.2304);
        l.setLongitude(121.4737);
        l.setSpeed((float) speed);
        l.setAltitude(altitude);
        return l;
    }

    @Test
    public void orientationReadingMovesHeadingAndNeedle() {
        heading(90);
        assertEquals(" E 090\u00B0", text(R.id.degreeText));
        GaugeView gauge = activity.findViewById(R.id.gaugeView1);
        // The needle, the gauge's second child, turns opposite to the heading: 360 - 90 = 270.
        assertEquals(270f, gauge.getChildAt(1).getRotation(), 0.01f);
        // The reading is repeated 60 times so the check holds even if the shown heading settles
        // over several readings.
        for (int i = 0; i < 60; i++) {
            heading(200);
        }
        assertEquals(" S 200\u00B0", text(R.id.degreeText));
    }

    @Test
    public void digitalDialShowsCompassTextAndBackRestoresDial() {
        activity.findViewById(R.id.digitalbutton).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.gaugeView1).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.speedAltitudeCompassList).getVisibility());
        heading(200);
        assertEquals(" S 200\u00B0", text(R.id.compassText));
        activity.aaneedle2Click(null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.gaugeView1).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.speedAltitudeCompassList).getVisibility());
    }

    @Test
    public void speedometerShowsSpeedInKmPerHour() {
        activity.aaSpeedometerClick(null);
        // Before any fix the unit reads "Km/H"; after a fix, "Km/h".
        assertEquals("000 Km/H", text(R.id.degreeText));
        activity.onLocationChanged(fix(10, 50));
        // Speed in m/s times 3.6: 10 gives 36, padded to three digits.
        assertEquals("036 Km/h", text(R.id.degreeText));
        activity.onLocationChanged(fix(60, 50));
        // 60 m/s would be 216 km/h, yet 180 is expected, so the shown speed tops out at 180.
        assertEquals("180 Km/h", text(R.id.degreeText));
        activity.onLocationChanged(fix(3.3, 50));
        // 3.3 times 3.6 is 11.88, expected as 011, so the fraction is dropped rather than rounded.
        assertEquals("011 Km/h", text(R.id.degreeText));
    }

    @Test
    public void altimeterShowsAltitudeAndNegativeAsZero() {
        activity.aaAltimeterClick(null);
        activity.onLocationChanged(fix(1, 123));
        assertEquals(" 123 m", text(R.id.degreeText));
        activity.onLocationChanged(fix(1, -20));
        assertEquals(" 000 m", text(R.id.degreeText));
    }

    @Test
    @Config(shadows = FixedGeocoder.class)
    public void streetAddressShowsGeocodedAddressElseCoordinates() throws Exception {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // The simulated fix gives the lookup a location; with the empty address list the text
        // shows its latitude in place of an address.
        shadowOf(lm).simulateLocation(fix(0, 0));
        activity.ShowStreetName(null);
        // The lookup runs off the UI thread, so the progress dialog shows until its answer is in.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        TestSupport.waitUntil(() -> text(R.id.streetText).contains("Lat : 31.2304"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        Address address = new Address(Locale.CHINA);
        address.setAddressLine(0, "人民广场 1号");
        // The lookup now returns one address, whose first line becomes the whole street text.
        FixedGeocoder.addresses = Collections.singletonList(address);
        activity.ShowStreetName(null);
        TestSupport.waitUntil(() -> text(R.id.streetText).equals("人民广场 1号"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.streetTextLayout).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.digitalBottomLayout).getVisibility());
        // Tapping the gauge brings back the bottom bar that the address view hid.
        tapCentre(activity.findViewById(R.id.gaugeView1));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.digitalBottomLayout).getVisibility());
    }

    /** A finger down and up at the centre of the view, dispatched to the window as a touch would be. */
    private void tapCentre(View view) {
        // Idling first runs pending layout, so the view has a size and window position to aim at.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f, y = at[1] + view.getHeight() / 2f;
        // A zero-sized view would take the tap outside itself, so the test stops here instead.
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Down at 0 ms and up at 10 ms make a short tap; idling afterwards runs click work posted
        // to the main looper.
        activity.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void locationIsAskedForAndWakeLockAndUpdatesAreHeldOnlyWhileTheScreenShows() {
        // The first activity, built without the permission, asked for fine location; once it is
        // granted, a newly built one asks for nothing.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        assertNull(shadowOf(Robolectric.buildActivity(MainActivity.class).setup().get()).getLastRequestedPermission());

        // Only this screen is kept from turning; the device's auto-rotate setting is left alone.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LOCKED, activity.getRequestedOrientation());
        // With default 1 this passes whether the setting is unset or 1, and fails only if the
        // activity wrote another value.
        assertEquals(1, Settings.System.getInt(activity.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1));

        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        // EmailStreetAddress takes the wake lock and registers for network-provider updates.
        activity.EmailStreetAddress(null);
        assertTrue(activity.wl.isHeld());
        assertTrue(shadowOf(lm).getLocationUpdateListeners(LocationManager.NETWORK_PROVIDER).contains(activity));
        controller.pause();
        assertFalse(activity.wl.isHeld());
        // The no-argument form lists every provider's listeners, so pausing must drop them all.
        assertFalse(shadowOf(lm).getLocationUpdateListeners().contains(activity));
        controller.resume();
        assertTrue(activity.wl.isHeld());
        assertTrue(shadowOf(lm).getLocationUpdateListeners(LocationManager.GPS_PROVIDER).contains(activity));
    }

    @Test
    public void clockShowsTheTimeEachSecond() throws Exception {
        // Polls up to 30 times at 100 ms, about 3 seconds, idling the main looper after each wait,
        // until the clock text appears.
        for (int i = 0; i < 30 && text(R.id.dateTimeText).isEmpty(); i++) {
            Thread.sleep(100);
            shadowOf(android.os.Looper.getMainLooper()).idle();
        }
        assertTrue(text(R.id.dateTimeText).matches("\\d\\d:\\d\\d:\\d\\d .+"));
    }

    @Test
    @Config(shadows = FixedGeocoder.class)
    public void adsFilterKeepsDayStampAndRefusesListedCountriesAndLanguages() {
        Ads_Country_Filter filter = new Ads_Country_Filter();
        Context context = RuntimeEnvironment.getApplication();
        // With no stored day the saved date counts as earlier than today; after saving, the file
        // has content and the date no longer does.
        assertTrue(filter.is_Saved_Date_Value_Less_Than_Current_Date(filter.getSavedDate(context)));
        filter.saveCurrentDate(context);
        assertFalse(Ads_Country_Filter.FileReader(context).isEmpty());
        assertFalse(filter.is_Saved_Date_Value_Less_Than_Current_Date(filter.getSavedDate(context)));

        Address address = new Address(Locale.US);
        address.setCountryCode("us");
        FixedGeocoder.addresses = Collections.singletonList(address);
        LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location net = fix(0, 0);
        net.setProvider(LocationManager.NETWORK_PROVIDER);
        shadowOf(lm).simulateLocation(net);
        assertFalse(filter.getGeocoderCountryCode(context, lm));
        // The Address is changed in place inside the shared list, so the next lookup sees "CN":
        // lower-case "us" gave false, "CN" gives true.
        address.setCountryCode("CN");
        assertTrue(filter.getGeocoderCountryCode(context, lm));
        // The country check leaves no location listener registered under the filter.
        assertFalse(shadowOf(lm).getLocationUpdateListeners().contains(filter));

        Locale.setDefault(Locale.GERMANY);
        assertFalse(filter.getLocaleLanguage(Locale.GERMANY, context));
        Locale.setDefault(Locale.CHINA);
        assertTrue(filter.getLocaleLanguage(Locale.CHINA, context));
    }

    @Test
    public void languageCodeFallsBackToEnglish() {
        LanguageCode code = new LanguageCode();
        // With nothing stored the code is "english"; a stored code is read back as given.
        assertEquals("english", code.GetWeatherLanguageCode(activity));
        code.SetWeatherLanguageCode(activity, "french");
        assertEquals("french", code.GetWeatherLanguageCode(activity));
    }
}
