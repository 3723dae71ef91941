package com.dravetix.navigation.map.lite.net.net.constants;

/** How an order is paid. */
public enum PayTypeEnum {
    ALIPAY_APP,
    WXPAY_APP
}
