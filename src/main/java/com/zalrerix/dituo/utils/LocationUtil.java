package com.zalrerix.dituo.utils;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.zalrerix.dituo.bean.LocationBean;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Singleton used from the main thread. Every fix goes to every registered callback, on the main
 * thread, as a LocationBean and as a BDLocation, both in BD-09LL (the coordinates the photo checks
 * compare with). startLocation and stopLocation are counted: updates stop only when every screen that
 * started them has stopped, and then the callbacks are dropped too.
 */
public class LocationUtil {

    public interface LocationCallBack {
        void onLocation(LocationBean locationBean);

        void onLocation(BDLocation location);
    }

    private static final String[] PROVIDERS = {LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER};
    private static final long MIN_TIME_MS = 2000;

    private static LocationUtil instance;

    private final List<LocationCallBack> callBacks = new ArrayList<>();
    /** startLocation calls not yet matched by stopLocation. */
    private int users;
    private Location lastFix;
    private String lastAddress = "";
    private boolean geocoding;

    private final LocationListener listener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            onFix(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public static synchronized LocationUtil getInstance() {
        if (instance == null) {
            instance = new LocationUtil();
        }
        return instance;
    }

    private LocationUtil() {
    }

    public void setLocationCallBack(LocationCallBack callBack) {
        if (callBack != null && !callBacks.contains(callBack)) {
            callBacks.add(callBack);
        }
    }

    public void removeLocationCallBack(LocationCallBack callBack) {
        callBacks.remove(callBack);
    }

    /**
     * Starts updates if this is the first user, then hands on the newest last known fix at once.
     */
    public void startLocation() {
        users++;
        LocationManager manager = manager();
        if (manager == null) {
            return;
        }
        List<String> available = manager.getAllProviders();
        Location newest = null;
        for (String provider : PROVIDERS) {
            if (!available.contains(provider)) {
                continue;
            }
            try {
                if (users == 1) {
                    manager.requestLocationUpdates(provider, MIN_TIME_MS, 0, listener, Looper.getMainLooper());
                }
                Location known = manager.getLastKnownLocation(provider);
                if (known != null && (newest == null || known.getTime() > newest.getTime())) {
                    newest = known;
                }
            } catch (SecurityException e) {
                MyLog.e("没有定位权限:" + provider);
            }
        }
        if (newest != null) {
            onFix(newest);
        }
    }

    /**
     * Stops updates when the last user stops.
     */
    public void stopLocation() {
        if (users == 0) {
            return;
        }
        users--;
        if (users > 0) {
            return;
        }
        LocationManager manager = manager();
        if (manager != null) {
            manager.removeUpdates(listener);
        }
        callBacks.clear();
        lastFix = null;
    }

    private LocationManager manager() {
        Context context = UIUtils.getContext();
        return context == null ? null : (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private void onFix(Location location) {
        if (lastFix != null && location.getTime() < lastFix.getTime()) {
            return; // older than the current fix
        }
        lastFix = location;
        deliver(location);
        if (!geocoding) {
            lookUpAddress(location);
        }
    }

    /**
     * Asks the map service's reverse geocoding for the address of the fix (in Baidu coordinates);
     * a new address is handed on with the newest fix.
     */
    private void lookUpAddress(final Location location) {
        geocoding = true;
        PositionCountUtil.ReverseGeo(toBaidu(location), new OnGetGeoCoderResultListener() {
            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
            }

            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                geocoding = false;
                String found = result == null || result.error != SearchResult.ERRORNO.NO_ERROR ? null : result.getAddress();
                if (found == null || found.isEmpty()) {
                    return;
                }
                if (!found.equals(lastAddress)) {
                    lastAddress = found;
                    if (lastFix != null) {
                        deliver(lastFix);
                    }
                }
            }
        });
    }

    private static LatLng toBaidu(Location location) {
        return PositionCountUtil.switchGPS2BaiduPosition(new LatLng(location.getLatitude(), location.getLongitude()));
    }

    private void deliver(Location location) {
        LatLng baidu = toBaidu(location);
        BDLocation bdLocation = new BDLocation();
        bdLocation.setLatitude(baidu.latitude);
        bdLocation.setLongitude(baidu.longitude);
        bdLocation.setRadius(location.getAccuracy());
        LocationBean bean = new LocationBean(baidu.latitude, baidu.longitude, lastAddress);
        // A copy, so a callback may remove itself.
        for (LocationCallBack callBack : new ArrayList<>(callBacks)) {
            callBack.onLocation(bean);
            callBack.onLocation(bdLocation);
        }
    }
}
