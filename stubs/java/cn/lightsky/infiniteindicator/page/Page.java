// Stand-in for the InfiniteIndicator library's Page: one carousel page (the image source handed to the ImageLoader, and its click listener).
package cn.lightsky.infiniteindicator.page;

public class Page {

    public final Object res;
    public final OnPageClickListener onPageClickListener;

    public Page(String data, Object res, OnPageClickListener listener) {
        this.res = res;
        this.onPageClickListener = listener;
    }
}
