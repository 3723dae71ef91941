package com.dravetix.navigation.map.lite.net.net.common.dto;

import com.dravetix.navigation.map.lite.net.net.BaseDto;

/** Asks for the list of tips. */
public class DashangListDto extends BaseDto {
}
