package com.dravetix.navigation.map.lite.net.net.common.dto;

import com.dravetix.navigation.map.lite.net.net.BaseDto;

/** Asks the server to give the signed-in user the features of an order. */
public class MergeFeatureFromOrderDto extends BaseDto {
    public String orderNo;

    public MergeFeatureFromOrderDto(String orderNo) {
        this.orderNo = orderNo;
    }
}
