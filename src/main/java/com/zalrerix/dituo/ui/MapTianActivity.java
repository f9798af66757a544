/*
 * Shows the device's position on a Tianditu map under a title bar with a back icon, while taking
 * its fixes from the Baidu-based LocationUtil. initEvent registers the activity as the callback
 * and starts locating. Each BDLocation fix goes through onLocation to updateMap, which recentres
 * the map, and on the first fix also adds one location overlay. onDestroy stops locating,
 * unregisters the callback and switches off the overlay's compass and tracking, while onResume and
 * onPause only call through to the base class.
 */
package com.zalrerix.dituo.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.Marker;
import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.bean.LocationBean;
import com.zalrerix.dituo.utils.LocationUtil;
import com.tianditu.android.maps.GeoPoint;
import com.tianditu.android.maps.MapController;
import com.tianditu.android.maps.MapView;
import com.tianditu.android.maps.MyLocationOverlay;
import com.ralvenor.lrmutils.LogUtils.MyLog;

public class MapTianActivity extends BaseGeneralSpokenActivity implements LocationUtil.LocationCallBack {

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
    private Marker marker;
    private boolean isOnCreateAtCenter = false;
    /**
     * Added on the first fix with its compass and location tracking on; onDestroy turns them off.
     */
    private MyLocationOverlay myLocationOverlay;

    @Override
    public void initView() {
        setContentView(R.layout.activity_map_tian);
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
        locationUtil.setLocationCallBack(this);
        locationUtil.startLocation();
    }

    /**
     * Runs on every fix. Each call recentres on the fix at zoom 12; only the first adds the
     * MyLocationOverlay to the map's overlay list.
     */
    private void updateMap(BDLocation location) {

        // This runs on every fix, so the zoom controls are re-enabled each time.
        mMapView.setBuiltInZoomControls(true);
        // 获得地图控制器，用来操作地图
        MapController mMapController = mMapView.getController();
        // 参数是纬度（单位：微度）,经度（单位：微度）
        GeoPoint p = new GeoPoint((int) (location.getLatitude() * 1E6),
                (int) (location.getLongitude() * 1E6));
        // 设置地图中心位置
        mMapController.setCenter(p);
        // 设置缩放级别
        mMapController.setZoom(12);
        // 添加定位覆盖物
        if (myLocationOverlay == null) {
            // The overlay is built against this map view; once it is added, its compass and
            // tracking run on their own, apart from the fixes passed to updateMap.
            myLocationOverlay = new MyLocationOverlay(this, mMapView);
            // 启动指南针
            myLocationOverlay.enableCompass();
            //启动定位跟踪
            myLocationOverlay.enableMyLocation();
            mMapView.getOverlays().add(myLocationOverlay);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Stopping the shared LocationUtil and removing this callback keep later fixes from
        // reaching a destroyed activity.
        locationUtil.stopLocation();
        locationUtil.removeLocationCallBack(this);
        // The overlay exists only if at least one fix arrived.
        if (myLocationOverlay != null) {
            myLocationOverlay.disableCompass();
            myLocationOverlay.disableMyLocation();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick(R.id.layout_title_left)
    public void onClick() {
        finishAndAnimation();
    }


    /**
     * LocationBean fixes are ignored; only BDLocation fixes move the map.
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
