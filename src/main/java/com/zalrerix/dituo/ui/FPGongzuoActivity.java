/*
 * Shows a paged list of work-news items, filtered by three indices: liuyu, yewu and shengfen.
 * initEvent creates the adapter over the shared list and then the presenter, which fetches a page
 * for the current filters. The presenter reports back through showData or showError.
 * Pull-to-refresh requests page 1 and load-more requests the next page. showData replaces the list
 * on page 1 and appends on any later page. Tapping a filter label opens a picker for result, and
 * every returned result fetches page 1 again.
 */
package com.zalrerix.dituo.ui;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.FPYaowenListAdapter;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.bean.FPListBean;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.presenter.FPGongzuoPresenter;
import com.zalrerix.dituo.mvp.view.FPYaowenListView;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.zalrerix.dituo.widght.DituoRecyclerView;
import com.zalrerix.dituo.widght.DituoRecyclerViewLoadingListener;
import com.zalrerix.dituo.widght.OnDituoRecyclerViewItemClickListener;
import com.zalrerix.dituo.widght.SpaceItemDecoration;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;

import java.util.ArrayList;
import java.util.List;

public class FPGongzuoActivity extends BaseGeneralSpokenActivity implements FPYaowenListView<List<FPListBean.EdataBean>>{
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;
    @Bind(R.id.recycler_view)
    DituoRecyclerView recyclerView;

    @Bind(R.id.tv_liuyu)
    TextView tvLiuyu;
    @Bind(R.id.tv_yewu)
    TextView tvYewu;
    @Bind(R.id.tv_shengfen)
    TextView tvShengfen;
    /**
     * The last page requested, shared by refresh, load-more, filter results and showError.
     */
    private int page = 1;
    /**
     * Filter indices start at 0 and are sent to the presenter as decimal strings, for example "0".
     */
    private int pos_liuyu = 0;
    private int pos_yewu = 0;
    private int pos_shengfen = 0;
    /**
     * Typed as BaseMyAdapter, which supplies setOnRecyclerViewItemClickListener.
     */
    private BaseMyAdapter adapter;
    private List<FPListBean.EdataBean> list = new ArrayList<>();
    private BaseNetPresenterImpl presenter;

    @Override
    public void initView() {
        setContentView(R.layout.activity_fpgongzuo);
    }

