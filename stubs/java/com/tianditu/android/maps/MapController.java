// Stand-in for the Tianditu map SDK's MapController: takes the map centre and zoom level, which the map stand-in does not draw.
package com.tianditu.android.maps;

public class MapController {

    public void setCenter(GeoPoint center) {
    }

    public int setZoom(int zoom) {
        return zoom;
    }
}
