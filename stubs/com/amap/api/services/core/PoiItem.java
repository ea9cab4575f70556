// Stand-in for AMap search SDK's PoiItem (a named place in a district).
package com.amap.api.services.core;

public class PoiItem {

    private final String title;
    private final LatLonPoint point;
    private final String adName;

    public PoiItem(String title, LatLonPoint point, String adName) {
        this.title = title;
        this.point = point;
        this.adName = adName;
    }

    /** The district the place lies in. */
    public String getAdName() {
        return adName;
    }

    public LatLonPoint getLatLonPoint() {
        return point;
    }

    /** The place's name, which the street lists show. */
    @Override
    public String toString() {
        return title;
    }
}
