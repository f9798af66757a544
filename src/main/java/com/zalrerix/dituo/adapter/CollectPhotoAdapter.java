/*
 * Shows the photos picked on the collect screen, each wrapped as a PicLocationBean with its path,
 * a map position and whether it passed the location check. The caller feeds paths through
 * notifyDataSetChanged(List, Map). Each path takes its position from the map or, failing that,
 * from the photo file, and is then checked against the first photo. onBind draws either the add
 * tile or the photo, plus a flag whose tap shows why the photo failed. checkAllPicEffected sums up
 * the result.
 */
package com.zalrerix.dituo.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.mapapi.model.LatLng;
import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.holder.CollectPhotoHolder;
import com.zalrerix.dituo.bean.PhotoLocationBean;
import com.zalrerix.dituo.bean.PicLocationBean;
import com.zalrerix.dituo.mvp.presenter.ImageLoaderPresenter;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.PhotoLocationUtil;
import com.zalrerix.dituo.utils.PositionCountUtil;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.BaseMyAdapter;
import com.ralvenor.lrmutils.Adapter.RecyclerViewAdapter.OnRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * description    ：采集界面的已选择照片的RecyclerView的适配器
 *
 * 采集界面的以选择照片的RecyclerView的适配器
 * 用来装载选择的图片的绝对路径地址
 */
public class CollectPhotoAdapter extends BaseMyAdapter<PicLocationBean, CollectPhotoHolder> {
    //Context
    private Context context;
    //数据
    private List<PicLocationBean> list = new ArrayList<>();
    //每一项的宽度
    private int itemWidth = 0;
    //进行加载时使用的标识
    private boolean isUrl = false;
    //当列表中存在一份数据为此字符串时，表明它是最后一项
    public static final String PHOTOADDITEM = "lastItem";

