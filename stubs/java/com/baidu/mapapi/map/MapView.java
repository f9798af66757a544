// Stand-in for the Baidu map SDK's MapView (a renderer, not rebuilt here): a plain View that draws a light background and the markers and location as dots.
package com.baidu.mapapi.map;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class MapView extends View {

    private final BaiduMap map = new BaiduMap(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Always the same map, so its state lasts for the view's life. */
    public BaiduMap getMap() {
        return map;
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(0xFFF2EFE9);
        if (map.status == null || map.status.target == null) {
            return;
        }
        for (Overlay overlay : map.overlays) {
            if (overlay instanceof Marker && ((Marker) overlay).position != null) {
                dot(canvas, ((Marker) overlay).position, Color.RED);
            }
        }
        if (map.myLocationEnabled && map.locationData != null) {
            dot(canvas, new LatLng(map.locationData.latitude, map.locationData.longitude), Color.BLUE);
        }
    }

    /** Web Mercator placement relative to the map status target at its zoom. */
    private void dot(Canvas canvas, LatLng p, int color) {
        double world = 256 * Math.pow(2, map.status.zoom) * getResources().getDisplayMetrics().density;
        float x = (float) ((mercX(p) - mercX(map.status.target)) * world) + getWidth() / 2f;
        float y = (float) ((mercY(p) - mercY(map.status.target)) * world) + getHeight() / 2f;
        paint.setColor(color);
        canvas.drawCircle(x, y, 6 * getResources().getDisplayMetrics().density, paint);
    }

    private static double mercX(LatLng p) {
        return (p.longitude + 180) / 360;
    }

    private static double mercY(LatLng p) {
        double lat = Math.toRadians(p.latitude);
        return (1 - Math.log(Math.tan(lat) + 1 / Math.cos(lat)) / Math.PI) / 2;
    }
}
