/*
 * Tests the VIP purchase screen against the shared API server. The tests cover product slots
 * filled from the server, the agreement dialog before paying, order creation, the result of a paid
 * order, the login check for merging VIP, and order-status polling that ends on refund or close.
 * Payment completion is driven by posting a RecordInfo carrying the order number on the default
 * EventBus, after which the screen acts on the order's status on the server. Helpers log a user
 * in, open the screen and wait for prices or an error alert, pick out the showing alert and press
 * its positive button.
 */
package com.dravetix.navigation.map.lite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.aldedex.magneticcompasspro.R;
import com.dravetix.navigation.map.lite.TestSupport;
import com.dravetix.navigation.map.lite.e.MergeFeatureDialog;
import com.dravetix.navigation.map.lite.e.VipAgreementDialog;
import com.dravetix.navigation.map.lite.model2.RecordInfo;
import com.dravetix.navigation.map.lite.net.net.CacheUtils;
import com.dravetix.navigation.map.lite.net.net.constants.FeatureEnum;
import com.dravetix.navigation.map.lite.remote.AccountService;

import de.greenrobot.event.EventBus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import localserver.ApiServer;

@RunWith(RobolectricTestRunner.class)
public class PayVipActivityTest {
    /**
     * The shared API server, reset before each test. Tests add users, read orders and change the
     * product list through it.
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
     * Registers a user on the server, logs in through AccountService and waits until the cached
     * login data holds a userId.
     */
    private void logIn() throws InterruptedException {
        ApiServer.User user = new ApiServer.User();
        user.userId = "u-carol";
        user.password = "pw";
        server.users.put("carol", user);
        AccountService.login("carol", "pw");
        TestSupport.waitUntil(() -> CacheUtils.getLoginData().getUserId() != null);
    }

    private PayVipActivity open() throws InterruptedException {
        PayVipActivity activity = Robolectric.buildActivity(PayVipActivity.class).setup().get();
        // The screen is ready once the first price slot is filled or an alert shows. The alert is
        // what appears when the product list is empty.
        TestSupport.waitUntil(() -> text(activity, R.id.priceCurrent1).length() > 0 || latestAlert() != null);
        return activity;
    }

