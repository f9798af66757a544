// Reads the GPS (WGS-84) position a photo's EXIF data holds.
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
            Double lat = toDegrees(exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE),
                    exif.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF), "S");
            Double lng = toDegrees(exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE),
                    exif.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF), "W");
            if (lat == null || lng == null) {
                return null;
            }
            return new PhotoLocationBean(lat, lng);
        } catch (IOException e) {
            MyLog.e("读取照片EXIF失败:" + imagePath + " " + e.getMessage());
            return null;
        }
    }

    /**
     * Converts an EXIF "d/1,m/1,s/100" rational triple to degrees; null when absent or malformed.
     */
    private static Double toDegrees(String value, String ref, String negativeRef) {
        if (value == null || ref == null) {
            return null;
        }
        String[] parts = value.split(",");
        if (parts.length != 3) {
            return null;
        }
        try {
            double degrees = rational(parts[0]) + rational(parts[1]) / 60 + rational(parts[2]) / 3600;
            if (Double.isNaN(degrees) || Double.isInfinite(degrees)) {
                return null;
            }
            return negativeRef.equalsIgnoreCase(ref.trim()) ? -degrees : degrees;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double rational(String s) {
        String[] nd = s.trim().split("/");
        if (nd.length == 2) {
            return Double.parseDouble(nd[0]) / Double.parseDouble(nd[1]);
        }
        return Double.parseDouble(nd[0]);
    }
}
