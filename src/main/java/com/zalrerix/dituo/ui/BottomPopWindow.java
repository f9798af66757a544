/*
 * Presents one of two fixed option lists as a bottom picker screen and returns the tapped option
 * to the caller. initEvent reads the extras and builds one PopwindowBean per name, marking only
 * the current index. It hands that list to PopWindowAdapter, whose item click listener packs the
 * chosen name and index into the result Intent before finishing.
 */
package com.zalrerix.dituo.ui;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.PopWindowAdapter;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.bean.PopwindowBean;
import com.zalrerix.dituo.widght.OnDituoRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Extras in: "tag" (1 = 流域, 2 = 业务) and "pos" (the current choice). A tap returns result code
 * 20 with "name" and "pos" (the index the server gets as liuyu / yewu, 0 = all); tapping the dim
 * area closes without a result.
 */
public class BottomPopWindow extends BaseGeneralSpokenActivity {

    private static final String[] LIUYU = {"全部", "长江流域", "黄河流域", "淮河流域", "海河流域",
            "珠江流域", "松辽流域", "太湖流域"};
    private static final String[] YEWU = {"全部", "综合管理", "监督管理", "规划设计", "生态建设",
            "监测评价", "科技推广"};

    private View viewRoot;
    private RecyclerView recyclerView;
    private BaseMyAdapter adapter;
    private List<PopwindowBean> list = new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_bottom_popwindow);
    }

    @Override
    public void init() {
        viewRoot = findViewById(R.id.view_root);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initEvent() {
        // A missing tag defaults to 1, and any value other than 2 also picks the 流域 list.
        String[] names = getIntent().getIntExtra("tag", 1) == 2 ? YEWU : LIUYU;
        int pos = getIntent().getIntExtra("pos", 0);
        for (int i = 0; i < names.length; i++) {
            // One row is marked when pos lies in range; a pos such as 9 or -1 marks none.
            list.add(new PopwindowBean(names[i], i == pos));
        }
        adapter = new PopWindowAdapter(this, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                Intent in = new Intent();
                in.putExtra("name", list.get(position).getName());
                // position is also the index into the names array, because list was filled in
                // array order; for example, tapping 黄河流域 returns pos 2.
                in.putExtra("pos", position);
                setResult(20, in);
                finish();
            }
        });
        viewRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the activity result at RESULT_CANCELED.
                finish();
            }
        });
    }
}
