// Stand-in for the InfiniteIndicator library's ImageLoader: the caller's way of putting a page's image into an ImageView.
package cn.lightsky.infiniteindicator.loader;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {

    void initLoader(Context context);

    void load(Context context, ImageView targetView, Object res);
}
