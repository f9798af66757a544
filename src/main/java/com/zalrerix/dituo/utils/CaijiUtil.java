/*
 * Turns photo paths into location beans and checks the set: each path is resolved to a GPS
 * position and converted to Baidu coordinates, and every later located photo is compared with the
 * first one's position. Paths that are empty or "lastItem" become add-slot beans tagged ADDBUTTON,
 * and photos without location data are tagged NOLOCATION. checkAllPicEffected then passes the list
 * only if every bean is located and in range, or is an add slot.
 */
package com.zalrerix.dituo.utils;

import com.baidu.mapapi.model.LatLng;
import com.zalrerix.dituo.bean.PhotoLocationBean;
import com.zalrerix.dituo.bean.PicLocationBean;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 采集工具类
 * 检测所有图片的地理位置信息，并且和第一张图片的地理位置对比，看是否满足在50米之内的条件
 */
public class CaijiUtil {


    /**
     * Builds one bean per path and checks each later photo against the first one's position. An
     * empty list throws at get(0). If the first photo has no location, the other beans keep the
     * result from checkHasLocation, as do the add slot and photos without a location.
     */
    public static List<PicLocationBean> getPosList(List<String> list){
        List<PicLocationBean> list_bean = new ArrayList<>();
            list_bean.clear();
        for(String str: list){
            list_bean.add(  checkHasLocation(str));
        }
        PicLocationBean posBean = list_bean.get(0);
        if(posBean.isEffected()){
            for(int i = 1 ; i < list_bean.size();i++){
                PicLocationBean posBean_contrast = list_bean.get(i);
                // Photos without a location keep their NOLOCATION or ADDBUTTON tag and are not
                // measured.
                if (!posBean_contrast.isEffected()) continue;

                boolean effected  = isInRound(posBean,posBean_contrast);

                if (  effected){
                    posBean_contrast.setEffected(true);
                }else{
                    posBean_contrast.setEffected(false);
                    // A photo out of range is marked not effected and tagged with the distance
                    // error, which checkAllPicEffected does not excuse.
                    posBean_contrast.setNoEffectedDes(  Constant.ERRORDISTANCE);
                }
            }
        }
        return list_bean;
    }

    public static boolean checkAllPicEffected (List<PicLocationBean> list){
        // A null or empty list fails, so at least one bean is needed to pass.
        if(list ==null || list.size()==0 ) return false;
        for(PicLocationBean bean: list){
            if (bean.isEffected())continue;
            // Beans built in this class with effected false always carry a description, so equals
            // runs on a set value for them.
            if (bean.getNoEffectedDes().equals(Constant.ADDBUTTON))continue;
            return false;
        }
       return true;
    }

    /**
     * 判断图片b的坐标是否在以图片a坐标为中心的范围内
     */
    private static boolean isInRound(PicLocationBean beanA, PicLocationBean beanB) {

        // Both points are already in Baidu coordinates; the radius is whatever PositionCountUtil
        // applies.
        boolean isIn = PositionCountUtil.isPosBInPosCenterRound(beanA.getLatLng(),beanB.getLatLng());

        return isIn;
    }

    private static PicLocationBean checkHasLocation(String path) {
        PicLocationBean picLocationBean = new PicLocationBean();
        picLocationBean.setPath(path);
        if (StringUtils.isNotEmpty(path)&&!path.equals("lastItem")){
            PhotoLocationBean bean = PhotoLocationUtil.getPhotoLocation(path);
            if (bean!=null){
                MyLog.d("照片路径为:"+path+",lat="+bean.getLat()+",lng="+bean.getLng());
                MyLog.d("照片坐标转换为百度坐标为"+ PositionCountUtil.switchGPS2BaiduPosition(new LatLng(bean.getLat(),bean.getLng())).toString());
                picLocationBean.setEffected(true);
                // The conversion is computed again instead of reusing the logged value; the stored
                // point is what isInRound compares.
                picLocationBean.setLatLng(PositionCountUtil.switchGPS2BaiduPosition(new LatLng(bean.getLat(),bean.getLng())));
            }else {
                picLocationBean.setEffected(false);
                picLocationBean.setNoEffectedDes(Constant.NOLOCATION);
            }
        }else {
            picLocationBean.setEffected(false);
            picLocationBean.setNoEffectedDes(Constant.ADDBUTTON);
        }
        return picLocationBean;

    }


}
