package com.zalrerix.dituo.utils;

import android.media.ExifInterface;

import com.zalrerix.dituo.bean.PhotoLocationBean;
import com.ralvenor.lrmutils.LogUtils.MyLog;

import java.io.IOException;

public class PhotoLocationUtil {

    /**
     * @return the position in decimal degrees (south and west negative), or null when the file
     * cannot be read or has no GPS tags
     */
    public static PhotoLocationBean getPhotoLocation(String imagePath) {
        try {
            ExifInterface exif = new ExifInterface(imagePath);
            float[] latLong = new float[2];
            if (!exif.getLatLong(latLong)) {
                return null;
            }
            return new PhotoLocationBean(latLong[0], latLong[1]);
        } catch (IOException e) {
            MyLog.e("读取照片EXIF失败:" + imagePath + " " + e.getMessage());
            return null;
        }
    }
}
