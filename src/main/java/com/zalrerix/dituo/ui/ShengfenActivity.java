/*
 * Shows the provinces as a tag cloud and returns the one the user taps to the calling screen.
 * initEvent reads the "pos" extra to highlight the earlier choice. It fills the tag list from a
 * fixed array and sets a click listener. On a tap the listener recolours the tags, sends back the
 * name and index with result code 20, and closes. Tag index, array index and returned "pos" all
 * count the same way, so the caller can pass the returned index back in to keep the highlight.
 */
package com.zalrerix.dituo.ui;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.util.ArrayList;
import java.util.List;

import me.next.tagview.TagCloudView;

public class ShengfenActivity extends BaseGeneralSpokenActivity {

    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;
    @Bind(R.id.tag_cloud_view)
    TagCloudView tagCloudView;

    /**
     * Tags handed to the tag cloud, filled from the province array in initEvent.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Name sent back as "name"; stays empty until a tag with a valid position is tapped.
     */
    private String item = "";
    /**
     * Index of the tag to highlight; 0 by default, which is the "all" entry at the head of the
     * array.
     */
    private int pos = 0;

    @Override
    public void initView() {
        setContentView(R.layout.activity_shengfen);
    }

    @Override
    public void init() {
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitleRight.setVisibility(View.INVISIBLE);
        layoutTitle.setText("省份");
    }

    @Override
    public void initEvent() {
        pos = getIntent().getIntExtra("pos", 0);
        MyLog.d("pos=" + pos);
        final String[] provence = {"全　部", "北　京", "上　海", "天　津", "重　庆", "河　北", "山　西", "内蒙古",
                "辽　宁", "吉　林", "黑龙江", "江　苏", "浙　江", "安　徽", "福　建", "江　西", "山　东",
                "河　南", "湖　北", "湖　南", "广　东", "广　西", "海　南", "四　川", "贵　州", "云　南", "西　藏",
                "陕　西", "甘　肃", "宁　夏", "青　海", "新　疆", "香　港", "澳　门", "台　湾", "新疆兵团"};
        for (int i = 0; i < provence.length; i++) {
            list.add(provence[i]);
        }
        tagCloudView.setTags(list);
        tagCloudView.setOnTagClickListener(new TagCloudView.OnTagClickListener() {
            @Override
            public void onTagClick(int position) {
                // With position -1 the highlight and name are left as they were, but a result is
                // still sent with pos -1 and the current item.
                if(position!=-1) {
                    //改变背景色
                    clearTagViewTxtColor(tagCloudView);
                    selectTagViewTxt((TextView) tagCloudView.getChildAt(position));

                    item = provence[position];
                }

                Intent in = new Intent();
                in.putExtra("name", item);
                in.putExtra("pos", position);
                pos = position;
                setResult(20, in);
                finishAndAnimation();
            }
        });

        //改变背景色
        clearTagViewTxtColor(tagCloudView);
        // getChildAt returns null for an index outside the tags, and selectTagViewTxt then does
        // nothing, so a bad "pos" extra just leaves every tag plain.
        selectTagViewTxt((TextView) tagCloudView.getChildAt(pos));
    }

    /**
     * 改变背景色
     *
     * @param tagCloudPart
     */
    private void clearTagViewTxtColor(TagCloudView tagCloudPart) {
        if (tagCloudPart != null) {
            for (int i = 0; i < tagCloudPart.getChildCount(); i++) {
                // The cast assumes the tag cloud's children are all TextViews.
                TextView tv = (TextView) tagCloudPart.getChildAt(i);
                tv.setTextColor(UIUtils.getColor(R.color.tag_txtcolor));
                tv.setBackgroundResource(R.drawable.bg_tag);
            }
        }
    }

    /**
     * 改变背景色
     *
     * @param tv
     */
    private void selectTagViewTxt(TextView tv) {
        if (tv != null) {
            tv.setTextColor(UIUtils.getColor(R.color.tag_selectedtxtcolor));
            tv.setBackgroundResource(R.drawable.bg_tag_select);
        }
    }

    /**
     * The back icon closes without calling setResult.
     */
    @OnClick(R.id.layout_title_left)
    public void onClick() {
        finishAndAnimation();
    }
}
