/*
 * Searches by a typed keyword and shows the results in a two-column grid that adds pages on
 * load-more and reloads on refresh. A tap on the search text or a pull to refresh resets page to
 * 1, and a load-more raises it. Each of these asks ZhiwuSearchPresenter for that page, using the
 * keyword from getKeyWord. showData and showError are the view callbacks that take the outcome.
 * The page counter, the keyWord field and the list shared with the adapter are the state these
 * paths keep in step.
 */
package com.zalrerix.dituo.ui;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.FPZhiwuTupuSearchAdapter;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.bean.ZhiwuSearchBean;
import com.zalrerix.dituo.mvp.presenter.ZhiwuSearchPresenter;
import com.zalrerix.dituo.mvp.view.ZhiwuSearchView;
import com.zalrerix.dituo.utils.EdittextUtil;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.zalrerix.dituo.widght.DituoRecyclerView;
import com.zalrerix.dituo.widght.DituoRecyclerViewLoadingListener;
import com.zalrerix.dituo.widght.OnDituoRecyclerViewItemClickListener;
import com.zalrerix.dituo.widght.SpaceItemDecoration;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

/**
 * 描述:文本输入搜索
 */

public class SearchActivity extends BaseGeneralSpokenActivity implements ZhiwuSearchView<List<ZhiwuSearchBean.EdataBean>> {

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;
    @Bind(R.id.edt_search)
    EdittextUtil edt_search;
    @Bind(R.id.tv_search)
    TextView tv_search;

    @Bind(R.id.recycler_view)
    DituoRecyclerView recyclerView;
    private ZhiwuSearchPresenter zhiwuSearchPresenter;
    private FPZhiwuTupuSearchAdapter adapter;
    private String item = "";
    private int pos = 0;
    /**
     * The 1-based page of the latest request. It is raised before a load-more is sent and lowered
     * again in showError if that load fails.
     */
    private int page = 1;
    /**
     * Keyword of the search on show. A request for page 1 takes it from the box, and a later page
     * keeps it, so text typed but not yet searched doesn't mix into the pages added.
     */
    private String keyWord = "";
    /**
     * The adapter is built over this same list instance, so showData edits it in place and
     * notifyDataSetChanged redraws it. Item clicks also index into it.
     */
    private List<ZhiwuSearchBean.EdataBean> list=new ArrayList<ZhiwuSearchBean.EdataBean>();
    @Override
    public void initView() {
        setContentView(R.layout.activity_search);
    }

    @Override
    public void init() {
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitleRight.setVisibility(View.INVISIBLE);
        layoutTitle.setText("搜索");
        tv_search.setVisibility(View.VISIBLE);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setLoadingListener(new DituoRecyclerViewLoadingListener() {

            @Override
            public void onRefresh() {
                // A refresh restarts at page 1, which also makes getKeyWord reread the box.
                // refreshComplete runs whether or not a request was sent.
                RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
                    @Override
                    public void loadOver() {
                        if(zhiwuSearchPresenter!=null){
                            page=1;
                            zhiwuSearchPresenter.receiveData(page,getKeyWord());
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

                        if(zhiwuSearchPresenter!=null){
                            // The page is raised before the request, so getKeyWord keeps the
                            // stored keyword. For example, after page 1 of a search this asks for
                            // page 2.
                            page++;
                            zhiwuSearchPresenter.receiveData(page,getKeyWord());
                        }

                        recyclerView.loadMoreComplete();
                    }
                });
            }
        });
        recyclerView.addItemDecoration(new SpaceItemDecoration(20));
    }

    @Override
    public void initEvent() {

       adapter = new FPZhiwuTupuSearchAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {

                // Opens the detail screen with the id and catid of the entry at position in list.
                Intent detailsIntent = new Intent(getApplication(), DetailsZhiWuActivity.class);
                detailsIntent.putExtra("id",list.get(position).getId());
                detailsIntent.putExtra("cid", list.get(position).getCatid());
                startActivity(detailsIntent);
            }
        });
        zhiwuSearchPresenter=new ZhiwuSearchPresenter(this);
    }

    /**
     * Resets every child of the tag cloud to the unselected color and background. Each child must
     * be a TextView or the cast fails; a null cloud is ignored.
     */
    private void clearTagViewTxtColor(TagCloudView tagCloudPart) {
        if (tagCloudPart != null) {
            for (int i = 0; i < tagCloudPart.getChildCount(); i++) {
                TextView tv = (TextView) tagCloudPart.getChildAt(i);
                tv.setTextColor(UIUtils.getColor(R.color.tag_txtcolor));
                tv.setBackgroundResource(R.drawable.bg_tag);
            }
        }
    }

    private void selectTagViewTxt(TextView tv) {
        if (tv != null) {
            tv.setTextColor(UIUtils.getColor(R.color.tag_selectedtxtcolor));
            tv.setBackgroundResource(R.drawable.bg_tag_select);
        }
    }

    @OnClick({R.id.layout_title_left,R.id.tv_search})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.tv_search:
                // Going back to page 1 makes getKeyWord take the current box text and makes
                // showData replace the list instead of appending to it.
                page=1;
                zhiwuSearchPresenter.receiveData(page,getKeyWord());
                break;
        }
    }

    @Override
    public void showData(int page, List<ZhiwuSearchBean.EdataBean> data) {
        // page here is the value passed in, not the field. Page 1 clears the list first, so a new
        // search or a refresh replaces the results, while any other page appends. Nothing is shown
        // until initEvent has created the adapter.
        if(list!=null&&adapter!=null){
            if(page==1){
                list.clear();
            }
            list.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String error) {
        // A failed load-more gives its page back, so the next one asks for it again.
        if(page>1){
            // For example, if page 3 fails, the field drops to 2 and the next onLoadMore raises it
            // back to 3. A failed page 1 stays at 1.
            page--;
        }
        netRequestError(error,false);
    }

    private String getKeyWord(){
        // For example, searching for rose reads the box. If lily is then typed but not searched, a
        // load-more for page 2 still uses rose.
        if(page==1){
            keyWord=edt_search.getText().toString().trim();
        }
        return keyWord;
    }

}
