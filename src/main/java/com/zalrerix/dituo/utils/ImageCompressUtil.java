/*
 * Works out the width and height an image file would have after downscaling, without keeping any
 * pixels. It reads only the bounds, picks a scale from the longer and shorter sides, then decodes
 * once with a sample size just to log the result. Both bitmaps are recycled before returning. A
 * null or missing file returns {0, 0}, and ThreadUtil.checkNotMain() is called before any
 * decoding.
 */
package com.zalrerix.dituo.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import com.ralvenor.lrmutils.FileUtils.FileUtil;
import com.ralvenor.lrmutils.LogUtils.MyLog;

import java.io.File;

public class ImageCompressUtil
{
    private static final float cutScale = 2f;
    private static final float cutValue = 1280f;
    private static final float cutValueMax = 4000f;

    public static  int[] getImageScaleNum(File inputImageFile)
    {
        if (null == inputImageFile || !FileUtil.isFileExists(inputImageFile))
        {
            return new int[2];
        }

        ThreadUtil.checkNotMain();

        BitmapFactory.Options opts0 = new BitmapFactory.Options();
        opts0.inJustDecodeBounds = true;
        Bitmap newbm = BitmapFactory.decodeFile(inputImageFile.getAbsolutePath(),
                opts0);

        float oldW = opts0.outWidth;
        float oldH = opts0.outHeight;

        // multiple compares the longer side with 1280. For 3000x2000, multiple is about 2.34 and
        // the side ratio is 1.5, so the first branch scales by 1/2.34 and gives 1280x853.
        float multiple = Math.max(oldW, oldH) / cutValue;
        float scale = Math.max(oldW, oldH) * 1.0f / (Math.min(oldW, oldH) * 1.0f);
        MyLog.d("原图宽为" + oldW + ",高为" + oldH + ",长短边比为" + scale);
        Matrix matrix = new Matrix();
        if (multiple > 1.0f)
        {
            if (scale <= cutScale)
            {
                matrix.postScale(1.0f / multiple, 1.0f / multiple);
            }
            else
            {
                // This branch handles long strips. 1000x5000 has a short side within 1280 but
                // reaches 4000, so multiple becomes 1.25 and the result is 800x4000; 1000x3000
                // reaches neither limit and stays unscaled.
                if (Math.min(oldW, oldH) > cutValue)
                {
                    multiple = Math.min(oldW, oldH) / cutValue;
                    matrix.postScale(1.0f / multiple, 1.0f / multiple);
                }
                else if (Math.max(oldW, oldH) >= cutValueMax)
                {
                    multiple = Math.max(oldW, oldH) / cutValueMax;
                    matrix.postScale(1.0f / multiple, 1.0f / multiple);
                }
                else
                {
                    matrix.postScale(1.0f, 1.0f);
                }
            }
        }
        else
        {
            matrix.postScale(1.0f, 1.0f);
        }

        float[] value = new float[9];
        try
        {
            matrix.getValues(value);
            MyLog.d("新图为原图的" + value[0] + "倍");
        }
        catch (RuntimeException e)
        {
            e.printStackTrace();
        }
        // value[0] is the matrix's x scale, so willScale recovers multiple, or 1 when nothing was
        // scaled.
        float willScale = 1.0f / value[0];
        MyLog.d("缩放倍数为" + willScale);

        // The int cast truncates, so a willScale of 2.34 decodes with sample size 2, while w and h
        // below still divide by the exact 2.34.
        opts0.inSampleSize = (int) willScale;
        opts0.inJustDecodeBounds = false;
        Bitmap newbm2 = BitmapFactory.decodeFile(inputImageFile.getAbsolutePath(),
                opts0);
        if (null != newbm2)
        {
            MyLog.d(" 临时文件图宽" + newbm2.getWidth() + ",高" + newbm2.getHeight());
        }

        int w = (int) (oldW / willScale);
        int h = (int) (oldH / willScale);
        int[] wh = new int[]{w, h};
        MyLog.d(" 新图宽" + wh[0] + ",高" + wh[1]);

        if (null != newbm)
        {
            newbm.recycle();
        }
        if (null != newbm2)
        {
            newbm2.recycle();
        }

        return wh;
    }

}
