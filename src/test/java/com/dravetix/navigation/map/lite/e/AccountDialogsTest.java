/*
 * Robolectric tests of the account dialogs (register, login, logout, merge feature) and
 * AccountService against a local ApiServer. The tests seed and inspect the server's users, orders
 * and configs maps directly. Each dialog is shown on a bare AppCompatActivity given AppTheme.
 * Server calls finish asynchronously, so tests poll the latest toast or what CacheUtils stored.
 * Field checks show their toast at once, before any request is sent.
 */
package com.dravetix.navigation.map.lite.e;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.TestSupport;
import com.dravetix.navigation.map.lite.net.net.CacheUtils;
import com.dravetix.navigation.map.lite.net.net.constants.FeatureEnum;
import com.dravetix.navigation.map.lite.remote.AccountService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import localserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class AccountDialogsTest {
    private ApiServer server;
    private AppCompatActivity activity;

    @Before
    public void setUp() throws Exception {
        // A local ApiServer whose maps the tests fill and read to check each request's effect.
        server = TestSupport.api();
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Gives the host activity the app theme for the dialogs shown on it.
        activity.setTheme(R.style.AppTheme);
    }

    @After
    public void tearDown() throws Exception {
        TestSupport.resetEventBus();
    }

    private static void type(android.app.Dialog dialog, int id, String text) {
        ((EditText) dialog.findViewById(id)).setText(text);
    }

    /**
     * Polls until the latest toast equals the text, since server replies arrive on another thread.
     */
    private static void waitForToast(String text) throws InterruptedException {
        TestSupport.waitUntil(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private void addUser(String name, String password) {
        // Users are keyed by name with the user id "u-" plus the name, which
        // loginStoresTheUserAndAWrongPasswordKeepsTheDialog checks.
        ApiServer.User user = new ApiServer.User();
        user.userId = "u-" + name;
        user.password = password;
        server.users.put(name, user);
    }

    private void logIn(String name, String password) throws InterruptedException {
        // Logs in through AccountService without a dialog, then waits until a user id is stored.
        AccountService.login(name, password);
        TestSupport.waitUntil(() -> CacheUtils.getLoginData().getUserId() != null);
    }

    @Test
    public void registerCreatesTheUser() throws Exception {
        RegisterDialog dialog = new RegisterDialog(activity);
        dialog.show();
        // The name goes in etPhone and the password and its repeat in etName and etName2.
        type(dialog, R.id.etPhone, "alice");
        type(dialog, R.id.etName, "pw1");
        type(dialog, R.id.etName2, "pw1");
        dialog.findViewById(R.id.tvRegisterAndLogin).performClick();
        // A successful register closes the dialog and leaves the typed password on the server's
        // record.
        waitForToast("注册成功");
        assertFalse(dialog.isShowing());
        assertEquals("pw1", server.users.get("alice").password);
    }

    @Test
    public void registerChecksFieldsBeforeSending() throws Exception {
        RegisterDialog dialog = new RegisterDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.tvRegisterAndLogin).performClick();
        // An empty name is rejected at once with a toast.
        assertEquals("用户名不能为空", ShadowToast.getTextOfLatestToast());
        type(dialog, R.id.etPhone, "alice");
        type(dialog, R.id.etName, "pw1");
        type(dialog, R.id.etName2, "pw2");
        dialog.findViewById(R.id.tvRegisterAndLogin).performClick();
        // Mismatched passwords are rejected locally; the pause before checking the server shows
        // that no request went out.
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        Thread.sleep(200);
        assertTrue(server.users.isEmpty());
        // Registering a name already on the server shows an error toast and leaves the dialog
        // open.
        addUser("alice", "pw1");
        type(dialog, R.id.etName2, "pw1");
        dialog.findViewById(R.id.tvRegisterAndLogin).performClick();
        waitForToast("用户已存在");
        assertTrue(dialog.isShowing());
    }

    @Test
    public void loginStoresTheUserAndAWrongPasswordKeepsTheDialog() throws Exception {
        addUser("alice", "pw1");
        LoginDialog dialog = new LoginDialog(activity);
        dialog.show();
        type(dialog, R.id.etPhone, "alice");
        type(dialog, R.id.etName, "wrong");
        dialog.findViewById(R.id.tvLogin).performClick();
        // A wrong password shows an error and keeps the dialog open.
        waitForToast("用户名或密码错误");
        assertTrue(dialog.isShowing());
        // A failed login fetches the configs again; the user tries again once they have arrived.
        TestSupport.waitUntil(() -> CacheUtils.getLoginData().getConfig("wxappId", null) != null);

        type(dialog, R.id.etName, "pw1");
        dialog.findViewById(R.id.tvLogin).performClick();
        waitForToast("登录成功");
        assertFalse(dialog.isShowing());
        assertEquals("u-alice", CacheUtils.getLoginData().getUserId());
        // A successful login stores the user id and the name and password.
        assertEquals("alice", CacheUtils.getUserPassword().getUserName());
        assertEquals("pw1", CacheUtils.getUserPassword().getPassword());
    }

    @Test
    public void loginChecksEmptyFieldsAndReportsAFailedCall() throws Exception {
        LoginDialog dialog = new LoginDialog(activity);
        dialog.show();
        type(dialog, R.id.etPhone, "alice");
        dialog.findViewById(R.id.tvLogin).performClick();
        // A missing password is rejected at once.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());

        // With the server stopped the login call fails; the finally block restarts it for the
        // tests that follow.
        server.stop();
        try {
            type(dialog, R.id.etName, "pw1");
            dialog.findViewById(R.id.tvLogin).performClick();
            // Waits for any newer toast, since only its arrival is checked, not its text.
            TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null
                    && !"密码不能为空".equals(ShadowToast.getTextOfLatestToast()));
            assertTrue(dialog.isShowing());
            assertTrue(CacheUtils.getLoginData().getUserId() == null);
        } finally {
            server.start(ApiServer.PORT);
        }
    }

    @Test
    public void logoutWithTheRightPasswordDeletesTheAccount() throws Exception {
        addUser("alice", "pw1");
        logIn("alice", "pw1");
        LogoutDialog dialog = new LogoutDialog(activity);
        dialog.show();
        // A wrong password is sent only after the confirmation dialog is accepted, and the account
        // stays on the server.
        type(dialog, R.id.etName, "bad");
        dialog.findViewById(R.id.tvLogin).performClick();
        confirm();
        waitForToast("密码错误");
        assertTrue(server.users.containsKey("alice"));

        type(dialog, R.id.etName, "pw1");
        // With the right password and confirmation the account is deleted from the server and the
        // stored user id is cleared.
        dialog.findViewById(R.id.tvLogin).performClick();
        confirm();
        waitForToast("注销成功");
        assertFalse(server.users.containsKey("alice"));
        assertEquals(null, CacheUtils.getLoginData().getUserId());
    }

    private static void confirm() {
        // Handles both AndroidX and framework AlertDialog, since the latest dialog may be either
        // type.
        android.app.Dialog latest = ShadowAlertDialog.getLatestDialog();
        if (latest instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((AlertDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    @Test
    public void mergeFeatureGivesThePaidOrdersFeatures() throws Exception {
        addUser("alice", "pw1");
        logIn("alice", "pw1");
        // A paid order with this sku, stored under its order number, is expected to unlock BEIDOU
        // for the logged-in user.
        ApiServer.Order order = new ApiServer.Order();
        order.orderNo = "NO1";
        order.sku = "vip_life";
        order.payStatus = "PAID";
        server.orders.put(order.orderNo, order);

        MergeFeatureDialog dialog = new MergeFeatureDialog(activity);
        dialog.show();
        dialog.findViewById(R.id.tvLogin).performClick();
        // An empty order number is rejected at once and nothing is unlocked.
        assertEquals("单号不能为空", ShadowToast.getTextOfLatestToast());
        assertFalse(CacheUtils.canUse(FeatureEnum.BEIDOU));

        type(dialog, R.id.etName, "NO1");
        dialog.findViewById(R.id.tvLogin).performClick();
        // Once the order number is accepted the dialog closes and BEIDOU can be used.
        TestSupport.waitUntil(() -> !dialog.isShowing());
        assertTrue(CacheUtils.canUse(FeatureEnum.BEIDOU));
    }

    @Test
    public void loadConfigsStoresTheServersConfigs() throws Exception {
        server.configs.put("vipDes", "test description");
        // loadConfigs stores the server's configs, which are then readable through the login data.
        AccountService.loadConfigs();
        TestSupport.waitUntil(() -> "test description".equals(CacheUtils.getLoginData().getConfig("vipDes", null)));
    }
}
