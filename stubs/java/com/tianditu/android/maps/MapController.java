// Stand-in for the Tianditu map SDK's MapController: keeps the map centre and zoom level.
package com.tianditu.android.maps;

public class MapController {

    private GeoPoint center;
    private int zoom;

    public void setCenter(GeoPoint center) {
        this.center = center;
    }

    public int setZoom(int zoom) {
        this.zoom = zoom;
        return zoom;
    }
}
