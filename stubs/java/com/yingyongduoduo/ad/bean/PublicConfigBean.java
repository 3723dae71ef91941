/* Stand-in for the ad SDK's public configuration bean (ad service, not rebuilt). */
package com.yingyongduoduo.ad.bean;

public class PublicConfigBean {
    /** Text put before a shared link. */
    public String fenxiangInfo;
    /** Place search URL format: the search term, then the city. */
    public String searchbaidudomestic;
}
