package com.dravetix.navigation.map.lite.net.net.common.dto;

import com.dravetix.navigation.map.lite.net.net.BaseDto;
import com.dravetix.navigation.map.lite.net.net.constants.FeatureEnum;

/** Asks for the products that sell a feature. */
public class ProductListDto extends BaseDto {
    public FeatureEnum feature;

    public ProductListDto(FeatureEnum feature) {
        this.feature = feature;
    }
}
