/*
 * Data of CommonApiService.orderStatus; payStatus stays null when the answer lacks it.
 */
package com.dravetix.navigation.map.lite.net.net.common.vo;

import com.dravetix.navigation.map.lite.net.net.constants.PayStatusEnum;

/** Where an order stands. */
public class OrderVO {
    private PayStatusEnum payStatus;

    public PayStatusEnum getPayStatus() {
        return payStatus;
    }
}
