/*
 * Wraps the Baidu map SDK for location work: checking whether a point lies in a circle with a
 * default radius of 50, measuring the distance between two points, converting raw GPS coordinates
 * into Baidu map coordinates, and reverse geocoding. The points compared by the circle and
 * distance methods need to be in one coordinate system, and switchGPS2BaiduPosition brings GPS
 * readings into the Baidu one.
 */
package com.zalrerix.dituo.utils;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.utils.CoordinateConverter;
import com.baidu.mapapi.utils.DistanceUtil;
import com.baidu.mapapi.utils.SpatialRelationUtil;
import com.ralvenor.lrmutils.LogUtils.MyLog;

public class PositionCountUtil
{
    private final static int RADIUS = 50;

    /**
     * Uses RADIUS, the same 50 as Constant.DISTANCEWITHFIRSTPIC.
     */
    public static boolean isPosBInPosCenterRound(LatLng pCenter, LatLng pt)
    {
        return isPosBInPosCenterRound(pCenter, RADIUS, pt);
    }

    public static boolean isPosBInPosCenterRound(LatLng pCenter, int radius, LatLng pt)
    {
        return SpatialRelationUtil.isCircleContainsPoint(pCenter, radius, pt);
    }

    public static double count(LatLng p1, LatLng p2)
    {
        return DistanceUtil.getDistance(p1, p2);
    }

    public static LatLng switchGPS2BaiduPosition(LatLng sourceLatLng) {

        MyLog.d("要转换的坐标为" + sourceLatLng);

        // The source type is set to CoordType.GPS before the coordinate is given, and convert()
        // then returns the point in Baidu coordinates.
        CoordinateConverter converter = new CoordinateConverter();
        converter.from(CoordinateConverter.CoordType.GPS);
        converter.coord(sourceLatLng);
        LatLng desLatLng = converter.convert();
        MyLog.d("转换之后的坐标为" + desLatLng);

        return desLatLng;
    }

    public static void ReverseGeo(LatLng latLng, OnGetGeoCoderResultListener listener){
        GeoCoder geoCoder = GeoCoder.newInstance();
        new OnGetGeoCoderResultListener() {
            @Override
            public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    MyLog.d("抱歉，未能找到结果");
                }
                MyLog.d("位置："+result.getAddress());
            }

            @Override
            public void onGetGeoCodeResult(GeoCodeResult result) {
                if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
                    MyLog.d("抱歉，未能找到结果2");
                }
            }
        };
        // The caller's listener is registered before the request is sent. The lookup is
        // asynchronous, so this method returns at once and the address arrives later through that
        // listener's onGetReverseGeoCodeResult.
        geoCoder.setOnGetGeoCodeResultListener(listener);
        geoCoder.reverseGeoCode(new ReverseGeoCodeOption().location(latLng));

    }
}
