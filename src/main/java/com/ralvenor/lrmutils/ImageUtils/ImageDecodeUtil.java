package com.ralvenor.lrmutils.ImageUtils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public class ImageDecodeUtil {

    /**
     * Decodes the image at path, down-sampled by a power of two while its width stays at least size
     * pixels. Null if it cannot be decoded.
     */
    public static Bitmap decodeBitmap(String path, int size) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, size);
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }

    /** The largest power of two that keeps width / sample >= size. */
    static int sampleSize(int width, int size) {
        int sample = 1;
        while (size > 0 && width / (sample * 2) >= size) {
            sample *= 2;
        }
        return sample;
    }
}
