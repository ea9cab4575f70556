// Stand-in for AMap search SDK's GeocodeSearch: name and reverse lookups over the local place table.
package com.amap.api.services.geocoder;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers on the main looper, as the real search does after its network round trip. A name that
 * the table does not hold gets NO_MATCH, so callers that take the first match never see an empty
 * list.
 */
public class GeocodeSearch {

    public static final String AMAP = "amap";

    /** Result code of a name lookup that found nothing; any code but CODE_AMAP_SUCCESS. */
    private static final int NO_MATCH = -1;

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationNameAsyn(GeocodeQuery query) {
        Places place = Places.find(query.locationName, query.city);
        List<GeocodeAddress> addresses = new ArrayList<>();
        if (place != null) {
            addresses.add(new GeocodeAddress(new LatLonPoint(place.lat, place.lon)));
        }
        final GeocodeResult result = new GeocodeResult(addresses);
        final int rCode = place != null ? AMapException.CODE_AMAP_SUCCESS : NO_MATCH;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGeocodeSearched(result, rCode);
                }
            }
        });
    }

    /**
     * Always reports success here, with the nearest table district however far the point is; the
     * SDK's search goes over the network and can fail with other codes.
     */
    public void getFromLocationAsyn(RegeocodeQuery query) {
        double lat = query.getPoint().getLatitude(), lon = query.getPoint().getLongitude();
        Places district = Places.nearestDistrict(lat, lon);
        List<PoiItem> pois = new ArrayList<>();
        for (Places p : Places.streetsWithin(lat, lon, query.radius)) {
            pois.add(new PoiItem(p.name, new LatLonPoint(p.lat, p.lon), p.district));
        }
        final RegeocodeResult result = new RegeocodeResult(query,
                new RegeocodeAddress(district.city, district.district, pois));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onRegeocodeSearched(result, AMapException.CODE_AMAP_SUCCESS);
                }
            }
        });
    }
}
