/*
 * Robolectric tests of the start-up path. They cover the consent screen with its permission
 * request and firstLogin flag, and the welcome screen that logs in with a saved account or loads
 * configs and then opens the compass. They also cover the first-run privacy dialog, the agreement
 * pages, the warning toast on going to the background, and the night-mode setting. Each test
 * starts from the shared API server as reset by TestSupport.api(), and teardown drops the default
 * event bus. Tests that depend on server replies poll the main looper through
 * TestSupport.waitUntil; the others check effects right after setup or a click.
 */
package com.dravetix.navigation.map.lite;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;

import com.aldedex.magneticcompasspro.MainActivity;
import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.activity.ProtocolActivity;
import com.dravetix.navigation.map.lite.activity.SplashPermissionActivity;
import com.dravetix.navigation.map.lite.net.net.CacheUtils;
import com.dravetix.navigation.map.lite.util.AppUtils;
import com.dravetix.navigation.map.lite.util.PreferenceUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import localserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class StartFlowTest {
    /**
     * The shared API server, reset before each test. Tests put users and configs into its maps
     * before opening a screen.
     */
    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        server = TestSupport.api();
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.resetEventBus();
    }

    /**
     * Pops the next queued start from the activity's shadow. Two calls in a row therefore return
     * two different intents, or null once none is left.
     */
    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Waits with peek, which leaves the intent queued, then pops it with started() to check the
     * class. Waiting with started() instead would consume the intent on the poll that finds it.
     */
    private static void assertOpens(Activity activity, Class<?> type) throws InterruptedException {
        TestSupport.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertEquals(type.getName(), started(activity).getComponent().getClassName());
    }

    @Test
    public void consentScreenShowsTheAppNameAndOpenGoesToWelcome() {
        SplashPermissionActivity splash = Robolectric.buildActivity(SplashPermissionActivity.class).setup().get();
        assertEquals(AppUtils.getAppName(), ((TextView) splash.findViewById(R.id.tvAppName)).getText().toString());
        // With the second permission row left checked, Open clears firstLogin and requests fine
        // location with request code 123.
        splash.findViewById(R.id.btOpen).performClick();
        assertEquals(false, PreferenceUtils.getValue("firstLogin", true));
        ShadowActivity.PermissionsRequest request = shadowOf(splash).getLastRequestedPermission();
        assertEquals(123, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        // Under Robolectric the permission request also appears as a started intent with the
        // request-permissions action. Popping it here leaves the next started() call for the
        // hand-off to the welcome screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, started(splash).getAction());
        assertFalse(splash.isFinishing());
        // The answer is delivered with the same code 123. Even a denial moves on to
        // WelcomeActivity and finishes the splash.
        splash.onRequestPermissionsResult(123, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(WelcomeActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());

        // firstLogin goes back to true so the second splash shows the consent step again, instead
        // of skipping it as it does when the flag is false.
        PreferenceUtils.putValue("firstLogin", true);
        SplashPermissionActivity unchecked = Robolectric.buildActivity(SplashPermissionActivity.class).setup().get();
        // Tapping the second permission row unchecks its box. Open then requests no permission and
        // goes straight to the welcome screen.
        unchecked.findViewById(R.id.rlPermission2).performClick();
        assertFalse(((CheckBox) unchecked.findViewById(R.id.icon2)).isChecked());
        unchecked.findViewById(R.id.btOpen).performClick();
        assertEquals(null, shadowOf(unchecked).getLastRequestedPermission());
        assertEquals(WelcomeActivity.class.getName(), started(unchecked).getComponent().getClassName());
    }

    @Test
    public void consentScreenIsSkippedAfterTheFirstRun() {
        // With firstLogin false the splash hands off during setup, without any click.
        PreferenceUtils.putValue("firstLogin", false);
        SplashPermissionActivity splash = Robolectric.buildActivity(SplashPermissionActivity.class).setup().get();
        assertEquals(WelcomeActivity.class.getName(), started(splash).getComponent().getClassName());
    }

    @Test
    public void welcomeLogsInWithTheSavedAccountThenOpensTheCompass() throws Exception {
        ApiServer.User user = new ApiServer.User();
        user.userId = "u-bob";
        user.password = "pw";
        // The server is given a user whose name and password match the pair saved in the cache
        // below.
        server.users.put("bob", user);
        PreferenceUtils.putValue("firstLogin", false);
        CacheUtils.setUserNamePassword("bob", "pw");
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // The login result is awaited separately after the hand-off, so the test does not rely on
        // it arriving before MainActivity starts.
        assertOpens(welcome, MainActivity.class);
        TestSupport.waitUntil(() -> "u-bob".equals(CacheUtils.getLoginData().getUserId()));
    }

    @Test
    public void welcomeWithoutAnAccountLoadsTheConfigs() throws Exception {
        // A config value set on the server has to reach the cached login data even with no saved
        // account, while the userId stays null.
        server.configs.put("vipDes", "from server");
        PreferenceUtils.putValue("firstLogin", false);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        assertOpens(welcome, MainActivity.class);
        TestSupport.waitUntil(() -> "from server".equals(CacheUtils.getLoginData().getConfig("vipDes", null)));
        assertEquals(null, CacheUtils.getLoginData().getUserId());
    }

    @Test
    public void firstRunPrivacyDialogAgreeGoesOnAndDeclineFinishes() throws Exception {
        // firstLogin is not set, so the welcome screen treats this as a first run and shows the
        // privacy dialog during setup.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Agree clears firstLogin and continues to the compass.
        dialog.findViewById(R.id.btOpen).performClick();
        assertEquals(false, PreferenceUtils.getValue("firstLogin", true));
        assertOpens(welcome, MainActivity.class);

        PreferenceUtils.putValue("firstLogin", true);
        WelcomeActivity second = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Close finishes the screen without starting anything.
        ShadowDialog.getLatestDialog().findViewById(R.id.btClose).performClick();
        assertTrue(second.isFinishing());
        assertEquals(null, shadowOf(second).peekNextStartedActivity());
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        SplashPermissionActivity splash = Robolectric.buildActivity(SplashPermissionActivity.class).setup().get();
        // Both links start the protocol page, with extra type 1 for the user agreement and type 2
        // for privacy. Those popped intents are reused below to open ProtocolActivity.
        splash.findViewById(R.id.tvUserAgreement).performClick();
        Intent agreement = started(splash);
        assertEquals(1, agreement.getIntExtra("type", 0));
        splash.findViewById(R.id.tvPrivacy).performClick();
        Intent privacy = started(splash);
        assertEquals(2, privacy.getIntExtra("type", 0));

        ProtocolActivity page = Robolectric.buildActivity(ProtocolActivity.class, agreement).setup().get();
        // Type 1 loads a bundled asset page. Type 2 loads a remote page whose query string ends
        // with the fixed suffix checked below. Type 3 loads the VIP agreement page.
        assertEquals("file:///android_asset/user_agreement.html", shadowOf((android.webkit.WebView) page.findViewById(R.id.webView)).getLastLoadedUrl());
        ProtocolActivity remote = Robolectric.buildActivity(ProtocolActivity.class, privacy).setup().get();
        assertTrue(shadowOf((android.webkit.WebView) remote.findViewById(R.id.webView)).getLastLoadedUrl().contains("navigation.html?n="));
        assertTrue(shadowOf((android.webkit.WebView) remote.findViewById(R.id.webView)).getLastLoadedUrl().endsWith("&qq=10000"));
        Intent vip = new Intent(RuntimeEnvironment.getApplication(), ProtocolActivity.class).putExtra("type", 3);
        ProtocolActivity vipPage = Robolectric.buildActivity(ProtocolActivity.class, vip).setup().get();
        assertTrue(shadowOf((android.webkit.WebView) vipPage.findViewById(R.id.webView)).getLastLoadedUrl().contains("vip_agreement.html"));
    }

    @Test
    public void goingToTheBackgroundShowsTheWarning() throws Exception {
        ActivityController<SplashPermissionActivity> controller = Robolectric.buildActivity(SplashPermissionActivity.class).setup();
        // Pausing and stopping the activity, as going to the background does, yields a toast made
        // of the app name followed by the warning string. The test polls the looper in case the
        // toast is posted rather than shown at once.
        controller.pause().stop();
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(AppUtils.getAppName() + RuntimeEnvironment.getApplication().getString(R.string.activity_safe_warning),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nightModeFollowsMapSettings() {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so applyNightMode reads the new value. A stored 2 maps to
        // MODE_NIGHT_YES and a stored 1 to MODE_NIGHT_NO.
        context.getSharedPreferences("map_settings", Context.MODE_PRIVATE).edit().putInt("night_mode", 2).commit();
        MyApplication.getInstance().applyNightMode();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        context.getSharedPreferences("map_settings", Context.MODE_PRIVATE).edit().putInt("night_mode", 1).commit();
        MyApplication.getInstance().applyNightMode();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
    }
}
