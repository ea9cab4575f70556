// Stand-in for AMap 3D map SDK's BitmapDescriptor (an icon; the stand-in map draws nothing).
package com.amap.api.maps.model;

public class BitmapDescriptor {

    BitmapDescriptor() {
    }
}
