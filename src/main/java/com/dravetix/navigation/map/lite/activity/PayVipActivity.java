/*
 * Runs the VIP purchase screen: it loads products, shows up to three of them as selectable price
 * cards, creates an order for the chosen payment type, then polls that order until it settles.
 * Activity events are delivered through EventBus and handled on the main thread. A product list
 * arriving in VipBus fills the cards, a RecordInfo starts polling, and a FlaggedLabel posted by
 * the polling thread ends the flow with a success dialog or a toast. The AtomicBoolean paying is
 * shared between the UI thread and that background thread and keeps the poll loop alive.
 */
package com.dravetix.navigation.map.lite.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.aldedex.magneticcompasspro.R;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.dravetix.navigation.map.lite.manager.ConfigManager;
import com.dravetix.navigation.map.lite.base.BaseActivity;
import com.dravetix.navigation.map.lite.e.MergeFeatureDialog;
import com.dravetix.navigation.map.lite.e.VipAgreementDialog;
import com.dravetix.navigation.map.lite.model2.FlaggedLabel;
import com.dravetix.navigation.map.lite.model2.LoginEvent;
import com.dravetix.navigation.map.lite.model2.RecordInfo;
import com.dravetix.navigation.map.lite.net.net.BaseDto;
import com.dravetix.navigation.map.lite.net.net.CacheUtils;
import com.dravetix.navigation.map.lite.net.net.DataResponse;
import com.dravetix.navigation.map.lite.net.net.HttpUtils;
import com.dravetix.navigation.map.lite.net.net.Linq;
import com.dravetix.navigation.map.lite.net.net.common.CommonApiService;
import com.dravetix.navigation.map.lite.net.net.common.dto.OrderStatusDto;
import com.dravetix.navigation.map.lite.net.net.common.vo.LoginVO;
import com.dravetix.navigation.map.lite.net.net.common.vo.OrderVO;
import com.dravetix.navigation.map.lite.net.net.common.vo.ProductVO;
import com.dravetix.navigation.map.lite.net.net.common.vo.UserFeatureVO;
import com.dravetix.navigation.map.lite.net.net.constants.FeatureEnum;
import com.dravetix.navigation.map.lite.net.net.constants.PayTypeEnum;
import com.dravetix.navigation.map.lite.remote.PurchaseRequests;
import com.dravetix.navigation.map.lite.util.AppUtils;
import com.dravetix.navigation.map.lite.util.NetworkUtils;
import com.dravetix.navigation.map.lite.util.VipStatusUtils;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class PayVipActivity extends BaseActivity implements View.OnClickListener, IWXAPIEventHandler {

    /**
     * The IWXAPIEventHandler callbacks are no-ops here; this class follows an order's outcome
     * through pollOrderStatus instead.
     */
    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initContent(R.layout.activity_pay_vip);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The ConfigManager callback is cleared, and the activity is unregistered from the bus
        // that initContent registered it on, so bus events stop reaching this destroyed activity.
        ConfigManager.getInstance().setCallback(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Polling keeps running while this is true. It is set in pollOrderStatus and cleared on the
     * worker thread once the order is paid (and features fetched), refunded or closed.
     */
    private AtomicBoolean paying = new AtomicBoolean();

    //重写父类方法
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow that initContent enables closes the screen.
        if (android.R.id.home == item.getItemId()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    
    /**
     * If the event is enabled, its subtitle is taken as the order id and polled. Otherwise its
     * title is shown as an error toast.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void payEvent(RecordInfo event) {
        if (event.isEnabled()) {
            pollOrderStatus(event.getSubtitle());
        } else{
            Toast.makeText(PayVipActivity.this, event.getTitle(), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Handles the outcome the polling thread posts. It first dismisses the progress that
     * pollOrderStatus showed; an enabled event means paid, and a disabled one carries a refund or
     * close message in its label.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void payResultEvent(FlaggedLabel event) {
        this.dismissProgressDialog();
        if (event != null) {
            if (event.isEnabled()) {
                showPaySuccessDialog();
            } else {
                Toast.makeText(PayVipActivity.this, "" + event.getLabel(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(PayVipActivity.this, "数据同步失败，请重新登录或联系客服", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Lets a two-button dialog report which button was pressed; showConfirmDialog calls at most
     * one of these methods per dialog.
     */
    interface ProductActionCallback {
        void onConfirm();

        void onCancel();
    }

    /**
     * A null callback is allowed; the buttons then only dismiss the dialog.
     */
    private void showConfirmDialog(String title, String message, String positiveButton, String negativeButton, final ProductActionCallback callback) {
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(title).setMessage(message).setCancelable(true)
                .setPositiveButton(positiveButton, (dialog1, which) -> {
                    dialog1.dismiss();
                    if (callback != null) {
                        callback.onConfirm();
                    }
                }).setNegativeButton(negativeButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (callback != null) {
                            callback.onCancel();
                        }
                    }
                }).create();
        // This overrides the builder's setCancelable(true), so back presses and outside touches do
        // not close the dialog; only the two buttons do.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    // Polls the order status on a background thread until the order is paid, refunded or closed
    private void pollOrderStatus(final String orderId) {
        // The progress shown here stays up until payResultEvent receives the FlaggedLabel posted
        // from this thread.
        showProgress();
        paying.set(true);
        new Thread(new Runnable() {
            @Override
            public void run() {
                CommonApiService apiService = HttpUtils.getService(CommonApiService.class);
                // A PENDING order is rechecked every 3000 ms, so an order that is paid after about
                // 9 seconds takes roughly three or four status requests.
                while (paying.get()) {
                    DataResponse<OrderVO> response = apiService.orderStatus(new OrderStatusDto(orderId));
                    OrderVO orderVO = response.getData();
                    // Only successful responses are acted on; the loop goes round again otherwise.
                    if (response.success()) {
                        switch (orderVO.getPayStatus()) {
                            case PENDING:
                                // If the sleep is interrupted, the stack trace is printed and
                                // polling continues.
                                try {
                                    Thread.sleep(3000);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                                break;
                            case PAID:
                                // Before success is reported, the user's feature list is fetched
                                // again and written into the cached login data, so checks made
                                // later through CacheUtils read the new features. If that fetch
                                // fails, paying stays true and the order is polled again.
                                DataResponse<List<UserFeatureVO>> response2 = apiService.userFeatures(new BaseDto());
                                if (response2.success()) {
                                    paying.set(false);

                                    LoginVO loginVO = CacheUtils.getLoginData();
                                    loginVO.setUserFeatures(response2.getData());
                                    CacheUtils.setLoginData(loginVO);

                                    FlaggedLabel paidEvent = new FlaggedLabel();
                                    paidEvent.setEnabled(true);
                                    EventBus.getDefault().post(paidEvent);
                                }
                                break;
                            // Refunded and closed orders stop polling and post a disabled event
                            // whose label is shown as a toast.
                            case REFUNDED:
                                paying.set(false);
                                FlaggedLabel refundedEvent = new FlaggedLabel();
                                refundedEvent.setEnabled(false);
                                refundedEvent.setLabel("已退款");
                                EventBus.getDefault().post(refundedEvent);
                                break;
                            case CLOSED:
                                paying.set(false);
                                FlaggedLabel closedEvent = new FlaggedLabel();
                                closedEvent.setEnabled(false);
                                closedEvent.setLabel("交易已关闭");
                                EventBus.getDefault().post(closedEvent);
                                break;
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * This is the card index currently marked selected, or -1 when none is. showProducts resets it
     * to -1 so that the following selectProduct(0) always repaints.
     */
    private int selectedIndex = -1;
    private TextView priceView1;
    private TextView priceView2;
    private TextView priceView3;
    private TextView monthView1;
    private TextView monthView2;
    private TextView monthView3;
    private TextView vipDesView;
    private LinearLayout monthContainer1;
    private LinearLayout monthContainer2;
    private LinearLayout monthContainer3;
    private MonthClickListener monthClickListener;
    private TextView aliPayButton;
    private TextView wechatPayButton;
    /**
     * This holds the products in the reverse of the order they arrived in VipBus; card i shows
     * productList.get(i).
     */
    private List<ProductVO> productList;
    private ProductVO selectedProduct;
    private CheckBox agreementCheck;

    /**
     * Builds a card's text with one line per product feature. An amount-limited feature shows its
     * amount description, and every other feature shows the product name, so a product with two
     * unlimited features shows its name twice.
     */
    private String buildFeatureDesc(ProductVO product) {
        return Linq.of(product.getProductFeatures()).map(it -> {
            StringBuilder builder = new StringBuilder();
            if (it.isLimitAmount()) {
                builder.append(it.getAmountDesc());
            } else if (it.isLimitExpireTime()) {
                builder.append(product.getName());
            } else {
                builder.append(product.getName());
            }
            return builder.toString();
        }).join("\n");
    }

    private void bindViews() {
        agreementCheck = findViewById(R.id.vipAgreementCheck);

        aliPayButton = findViewById(R.id.btAliyPay);
        wechatPayButton = findViewById(R.id.btWechatPay);
        vipDesView = findViewById(R.id.tvVipDes);
        priceView1 = findViewById(R.id.priceCurrent1);
        priceView2 = findViewById(R.id.priceCurrent2);
        priceView3 = findViewById(R.id.priceCurrent3);
        monthContainer1 = findViewById(R.id.llMonthContainer1);
        monthContainer2 = findViewById(R.id.llMonthContainer2);
        monthContainer3 = findViewById(R.id.llMonthContainer3);
        monthView1 = findViewById(R.id.tvMonth1);
        monthView2 = findViewById(R.id.tvMonth2);
        monthView3 = findViewById(R.id.tvMonth3);

        aliPayButton.setOnClickListener(this);
        wechatPayButton.setOnClickListener(this);
        findViewById(R.id.tvMergeVip).setOnClickListener(this);
        findViewById(R.id.tvVipAgreement).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ProtocolActivity.start(PayVipActivity.this, 3);
            }
        });

        // Users who can already use the BEIDOU feature see their current VIP status; others see a
        // subscribe prompt.
        vipDesView.setText(CacheUtils.canUse(FeatureEnum.BEIDOU) ? VipStatusUtils.getVipStatus() : "订购会员，解锁最佳权益");
    }

    /**
     * Hides all three cards and then reveals one per product, because setMonthSelected also makes
     * its card visible. Two products leave the third card hidden; indexes beyond 2 are ignored by
     * every setter.
     */
    private void showProducts(List<ProductVO> products) {
        selectedIndex = -1;
        if (products != null) {
            monthContainer1.setVisibility(View.GONE);
            monthContainer2.setVisibility(View.GONE);
            monthContainer3.setVisibility(View.GONE);
            for (int i = 0; i < products.size(); ++i) {
                setMonthClickListener(i);
                setMonthSelected(false, i);
                setMonthText(buildFeatureDesc(products.get(i)), i);
                setPriceText(products.get(i), i);
            }
        }
        // This runs even when products is null, so the first card is still marked selected and
        // shown.
        selectProduct(0);
    }

    private void setMonthText(String text, int index) {
        switch (index) {
            case 0:
                monthView1.setText(text);
                break;
            case 1:
                monthView2.setText(text);
                break;
            case 2:
                monthView3.setText(text);
                break;
        }
    }

    private void setPriceText(ProductVO text, int index) {
        if (text == null) {
            return;
        }
        // One decimal place is always shown, e.g. a price of 30 becomes "30.0元" and 19.9 stays
        // "19.9元".
        String str = new DecimalFormat("0.0").format(text.getPrice()) + "元";
        switch (index) {
            case 0:
                priceView1.setText(str);
                break;
            case 1:
                priceView2.setText(str);
                break;
            case 2:
                priceView3.setText(str);
                break;
        }
    }

    /**
     * Besides toggling the selected state, this forces the card visible; showProducts relies on
     * this to show only the cards that have products.
     */
    private void setMonthSelected(boolean selected, int index) {
        switch (index) {
            case 0:
                monthContainer1.setSelected(selected);
                monthContainer1.setVisibility(View.VISIBLE);
                break;
            case 1:
                monthContainer2.setSelected(selected);
                monthContainer2.setVisibility(View.VISIBLE);
                break;
            case 2:
                monthContainer3.setSelected(selected);
                monthContainer3.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * The tag stores the index that MonthClickListener reads back; monthClickListener must already
     * exist, which initContent ensures before it starts loading.
     */
    private void setMonthClickListener(int index) {
        switch (index) {
            case 0:
                monthContainer1.setTag(index);
                monthContainer1.setOnClickListener(monthClickListener);
                break;
            case 1:
                monthContainer2.setTag(index);
                monthContainer2.setOnClickListener(monthClickListener);
                break;
            case 2:
                monthContainer3.setTag(index);
                monthContainer3.setOnClickListener(monthClickListener);
                break;
        }
    }

    /**
     * Starts the product load. The progress is later dismissed by VipBus, or by loginEvent on
     * failure.
     */
    private void refreshLogin() {
        showProgress();
        PurchaseRequests.loadProducts();
    }

    private void onPaySuccess() {
        Toast.makeText(this, "开通成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    /**
     * Called when the agreement dialog is accepted. Ticking the box first lets the re-entered pay
     * pass its agreement check.
     */
    private void agreeAndPay(PayTypeEnum payTypeEnum) {
        agreementCheck.setChecked(true);
        pay(payTypeEnum);
    }

    private void onSuccessDialogOk(DialogInterface dialog, int which) {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Checks the network, then agreement acceptance, then whether the user is already a member
     * (who must confirm a renewal). Only after that is an order created for selectedProduct with
     * empty extra arguments.
     */
    private void pay(final PayTypeEnum payTypeEnum) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            Toast.makeText(this, "请链接网络", Toast.LENGTH_SHORT).show();
            return;
        }
        // An unticked agreement shows the agreement dialog and stops here; accepting it calls pay
        // again via agreeAndPay.
        if (!agreementCheck.isChecked()) {
            VipAgreementDialog dialog = new VipAgreementDialog(this);
            dialog.setListener(() -> agreeAndPay(payTypeEnum));
            dialog.show();
            return;
        }

        // Existing BEIDOU users must confirm a renewal first; cancelling does nothing.
        if (CacheUtils.canUse(FeatureEnum.BEIDOU)) {
            showConfirmDialog("温馨提示！", "当前已是VIP会员，是否续期购买？", "续期购买", "取消购买", new ProductActionCallback() {
                @Override
                public void onConfirm() {
                    if (selectedProduct != null) {
                        PurchaseRequests.createOrder(PayVipActivity.this, selectedProduct, payTypeEnum, "", "");
                    } else {
                        Toast.makeText(PayVipActivity.this, "请选择商品", Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onCancel() {

                }
            });
        } else {
            if (selectedProduct != null) {
                PurchaseRequests.createOrder(this, selectedProduct, payTypeEnum, "", "");
            } else {
                Toast.makeText(this, "请选择商品", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * When the index changes, the previous card (or card 0 while none is selected) is cleared and
     * the new one marked. For example, going from -1 to 0 clears card 0 and then marks it again.
     */
    private void selectProduct(int selectedIndex) {
        if (selectedIndex != this.selectedIndex) {
            setMonthSelected(false, Math.max(this.selectedIndex, 0));
            setMonthSelected(true, selectedIndex);
        }
        // An index past the list end leaves selectedProduct at its old value.
        if (productList != null && productList.size() > selectedIndex) {
            selectedProduct = productList.get(selectedIndex);
        }
        this.selectedIndex = selectedIndex;
    }

    /**
     * Lets the user retry the product load or leave the screen; the dialog cannot be dismissed any
     * other way.
     */
    private void showInitError() {
        showConfirmDialog("提示", "初始化数据失败，请重试！", "重试", "退出", new ProductActionCallback() {
            @Override
            public void onConfirm() {
                refreshLogin();
            }

            @Override
            public void onCancel() {
                finish();
            }
        });
    }

    /**
     * showDialog is inherited; its OK button returns RESULT_OK to the caller and closes the
     * screen.
     */
    private void showPaySuccessDialog() {
        showDialog("提示", "开通成功", (dialog, which) -> {
            onSuccessDialogOk(dialog, which);
        }, null);
    }

    public class MonthClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag is the Integer that setMonthClickListener stored, unboxed here to the card
            // index.
            int index = (int) v.getTag();
            selectProduct(index);
        }
    }

    /**
     * An empty or null product list counts as an initialisation failure. A non-empty one replaces
     * productList with each item inserted at the front, so [A, B, C] becomes [C, B, A] before the
     * cards are filled.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void VipBus(List<ProductVO> event) {
        this.dismissProgressDialog();
        if (event != null && event.size() > 0) {
            if (productList == null) {
                productList = new ArrayList<>();
            }
            productList.clear();
            for (ProductVO productVO : event) {
                productList.add(0, productVO);
            }
            showProducts(productList);
        } else {
            showInitError();
        }
    }

    /**
     * A successful login reloads products while keeping the progress shown. Failure or a null
     * event dismisses it, and a failure also shows a toast.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void loginEvent(LoginEvent loginBean) {
        if (loginBean != null) {
            if (!loginBean.isSuccess()) {
                this.dismissProgressDialog();
                Toast.makeText(PayVipActivity.this, "登录失败，请重试！", Toast.LENGTH_SHORT).show();
            } else {
                PurchaseRequests.loadProducts();
            }
        } else {
            this.dismissProgressDialog();
        }
    }

    @Override
    protected void initContent(int layoutRes) {
        super.initContent(layoutRes);
        // Registering before refreshLogin means result events from the load can already be
        // received here.
        EventBus.getDefault().register(this);
        Toolbar toolbar = findView(R.id.toolbar);
        toolbar.setTitle(AppUtils.getAppName());
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null)
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        bindViews();

        // This is created before refreshLogin, so it exists when showProducts attaches it to the
        // cards.
        monthClickListener = new MonthClickListener();

        refreshLogin();
        // The WXPAY_APP button is shown only when the cached config has a non-empty wxappId, and
        // the ALIPAY_APP button is hidden when disableAlipay is true.
        boolean appId = !TextUtils.isEmpty(CacheUtils.getLoginData().getConfig("wxappId", ""));
        wechatPayButton.setVisibility(appId ? View.VISIBLE : View.GONE);
        boolean disableAlipay = CacheUtils.getLoginData().getConfigBoolean("disableAlipay", false);
        aliPayButton.setVisibility(disableAlipay ? View.GONE : View.VISIBLE);

        TextView tvDes = findViewById(R.id.tvDes);
        // The config value overrides the built-in text; an empty value hides the description view.
        String vipDes = CacheUtils.getLoginData().getConfig("vipDes", "也许您平时愿意花几十元抽盒烟，喝一杯咖啡，愿意花几百元请人吃顿饭，但是如此优秀的一个作品，您难道不舍得打赏几十甚至几百或者更多吗？");
        if (!TextUtils.isEmpty(vipDes)) {
            tvDes.setText(vipDes);
        } else {
            tvDes.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvMergeVip:
                // Merging requires a logged-in user id. A successful merge reports success and
                // closes the screen.
                if (TextUtils.isEmpty(CacheUtils.getLoginData().getUserId())) {
                    Toast.makeText(this, "请先登录", Toast.LENGTH_SHORT).show();
                } else {
                    MergeFeatureDialog dialog = new MergeFeatureDialog(this);
                    dialog.setListener(() -> onPaySuccess());
                    dialog.show();
                }
                break;
            case R.id.btAliyPay:
                pay(PayTypeEnum.ALIPAY_APP);
                break;
            case R.id.btWechatPay:
                pay(PayTypeEnum.WXPAY_APP);
                break;
        }
    }
}
