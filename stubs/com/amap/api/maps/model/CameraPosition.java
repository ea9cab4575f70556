// Stand-in for AMap 3D map SDK's CameraPosition.
package com.amap.api.maps.model;

public class CameraPosition {

    /**
     * Keeps none of its arguments, unlike the SDK's class, which holds them as fields.
     */
    public CameraPosition(LatLng target, float zoom, float tilt, float bearing) {
    }
}
