// Stand-in for the Tianditu map SDK's MyLocationOverlay (compass and GPS, not rebuilt here): keeps only its switches.
package com.tianditu.android.maps;

import android.content.Context;

public class MyLocationOverlay extends Overlay {

    private boolean compassEnabled;
    private boolean myLocationEnabled;

    public MyLocationOverlay(Context context, MapView mapView) {
    }

    public void enableCompass() {
        compassEnabled = true;
    }

    public void enableMyLocation() {
        myLocationEnabled = true;
    }
}
