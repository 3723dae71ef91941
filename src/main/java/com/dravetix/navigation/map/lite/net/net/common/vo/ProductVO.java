/*
 * Product entry from productList or list_rewards. checked and the feature list have no setters, so
 * only the parsed answer sets them, while setPrice lets a caller replace the price on this object.
 */
package com.dravetix.navigation.map.lite.net.net.common.vo;

import java.math.BigDecimal;
import java.util.List;

/** A product on sale: sku, name, price and the features it gives. */
public class ProductVO {
    private String sku;
    private String name;
    private BigDecimal price;
    private boolean checked;
    private List<ProductFeatureVO> productFeatures;

    public String getSku() {
        return sku;
    }

    public String getName() {
        return name;
    }

    public BigDecimal getPrice() {
        return price;
    }

    public void setPrice(BigDecimal price) {
        this.price = price;
    }

    public boolean isChecked() {
        return checked;
    }

    public List<ProductFeatureVO> getProductFeatures() {
        return productFeatures;
    }
}