    @Override
    public void init() {
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitleRight.setVisibility(View.INVISIBLE);
        layoutTitle.setText("工作动态");
        recyclerView.initLinearLayoutManager();
        recyclerView.setLoadingListener(new DituoRecyclerViewLoadingListener() {
            @Override
            public void onRefresh() {
                // The refresh spinner is stopped right after receiveData returns, whether or not a
                // request was made.
                RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
                    @Override
                    public void loadOver() {
                        // The presenter is null until initEvent has run, so an earlier refresh
                        // only stops the spinner.
                        if (presenter != null) {
                            page = 1;
                            presenter.receiveData(page, pos_liuyu + "", pos_yewu + "", pos_shengfen + "");
                        }
                        recyclerView.refreshComplete();
                    }
                });
            }

            @Override
            public void onLoadMore() {
                RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
                    @Override
                    public void loadOver() {
                        if (presenter != null) {
                            // The page is raised before the request. For example, page 2 becomes
                            // 3, and if that request fails showError lowers it back to 2.
                            page += 1;
                            presenter.receiveData(page, pos_liuyu + "", pos_yewu + "", pos_shengfen + "");
                        }
                        // Like refreshComplete above, this ends the load-more indicator right
                        // after the request is issued.
                        recyclerView.loadMoreComplete();
                    }
                });
            }
        });
        // Adds a SpaceItemDecoration with the value 20 between list items.
        recyclerView.addItemDecoration(new SpaceItemDecoration(20));
    }

    @Override
    public void initEvent() {
        // The adapter shares the list field, so showData's edits reach it through
        // notifyDataSetChanged.
        adapter = new FPYaowenListAdapter(this, list);
        recyclerView.setAdapter(adapter);
        //点击条目进入详情页
        adapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent detailsIntent = new Intent(getApplication(), DetailsActivity.class);
                // Reads the id and catid from the list entry at the clicked position, which the
                // details screen receives as extras.
                detailsIntent.putExtra("id", list.get(position).getId());
                detailsIntent.putExtra("cid", list.get(position).getCatid());
                startActivity(detailsIntent);
            }
        });
        initPresenter();
    }

    /**
     * Creates the presenter only once and reuses it. Each call fetches the current page with the
     * current three filter indices.
     */
    public void initPresenter() {
        if (presenter == null) {
            presenter = new FPGongzuoPresenter(this);
        }
        presenter.receiveData(page, pos_liuyu + "", pos_yewu + "", pos_shengfen + "");
    }

    @OnClick({R.id.tv_liuyu, R.id.tv_yewu, R.id.tv_shengfen,R.id.layout_title_left})
    public void onClick(View view) {
        // Request codes map to filters: 100 is liuyu, 101 is yewu and 102 is shengfen.
        // onActivityResult relies on this mapping.
        Intent intent = new Intent();
        switch (view.getId()) {
            case R.id.tv_liuyu:
                intent.setClass(this, BottomPopWindow.class);
                // BottomPopWindow serves two filters, and tag 1 here versus tag 2 for yewu tells
                // them apart.
                intent.putExtra("tag", 1);
                intent.putExtra("pos",pos_liuyu);
                // Resets all three labels and then highlights only the tapped one, before the
                // picker opens.
                clearTxtState();
                selectTxt(view.getId());
                startActivityForResult(intent, 100);
                break;
            case R.id.tv_shengfen:
                intent.setClass(this, ShengfenActivity.class);
                intent.putExtra("pos",pos_shengfen);
                clearTxtState();
                selectTxt(view.getId());
                startActivityForResult(intent, 102);
                break;
            case R.id.tv_yewu:
                intent.setClass(this, BottomPopWindow.class);
                intent.putExtra("tag", 2);
                intent.putExtra("pos",pos_yewu);
                clearTxtState();
                selectTxt(view.getId());
                startActivityForResult(intent, 101);
                break;
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100) {
            if (resultCode == 20) {
                String name = data.getStringExtra("name");
                // Falls back to index 0 when the result has no pos extra.
                pos_liuyu = data.getIntExtra("pos",0);
                tvLiuyu.setText(name);
                tvLiuyu.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
                Resources res = getResources();
                // setCompoundDrawables uses the drawable's own bounds, so they are set to the
                // minimum size first, or the arrow would not be drawn.
                Drawable img_right = res.getDrawable(R.drawable.jiantou_gongzuo_blue);
                img_right.setBounds(0, 0, img_right.getMinimumWidth(), img_right.getMinimumHeight());
                tvLiuyu.setCompoundDrawables(null, null, img_right, null);
            }
        } else if (requestCode == 101) {
            if (resultCode == 20) {
                String name = data.getStringExtra("name");
                pos_yewu = data.getIntExtra("pos",0);
                tvYewu.setText(name);
                tvYewu.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
                Resources res = getResources();
                Drawable img_right = res.getDrawable(R.drawable.jiantou_gongzuo_blue);
                img_right.setBounds(0, 0, img_right.getMinimumWidth(), img_right.getMinimumHeight());
                tvYewu.setCompoundDrawables(null, null, img_right, null);
            }
        } else if (requestCode == 102) {
            if (resultCode == 20) {
                String name = data.getStringExtra("name");
                pos_shengfen = data.getIntExtra("pos",0);
                tvShengfen.setText(name);
                tvShengfen.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
                Resources res = getResources();
                Drawable img_right = res.getDrawable(R.drawable.jiantou_gongzuo_blue);
                img_right.setBounds(0, 0, img_right.getMinimumWidth(), img_right.getMinimumHeight());
                tvShengfen.setCompoundDrawables(null, null, img_right, null);
            }
        }
        // Resetting to page 1 makes showData clear the old results before it shows the refiltered
        // ones.
        page = 1;
        initPresenter();
    }

    @Override
    public void showData(int page, List<FPListBean.EdataBean> data) {
        if (list == null || adapter == null) return;
        if (page == 1) {
            list.clear();
        }
        list.addAll(data);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if (page > 1) {
            page--;
        }
        //如果网络请求失败，那么提示失败
        netRequestError(error, false);
    }

    /**
     * Returns all three filter labels to the default tab text color.
     */
    private void clearTxtState() {
        tvLiuyu.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
        tvShengfen.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
        tvYewu.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
    }

    /**
     * Gives only the label with the given id the selected color. Any other id leaves the colors
     * unchanged.
     */
    private void selectTxt(int viewId) {
        switch (viewId) {
            case R.id.tv_liuyu:
                tvLiuyu.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
                break;
            case R.id.tv_shengfen:
                tvShengfen.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
                break;
            case R.id.tv_yewu:
                tvYewu.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
                break;
            default:
                break;
        }
    }
}
