// Stand-in for the Tianditu map SDK's GeoPoint: a position in microdegrees, which the map stand-in does not draw.
package com.tianditu.android.maps;

public class GeoPoint {

    public GeoPoint(int latitudeE6, int longitudeE6) {
    }
}
