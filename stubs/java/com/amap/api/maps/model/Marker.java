// Stand-in for AMap maps (com.amap.api.maps.model.Marker): a marker placed on an AMap.
package com.amap.api.maps.model;

/**
 * Title and icon are fixed when the marker is made here, unlike AMap's Marker, which also has
 * setTitle and setIcon.
 */
public class Marker {

    private LatLng position;
    private final String title;
    private final BitmapDescriptor icon;

    public Marker(MarkerOptions options) {
        position = options.getPosition();
        title = options.getTitle();
        icon = options.getIcon();
    }

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public String getTitle() {
        return title;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }
}
