package com.dravetix.navigation.map.lite.net.net;

/** What every request carries: the application it comes from. */
public class BaseDto {
    public String application = "daohang";
}
