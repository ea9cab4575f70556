/*
 * Holds static constants shared across the app: a base URL string, a fixed LatLng point and a QQ
 * app id.
 */
package com.lanvaren.bestrecruitment.base;

import com.amap.api.maps.model.LatLng;

public class Constant {
    public static final String BASE_URL =
            "http://203.0.113.10/youcai/"
            ;

    public static final LatLng ZHONGGUANCUN = new LatLng(39.983456, 116.315495);

    public static final String QQ_APP_ID = "YOUR_QQ_APP_ID";
}
