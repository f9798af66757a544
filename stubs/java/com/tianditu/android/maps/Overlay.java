// Stand-in for the Tianditu map SDK's Overlay: something a MapView holds in its overlay list.
package com.tianditu.android.maps;

public abstract class Overlay {
}
