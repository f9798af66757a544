// Stand-in for the InfiniteIndicator library's OnPageClickListener: told which carousel page was tapped.
package cn.lightsky.infiniteindicator.page;

public interface OnPageClickListener {

    void onPageClick(int position, Page page);
}
