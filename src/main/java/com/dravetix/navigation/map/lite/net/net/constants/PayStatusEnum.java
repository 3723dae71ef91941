package com.dravetix.navigation.map.lite.net.net.constants;

/** Where an order stands. */
public enum PayStatusEnum {
    PENDING,
    PAID,
    REFUNDED,
    CLOSED
}
