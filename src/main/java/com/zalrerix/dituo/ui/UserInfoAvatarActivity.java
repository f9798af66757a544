/*
 * Lets the user take a photo or pick one from the gallery, crop it to a square, and return the
 * cropped image's URI. A camera shot goes to a fixed temp file. If the file records a rotation, it
 * is decoded at reduced size, rotated, and written back over the same file before cropping.
 * Gallery picks go straight to cropping. A successful crop sends its output URI as the "uri" extra
 * with result code 555 and closes; tapping the background or cancel closes with no result.
 */
package com.zalrerix.dituo.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.utils.Constant;
import com.ralvenor.lrmutils.Contant;
import com.ralvenor.lrmutils.FileUtils.FileUtil;
import com.ralvenor.lrmutils.ImageUtils.CropAddCamera;
import com.ralvenor.lrmutils.ImageUtils.ImageDecodeUtil;
import com.ralvenor.lrmutils.ImageUtils.ImageUtils;
import com.ralvenor.lrmutils.LogUtils.MyLog;

import java.io.File;
import java.io.IOException;

public class UserInfoAvatarActivity extends BaseGeneralSpokenActivity implements View.OnClickListener {

    /**
     * Camera output path in the app's cache folder; each shot overwrites the last.
     */
    private static String str_bm_temp_Camera_big = Constant.mulu_file_cache + "temp.jpg";

    private RelativeLayout RelativeLayout1;
    private TextView tvPaizhao, tvXiangce, tvCancel;
    private static final String temp_filename = str_bm_temp_Camera_big;
    /**
     * The same path as a file URI, handed to the camera as its output target and later to the
     * cropper as its source.
     */
    private String IMAGE_FILE_LOCATION = "file://"+ str_bm_temp_Camera_big;//用于拍照时缓存图片的uri
    private Uri imageUri_Camera_big = Uri.parse(IMAGE_FILE_LOCATION);
    private RelativeLayout rel_root;

    /**
     * RelativeLayout1 and rel_root are both found by the same id, so they refer to one view.
     */
    private void assignViews() {
        RelativeLayout1 = (RelativeLayout) this.findViewById(R.id.RelativeLayout1);
        tvPaizhao = (TextView) findViewById(R.id.tv_paizhao);
        tvXiangce = (TextView) findViewById(R.id.tv_xiangce);
        tvCancel = (TextView) findViewById(R.id.tv_cancel);

        tvPaizhao.setOnClickListener(this);
        tvXiangce.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
    }

    @Override
    public void initView() {
        setContentView(R.layout.activity_userinfoavatar);
    }

    @Override
    public void init() {
        rel_root = (RelativeLayout) findViewById(R.id.RelativeLayout1);
        assignViews();
    }

    @Override
    public void initEvent() {
        // Tapping the background outside the option texts closes the sheet.
        rel_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_paizhao://点击拍照
                // Request code 9845 ties the camera result to its branch in onActivityResult.
                CropAddCamera.pickCameraImage(UserInfoAvatarActivity.this, 9845, imageUri_Camera_big);
                break;
            case R.id.tv_xiangce://点击打开相册
                CropAddCamera.pickImage(this);
                break;
            case R.id.tv_cancel://点击取消
                finish();
                break;

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
        // The crop result is handled whatever its result code, because handleCrop checks the code
        // itself.
        if (requestCode == CropAddCamera.REQUEST_PICK && resultCode == Activity.RESULT_OK) {
            beginCrop(result.getData());
        } else if (requestCode == CropAddCamera.REQUEST_CROP) {
            handleCrop(resultCode, result);
        } else if (requestCode == 9845 && resultCode == Activity.RESULT_OK) {//拍照的
            // i is the rotation read from the photo file; 0 means the file can be cropped as it
            // is.
            int i = ImageUtils.readPictureDegree(temp_filename);
            MyLog.d("拍完照 i=" + i);
            if(i==0) {
                beginCrop(imageUri_Camera_big);
            }else {
                Bitmap bm_yasuo = ImageDecodeUtil.decodeBitmap(temp_filename, 300);//300应该是压缩的宽度
                // The rotated copy is saved over the temp file, so the cropper reads an upright
                // image from the same URI.
                Bitmap bm_overDegree = ImageUtils.rotaingImageView(i, bm_yasuo);
                try {
                    // On an IOException the stack trace is printed and cropping still starts on
                    // whatever the file then holds.
                    FileUtil.saveBitmapToFile(Contant.mulu_file_cache, bm_overDegree, temp_filename, true);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Both bitmaps are recycled once saved, freeing their memory before the cropper
                // starts.
                if (bm_yasuo != null && !bm_yasuo.isRecycled()) {
                    bm_yasuo.recycle();
                    bm_yasuo = null;
                }
                if (bm_overDegree != null && !bm_overDegree.isRecycled()) {
                    bm_overDegree.recycle();
                    bm_overDegree = null;
                }
                System.gc();

                beginCrop(imageUri_Camera_big);
            }
        }
    }

    private void beginCrop(Uri source) {
        MyLog.d("CacheDir=" + getCacheDir());
        // The destination file is named by the current time in milliseconds, so each crop writes a
        // new file instead of reusing one.
        Uri destination = Uri.fromFile(new File(Contant.mulu_file_cache, System.currentTimeMillis() + ".jpg"));
        CropAddCamera.of(source, destination).asSquare().start(this);
    }

    private void handleCrop(int resultCode, Intent result) {
        // Only RESULT_OK returns a URI; RESULT_ERROR shows the cropper's error message, and any
        // other code, such as a cancel, leaves the sheet open.
        if (resultCode == Activity.RESULT_OK) {
            Uri uri=CropAddCamera.getOutput(result);
            String str_uri=uri==null?"uri is null":uri.toString();
            MyLog.d("uri="+uri+",str_uri="+str_uri);
            Intent intent_result = new Intent();
            intent_result.putExtra("uri", uri.toString());
            setResult(555, intent_result);

            finish();
        } else if (resultCode == CropAddCamera.RESULT_ERROR) {
            Toast.makeText(this, CropAddCamera.getError(result).getMessage(), Toast.LENGTH_SHORT).show();
        }
    }

}
