package com.dravetix.navigation.map.lite.net.net.common.vo;

/** A placed order: its number and what the pay SDK is to be handed. */
public class ConfirmOrderVO {
    private String orderNo;
    private String payInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getPayInfo() {
        return payInfo;
    }
}
