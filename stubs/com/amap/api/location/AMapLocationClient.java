// Stand-in for AMap location SDK's AMapLocationClient: the device position is the setting amap.location.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.Places;

/**
 * The position is the system property amap.location ("lat,lon", default Zhongguancun, Beijing);
 * its province, city and district are those of the nearest district in the place table. A value
 * that is not "lat,lon" gives a failed fix (error code 1).
 */
public class AMapLocationClient {

    private static final String DEFAULT_POSITION = "39.983456,116.315495";

    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * The option is ignored here, unlike the AMap SDK, which applies its mode and one-shot
     * settings; here every startLocation call gives exactly one fix.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    /** Delivers one fix on the main looper. */
    public void startLocation() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(locate());
                }
            }
        });
    }

    /** Releases the client: a fix not yet delivered is dropped. */
    public void onDestroy() {
        listener = null;
    }

    private static AMapLocation locate() {
        String[] parts = System.getProperty("amap.location", DEFAULT_POSITION).split(",");
        try {
            double lat = Double.parseDouble(parts[0].trim());
            double lon = Double.parseDouble(parts[1].trim());
            Places district = Places.nearestDistrict(lat, lon);
            return new AMapLocation(0, lat, lon, district.province, district.city, district.district);
        } catch (RuntimeException e) {
            return new AMapLocation(1, 0, 0, null, null, null);
        }
    }
}
