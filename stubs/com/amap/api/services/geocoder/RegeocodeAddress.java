// Stand-in for AMap search SDK's RegeocodeAddress (the place found around a point).
package com.amap.api.services.geocoder;

import com.amap.api.services.core.PoiItem;

import java.util.List;

public class RegeocodeAddress {

    private final String city;
    private final String district;
    private final List<PoiItem> pois;

    RegeocodeAddress(String city, String district, List<PoiItem> pois) {
        this.city = city;
        this.district = district;
        this.pois = pois;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    /** The places within the query's radius, nearest first. */
    public List<PoiItem> getPois() {
        return pois;
    }
}
