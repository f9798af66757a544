/*
 * Helpers for showing photos upright: one reads a file's EXIF orientation as degrees, the other
 * rotates a bitmap by such an angle into a new bitmap.
 */
package com.ralvenor.lrmutils.ImageUtils;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.media.ExifInterface;

import java.io.IOException;

public class ImageUtils {

    /** The EXIF rotation of the image at path: 0, 90, 180 or 270 (0 on error). */
    public static int readPictureDegree(String path) {
        try {
            ExifInterface exif = new ExifInterface(path);
            // A missing tag reads as ORIENTATION_NORMAL and gives 0. Flipped or transposed
            // orientations also fall to 0 in the default branch.
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
                default:
                    return 0;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /** A new bitmap: bmp rotated clockwise by angle degrees (null for a null bmp). */
    public static Bitmap rotaingImageView(int angle, Bitmap bmp) {
        if (bmp == null) {
            return null;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(angle);
        // The final true turns on filtering. For 90 or 270 degrees, width and height swap, so
        // 400×300 becomes 300×400.
        return Bitmap.createBitmap(bmp, 0, 0, bmp.getWidth(), bmp.getHeight(), matrix, true);
    }
}
