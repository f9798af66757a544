/*
 * Hosts a two-page pager, a photo library page and a drafts page, switched by two tab labels that
 * highlight the selected page. initView sets the layout, init configures the title bar, the tab
 * labels and the page listener, and initEvent fills the pager with two fragments from
 * FragmentFactory. The menu icon in the title bar is shown only off page 0 and opens a popup of
 * three actions. Each action asks SQLCaijiLocalPresenter for records not yet uploaded and, when
 * one has an id, broadcasts the chosen action as a CaogaoxiangPopWindowEvent on EventBus.
 */
package com.zalrerix.dituo.ui;

import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.bean.MyPickingDataBean;
import com.zalrerix.dituo.eventbus.CaogaoxiangPopWindowEvent;
import com.zalrerix.dituo.mvp.presenter.SQLCaijiLocalPresenter;
import com.zalrerix.dituo.ui.fragment.FragmentFactory;
import com.zalrerix.dituo.utils.CustomDialog;
import com.ralvenor.lrmutils.Adapter.PageAdapter.BaseFragmentPagerAdapter;
import com.ralvenor.lrmutils.LogUtils.MyLog;

import fendeVia.CaijiLocalBean;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyPickingActivity extends BaseGeneralSpokenActivity {

    private static final int NUM_MAINFRAGMENT = 2;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layout_title_right;
    @Bind(R.id.tv_picture)
    TextView tvPicture;
    @Bind(R.id.tv_caogaoxiang)
    TextView tvCaoGaoXiang;
    @Bind(R.id.viewpager_pick)
    ViewPager viewpager_pick;

    private FragmentPagerAdapter fragmentPagerAdapter;
    /**
     * Index order fixes the page order. Index 0 labels the TAB_CAOGAOXIANG_JIEYIZHAOPIANKU page
     * and index 1 the TAB_CAOGAOXIANG_CAOGAO page. selectTxt, onPageSelected and the tab click
     * cases all rely on this mapping.
     */
    private List<String> list_title = Arrays.asList("解译照片库", "草稿箱");
    private List<Fragment> list_fragment = new ArrayList<>();
    private List<MyPickingDataBean.EdataBean> list=new ArrayList<>();

    @Override
    public void initView() {
        setContentView(R.layout.activity_mypicking);
    }

    @Override
    public void init() {

        layoutTitle.setText("我的采集");
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layout_title_right.setImageResource(R.mipmap.menu);

        // setOnClickListener replaces any listener already on the back icon, so from here on this
        // listener handles back-icon taps; it calls finishAndAnimation, the same as onClick's
        // back-icon case.
        layoutTitleLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAndAnimation();
            }
        });

        // Hidden at start because page 0 is shown first; onPageSelected toggles it from then on.
        layout_title_right.setVisibility(View.INVISIBLE);

        tvPicture.setText(list_title.get(0));
        tvCaoGaoXiang.setText(list_title.get(1));

        viewpager_pick.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Resetting both labels first leaves only the label for the new position
                // highlighted; a position other than 0 or 1 would leave neither highlighted.
                clearTxtState();
                selectTxt(position);

                // With two pages this shows the menu icon only on page 1, the drafts page.
                if (position==0){
                    layout_title_right.setVisibility(View.INVISIBLE);
                }else {
                    layout_title_right.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Applies the page-0 state directly, since calling setCurrentItem with the page that is
        // already current fires no onPageSelected.
        clearTxtState();
        selectTxt(0);
        viewpager_pick.setCurrentItem(0);
    }

    @Override
    public void initEvent() {
        list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_CAOGAOXIANG_JIEYIZHAOPIANKU, false));
        list_fragment.add(FragmentFactory.createFragment(FragmentFactory.TAB_CAOGAOXIANG_CAOGAO, false));

        fragmentPagerAdapter = new BaseFragmentPagerAdapter(getSupportFragmentManager(), null, list_fragment);
        viewpager_pick.setAdapter(fragmentPagerAdapter);

    }

    /**
     * Receives the binder's clicks for the back icon, the menu icon and both tab labels, and
     * branches on the view id.
     */
    @OnClick({R.id.layout_title_left, R.id.tv_picture, R.id.tv_caogaoxiang,R.id.layout_title_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            case R.id.layout_title_right:
                showPopupWindow(layout_title_right);
                break;
            case R.id.tv_picture:// 照片
                // Tab taps jump without scroll animation; the page listener then recolours the
                // labels and sets the menu icon's visibility.
                viewpager_pick.setCurrentItem(0, false);
                break;
            case R.id.tv_caogaoxiang:// 草稿箱
                viewpager_pick.setCurrentItem(1, false);
                break;

            default:
                break;
        }
    }

    /*
        * 清除标签txt颜色
        * */
    private void clearTxtState() {
        tvPicture.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
        tvCaoGaoXiang.setTextColor(getResources().getColor(R.color.tablayout_txtcolor));
    }

    /*
        * 选择标签txt颜色
        * */
    private void selectTxt(int position) {
        switch (position) {
            case 0:
                tvPicture.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
                break;
            case 1:
                tvCaoGaoXiang.setTextColor(getResources().getColor(R.color.bottomtable_selectedtxtcolor));
                break;
            default:

                break;
        }
    }


    private PopupWindow popupWindow;

    private void showPopupWindow(View parent) {

        // The popup and its three listeners are built on first use and reused on later taps. Its
        // size is a third of the display width by a quarter of its height, for example 360 by 480
        // px on a 1080 by 1920 display.
        if (popupWindow == null) {

            LayoutInflater inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);

            View view = inflater.inflate(R.layout.layout_caogao_pop, null);

            TextView tv_tongbu= (TextView) view.findViewById(R.id.tv_tongbu);
            TextView tv_del= (TextView) view.findViewById(R.id.tv_del);
            TextView tv_upload= (TextView) view.findViewById(R.id.tv_upload);

            PopOnClickListener popOnClickListener=new PopOnClickListener();

            tv_tongbu.setOnClickListener(popOnClickListener);
            tv_del.setOnClickListener(popOnClickListener);
            tv_upload.setOnClickListener(popOnClickListener);

            // 一个自定义的布局，作为显示的内容
            popupWindow = new PopupWindow(view,  getWindowManager().getDefaultDisplay().getWidth()/3,
                    getWindowManager().getDefaultDisplay().getHeight()/4);

        }


        // Focusable and outside-touchable, with a background drawable, so a tap outside the popup
        // or the back key dismisses it; these settings are reapplied on every show.
        popupWindow.setFocusable(true);

        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());

        // Places the popup at the anchor's bottom-left corner, shifted 60 px down.
        popupWindow.showAsDropDown(parent,0,60);
    }

    private void popwindowDismiss(){

        // popupWindow stays null until the menu icon is first tapped.
        if (popupWindow!=null){
            popupWindow.dismiss();
        }

    }

    /*
* 提示当前没有数据对话框
* */
    private void showDialogSafe() {

        CustomDialog.Builder builder = new CustomDialog.Builder(this);
        builder.setTitle("温馨提示");
        builder.setMessage("当前没有数据，无法操作，请取消!!!");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        CustomDialog customDialog = builder.create();
        // Not cancelable, so the back key and taps outside leave the dialog open; only the
        // negative button closes it.
        customDialog.setCancelable(false);
        customDialog.show();
    }



    /**
     * Each popup action queries the records not yet uploaded. Once per tap, however many records
     * wait, it either shows the no-data dialog (for the first record's empty id) or posts a
     * CaogaoxiangPopWindowEvent carrying "tongbu", "del" or "upload" and closes the popup. A null or
     * empty result does nothing.
     */
    class PopOnClickListener implements View.OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.tv_tongbu:

                    // The presenter is created on the first popup action and then shared by all
                    // three cases through the field declared after this class.
                    if (sqlCaijiLocalPresenter==null){
                        sqlCaijiLocalPresenter=new SQLCaijiLocalPresenter();
                    }
                    List<CaijiLocalBean> caijiLocalBeanList = sqlCaijiLocalPresenter.queryNotUpload();
                    if (caijiLocalBeanList!=null){
                        for (CaijiLocalBean caijiLocalBean:caijiLocalBeanList){
                            // An id whose string form is empty counts as no data and raises the
                            // dialog, which leaves the popup open.
                            if (caijiLocalBean.getId().toString().isEmpty()){
                                showDialogSafe();
                            }else {
                                MyLog.d("lrmnet","ID="+caijiLocalBean.getId());
                                // Receivers tell the three actions apart by this string; the same
                                // steps repeat below with "del" and "upload".
                                EventBus.getDefault().post(new CaogaoxiangPopWindowEvent("tongbu"));
                                popwindowDismiss();
                            }
                            break;
                        }
                    }

                    break;
                case R.id.tv_del:

                    if (sqlCaijiLocalPresenter==null){
                        sqlCaijiLocalPresenter=new SQLCaijiLocalPresenter();
                    }
                    List<CaijiLocalBean> caijiLocalBeanList2 = sqlCaijiLocalPresenter.queryNotUpload();
                    if (caijiLocalBeanList2!=null){
                        for (CaijiLocalBean caijiLocalBean:caijiLocalBeanList2){
                            if (caijiLocalBean.getId().toString().isEmpty()){
                                showDialogSafe();
                            }else {
                                MyLog.d("lrmnet","ID="+caijiLocalBean.getId());
                                EventBus.getDefault().post(new CaogaoxiangPopWindowEvent("del"));
                                popwindowDismiss();
                            }
                            break;
                        }
                    }

                    break;
                case R.id.tv_upload:

                    if (sqlCaijiLocalPresenter==null){
                        sqlCaijiLocalPresenter=new SQLCaijiLocalPresenter();
                    }
                    List<CaijiLocalBean> caijiLocalBeanList3 = sqlCaijiLocalPresenter.queryNotUpload();
                    if (caijiLocalBeanList3!=null){
                        for (CaijiLocalBean caijiLocalBean:caijiLocalBeanList3){
                            if (caijiLocalBean.getId().toString().isEmpty()){
                                showDialogSafe();
                            }else {
                                MyLog.d("lrmnet","ID="+caijiLocalBean.getId());
                                EventBus.getDefault().post(new CaogaoxiangPopWindowEvent("upload"));
                                popwindowDismiss();
                            }
                            break;
                        }
                    }

                    break;

                default:
                    break;
            }
        }

    }
    /**
     * Null until the first popup action; PopOnClickListener reads and sets it as a field of the
     * enclosing activity.
     */
    private SQLCaijiLocalPresenter sqlCaijiLocalPresenter;//数据库操作

}