    /** The showing message dialog, of either AlertDialog kind, or null. */
    private static Dialog latestAlert() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Both the AndroidX and the platform AlertDialog are accepted. ProgressDialog extends the
        // platform AlertDialog, so it is excluded to keep a loading dialog from being taken for a
        // message.
        boolean alert = dialog instanceof AlertDialog || dialog instanceof android.app.AlertDialog;
        return alert && !(dialog instanceof android.app.ProgressDialog) && dialog.isShowing() ? dialog : null;
    }

    private static String message(Dialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void confirm(Dialog dialog) {
        // The two AlertDialog kinds share no getButton declaration, so each is cast to its own
        // type.
        View button = dialog instanceof AlertDialog ? ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)
                : ((android.app.AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE);
        button.performClick();
        // Idling runs whatever the click posted to the main looper before the caller's next
        // assertion.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private ApiServer.Order waitForOrder() throws InterruptedException {
        // Orders are kept in a server map emptied by reset(), so its first value is the order this
        // test placed.
        TestSupport.waitUntil(() -> !server.orders.isEmpty());
        return server.orders.values().iterator().next();
    }

    @Test
    public void listsTheServersProductsInThreeSlots() throws Exception {
        PayVipActivity activity = open();
        assertEquals("永久会员", text(activity, R.id.tvMonth1));
        assertEquals("128.0元", text(activity, R.id.priceCurrent1));
        assertEquals("12个月会员", text(activity, R.id.tvMonth2));
        assertEquals("19.9元", text(activity, R.id.priceCurrent3));
        // Slot 1 is selected at start, and clicking slot 2 moves the selection off it.
        assertTrue(activity.findViewById(R.id.llMonthContainer1).isSelected());
        activity.findViewById(R.id.llMonthContainer2).performClick();
        assertTrue(activity.findViewById(R.id.llMonthContainer2).isSelected());
        assertFalse(activity.findViewById(R.id.llMonthContainer1).isSelected());
        assertEquals("订购会员，解锁最佳权益", text(activity, R.id.tvVipDes));
    }

    @Test
    public void payingWithoutTheAgreementAsksForItThenPaysUnpaid() throws Exception {
        PayVipActivity activity = open();
        // With the agreement unchecked, paying opens the agreement dialog and places no order.
        activity.findViewById(R.id.btAliyPay).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof VipAgreementDialog);
        assertTrue(server.orders.isEmpty());
        // Accepting in the dialog checks the screen's box and goes on to pay for the selected
        // first slot, which yields an order for the vip_life SKU.
        dialog.findViewById(R.id.cardGoVip).performClick();
        assertTrue(((CheckBox) activity.findViewById(R.id.vipAgreementCheck)).isChecked());
        ApiServer.Order order = waitForOrder();
        assertEquals("vip_life", order.sku);
        TestSupport.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // The real Alipay SDK answers here, with no wallet app, unpaid; its message is shown.
        assertFalse(ShadowToast.getTextOfLatestToast().toString().isEmpty());
        // Nothing marks the order paid, so it stays PENDING and the screen stays open.
        assertEquals("PENDING", order.payStatus);
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aPaidOrderRefreshesFeaturesAndFinishesWithOk() throws Exception {
        logIn();
        PayVipActivity activity = open();
        ((CheckBox) activity.findViewById(R.id.vipAgreementCheck)).setChecked(true);
        activity.findViewById(R.id.btWechatPay).performClick();
        ApiServer.Order order = waitForOrder();
        // The logged-in user's id is carried on the order.
        assertEquals("u-carol", order.userId);
        // Test code plays the pay SDK and the billing side: the order is paid.
        order.payStatus = "PAID";
        // The event's subtitle carries the order number, the only link between the event and the
        // order on the server.
        EventBus.getDefault().post(new RecordInfo().setEnabled(true).setSubtitle(order.orderNo));
        TestSupport.waitUntil(() -> latestAlert() != null);
        assertEquals("开通成功", message(latestAlert()));
        // The success path also refreshes the cached features, so BEIDOU is usable before the
        // alert is even confirmed.
        assertTrue(CacheUtils.canUse(FeatureEnum.BEIDOU));
        confirm(latestAlert());
        // Confirming the success alert finishes the screen with RESULT_OK.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void mergeVipNeedsALoggedInUser() throws Exception {
        PayVipActivity activity = open();
        activity.findViewById(R.id.tvMergeVip).performClick();
        // Without a user the click only shows a toast; after logIn the same click opens the merge
        // dialog.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        logIn();
        activity.findViewById(R.id.tvMergeVip).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof MergeFeatureDialog);
    }

    /**
     * Places an order with the agreement already checked and fires the record event while the
     * order is still pending. It then checks that half a second of polling gives no final toast,
     * sets the final status on the server and waits for the matching toast, with the screen still
     * open.
     */
    private void pollEndsWith(String status, String toast) throws Exception {
        PayVipActivity activity = open();
        ((CheckBox) activity.findViewById(R.id.vipAgreementCheck)).setChecked(true);
        activity.findViewById(R.id.btAliyPay).performClick();
        ApiServer.Order order = waitForOrder();
        EventBus.getDefault().post(new RecordInfo().setEnabled(true).setSubtitle(order.orderNo));
        // A real sleep plus an idle gives a poll the chance to run while the status is still
        // PENDING, so an early final toast would be caught.
        Thread.sleep(500);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(toast.equals(ShadowToast.getTextOfLatestToast()));
        // The next poll reads this status from the server.
        order.payStatus = status;
        TestSupport.waitUntil(() -> toast.equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void pollingWaitsWhilePendingAndStopsWhenRefunded() throws Exception {
        pollEndsWith("REFUNDED", "已退款");
    }

    @Test
    public void pollingStopsWhenClosed() throws Exception {
        pollEndsWith("CLOSED", "交易已关闭");
    }

    @Test
    public void anEmptyProductListOffersRetry() throws Exception {
        // A copy is taken before clearing because the server's list is shared. The finally block
        // refills it from the copy even when an assertion fails.
        java.util.List<ApiServer.Product> saved = new java.util.ArrayList<>(server.products);
        server.products.clear();
        try {
            PayVipActivity activity = open();
            // With no products the screen shows an alert whose confirm button retries the load.
            assertEquals("初始化数据失败，请重试！", message(latestAlert()));
            // The products are restored before confirming, so the retry finds them and fills slot
            // 1.
            server.products.addAll(saved);
            confirm(latestAlert());
            TestSupport.waitUntil(() -> text(activity, R.id.priceCurrent1).length() > 0);
        } finally {
            server.products.clear();
            server.products.addAll(saved);
        }
    }
}
