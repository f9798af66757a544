// Stand-in for the PhotoView library's PhotoView (zoom gestures not rebuilt here): a plain ImageView that shows its image.
package com.bm.library;

import android.content.Context;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context) {
        super(context);
    }

    /** Turns on zoom gestures in the real view; the stand-in shows the image unscaled. */
    public void enable() {
    }
}
