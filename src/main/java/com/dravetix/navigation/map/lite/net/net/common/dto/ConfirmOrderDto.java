/*
 * Request body for CommonApiService.confirmOrder. Every field is public and set only through the
 * constructor. price is a BigDecimal, so an amount keeps its exact decimal digits, unlike a
 * double.
 */
package com.dravetix.navigation.map.lite.net.net.common.dto;

import com.dravetix.navigation.map.lite.net.net.BaseDto;
import com.dravetix.navigation.map.lite.net.net.constants.PayTypeEnum;

import java.math.BigDecimal;

/** Places an order for a product. */
public class ConfirmOrderDto extends BaseDto {
    public String sku;
    public PayTypeEnum payType;
    public String contact;
    public String payAppsNote;
    public BigDecimal price;
    public String remark;

    public ConfirmOrderDto(String sku, PayTypeEnum payType, String contact, String payAppsNote, BigDecimal price, String remark) {
        this.sku = sku;
        this.payType = payType;
        this.contact = contact;
        this.payAppsNote = payAppsNote;
        this.price = price;
        this.remark = remark;
    }
}
