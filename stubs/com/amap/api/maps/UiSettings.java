// Stand-in for AMap 3D map SDK's UiSettings (the stand-in map has no on-screen controls).
package com.amap.api.maps;

public class UiSettings {

    UiSettings() {
    }

    public void setZoomControlsEnabled(boolean enabled) {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
