/*
 * Shows the device's position on a Baidu map under a title bar with a back icon. initEvent
 * registers the activity with the shared LocationUtil and starts locating. Each fix arrives
 * through onLocation(BDLocation), which hands it to updateMap to refresh the location data, centre
 * the map once and add a single marker. The MapView follows the activity's onResume, onPause and
 * onDestroy, and onDestroy also stops locating and unregisters the callback.
 */
package com.zalrerix.dituo.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.bean.LocationBean;
import com.zalrerix.dituo.utils.LocationUtil;
import com.ralvenor.lrmutils.LogUtils.MyLog;

public class MapActivity extends BaseGeneralSpokenActivity implements LocationUtil.LocationCallBack {

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;
    @Bind(R.id.bmapView)
    MapView mMapView;

    private LocationUtil locationUtil;
    private BitmapDescriptor bitmapDescriptor;
    /**
     * Created on the first fix and never moved afterwards, so later fixes update only the location
     * data, not this marker.
     */
    private Marker marker;
    /**
     * Set on the first fix so the map is centred on the device only once; later fixes leave the
     * current pan and zoom alone.
     */
    private boolean isOnCreateAtCenter = false;

    @Override
    public void initView() {
        setContentView(R.layout.activity_map);
    }

    @Override
    public void init() {
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitle.setText("解译照片采集");
        layoutTitleRight.setVisibility(View.INVISIBLE);
    }

    @Override
    public void initEvent() {
        // 图标
        bitmapDescriptor = BitmapDescriptorFactory
                .fromResource(R.drawable.position);
        // 定位
        locationUtil = LocationUtil.getInstance();
        // Fixes go to this activity until onDestroy removes it from the shared instance.
        locationUtil.setLocationCallBack(this);
        locationUtil.startLocation();
    }

    /**
     * Runs on every fix. It pushes the fix's radius and coordinates as location data, with the
     * direction fixed at 100 rather than taken from the fix. Only on the first call does it also
     * centre the map at zoom 16 and place the marker.
     */
    private void updateMap(BDLocation location) {
        BaiduMap mBaiduMap=mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        MyLocationData locData = new MyLocationData.Builder()
                .accuracy(location.getRadius()) // 半径
                .direction(100) // 当前方向
                .latitude(location.getLatitude())
                .longitude(location.getLongitude())
                .build();
        LatLng point = new LatLng(location.getLatitude(), location.getLongitude());
        mBaiduMap.setMyLocationData(locData);

        if (!isOnCreateAtCenter) {
            isOnCreateAtCenter = true;
            MapStatus mMapStatus = new MapStatus.Builder()
                    .target(point)
                    .zoom(16)
                    .build();
            MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
            mBaiduMap.setMapStatus(mMapStatusUpdate);
        }

        if (marker == null) {
            OverlayOptions option = new MarkerOptions()
                    .position(point)
                    .icon(bitmapDescriptor)
                    .zIndex(9)
                    .draggable(true)
                    .animateType(MarkerOptions.MarkerAnimateType.grow);
            // The cast holds because addOverlay is given MarkerOptions.
            marker = (Marker) (mBaiduMap.addOverlay(option));

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The MapView is passed each of the activity's lifecycle steps, and the null guard skips
        // it when the field is unset.
        if (mMapView != null)
            mMapView.onDestroy();
        locationUtil.stopLocation();
        locationUtil.removeLocationCallBack(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mMapView != null)
            mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null)
            mMapView.onPause();
    }

    @OnClick(R.id.layout_title_left)
    public void onClick() {
        finishAndAnimation();
    }


    /**
     * LocationBean fixes are ignored here; only the BDLocation overload updates the map.
     */
    @Override
    public void onLocation(LocationBean locationBean) {

    }

    @Override
    public void onLocation(BDLocation location) {
        MyLog.d("地图页定位为:" + location);
        updateMap(location);
    }
}
