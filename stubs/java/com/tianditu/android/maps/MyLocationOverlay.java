// Stand-in for the Tianditu map SDK's MyLocationOverlay (compass and GPS, not rebuilt here): takes its switches and does nothing.
package com.tianditu.android.maps;

import android.content.Context;

public class MyLocationOverlay extends Overlay {

    public MyLocationOverlay(Context context, MapView mapView) {
    }

    public void enableCompass() {
    }

    public void enableMyLocation() {
    }

    public void disableCompass() {
    }

    public void disableMyLocation() {
    }
}
