package com.ralvenor.lrmutils.ImageUtils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

public class CropAddCamera {

    public static final int REQUEST_PICK = 9162;
    public static final int REQUEST_CROP = 6709;
    public static final int RESULT_ERROR = 404;

    static final String EXTRA_SQUARE = "square";
    static final String EXTRA_ERROR = "error";

    private final Uri source;
    private final Uri destination;
    private boolean square;

    private CropAddCamera(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /** Starts the camera for a result; the photo is written to output. */
    public static void pickCameraImage(Activity activity, int requestCode, Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        activity.startActivityForResult(intent, requestCode);
    }

    /** Opens the image picker; the result comes back with REQUEST_PICK and the image Uri as data. */
    public static void pickImage(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK);
    }

    /** A crop of source, written as JPEG to destination. */
    public static CropAddCamera of(Uri source, Uri destination) {
        return new CropAddCamera(source, destination);
    }

    /** Crops the centred square. */
    public CropAddCamera asSquare() {
        square = true;
        return this;
    }

    /** Starts the crop for a result with REQUEST_CROP (RESULT_OK or RESULT_ERROR). */
    public void start(Activity activity) {
        Intent intent = new Intent(activity, CropActivity.class);
        intent.setData(source);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, destination);
        intent.putExtra(EXTRA_SQUARE, square);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    /** The cropped image's Uri from a RESULT_OK crop result. */
    public static Uri getOutput(Intent result) {
        return result.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
    }

    /** The failure from a RESULT_ERROR crop result. */
    public static Throwable getError(Intent result) {
        return (Throwable) result.getSerializableExtra(EXTRA_ERROR);
    }
}
