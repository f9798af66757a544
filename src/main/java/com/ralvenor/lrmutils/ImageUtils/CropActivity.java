/*
 * Decodes the image at the Intent's data Uri and may cut out its centred square. It shows the
 * result with cancel and confirm buttons, and confirm writes it as JPEG to the Uri in
 * MediaStore.EXTRA_OUTPUT. Confirm returns RESULT_OK with that Uri and cancel returns
 * RESULT_CANCELED. A read, decode or write failure returns CropAddCamera.RESULT_ERROR with the
 * exception as an extra. The bitmap shown is the one saved; it is kept in a field from onCreate
 * until the confirm tap.
 */
package com.ralvenor.lrmutils.ImageUtils;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropActivity extends Activity {

    /** Longest side the source is decoded at. */
    private static final int MAX_SIDE = 1024;

    private Bitmap cropped;
    private Uri destination;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        destination = getIntent().getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try {
            Bitmap bitmap = decode(getIntent().getData());
            // The square flag is the extra set by CropAddCamera.asSquare; without it the whole
            // decoded image is kept.
            cropped = getIntent().getBooleanExtra(CropAddCamera.EXTRA_SQUARE, false) ? centreSquare(bitmap) : bitmap;
        } catch (IOException e) {
            fail(e);
            // Returns before setContentView, because fail has already finished the activity.
            return;
        }
        setContentView(buildView());
    }

    private View buildView() {
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ImageView imageView = new ImageView(this);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageBitmap(cropped);
        // Height 0 with weight 1 lets the image take all the height the button row leaves.
        root.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        LinearLayout buttons = new LinearLayout(this);
        Button cancel = new Button(this);
        cancel.setText("取消");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        Button ok = new Button(this);
        ok.setText("确定");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return root;
    }

    /** Writes the crop to the destination and returns RESULT_OK with its Uri. */
    private void save() {
        try {
            // The destination's path is opened as a plain file.
            OutputStream out = new FileOutputStream(new File(destination.getPath()));
            try {
                // A false return from compress becomes an IOException, so it ends in fail like any
                // other write error.
                if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("cannot write " + destination);
                }
            } finally {
                out.close();
            }
        } catch (IOException e) {
            fail(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(MediaStore.EXTRA_OUTPUT, destination));
        finish();
    }

    private void fail(Throwable error) {
        setResult(CropAddCamera.RESULT_ERROR, new Intent().putExtra(CropAddCamera.EXTRA_ERROR, error));
        finish();
    }

    /** Decodes the source, down-sampled so its longest side is at most about MAX_SIDE. */
    private Bitmap decode(Uri source) throws IOException {
        if (source == null) {
            throw new IOException("no source Uri");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass reads only the width and height, without allocating pixels.
        options.inJustDecodeBounds = true;
        InputStream in = openIn(source);
        try {
            BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        int side = Math.max(options.outWidth, options.outHeight);
        options.inSampleSize = 1;
        // The sample size doubles while the next halving still leaves the longest side at least
        // MAX_SIDE. For a 4000-pixel side: 4000/2 = 2000 ≥ 1024 gives 2, then 4000/4 = 1000 stops,
        // so the image decodes at 2000 pixels.
        while (side / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        in = openIn(source);
        Bitmap bitmap;
        try {
            bitmap = BitmapFactory.decodeStream(in, null, options);
        } finally {
            in.close();
        }
        // decodeStream returns null for data it cannot read, and that becomes an IOException.
        if (bitmap == null) {
            throw new IOException("cannot decode " + source);
        }
        return bitmap;
    }

    private static Bitmap centreSquare(Bitmap bitmap) {
        int side = Math.min(bitmap.getWidth(), bitmap.getHeight());
        // The offsets centre the square on the longer axis. A 1200×800 bitmap gives an 800×800
        // crop starting at x 200, y 0.
        return Bitmap.createBitmap(bitmap, (bitmap.getWidth() - side) / 2, (bitmap.getHeight() - side) / 2, side, side);
    }

    private InputStream openIn(Uri uri) throws IOException {
        // file Uris are read directly. Other Uris go through the ContentResolver, and a null
        // stream from it becomes an IOException.
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("cannot open " + uri);
        }
        return in;
    }
}
