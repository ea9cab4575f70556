// Stand-in for AMap 3D map SDK's Marker: a point on the stand-in map with a title, snippet and info window flag.
package com.amap.api.maps.model;

import java.util.List;

public class Marker {

    private final List<Marker> map;
    private final LatLng position;
    private String title;
    private String snippet;
    private Object object;
    private boolean infoWindowShown;

    /** map is the list of markers on the map, which remove() takes this one out of. */
    public Marker(List<Marker> map, MarkerOptions options) {
        this.map = map;
        this.position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** Test-facing: the text the info window shows. */
    public String getSnippet() {
        return snippet;
    }

    public void setSnippet(String snippet) {
        this.snippet = snippet;
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }

    /**
     * Ignored here, unlike the SDK, which redraws the marker with the new icon.
     */
    public void setIcon(BitmapDescriptor icon) {
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public void hideInfoWindow() {
        infoWindowShown = false;
    }

    /** Test-facing: whether the info window is open, so that it can be tapped. */
    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        infoWindowShown = false;
        map.remove(this);
    }
}
