// Stand-in for AMap 3D map SDK's CameraUpdate.
package com.amap.api.maps;

public class CameraUpdate {
}
