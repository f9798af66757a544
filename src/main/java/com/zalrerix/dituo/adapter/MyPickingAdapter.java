/*
 * Lists locally stored collection records, each with up to four photos, a title, place, sync
 * status and date, and lets the user select rows or open one for editing. onBind splits the
 * record's stored path string into photo paths, drops the "lastItem" entries and picks one of
 * three image layouts by the remaining count. setSelecting switches all rows between normal and
 * selection mode by flipping a shared flag and rebinding, while each checkbox writes its state
 * back into its record's selected flag. Tapping edit copies the record's fields and photo paths
 * into an Intent for FPCollectActivity.
 */
package com.zalrerix.dituo.adapter;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.holder.MyPickingHolder;
import com.zalrerix.dituo.mvp.presenter.ImageLoaderPresenter;
import com.zalrerix.dituo.ui.FPCollectActivity;
import com.zalrerix.dituo.utils.Constant;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.TimeDateUtils.TimeChangeUtil;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import fendeVia.CaijiLocalBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MyPickingAdapter extends BaseMyAdapter<CaijiLocalBean, MyPickingHolder> {

    private Activity context;
    /**
     * Shared by every row: when true each row shows its checkbox; it changes only through
     * setSelecting.
     */
    private boolean isSelecting = false;

    public MyPickingAdapter(Activity c, List list) {
        super(c, list);
        this.context = c;
    }

    @Override
    public View getItemView(ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_mypicking_recyclerview_new, null);
        // Each row is a fixed 150 dp tall, converted to pixels, and is set here because inflating
        // with a null parent drops the layout's own parameters.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UIUtils.dip2px(150));
        view.setLayoutParams(lp);
        return view;
    }

    @Override
    public void onBind(int position, final CaijiLocalBean bean, final View itemView, MyPickingHolder holder) {
        List<String> img_file = new ArrayList<>();
        String paths = bean.getPaths();
        // image paths are stored joined by this separator, with a "lastItem" placeholder entry
        String[] pathsArray = paths.split(Constant.TAG_FENGEFU_CAIJI_IMAGEPATHS);
        // String.split treats the separator as a regular expression and drops trailing empty
        // strings, while leading or middle empty strings stay in the list and count as photos.
        for (String path : pathsArray) {
            img_file.add(path);
        }
        if (img_file != null && img_file.size() > 0) {
            Iterator<String> iterator = img_file.iterator();
            while (iterator.hasNext()) {
                String path = iterator.next();
                MyLog.d("path=" + path);
                // Only entries exactly equal to "lastItem" are removed, through the iterator so
                // the loop can keep going. For example "a.jpg", "b.jpg", "lastItem" leaves two
                // paths and selects case 2.
                if (StringUtils.isNotEmpty(path)) {
                    if(path.equals("lastItem")){
                        iterator.remove();
                    }
                }
            }
            // The count picks the layout: view_1 for one photo, view_2 for two, and view_4 for
            // three or four, with iv_picture4 hidden for three. Each case sets all three
            // containers, because a recycled holder would otherwise keep the previous row's
            // visibility. No case handles a count above four.
            switch (img_file.size()) {
                case 0:
                    holder.view_1.setVisibility(View.GONE);
                    holder.view_2.setVisibility(View.GONE);
                    holder.view_4.setVisibility(View.GONE);
                    break;
                case 1:
                    holder.view_1.setVisibility(View.VISIBLE);
                    holder.view_2.setVisibility(View.GONE);
                    holder.view_4.setVisibility(View.GONE);
                    ImageLoaderPresenter.getInstance(context).load(img_file.get(0),true,holder.view_1,false,true,true,0,0,false);
                    break;
                case 2:
                    holder.view_1.setVisibility(View.GONE);
                    holder.view_2.setVisibility(View.VISIBLE);
                    holder.view_4.setVisibility(View.GONE);
                    ImageLoaderPresenter.getInstance(context).load(img_file.get(0),true,holder.iv_picture_2_1,false,true,true,0,0,false);
                    ImageLoaderPresenter.getInstance(context).load(img_file.get(1),true,holder.iv_picture_2_2,false,true,true,0,0,false);
                    break;
                case 3:
                    holder.view_1.setVisibility(View.GONE);
                    holder.view_2.setVisibility(View.GONE);
                    holder.view_4.setVisibility(View.VISIBLE);
                    ImageLoaderPresenter.getInstance(context).load(img_file.get(0),true,holder.iv_picture1,false,true,true,0,0,false);
                    ImageLoaderPresenter.getInstance(context).load(img_file.get(1),true,holder.iv_picture2,false,true,true,0,0,false);
                    ImageLoaderPresenter.getInstance(context).load(img_file.get(2),true,holder.iv_picture3,false,true,true,0,0,false);
                    holder.iv_picture4.setVisibility(View.GONE);
                    break;
                case 4:
                    holder.view_1.setVisibility(View.GONE);
                    holder.view_2.setVisibility(View.GONE);
                    holder.view_4.setVisibility(View.VISIBLE);
                    ImageLoaderPresenter.getInstance(context).load(img_file.get(0),true,holder.iv_picture1,false,true,true,0,0,false);
                    ImageLoaderPresenter.getInstance(context).load(img_file.get(1),true,holder.iv_picture2,false,true,true,0,0,false);
                    ImageLoaderPresenter.getInstance(context).load(img_file.get(2),true,holder.iv_picture3,false,true,true,0,0,false);
                    holder.iv_picture4.setVisibility(View.VISIBLE);
                    ImageLoaderPresenter.getInstance(context).load(img_file.get(3),true,holder.iv_picture4,false,true,true,0,0,false);
                    break;
            }
        }
        // The three title parts are joined with no separator.
        holder.tv_title.setText(bean.getTitle1() + bean.getTitle2() + bean.getTitle3());
        holder.tv_place.setText(bean.getPosition());
        // An empty sucId is labelled as a local draft; any other value is labelled as synced to
        // the PC.
        if (bean.getSucId().isEmpty()) {
            holder.tv_statue.setText("本地草稿");
        } else {
            holder.tv_statue.setText("已同步到PC");
        }
        // The stored time is a string of milliseconds; a non-numeric value throws
        // NumberFormatException and stops the bind.
        holder.tv_date.setText(TimeChangeUtil.millisecondToDate(Long.parseLong(bean.getTime())));

        // The new listener is attached before the setChecked calls below, so when a recycled
        // checkbox changes state it writes into this row's record rather than the one previously
        // bound to the holder.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                bean.setSelected(b);
            }
        });
        // In selection mode the box mirrors the record's selected flag. Outside it the box is
        // hidden and unchecked, and if it had been checked the listener also clears this record's
        // selected flag.
        if (isSelecting) {
            holder.checkBox.setVisibility(View.VISIBLE);
            if (bean.isSelected()) {
                holder.checkBox.setChecked(true);
            } else {
                holder.checkBox.setChecked(false);
            }
        } else {
            holder.checkBox.setVisibility(View.GONE);
            holder.checkBox.setChecked(false);
        }
        holder.tv_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the record's fields under fixed keys; the title is sent both in its three
                // parts and joined as "title".
                Intent intent = new Intent(itemView.getContext(), FPCollectActivity.class);
                intent.putExtra("id", bean.getId());
                intent.putExtra("describe", bean.getDescribe());
                intent.putExtra("position", bean.getPosition());
                intent.putExtra("title1", bean.getTitle1());
                intent.putExtra("title2", bean.getTitle2());
                intent.putExtra("title3", bean.getTitle3());
                intent.putExtra("titleId1", bean.getTitleId1());
                intent.putExtra("titleId2", bean.getTitleId2());
                intent.putExtra("titleId3", bean.getTitleId3());
                intent.putExtra("title", bean.getTitle1() + bean.getTitle2() + bean.getTitle3());
                intent.putExtra("sucId", bean.getSucId());
                intent.putExtra("id", bean.getId());
                intent.putExtra("titleQuyuId1", bean.getTitleQuyuId1());
                intent.putExtra("titleQuyuId2", bean.getTitleQuyuId2());
                intent.putExtra("titleQuyuId3", bean.getTitleQuyuId3());
                // Photo paths are rebuilt from the stored string with the same split and
                // "lastItem" filtering as onBind. They are sent as the "urls" list, which is not
                // limited to four entries.
                ArrayList<String> urls = new ArrayList<>();
                String[] pathsArray = bean.getPaths().split(Constant.TAG_FENGEFU_CAIJI_IMAGEPATHS);
                for (String path : pathsArray) {
                    urls.add(path);
                }
                if (urls != null && urls.size() > 0) {
                    Iterator<String> iterator = urls.iterator();
                    while (iterator.hasNext()) {
                        String path = iterator.next();
                        MyLog.d("path=" + path);
                        if (StringUtils.isNotEmpty(path)) {
                            if(path.equals("lastItem")){
                                iterator.remove();
                            }
                        }
                    }
                }
                intent.putStringArrayListExtra("urls", urls);
                itemView.getContext().startActivity(intent);
            }
        });
    }

    @Override
    public MyPickingHolder getHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        return new MyPickingHolder(itemView, itemRootView, onRecyclerViewItemClickListener);
    }


    public void setSelecting(boolean selecting) {
        this.isSelecting = selecting;
        // Rebinding every row shows or hides each checkbox for the new mode. Leaving selection
        // mode unchecks the bound boxes, which also clears those records' selected flags.
        this.notifyDataSetChanged();
    }
}
