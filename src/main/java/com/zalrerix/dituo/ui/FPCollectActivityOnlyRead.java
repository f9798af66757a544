/*
 * Shows one collected interpretation-photo record read-only: its title, position, description and
 * a two-column grid of photo addresses, all taken from the intent's extras. The grid adapter is
 * built over the mSelectPath list itself. The intent's urls are therefore copied into that list,
 * and the adapter is then notified rather than replaced. Tapping a photo opens PhotoViewActivity
 * with the whole list and the tapped index. The left title icon closes the screen.
 */
package com.zalrerix.dituo.ui;

import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.CollectPhotoAdapterOnlyRead;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.widght.FullyExStaggeredGridLayoutManager;
import com.zalrerix.dituo.widght.OnDituoRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;

import java.util.ArrayList;

/**
 * description:解译图片采集界面（只读）   用于查看详情时，显示解译图片
 */
public class FPCollectActivityOnlyRead extends BaseGeneralSpokenActivity {
    @Bind(R.id.edt_destribe)
    EditText edtDestribe;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;
    @Bind(R.id.edt_title)
    TextView edtTitle;
    @Bind(R.id.edt_position)
    TextView edtPosition;
    @Bind(R.id.recyclerViewPhoto)
    RecyclerView recyclerViewPhoto;
    //照片地址集合
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Created in initPhotoRecyclerView, so it is null until initEvent has run that method.
     */
    private CollectPhotoAdapterOnlyRead sendPhotoAdapter;

    @Override
    public void initView() {
        setContentView(R.layout.fragment_collect_onlyread);
    }

    @Override
    public void init() {
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitleRight.setVisibility(View.INVISIBLE);
        layoutTitle.setText("解译照片采集");
    }

    @Override
    public void initEvent() {
        // Must run before the intent's urls are read, because the notifyDataSetChanged call below
        // needs the adapter this call creates.
        initPhotoRecyclerView();

        //获取详情页面的相关信息
        Intent getIntent = getIntent();
        String title = getIntent.getStringExtra("title");
        String position = getIntent.getStringExtra("position");
        String describe = getIntent.getStringExtra("describe");
        ArrayList<String> urls = getIntent.getStringArrayListExtra("urls");
       // A null or empty extra leaves the text that the layout already shows.
       if(StringUtils.isNotEmpty(title)){
           edtTitle.setText(title);
       }
        if(StringUtils.isNotEmpty(position)){
            edtPosition.setText(position);
        }
        if(StringUtils.isNotEmpty(describe)){
            edtDestribe.setText(describe);
        }
        // With a null or empty urls list the grid stays empty.
        if(urls!=null && urls.size()>0){
            // ArrayList.remove(Object) drops only the first occurrence of the add-item marker, so
            // the read-only grid shows the passed photo entries and not that entry.
            if(urls.contains(CollectPhotoAdapterOnlyRead.PHOTOADDITEM)){
                urls.remove(CollectPhotoAdapterOnlyRead.PHOTOADDITEM);
            }
            // Clears and refills the list instead of assigning a new one, because the adapter
            // holds this exact list object.
            mSelectPath.clear();
            mSelectPath.addAll(urls);
            sendPhotoAdapter.notifyDataSetChanged();
        }


    }



    @OnClick(R.id.layout_title_left)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                // Closes the screen through the base activity's finishAndAnimation.
                finishAndAnimation();
                break;
            default:
                break;
        }
    }

    /**
     * 初始化图片选择列表
     */
    private void initPhotoRecyclerView() {
        // Two columns, stacked vertically.
        FullyExStaggeredGridLayoutManager exStaggeredGridLayoutManager = new FullyExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        recyclerViewPhoto.setHasFixedSize(true);
        recyclerViewPhoto.setLayoutManager(exStaggeredGridLayoutManager);
        sendPhotoAdapter = new CollectPhotoAdapterOnlyRead(this, mSelectPath);
        sendPhotoAdapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //点击照片，进入单张照片大图查看模式
                Intent intentBig = new Intent(FPCollectActivityOnlyRead.this, PhotoViewActivity.class);
                // The pos extra below is an index into this same list.
                intentBig.putExtra("urlsOrPaths", mSelectPath);
                intentBig.putExtra("pos", position);
                intentBig.putExtra("isUpload",false);//表明是否要上传页面
                intentBig.putExtra("isLocialFile",false);//表示是否是本地文件
                // Scene transitions exist only from API 21. Older devices start the viewer without
                // the transition.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    startActivity(intentBig, ActivityOptions.makeSceneTransitionAnimation
                            (FPCollectActivityOnlyRead.this).toBundle());
                } else {
                    startActivity(intentBig);
                }
            }
        });
        recyclerViewPhoto.setAdapter(sendPhotoAdapter);
    }
}
