/*
 * Request body for CommonApiService.orderStatus, naming one order by its number beside BaseDto's
 * application.
 */
package com.dravetix.navigation.map.lite.net.net.common.dto;

import com.dravetix.navigation.map.lite.net.net.BaseDto;

/** Asks where an order stands. */
public class OrderStatusDto extends BaseDto {
    public String orderNo;

    public OrderStatusDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