    /**
     * 构造
     *
     * @param context         Context
     * @param list            数据
     */
    public CollectPhotoAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
        this.list = list;
        // The context is cast to Activity here, so this adapter must be built with an Activity.
        itemWidth = (UIUtils.getScreenWidth((Activity) context) - 2 *
                UIUtils.getDimens(R.dimen.carview_margin)-2*
                UIUtils.getDimens(R.dimen.carview_paddingLR)-
                UIUtils.getDimens(R.dimen.social_postsend_gridview_padding)*6)/3;
        // From here on the width is 60 dp in pixels; it sizes the square add tile and is the
        // requested decode size for local photos.
        itemWidth = UIUtils.dip2px(60);

    }

    @Override
    public View getItemView(ViewGroup parent) {
        View view = null;
        view = LayoutInflater.from(context).inflate(R.layout.item_socialpostsend_photo_recyclerview, null);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        view.setLayoutParams(layoutParams);
        return view;

    }

    @Override
    public void onBind(final int position, final PicLocationBean bean, View itemView, CollectPhotoHolder holder) {
        //设置图片
        if (position == list.size() - 1 && bean != null && bean.getPath().equals(PHOTOADDITEM)) {
            MyLog.d("设置addpic按钮 pos=" + position);
            //设置图片大小为固定高度
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemWidth);
            holder.imv_pic.setLayoutParams(layoutParams);
            holder.imv_pic.setImageResource(R.drawable.photo_add);
            holder.imv_pic.setBackgroundResource(R.drawable.bg_social_postsend_addpic);
        } else {
            // Network loading uses the short load overload, while local loading passes itemWidth
            // as both target sizes.
            if (isUrl) {
                ImageLoaderPresenter.getInstance(context).load(bean.getPath(), holder.imv_pic, false, true);
            } else {
                ImageLoaderPresenter.getInstance(context).load(bean.getPath(), true, holder.imv_pic, false, false, false, itemWidth, itemWidth, false);
            }
        }
        // The flag stays hidden for photos that passed and for entries tagged ADDBUTTON (the add
        // marker or an empty path). Any other failed entry shows the flag, and tapping it toasts
        // the stored reason, such as no location or too far away.
        if (bean.isEffected()){
            holder.imv_flag.setVisibility(View.GONE);
        }else {
            if (bean.getNoEffectedDes().equals(Constant.ADDBUTTON)){
                holder.imv_flag.setVisibility(View.GONE);
            }else {
                holder.imv_flag.setVisibility(View.VISIBLE);
                holder.imv_flag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MyLog.d("click "+bean.toString());
                        UIUtils.showToastSafe(bean.getNoEffectedDes());
                    }
                });
            }
        }

    }

    @Override
    public CollectPhotoHolder getHolder(View itemView, View itemRootView, OnRecyclerViewItemClickListener onRecyclerViewItemClickListener) {
        return new CollectPhotoHolder(itemView, itemRootView, onRecyclerViewItemClickListener);
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<PicLocationBean> getLocationList() {
        return list;
    }

    /**
     * 更新数据
     * @param listPath  新的数据
     */
    public void notifyDataSetChanged(List<String> listPath, Map<String, LatLng> map) {
        // A null or empty path list leaves the old data and the view untouched. The same list
        // object handed to super in the constructor is cleared and refilled in place.
        if (listPath != null && listPath.size() != 0) {
            list.clear();
            for (String path : listPath) {
                // A position supplied in the map wins over the photo file and marks the entry as
                // passed without reading the file.
                if (map != null && map.keySet().contains(path)){
                    PicLocationBean bean = new PicLocationBean();
                    bean.setPath(path);
                    bean.setEffected(true);
                    bean.setLatLng(map.get(path));
                    list.add(bean);
                }else {
                    list.add(checkHasLocation(path));
                }

            }
            // The first item is the reference. When it has a location, every later photo with a
            // location must lie within the round around it (the message says under 50 metres), and
            // the add marker is tagged "addbutton". Photos without a location, and every later item
            // when the first has none, keep the state set by checkHasLocation.
            PicLocationBean firstPicLocationBean = list.get(0);
            if (firstPicLocationBean.isEffected()) {
                for (int i = 1; i < list.size(); i++) {
                    PicLocationBean temp = list.get(i);
                    if (!temp.getPath().equals(PHOTOADDITEM)) {
                        if (temp.getLatLng() == null) {
                            continue;
                        }
                        boolean isInRound = isInRound(firstPicLocationBean, temp);
                        if (!isInRound) {
                            temp.setEffected(false);
                            temp.setNoEffectedDes(Constant.ERRORDISTANCE);
                        }else {
                            temp.setEffected(true);
                        }
                    }else {
                        temp.setEffected(false);
                        temp.setNoEffectedDes(Constant.ADDBUTTON);
                    }
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Returns false for an empty list or when any entry failed for a reason other than ADDBUTTON,
     * so the add marker never blocks. For example, [passed, NOLOCATION] gives false, while
     * [passed, lastItem] gives true.
     */
    public boolean checkAllPicEffected(){
        if (list == null || list.size()==0){
            return false;
        }else {
            for (PicLocationBean bean:list){
                if (bean.isEffected() == false && !bean.getNoEffectedDes().equals(Constant.ADDBUTTON)){
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The first argument is the centre of the round and the second is the point tested against it.
     */
    private boolean isInRound(PicLocationBean pic1,PicLocationBean pic2){
        return PositionCountUtil.isPosBInPosCenterRound(pic1.getLatLng(), pic2.getLatLng());
    }

    /**
     * Builds the bean for a path that has no position in the map. An empty path or the add marker
     * is tagged ADDBUTTON without touching any file. Otherwise the location read from the photo is
     * converted with switchGPS2BaiduPosition and stored, and a photo with no readable location is
     * tagged NOLOCATION.
     */
    private PicLocationBean checkHasLocation(String path){
        PicLocationBean bean = new PicLocationBean();
        bean.setPath(path);
        if (StringUtils.isNotEmpty(path) && !path.equals(PHOTOADDITEM)) {
            PhotoLocationBean locationBean = PhotoLocationUtil.getPhotoLocation(path);
            if (locationBean != null) {
                MyLog.d("照片路径为:" +
                        path + ",lat=" + locationBean.getLat() + ",lng=" + locationBean.getLng());
                MyLog.d("照片坐标转换为百度坐标为" + PositionCountUtil.switchGPS2BaiduPosition(new LatLng(
                        locationBean.getLat(), locationBean.getLng())).toString());
                bean.setEffected(true);
                bean.setLatLng(PositionCountUtil.switchGPS2BaiduPosition(new LatLng(
                        locationBean.getLat(), locationBean.getLng())));
            } else {
                bean.setEffected(false);
                bean.setNoEffectedDes(Constant.NOLOCATION);
            }
        } else {
            bean.setEffected(false);
            bean.setNoEffectedDes(Constant.ADDBUTTON);
        }
        return bean;
    }

    /**
     * 设置是否是为了加载网络图片
     * 由于复用此类，所以根据此标识来判断是采用网络加载还是本地地址加载
     *
     * @param isUrl true 网络加载 false 本地地址加载
     */
    public void setIsUrl(boolean isUrl) {
        // Redraws every row so that already bound images load again the new way.
        this.isUrl = isUrl;
        notifyDataSetChanged();
    }

}
