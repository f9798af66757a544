/*
 * Shows a single FPDetailsBean.EdataBean record. initEvent hides the title bar, schedules show(6),
 * creates FPShuju4Presenter and asks it for page 1. showData then fills in the thumbnail, title
 * and content and hides linearLayout, and showError passes the message on to netRequestError.
 */
package com.zalrerix.dituo.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseMainFragment;
import com.zalrerix.dituo.bean.FPDetailsBean;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.presenter.FPShuju4Presenter;
import com.zalrerix.dituo.mvp.presenter.ImageLoaderPresenter;
import com.zalrerix.dituo.mvp.view.FPYaowenListView;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;

import java.util.ArrayList;

public class Shuju4HongguanjingjiFragment extends BaseMainFragment implements FPYaowenListView<FPDetailsBean.EdataBean> {

    @Bind(R.id.ll_LinearLayout)
    LinearLayout linearLayout;
    @Bind(R.id.iv_thumb)
    ImageView ivThumb;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.tv_content)
    TextView tvContent;
    @Bind(R.id.view_root_title)
    ViewGroup viewTitle;

    public BaseNetPresenterImpl presenter;
    /**
     * This is never changed from 1, so every request asks for the first page.
     */
    private int page = 1;

    private ArrayList<String> urlImages = new ArrayList<String>();

    /**
     * Holds the last record passed to showData, and is null until the first successful load.
     */
    private FPDetailsBean.EdataBean bean = null;

    public static BaseMainFragment newInstance(String content) {

        Shuju4HongguanjingjiFragment fragment = new Shuju4HongguanjingjiFragment();

        fragment.mContent = content;

        Bundle b = new Bundle();

        b.putString(KEY_CONTENT, content);

        fragment.setArguments(b);

        MyLog.d("创建fragment " + content);

        return fragment;
    }

    @Override
    public View getSuccessfulView() {

        return LayoutInflater.from(getContext()).inflate(R.layout.activity_details, null);
    }

    @Override
    public void initEvent() {

       viewTitle.setVisibility(View.GONE);

        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {

                show(6);
            }
        });

        presenter = new FPShuju4Presenter(this);

        // Only the page is sent; unlike the list fragment, mContent is not passed to receiveData.
        presenter.receiveData(page);
    }

    @Override
    public void showData(int page, FPDetailsBean.EdataBean data) {

        // data must not be null, because bean.getThumb() dereferences it right away.
        bean = data;

        // An empty thumb URL hides the image view. A non-empty one makes it visible again and
        // starts loading, so an earlier hide is undone.
        if (StringUtils.isNotEmpty(bean.getThumb())) {

            ivThumb.setVisibility(View.VISIBLE);

            ImageLoaderPresenter.getInstance(getActivity()).load(bean.getThumb(), ivThumb, false, true);
        } else {

            ivThumb.setVisibility(View.GONE);
        }

        tvTitle.setText(bean.getTitle());

        tvContent.setText(bean.getContent());

        // linearLayout is hidden after every successful load.
        linearLayout.setVisibility(View.GONE);
    }

    @Override
    public void showError(String error) {

        // No page rollback is needed here, because page stays at 1.
        netRequestError(error, false);
    }
}
