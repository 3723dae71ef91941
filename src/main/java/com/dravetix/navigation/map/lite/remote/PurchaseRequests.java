/*
 * Loads tip, reward and product lists, and creates payment orders, against the common API, with
 * each request run on the network I/O executor. The list loaders post their result on the default
 * EventBus and substitute an empty list when the response has no data. loadRewards and
 * loadProducts both post a List, so a subscriber to List receives either one. createOrder passes a
 * confirmed order to the shared ConfigManager for the chosen payment app. It reports failures as a
 * disabled RecordInfo.
 */
package com.dravetix.navigation.map.lite.remote;

import android.app.Activity;

import com.dravetix.navigation.map.lite.manager.ConfigManager;
import com.dravetix.navigation.map.lite.model2.RecordInfo;
import com.dravetix.navigation.map.lite.net.net.AppExecutors;
import com.dravetix.navigation.map.lite.net.net.BaseDto;
import com.dravetix.navigation.map.lite.net.net.DataResponse;
import com.dravetix.navigation.map.lite.net.net.HttpUtils;
import com.dravetix.navigation.map.lite.net.net.PagedList;
import com.dravetix.navigation.map.lite.net.net.common.CommonApiService;
import com.dravetix.navigation.map.lite.net.net.common.dto.ConfirmOrderDto;
import com.dravetix.navigation.map.lite.net.net.common.dto.DashangListDto;
import com.dravetix.navigation.map.lite.net.net.common.dto.ProductListDto;
import com.dravetix.navigation.map.lite.net.net.common.vo.ConfirmOrderVO;
import com.dravetix.navigation.map.lite.net.net.common.vo.DashangVO;
import com.dravetix.navigation.map.lite.net.net.common.vo.ProductVO;
import com.dravetix.navigation.map.lite.net.net.constants.FeatureEnum;
import com.dravetix.navigation.map.lite.net.net.constants.PayTypeEnum;
import com.dravetix.navigation.map.lite.util.AppUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PurchaseRequests {

    /**
     * Posts the requested page of tip records as a PagedList. An empty PagedList is posted when
     * the response has no data.
     */
    public static void loadDashangList(DashangListDto dto) {
        AppExecutors.runNetworkIO(() -> {
            PagedList<DashangVO> list = HttpUtils.getService(CommonApiService.class).dashang_list(dto).getData();
            EventBus.getDefault().post(list == null ? new PagedList<>() : list);
        });
    }

    public static void loadRewards() {
        AppExecutors.runNetworkIO(() -> {
            List<ProductVO> list = HttpUtils.getService(CommonApiService.class).list_rewards(new BaseDto()).getData();
            EventBus.getDefault().post(list == null ? new ArrayList<>() : list);
        });
    }

    /**
     * Builds a short status text recording whether each of two payment apps is installed, checked
     * by package name in a fixed order. createOrder sends this text inside ConfirmOrderDto.
     */
    private static String getPaymentAppsStatus() {
        StringBuffer msg = new StringBuffer();
        if (AppUtils.isPackageInstalled("com.eg.android.AlipayGphone")) {
            msg.append("有 支付宝；");
        } else {
            msg.append("无 支付宝；");
        }

        if (AppUtils.isPackageInstalled("com.tencent.mm")) {
            msg.append("有 微信。");
        } else {
            msg.append("无 微信。");
        }
        return msg.toString();
    }

    public static void loadProducts() {
        AppExecutors.runNetworkIO(() -> {
            // Products are requested only for the BEIDOU feature. An empty ArrayList stands in for
            // missing data.
            ProductListDto dto = new ProductListDto(FeatureEnum.BEIDOU);
            List<ProductVO> list = HttpUtils.getService(CommonApiService.class).productList(dto).getData();
            EventBus.getDefault().post(list == null ? new ArrayList<>() : list);
        });
    }

    /**
     * product must be non-null because its sku and price are read into the order. contact and
     * remark are passed through unchanged.
     */
    public static void createOrder(Activity activity, ProductVO product, PayTypeEnum payType, String contact, String remark) {
        AppExecutors.runNetworkIO(new Runnable() {
            @Override
            public void run() {
                ConfirmOrderDto dto = new ConfirmOrderDto(product.getSku(), payType, contact, getPaymentAppsStatus(), product.getPrice(), remark);
                DataResponse<ConfirmOrderVO> dataResponse = HttpUtils.getService(CommonApiService.class).confirmOrder(dto);
                if (dataResponse.success()) {
                    // The activity is set on the shared ConfigManager just before each pay call,
                    // so the manager holds the activity of the latest createOrder caller.
                    if (payType == PayTypeEnum.ALIPAY_APP) {
                        ConfigManager manager = ConfigManager.getInstance();
                        manager.setActivity(activity);
                        manager.payByAlipay(dataResponse.getData());
                    } else if (payType == PayTypeEnum.WXPAY_APP) {
                        ConfigManager manager = ConfigManager.getInstance();
                        manager.setActivity(activity);
                        manager.payByWechat(dataResponse.getData());
                    }
                } else if (dataResponse.getCode() != 900) {
                    EventBus bus = EventBus.getDefault();
                    RecordInfo info = new RecordInfo();
                    info.setEnabled(false);
                    info.setTitle(dataResponse.getMessage());
                    bus.post(info);
                }
            }
        });
    }
}
