// Stand-in for AMap 3D map SDK's MarkerOptions.
package com.amap.api.maps.model;

public class MarkerOptions {

    LatLng position;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    /**
     * The icon is not kept here, unlike the SDK's options.
     */
    public MarkerOptions icon(BitmapDescriptor icon) {
        return this;
    }
}
