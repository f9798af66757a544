/*
 * Drives a photo collection form. The user picks up to four photos, chooses a classification and a
 * region from two chains of three dependent spinners, and enters a position and a description,
 * then either submits to the server or saves a local draft. MySpinnerDataView fills each spinner
 * list, and selecting an item requests the next level through CaijiSpinnerPresenter. Submitting
 * runs netCheck, then preUpLoad, then upLoadImage, which uploads all photos in parallel and
 * collects the outcomes in mapSuccessUrl and listFailUrl through MyUploadView; upLoadPost then
 * sends the form with the uploaded URLs. mSelectPath is shared by the photo grid, the picker, the
 * uploads and the draft, and may end with an add-tile entry.
 */
package com.zalrerix.dituo.ui;

import android.app.ActivityOptions;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.CollectPhotoAdapter;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.bean.CaijiSpinnerBean;
import com.zalrerix.dituo.bean.CaijiSpinnerCustomBean;
import com.zalrerix.dituo.bean.LocationBean;
import com.zalrerix.dituo.bean.PicLocationBean;
import com.zalrerix.dituo.bean.UploadImageBean;
import com.zalrerix.dituo.eventbus.DelMyPostSendPicEvent;
import com.zalrerix.dituo.eventbus.TakeAPhotoEvent;
import com.zalrerix.dituo.mvp.presenter.CaijiSpinnerCustomPresenter;
import com.zalrerix.dituo.mvp.presenter.CaijiSpinnerPresenter;
import com.zalrerix.dituo.mvp.presenter.PostSendPresenter;
import com.zalrerix.dituo.mvp.presenter.SQLCaijiLocalPresenter;
import com.zalrerix.dituo.mvp.presenter.UploadImagePresenter;
import com.zalrerix.dituo.mvp.view.CaijiSpinnerCustomView;
import com.zalrerix.dituo.mvp.view.CaijiSpinnerView;
import com.zalrerix.dituo.mvp.view.PostSendView;
import com.zalrerix.dituo.mvp.view.UploadImageView;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.CustomDialog;
import com.zalrerix.dituo.utils.LocationUtil;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.zalrerix.dituo.widght.FullyExStaggeredGridLayoutManager;
import com.zalrerix.dituo.widght.OnDituoRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.NetUtils.NetCheckUtil;
import com.ralvenor.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import fendeVia.CaijiLocalBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * 采集页面
 */
public class FPCollectActivity extends BaseGeneralSpokenActivity {

    @Bind(R.id.edt_destribe)
    EditText edtDestribe;
    @Bind(R.id.btn_submit)
    Button btnSubmit;
    @Bind(R.id.btn_save)
    Button btnSave;

    @Bind(R.id.imv_selectPic)
    ImageView imv_selectPic;

    @Bind(R.id.recyclerViewPhoto)
    RecyclerView recyclerViewPhoto;


    @Bind(R.id.layout_title)
    TextView layoutTitle;//中间标题
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;//左边按钮
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;//右边按钮
    @Bind(R.id.edt_title)
    TextView edtTitle;//显示标题
    /**
     * Tags the request to ImageSelectorActivity; onActivityResult ignores results carrying any
     * other code.
     */
    private static final int REQUESTCODE = 33;
    /**
     * Chosen local image paths, shared with the photo grid. After any change passes through
     * checkPhotoSizeEffective, CollectPhotoAdapter.PHOTOADDITEM sits last while there are fewer
     * than four real photos. Code that wants only photos therefore has to drop that entry.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();
    /**
     * Handed to CollectPhotoAdapter at construction. The grid's contents are otherwise supplied
     * through notifyDataSetChanged with mSelectPath and mapTakePhotoLocation.
     */
    private ArrayList<PicLocationBean> mSelectPathWithLocation = new ArrayList<>();

    private CollectPhotoAdapter sendPhotoAdapter;
    @Bind(R.id.spinner_1)
    Spinner spinner1;
    @Bind(R.id.spinner_2)
    Spinner spinner2;
    @Bind(R.id.spinner_3)
    Spinner spinner3;

    /**
     * Each ArrayAdapter wraps the list field of the same level. MySpinnerDataView therefore
     * refills a list in place and then calls notifyDataSetChanged; a new list object would not
     * reach the adapter. Item text comes from EdataBean.toString.
     */
    private ArrayAdapter<CaijiSpinnerBean.EdataBean> adapter1, adapter2, adapter3;
    private List<CaijiSpinnerBean.EdataBean> list_spinner1 = new ArrayList<>();
    private List<CaijiSpinnerBean.EdataBean> list_spinner2 = new ArrayList<>();
    private List<CaijiSpinnerBean.EdataBean> list_spinner3 = new ArrayList<>();
    private PostSendPresenter postSendPresenter;
    private CaijiSpinnerPresenter spinnerPresenter;
    private CaijiSpinnerCustomPresenter spinnerCustomPresenter;
    /**
     * Upload results keyed by local path. As a TreeMap it iterates in path string order, not in
     * the order the photos were picked, and createImagesJSON emits URLs in that order.
     */
    private Map<String, UploadImageBean.EdataBean> mapSuccessUrl = new TreeMap<>();
    /**
     * Paths whose upload failed. MyUploadView adds each path at most once and drops it again
     * once a retry of it succeeds.
     */
    private List<String> listFailUrl = new ArrayList<>();
    /**
     * Location at the moment a photo was taken, keyed by its path. Only TakeAPhotoEvent fills it,
     * and the adapter receives it with every refresh.
     */
    private Map<String, LatLng> mapTakePhotoLocation = new HashMap<>();
    /**
     * Latest fix from LocationUtil, null until the first callback. While it is null, upLoadPost
     * sends empty strings for latitude and longitude.
     */
    private LatLng latLngNow;

    @Bind(R.id.edt_position)
    TextView edtPosition;//位置信息
    /**
     * Set to Constant.urltag_caiji_upload_shenhe on submit and passed through to the post request.
     */
    private String uploadType = "";//上传类型 1为上传
    /**
     * Display name of the entry that MySpinnerCustomView inserts into the third classification
     * list.
     */
    private String addSpinnerName = "";//新增的区域名称
    /**
     * Classification ids to preselect when editing a draft, read from the intent. initEvent turns
     * missing ones into "", so MySpinnerDataView selects the first item instead.
     */
    private String titleIdForCaogaoEdit1;//草稿分类编辑要选择的标题1
    private String titleIdForCaogaoEdit2;
    private String titleIdForCaogaoEdit3;
    /**
     * When non-empty, upLoadPost marks the post as an edit and sends this id with it. saveToLocal
     * also stores it in the draft.
     */
    private String sucId = "";//成功id
    /**
     * Draft row passed to addOrUpdate; -1 when the intent carries none.
     */
    private long id = -1;//草稿箱编辑需要传入的id

    private SQLCaijiLocalPresenter sqlCaijiLocalPresenter;
    /**
     * Progress dialog shown while the post request runs. dismissDialog closes it on success, on
     * error, or when no type is selected.
     */
    private ProgressDialog dialogSend;


    //示范区域
    @Bind(R.id.edt_title_quyu)
    TextView edtTitleQuyu;//显示标题

    @Bind(R.id.spinner_quyu_1)
    Spinner spinner_quyu1;
    @Bind(R.id.spinner_quyu_2)
    Spinner spinner_quyu2;
    @Bind(R.id.spinner_quyu_3)
    Spinner spinner_quyu3;

    /**
     * Same role as titleIdForCaogaoEdit1 to 3, for the region chain served by pages 4 to 6.
     */
    private String titleIdForCaogaoEditQuyu1;//草稿分类编辑要选择的区域标题1
    private String titleIdForCaogaoEditQuyu2;
    private String titleIdForCaogaoEditQuyu3;

    private ArrayAdapter<CaijiSpinnerBean.EdataBean> adapterQuyu1, adapterQuyu2, adapterQuyu3;
    private List<CaijiSpinnerBean.EdataBean> list_spinner_quyu_1 = new ArrayList<>();
    private List<CaijiSpinnerBean.EdataBean> list_spinner_quyu_2 = new ArrayList<>();
    private List<CaijiSpinnerBean.EdataBean> list_spinner_quyu_3 = new ArrayList<>();


    @Override
    public void windowFeature() {
        // The soft keyboard starts hidden and resizes the window when shown. The content
        // transitions feature lets the photo grid open PhotoViewActivity with a scene transition.
        // Android accepts requestFeature only before content is set, so this must run before
        // initView.
        this.getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN
                        | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            this.getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        } else {
            super.windowFeature();
        }
    }

    @Override
    public void initView() {
        setContentView(R.layout.fragment_collect);
    }

    @Override
    public void init() {
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitleRight.setVisibility(View.INVISIBLE);
        layoutTitle.setText("解译照片采集");

        edtPosition.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Index 2 of getCompoundDrawables is the right-hand drawable. Releasing inside its
                // box opens MapActivity: with width 600, right padding 20 and a 48-pixel icon, x
                // must exceed 532. Returning false leaves the touch to the view's normal handling.
                Drawable drawable = edtPosition.getCompoundDrawables()[2];
                if (drawable != null && event.getAction() == MotionEvent.ACTION_UP) {
                    if (event.getX() > edtPosition.getWidth() - edtPosition.getPaddingRight() - drawable.getIntrinsicWidth()) {
                        Intent intentMap = new Intent(getApplication(), MapActivity.class);
                        startActivity(intentMap);
                    }
                }
                return false;
            }
        });

    }

    /**
     * Top of the region chain. A selection requests page 5, the second region level, under the
     * chosen id, so selections made by setSelection in MySpinnerDataView cascade the same way as
     * the user's. pos indexes list_spinner_quyu_1 because the adapter is backed by that list.
     */
    private void initSpinner1_quyu() {

        adapterQuyu1 = new ArrayAdapter<CaijiSpinnerBean.EdataBean>(this, R.layout.item_customizing_spinner, list_spinner_quyu_1);
        adapterQuyu1.setDropDownViewResource(R.layout.item_wallet_spinner_dropdown);
        spinner_quyu1.setAdapter(adapterQuyu1);

        spinner_quyu1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                MyLog.d("onItemSelected 1 pos=" + pos);
                spinnerPresenter.receiveData(5, list_spinner_quyu_1.get(pos).getRegion_id(), Constant.urltag_caiji_spinner_default_keyid_quyu);
                updateSubTitleQuyu();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Second region level; a selection requests page 6 for the chosen id and rewrites the region
     * title.
     */
    private void initSpinner2_quyu() {
        adapterQuyu2 = new ArrayAdapter<CaijiSpinnerBean.EdataBean>(this, R.layout.item_customizing_spinner, list_spinner_quyu_2);
        adapterQuyu2.setDropDownViewResource(R.layout.item_wallet_spinner_dropdown);
        spinner_quyu2.setAdapter(adapterQuyu2);

        spinner_quyu2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                MyLog.d("onItemSelected 2 pos=" + pos);
                spinnerPresenter.receiveData(6, list_spinner_quyu_2.get(pos).getRegion_id(), Constant.urltag_caiji_spinner_default_keyid_quyu);
                updateSubTitleQuyu();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Last region level: a selection only rewrites the region title.
     */
    private void initSpinner3_quyu() {
        adapterQuyu3 = new ArrayAdapter<CaijiSpinnerBean.EdataBean>(this, R.layout.item_customizing_spinner, list_spinner_quyu_3);
        adapterQuyu3.setDropDownViewResource(R.layout.item_wallet_spinner_dropdown);
        spinner_quyu3.setAdapter(adapterQuyu3);

        spinner_quyu3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                MyLog.d("onItemSelected 3 pos=" + pos);
                updateSubTitleQuyu();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Top of the classification chain; a selection requests page 2 for the chosen region id and
     * rewrites the title.
     */
    private void initSpinner1() {

        adapter1 = new ArrayAdapter<CaijiSpinnerBean.EdataBean>(this, R.layout.item_customizing_spinner, list_spinner1);
        adapter1.setDropDownViewResource(R.layout.item_wallet_spinner_dropdown);
        spinner1.setAdapter(adapter1);

        spinner1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                MyLog.d("onItemSelected 1 pos=" + pos);
                spinnerPresenter.receiveData(2, list_spinner1.get(pos).getRegion_id(), Constant.urltag_caiji_spinner_default_keyid);
                updateSubTitle();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Second classification level; a selection requests page 3 for the chosen id.
     */
    private void initSpinner2() {
        adapter2 = new ArrayAdapter<CaijiSpinnerBean.EdataBean>(this, R.layout.item_customizing_spinner, list_spinner2);
        adapter2.setDropDownViewResource(R.layout.item_wallet_spinner_dropdown);
        spinner2.setAdapter(adapter2);

        spinner2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                MyLog.d("onItemSelected 2 pos=" + pos);
                spinnerPresenter.receiveData(3, list_spinner2.get(pos).getRegion_id(), Constant.urltag_caiji_spinner_default_keyid);
                updateSubTitle();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Last classification level; a selection makes no further request.
     */
    private void initSpinner3() {
        adapter3 = new ArrayAdapter<CaijiSpinnerBean.EdataBean>(this, R.layout.item_customizing_spinner, list_spinner3);
        adapter3.setDropDownViewResource(R.layout.item_wallet_spinner_dropdown);
        spinner3.setAdapter(adapter3);

        spinner3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                MyLog.d("onItemSelected 3 pos=" + pos);
                updateSubTitle();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }

    /**
     * Joins the three selected items as "A-B-C". While a level has no selection, getSelectedItem
     * is null and toString throws; the catch keeps the previous text. The title therefore changes
     * only once all three levels have an item.
     */
    private void updateSubTitle() {
        try {
            String title1 = spinner1.getSelectedItem().toString();
            String title2 = spinner2.getSelectedItem().toString();
            String title3 = spinner3.getSelectedItem().toString();
            edtTitle.setText(title1 + "-" + title2 + "-" + title3);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as updateSubTitle, for the region spinners and edtTitleQuyu.
     */
    private void updateSubTitleQuyu() {
        try {
            String title1 = spinner_quyu1.getSelectedItem().toString();
            String title2 = spinner_quyu2.getSelectedItem().toString();
            String title3 = spinner_quyu3.getSelectedItem().toString();
            edtTitleQuyu.setText(title1 + "-" + title2 + "-" + title3);
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initEvent() {
        // Paired with unregister in onDestroy; it delivers the photo-deleted and photo-taken
        // events below.
        EventBus.getDefault().register(this);

        // Builds sendPhotoAdapter before the intent's urls are applied below, so they reach the
        // grid.
        initPhotoRecyclerView();

        Intent getIntent = getIntent();
        getIntent.getStringExtra("title1");
        getIntent.getStringExtra("title2");
        getIntent.getStringExtra("title3");
        titleIdForCaogaoEdit1 = getIntent.getStringExtra("titleId1");
        titleIdForCaogaoEdit2 = getIntent.getStringExtra("titleId2");
        titleIdForCaogaoEdit3 = getIntent.getStringExtra("titleId3");

        titleIdForCaogaoEditQuyu1 = getIntent.getStringExtra("titleQuyuId1");
        titleIdForCaogaoEditQuyu2 = getIntent.getStringExtra("titleQuyuId2");
        titleIdForCaogaoEditQuyu3 = getIntent.getStringExtra("titleQuyuId3");
        String title = getIntent.getStringExtra("title");
        String position = getIntent.getStringExtra("position");
        String describe = getIntent.getStringExtra("describe");
        ArrayList<String> urls = getIntent.getStringArrayListExtra("urls");

        sucId = getIntent.getStringExtra("sucId");
        id = getIntent.getLongExtra("id", -1);

        // Missing ids become "", so the preselection checks in MySpinnerDataView treat them as
        // absent.
        if (StringUtils.isEmpty(titleIdForCaogaoEdit1))
            titleIdForCaogaoEdit1 = "";
        if (StringUtils.isEmpty(titleIdForCaogaoEdit2))
            titleIdForCaogaoEdit2 = "";
        if (StringUtils.isEmpty(titleIdForCaogaoEdit3))
            titleIdForCaogaoEdit3 = "";


        if (StringUtils.isEmpty(titleIdForCaogaoEditQuyu1))
            titleIdForCaogaoEditQuyu1 = "";
        if (StringUtils.isEmpty(titleIdForCaogaoEditQuyu2))
            titleIdForCaogaoEditQuyu2 = "";
        if (StringUtils.isEmpty(titleIdForCaogaoEditQuyu3))
            titleIdForCaogaoEditQuyu3 = "";


        if (StringUtils.isNotEmpty(title))
            edtTitle.setText(title);
        if (StringUtils.isNotEmpty(position))
            edtPosition.setText(position);
        if (StringUtils.isNotEmpty(describe))
            edtDestribe.setText(describe);
        // A draft's paths replace the selection; checkPhotoSizeEffective then appends the add tile
        // when there are fewer than four.
        if (urls != null && urls.size() > 0) {
            mSelectPath.clear();
            mSelectPath.addAll(urls);
            checkPhotoSizeEffective();
            StringBuilder sb = new StringBuilder();
            for (String p : mSelectPath) {
                sb.append(p).append("\n");
            }
            MyLog.d("选择的图片有" + sb.toString());
            if (sendPhotoAdapter != null) {
                sendPhotoAdapter.notifyDataSetChanged(mSelectPath, mapTakePhotoLocation);
            }
        }
        // The presenters are created before the spinner setup and the first requests below, which
        // rely on spinnerPresenter.
        sqlCaijiLocalPresenter = new SQLCaijiLocalPresenter();
        postSendPresenter = new PostSendPresenter(new MyPostSendView());
        spinnerPresenter = new CaijiSpinnerPresenter(new MySpinnerDataView());
        spinnerCustomPresenter = new CaijiSpinnerCustomPresenter(new MySpinnerCustomView());
        // Each fix replaces latLngNow. When the fix carries an address, it overwrites the position
        // field, including text the user typed. The null check covers the view field having been
        // cleared.
        LocationUtil.getInstance().setLocationCallBack(new LocationUtil.LocationCallBack() {
            @Override
            public void onLocation(LocationBean locationBean) {
                MyLog.d("定位回调:" + locationBean.toString());
                latLngNow = new LatLng(locationBean.getLat(), locationBean.getLon());
                if (StringUtils.isNotEmpty(locationBean.getPosition())) {
                    if (edtPosition != null) {
                        edtPosition.setText(locationBean.getPosition());
                    }
                }
            }

            @Override
            public void onLocation(BDLocation location) {

            }
        });
        //开始定位
        LocationUtil.getInstance().startLocation();
        // Adapters and listeners are set up before the first requests, so responses land in lists
        // the spinners already show.
        initSpinner1();
        initSpinner2();
        initSpinner3();

        initSpinner1_quyu();
        initSpinner2_quyu();
        initSpinner3_quyu();

        // An empty parent id fetches a top level: page 1 for classification, page 4 for region.
        // Each response selects an item, which then requests the next level through the listeners.
        spinnerPresenter.receiveData(1, "", Constant.urltag_caiji_spinner_default_keyid);

        spinnerPresenter.receiveData(4, "", Constant.urltag_caiji_spinner_default_keyid_quyu);

    }

    @OnClick({R.id.imv_selectPic, R.id.btn_submit, R.id.btn_save, R.id.layout_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left://回退
                finishAndAnimation();
                break;
            case R.id.imv_selectPic://点击选择图片
                selectImage();
                break;
            case R.id.btn_submit://点击提交
                // Only submit sets uploadType; save goes straight to the draft without any network
                // check.
                uploadType = Constant.urltag_caiji_upload_shenhe;
                netCheck();
                break;
            case R.id.btn_save:
                saveToLocal();
                break;
        }
    }

    /**
     * On Wi-Fi the upload starts at once. On another connection the user confirms first. With no
     * connection the user is offered a local draft instead. Cancelling either dialog does nothing.
     */
    private void netCheck() {
        if (NetCheckUtil.isNetworkConnected(this)) {
            if (NetCheckUtil.getNetType(this) != ConnectivityManager.TYPE_WIFI) {//非wifi
                UIDialog.dialogGeneral(this, "未检测到wifi", "您目前是移动网络状态,是否上传?", new UIDialog.DialogCallBack4Click() {
                    @Override
                    public void onOKClick(String... args) {
                        preUpLoad();
                    }

                    @Override
                    public void onCancelClick() {

                    }
                });
            } else {
                preUpLoad();
            }

        } else {
            UIDialog.dialogGeneral(this, "未检测到网络", "是否把内容存到本地?", new UIDialog.DialogCallBack4Click() {
                @Override
                public void onOKClick(String... args) {
                    saveToLocal();
                }

                @Override
                public void onCancelClick() {

                }
            });
        }
    }

    /**
     * Checks login and the form, then requires a non-empty selection. The add tile counts toward
     * this size; upLoadImage drops it.
     */
    private void preUpLoad() {
        if (checkImportent()) {
            if (mSelectPath != null && mSelectPath.size() > 0) {
                // A new submit starts afresh: results of an earlier attempt (of photos since
                // removed, too) are not posted again.
                mapSuccessUrl.clear();
                listFailUrl.clear();
                upLoadImage(mSelectPath);
            } else {
                UIUtils.showToastSafe("请至少选择一张图片");
            }
        }
    }


    /**
     * 选择图片
     */
    private void selectImage() {
        // The picker may return at most four minus the real photos held. With [a, b, tile] the
        // limit is 4 - (3 - 1) = 2; with four photos and no tile it is 0. The result comes back
        // through onActivityResult under REQUESTCODE.
        Intent intent = new Intent(this, ImageSelectorActivity.class);
        // whether show camera
        intent.putExtra("show_camera", true);

        // max select image amount
        if (isShowingAddButton()) {
            intent.putExtra("max_select_count", (4 - (mSelectPath.size() - 1)));
        } else {
            intent.putExtra("max_select_count", (4 - mSelectPath.size()));
        }
        // select mode
        intent.putExtra("select_count_mode", 1);

        startActivityForResult(intent, REQUESTCODE);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUESTCODE && resultCode == RESULT_OK) {
            if (mSelectPath != null) {
                // Get the result list of select image paths
                ArrayList<String> path = data.getStringArrayListExtra("select_result");
                if (path != null && path.size() != 0) {
                    // New paths are appended after the tile, for example [a, tile, b];
                    // checkPhotoSizeEffective then moves the tile to the end, giving [a, b, tile].
                    mSelectPath.addAll(path);
                    checkPhotoSizeEffective();
                    StringBuilder sb = new StringBuilder();
                    for (String p : mSelectPath) {
                        sb.append(p).append("\n");
                    }
                    MyLog.d("选择的图片有" + sb.toString());
                    if (sendPhotoAdapter != null) {
                        sendPhotoAdapter.notifyDataSetChanged(mSelectPath, mapTakePhotoLocation);
                    }
                }
            }
        }
    }

    /**
     * Two-column vertical staggered grid. The adapter gets the paths and the taken-photo locations
     * through notifyDataSetChanged, here and after every change.
     */
    private void initPhotoRecyclerView() {
        FullyExStaggeredGridLayoutManager exStaggeredGridLayoutManager =
                new FullyExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recyclerViewPhoto.setHasFixedSize(true);
        recyclerViewPhoto.setLayoutManager(exStaggeredGridLayoutManager);
        sendPhotoAdapter = new CollectPhotoAdapter(this, mSelectPathWithLocation);
        sendPhotoAdapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The last cell counts as the add tile only when the tile is shown and is not the
                // only entry; tapping it reopens the picker. Any other tap opens PhotoViewActivity
                // on a copy of the paths, with the trailing tile removed, starting at the tapped
                // position.
                if (position == mSelectPath.size() - 1 && isShowingAddButton() && mSelectPath.size() != 1) {//点击的是加号
                    selectImage();
                } else {
                    ArrayList<String> fileList = new ArrayList<String>();
                    for (String path : mSelectPath) {
                        fileList.add(path);
                    }
                    Intent intentBig = new Intent(FPCollectActivity.this, PhotoViewActivity.class);
                    if (isShowingAddButton()) {
                        fileList.remove(fileList.size() - 1);
                    }
                    intentBig.putExtra("urlsOrPaths", fileList);
                    intentBig.putExtra("pos", position);
                    intentBig.putExtra("isUpload", true);
                    intentBig.putExtra("isLocialFile", true);
                    // Scene transition on Lollipop and later, which relies on the feature
                    // requested in windowFeature.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        FPCollectActivity.this.startActivity(intentBig,
                                ActivityOptions.makeSceneTransitionAnimation(FPCollectActivity.this).toBundle());
                    } else {
                        FPCollectActivity.this.startActivity(intentBig);
                    }
                }

            }
        });


        recyclerViewPhoto.setAdapter(sendPhotoAdapter);
        sendPhotoAdapter.notifyDataSetChanged(mSelectPath, mapTakePhotoLocation);
    }

    /**
     * Puts the add tile in mSelectPath in place and refreshes the grid after each step. At size 4
     * with a tile, [a, b, tile, c] becomes [a, b, c, tile]; four photos without one stay as they
     * are. At size 1 to 3 the tile is moved or added to the end, so [a] becomes [a, tile]. At size
     * 0 or above 4 the tile is dropped, so six entries leave five photos; upLoadImage later trims
     * to four.
     */
    private void checkPhotoSizeEffective() {
        // Visibility is decided from the list as it stands before the tile is moved below.
        checkPicSize();
        //先改列表
        if (mSelectPath.size() == 4) {
            boolean remove = mSelectPath.remove(CollectPhotoAdapter.PHOTOADDITEM);
            if (sendPhotoAdapter != null) {
                sendPhotoAdapter.notifyDataSetChanged(mSelectPath, mapTakePhotoLocation);
            }
            if (remove) {
                mSelectPath.add(CollectPhotoAdapter.PHOTOADDITEM);
                if (sendPhotoAdapter != null) {
                    sendPhotoAdapter.notifyDataSetChanged(mSelectPath, mapTakePhotoLocation);
                }
            }
        } else if (mSelectPath.size() < 4 && mSelectPath.size() > 0) {
            mSelectPath.remove(CollectPhotoAdapter.PHOTOADDITEM);
            if (sendPhotoAdapter != null) {
                sendPhotoAdapter.notifyDataSetChanged(mSelectPath, mapTakePhotoLocation);
            }
            mSelectPath.add(CollectPhotoAdapter.PHOTOADDITEM);
            if (sendPhotoAdapter != null) {
                sendPhotoAdapter.notifyDataSetChanged(mSelectPath, mapTakePhotoLocation);
            }
        } else {
            mSelectPath.remove(CollectPhotoAdapter.PHOTOADDITEM);
            if (sendPhotoAdapter != null) {
                sendPhotoAdapter.notifyDataSetChanged(mSelectPath, mapTakePhotoLocation);
            }
        }

    }

    private boolean isShowingAddButton() {
        if (mSelectPath == null) {
            return false;
        }
        return mSelectPath.contains(CollectPhotoAdapter.PHOTOADDITEM);
    }


    /**
     * Hides the grid when the list is empty, null or holds only the add tile.
     */
    private void checkPicSize() {
        if (mSelectPath != null) {
            if (mSelectPath.size() > 0) {
                if (mSelectPath.size() == 1 && isShowingAddButton()) {
                    recyclerViewPhoto.setVisibility(View.GONE);
                } else {
                    recyclerViewPhoto.setVisibility(View.VISIBLE);
                }
            } else {
                recyclerViewPhoto.setVisibility(View.GONE);
            }
        } else {
            recyclerViewPhoto.setVisibility(View.GONE);
        }
    }

    @Subscribe
    public void onEventMainThread(DelMyPostSendPicEvent event) {
        if (event == null)
            return;
        if (mSelectPath == null || sendPhotoAdapter == null)
            return;
        int delPos = event.getPos();
        if (delPos > -1 && delPos < mSelectPath.size()) {
            mSelectPath.remove(delPos);
            checkPhotoSizeEffective();
            if (sendPhotoAdapter != null) {
                sendPhotoAdapter.notifyDataSetChanged(mSelectPath, mapTakePhotoLocation);
            }
        }
    }

    @Subscribe
    public void onEventMainThread(TakeAPhotoEvent event) {
        if (event == null)
            return;
        if (mapTakePhotoLocation == null)
            return;
        String photopath = event.getPhotoPath();
        if (mSelectPath.contains(photopath)) {
            if (latLngNow != null) {
                mapTakePhotoLocation.put(photopath, latLngNow);
            }
        }
        if (sendPhotoAdapter != null) {
            sendPhotoAdapter.notifyDataSetChanged(mSelectPath, mapTakePhotoLocation);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Mirrors the registration in initEvent and stops the location updates started there.
        EventBus.getDefault().unregister(this);
        LocationUtil.getInstance().stopLocation();
    }

    /**
     * 上传图片
     */
    private void upLoadImage(final List<String> upLoadList) {
        if (upLoadList != null && upLoadList.size() > 0) {
            try {
                while (upLoadList.size() > 4) {
                    // Trims the list it was passed, in place and from the end: five entries lose
                    // the last one.
                    upLoadList.remove(upLoadList.size() - 1);
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
            // One progress dialog per call, closed when the merge completes or errors.
            final ProgressDialog progressDialog = UIDialog.dialogProgress(this, "", getResources().getString(R.string.picUploading));
            // Works on a copy without the add tile; the merge callback later iterates this copy,
            // not the list passed in.
            final List<String> tempSelectPath = new ArrayList<>();
            tempSelectPath.addAll(upLoadList);
            if (isShowingAddButton()) {
                tempSelectPath.remove(CollectPhotoAdapter.PHOTOADDITEM);
            }
            // One observable per path in the copy; slot fills the array in the copy's order.
            Observable[] observables = new Observable[tempSelectPath.size()];
            int slot = 0;
            for (final String path : tempSelectPath) {
                // A null placeholder per path. MyUploadView replaces it on success and removes it on
                // failure, and createImagesJSON skips whatever stays null.
                mapSuccessUrl.put(path, null);
                MyLog.d("lrmnet", "map占位：path=" + path);
                // Each observable builds its own presenter and MyUploadView and hands the
                // subscriber to it, so finishing that subscriber is up to the presenter.
                Observable observable = RxJavaUtil.getObservable(new RxJavaUtil.GetObservableCallBack() {
                    @Override
                    public void callBack(Subscriber<? super Object> subscriber) {
                        UploadImagePresenter uploadImagePresenter = new UploadImagePresenter(new MyUploadView());
                        uploadImagePresenter.receiveData(1, subscriber, path);
                    }
                }, false);
                observables[slot++] = observable;
            }

            // mergeAsk calls mergeCallBack after the merged uploads finish. For example, three
            // photos with one failure leave two entries in mapSuccessUrl and one in listFailUrl.
            // The dialog then offers to retry that one or to post with two.
            RxJavaUtil.mergeAsk(new RxJavaUtil.MergeCallBack() {
                @Override
                public void mergeCallBack() {
                    MyLog.d("lrmnet", "merge callBack");
                    for (String path : tempSelectPath) {
                        UploadImageBean.EdataBean uploadBean = mapSuccessUrl.get(path);
                        if (uploadBean != null)
                            MyLog.d("lrmnet", "merge 得到的url为" + uploadBean.getImg_url());
                    }

                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }

                    // Retrying calls upLoadImage on listFailUrl itself, which puts placeholders
                    // back for those paths. The other button posts whatever succeeded.
                    if (listFailUrl != null && listFailUrl.size() > 0) {
                        UIDialog.dialogGeneral(FPCollectActivity.this, "注意", "有" + listFailUrl.size() + "张图片上传失败,是否重新上传？",
                                "重新上传", "直接发布",
                                new UIDialog.DialogCallBack4Click() {
                                    @Override
                                    public void onOKClick(String... args) {
                                        upLoadImage(listFailUrl);
                                    }

                                    @Override
                                    public void onCancelClick() {
                                        upLoadPost();

                                    }
                                });
                        for (String path : listFailUrl) {
                            MyLog.e("lrmnet", "上传失败的图片路径为 " + path);
                        }
                    } else {
                        upLoadPost();
                    }
                }

                // On a merge error only the dialog closes; nothing is posted and the collected
                // results stay as they are.
                @Override
                public void mergeError() {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }, observables);
        }

    }

    /**
     * Sends the form once uploads are done. It re-runs checkImportent and needs at least one entry
     * in mapSuccessUrl. It reads the chosen classification and region by position in the backing
     * lists.
     */
    private void upLoadPost() {
        if (checkImportent()) {
            if (mapSuccessUrl == null || mapSuccessUrl.size() == 0) {
                UIUtils.showToastSafe("图片请至少选择一张");
                return;
            }
            edtDestribe.getText().toString().trim();
            String imgUrls = "";
            // A failure in createImagesJSON is logged and leaves imgUrls empty.
            if (mapSuccessUrl.size() > 0) {
                try {
                    imgUrls = createImagesJSON(mapSuccessUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MyLog.d("lrmnet", "需要上传的url为：" + imgUrls);
            }
            // Shown before the request, so dismissDialog has a dialog to close on every later
            // path.
            dialogSend =
                    UIDialog.dialogProgress(FPCollectActivity.this, "", getResources().getString(R.string.httpSending));
            try {
                // With no selection, getSelectedItemPosition is -1 and get throws
                // IndexOutOfBoundsException. The outer catch then closes the dialog and asks for a
                // type.
                String spinner1_id = list_spinner1.get(spinner1.getSelectedItemPosition()).getRegion_id();
                String spinner2_id = list_spinner2.get(spinner2.getSelectedItemPosition()).getRegion_id();
                String spinner3_id = list_spinner3.get(spinner3.getSelectedItemPosition()).getRegion_id();
                String position = edtPosition.getText().toString().trim();
                String destribe = edtDestribe.getText().toString().trim();

                String spinner1_name = list_spinner1.get(spinner1.getSelectedItemPosition()).getRegion_name();
                String spinner2_name = list_spinner2.get(spinner2.getSelectedItemPosition()).getRegion_name();
                String spinner3_name = list_spinner3.get(spinner3.getSelectedItemPosition()).getRegion_name();

                // The title sent is the three names joined with no separator, unlike the
                // "-"-joined text on screen.
                String title = spinner1_name + spinner2_name + spinner3_name;
                String spinner_quyu_id1 = "";
                String spinner_quyu_id2 = "";
                String spinner_quyu_id3 = "";
                // Region levels are optional: a failed lookup keeps the ids already read and
                // leaves any id not yet read as "".
                try {
                    spinner_quyu_id1 = list_spinner_quyu_1.get(spinner_quyu1.getSelectedItemPosition()).getRegion_id();
                    spinner_quyu_id2 = list_spinner_quyu_2.get(spinner_quyu2.getSelectedItemPosition()).getRegion_id();
                    spinner_quyu_id3 = list_spinner_quyu_3.get(spinner_quyu3.getSelectedItemPosition()).getRegion_id();

                } catch (RuntimeException e) {
                    e.printStackTrace();
                }

                if (StringUtils.isEmpty(spinner_quyu_id1)) spinner_quyu_id1 = "";
                if (StringUtils.isEmpty(spinner_quyu_id2)) spinner_quyu_id2 = "";
                if (StringUtils.isEmpty(spinner_quyu_id3)) spinner_quyu_id3 = "";


                //判断是否是编辑后重新提交,"true"为是修改，"false"为否
                String isEdited = "false";
                // A non-empty sucId means an edited post is being resubmitted. Otherwise sucId is
                // set to "", so the request gets a string rather than null.
                if (StringUtils.isNotEmpty(sucId)) {
                    isEdited = "true";
                } else {
                    sucId = "";
                }
                // Coordinates go out as decimal strings from latLngNow, so 30.5 becomes "30.5", or
                // "" when no fix has arrived.
                postSendPresenter.receiveData(1, spinner1_id, spinner2_id, spinner3_id, position, destribe,
                        imgUrls, uploadType, title, isEdited, sucId,
                        latLngNow == null ? "" : latLngNow.latitude + "",
                        latLngNow == null ? "" : latLngNow.longitude + "",
                        spinner_quyu_id1, spinner_quyu_id2, spinner_quyu_id3, ""
                );
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                dismissDialog();
                UIUtils.showToastSafe("请选择采集类型");
            }

        }
    }


    /**
     * Returns true only when a uid is stored and, checked in this order, the grid has items, the
     * adapter accepts every photo's location, and position and description are non-empty. The
     * first failing check shows its toast. Without a uid it returns false at once and shows a
     * non-cancelable dialog; its confirm button opens LoginActivity and finishes this screen.
     */
    private boolean checkImportent() {
        boolean result = false;
        String uid = SharedPreferencesUtil.getParam(this, Constant.share_isLogin, Constant.share_isLogin_uid, "").toString();
        if (StringUtils.isEmpty(uid)) {
            CustomDialog.Builder builder = new CustomDialog.Builder(FPCollectActivity.this);
            builder.setTitle("温馨提示");
            builder.setMessage("未登录，是否登录？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intentLogin = new Intent(FPCollectActivity.this, LoginActivity.class);
                    startActivity(intentLogin);
                    FPCollectActivity.this.finish();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            CustomDialog promptDialog = builder.create();
            promptDialog.setCancelable(false);
            promptDialog.show();

        } else {
            if (sendPhotoAdapter.getItemCount() == 0) {
                UIUtils.showToastSafe("请至少选择一张照片");
            } else if (!sendPhotoAdapter.checkAllPicEffected()) {
                UIUtils.showToastSafe("照片位置不正确");
            } else if (StringUtils.isEmpty(edtPosition.getText().toString().trim())) {
                UIUtils.showToastSafe("请填写位置信息");
            } else if (StringUtils.isEmpty(edtDestribe.getText().toString().trim())) {
                UIUtils.showToastSafe("请填写描述信息");
            } else {
                result = true;
            }

        }
        return result;
    }

    /**
     * @param mapSuccessUrl 成功上传的数据
     * @throws Exception
     */
    private String createImagesJSON(Map<String, UploadImageBean.EdataBean> mapSuccessUrl) throws Exception {
        String result = "";
        if (mapSuccessUrl != null && mapSuccessUrl.size() > 0) {
            JSONArray jsonArray = new JSONArray();
            int i = 0;
            for (UploadImageBean.EdataBean edata : mapSuccessUrl.values()) {
                if (edata != null) {
                    JSONObject object = new JSONObject();
                    object.put("img_url", edata.getImg_url());
                    jsonArray.put(i, object);
                    i++;
                }

            }
            result = jsonArray.toString();
        } else {
            return "";
        }
        return result;
    }


    /**
     * Post result. Success closes the progress dialog, shows a toast and leaves the screen. An
     * error goes to netRequestError and closes the dialog.
     */
    class MyPostSendView implements PostSendView<String> {
        @Override
        public void showData(int page, String data) {
            dismissDialog();
            UIUtils.showToastSafe("成功");
            FPCollectActivity.this.finishAndAnimation();
        }

        @Override
        public void showError(String error) {
            FPCollectActivity.this.netRequestError(error, false);
            dismissDialog();
        }
    }


    private void dismissDialog() {
        if (dialogSend != null) {
            dialogSend.dismiss();
        }
    }

    /**
     * Receives each upload outcome, keyed by oldFilePath, the path given to the upload; filePath
     * is not used here. Only the callbacks that carry oldFilePath record anything.
     */
    class MyUploadView implements UploadImageView<UploadImageBean.EdataBean> {
        @Override
        public void showData(int page, UploadImageBean.EdataBean data) {

        }

        @Override
        public void showData(int page, UploadImageBean.EdataBean data, String oldFilePath, String filePath) {
            // Replaces the placeholder set in upLoadImage. If data is null the entry stays null,
            // and createImagesJSON skips it.
            mapSuccessUrl.put(oldFilePath, data);
            listFailUrl.remove(oldFilePath);
            MyLog.d("lrmnet", "map上传成功，key.oldFilePath=" + oldFilePath + ",url=" + (data == null ? "null" : data.getImg_url()));
        }

        @Override
        public void showError(String error) {

        }

        @Override
        public void showError(String error, String oldFilePath, String filePath) {
            // No placeholder is left behind, so a post with no uploaded image is refused.
            mapSuccessUrl.remove(oldFilePath);
            // The contains check keeps a path listed once, even when it fails again on a retry.
            if (!listFailUrl.contains(oldFilePath)) {
                listFailUrl.add(oldFilePath);
            }
        }
    }

    /**
     * 保存到本地草稿箱
     */
    private void saveToLocal() {
        // Requires the same login as submitting. A spinner with no selection (its list not loaded
        // yet, as when offline) falls back to "".
        String uid = SharedPreferencesUtil.getParam(this, Constant.share_isLogin, Constant.share_isLogin_uid, "").toString();
        if (StringUtils.isEmpty(uid)) {
            CustomDialog.Builder builder = new CustomDialog.Builder(FPCollectActivity.this);
            builder.setTitle("温馨提示");
            builder.setMessage("未登录，是否登录？");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    Intent intentLogin = new Intent(FPCollectActivity.this, LoginActivity.class);
                    startActivity(intentLogin);
                    FPCollectActivity.this.finish();
                }
            });
            builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            CustomDialog promptDialog = builder.create();
            promptDialog.setCancelable(false);
            promptDialog.show();

        } else {
            // Selected items are the adapters' EdataBean entries, so the cast yields their ids.
            // Names come from toString, matching the spinner text.
            String spinner_quyu_id1 = spinner_quyu1.getSelectedItem() == null ? "" : ((CaijiSpinnerBean.EdataBean) spinner_quyu1.getSelectedItem()).getRegion_id();
            String spinner_quyu_id2 = spinner_quyu2.getSelectedItem() == null ? "" : ((CaijiSpinnerBean.EdataBean) spinner_quyu2.getSelectedItem()).getRegion_id();
            String spinner_quyu_id3 = spinner_quyu3.getSelectedItem() == null ? "" : ((CaijiSpinnerBean.EdataBean) spinner_quyu3.getSelectedItem()).getRegion_id();
            // mSelectPath is stored as it is, add tile included when present. The toast and finish
            // follow this call directly.
            sqlCaijiLocalPresenter.addOrUpdate(
                    spinner1.getSelectedItem() == null ? "" : ((CaijiSpinnerBean.EdataBean) spinner1.getSelectedItem()).getRegion_id(),
                    spinner2.getSelectedItem() == null ? "" : ((CaijiSpinnerBean.EdataBean) spinner2.getSelectedItem()).getRegion_id(),
                    spinner3.getSelectedItem() == null ? "" : ((CaijiSpinnerBean.EdataBean) spinner3.getSelectedItem()).getRegion_id(),
                    spinner1.getSelectedItem() == null ? "" : spinner1.getSelectedItem().toString(),
                    spinner2.getSelectedItem() == null ? "" : spinner2.getSelectedItem().toString(),
                    spinner3.getSelectedItem() == null ? "" : spinner3.getSelectedItem().toString(),
                    edtPosition.getText().toString().trim(), edtDestribe.getText().toString().trim(),
                    false, mSelectPath, sucId, id, spinner_quyu_id1, spinner_quyu_id2, spinner_quyu_id3,
                    spinner_quyu1.getSelectedItem() == null ? "" : spinner_quyu1.getSelectedItem().toString(),
                    spinner_quyu2.getSelectedItem() == null ? "" : spinner_quyu2.getSelectedItem().toString(),
                    spinner_quyu3.getSelectedItem() == null ? "" : spinner_quyu3.getSelectedItem().toString());
            UIUtils.showToastSafe("保存成功");
            FPCollectActivity.this.finishAndAnimation();
        }

    }

    /**
     * Loads the newest local draft into the position, description and photo list. The stored paths
     * are split on Constant.TAG_FENGEFU_CAIJI_IMAGEPATHS, which String.split reads as a regular
     * expression. They then replace mSelectPath without a pass through checkPhotoSizeEffective.
     */
    private void readLastOne() {
        CaijiLocalBean caijiLocalBean = sqlCaijiLocalPresenter.queryLastOne();
        MyLog.d("读取的最后一个草稿为" + caijiLocalBean);
        if (caijiLocalBean != null) {
            edtPosition.setText(caijiLocalBean.getPosition());
            edtDestribe.setText(caijiLocalBean.getDescribe());
            if (sendPhotoAdapter != null) {
                String paths = caijiLocalBean.getPaths();
                MyLog.d("草稿paths=" + paths);
                String[] strings = paths.split(Constant.TAG_FENGEFU_CAIJI_IMAGEPATHS);
                mSelectPath.clear();
                for (String path : strings) {
                    MyLog.d("读取到了草稿: path=" + path);
                    mSelectPath.add(path);
                }
                sendPhotoAdapter.notifyDataSetChanged(mSelectPath, mapTakePhotoLocation);
            }
        }
    }


    /**
     * page says which list a response belongs to: 1 to 3 are the classification levels, 4 to 6 the
     * region levels. Each case refills its list in place, notifies the adapter, and selects the
     * draft's saved id if one is set, otherwise index 0. A saved id that is not found leaves the
     * selection unchanged.
     */
    class MySpinnerDataView implements CaijiSpinnerView<List<CaijiSpinnerBean.EdataBean>> {
        @Override
        public void showData(int page, List<CaijiSpinnerBean.EdataBean> data) {
            if (data == null) {
                return;
            }
            // Index of the chosen item at levels 2 and 5, used to request the next level; it stays
            // 0 when the saved id is empty or not found. For example, a saved id at index 2 of
            // list_spinner2 selects 2 and requests page 3 for list_spinner2.get(2).
            int selectedPos2 = 0;
            switch (page) {
                case 1://获取最大区域
                    list_spinner1.clear();
                    list_spinner1.addAll(data);
                    adapter1.notifyDataSetChanged();
                    if (list_spinner1.size() > 0) {
                        //选择草稿保存的标题
                        if (StringUtils.isNotEmpty(titleIdForCaogaoEdit1)) {
                            for (CaijiSpinnerBean.EdataBean b : list_spinner1) {
                                if (b.getRegion_id().equals(titleIdForCaogaoEdit1)) {
                                    spinner1.setSelection(list_spinner1.indexOf(b));
                                    break;
                                }
                            }
                        } else {
                            spinner1.setSelection(0);
                        }
                    }
                    break;
                case 2://获取第二区域
                    list_spinner2.clear();
                    list_spinner2.addAll(data);
                    adapter2.notifyDataSetChanged();
                    if (list_spinner2.size() > 0) {
                        //选择草稿保存的标题
                        if (StringUtils.isNotEmpty(titleIdForCaogaoEdit2)) {
                            for (CaijiSpinnerBean.EdataBean b : list_spinner2) {
                                if (b.getRegion_id().equals(titleIdForCaogaoEdit2)) {
                                    selectedPos2 = list_spinner2.indexOf(b);
                                    spinner2.setSelection(selectedPos2);
                                    break;
                                }
                            }
                        } else {
                            spinner2.setSelection(0);
                        }
                    }
                    // spinner2's selection listener also requests page 3 when its selection
                    // changes.
                    if (list_spinner2.size() > 0) {
                        spinnerPresenter.receiveData(3, list_spinner2.get(selectedPos2).getRegion_id(), Constant.urltag_caiji_spinner_default_keyid);
                    }
                    break;
                case 3://获取最小区域
                    list_spinner3.clear();
                    list_spinner3.addAll(data);
                    adapter3.notifyDataSetChanged();
                    if (list_spinner3.size() > 0) {
                        //选择草稿保存的标题
                        if (StringUtils.isNotEmpty(titleIdForCaogaoEdit3)) {
                            for (CaijiSpinnerBean.EdataBean b : list_spinner3) {
                                if (b.getRegion_id().equals(titleIdForCaogaoEdit3)) {
                                    selectedPos2 = list_spinner3.indexOf(b);
                                    spinner3.setSelection(selectedPos2);
                                    break;
                                }
                            }
                        } else {
                            spinner3.setSelection(0);
                        }
                    }
                    break;


                case 4:
                    list_spinner_quyu_1.clear();
                    list_spinner_quyu_1.addAll(data);
                    adapterQuyu1.notifyDataSetChanged();
                    if (list_spinner_quyu_1.size() > 0) {
                        //选择草稿保存的标题
                        if (StringUtils.isNotEmpty(titleIdForCaogaoEditQuyu1)) {
                            for (CaijiSpinnerBean.EdataBean b : list_spinner_quyu_1) {
                                if (b.getRegion_id().equals(titleIdForCaogaoEditQuyu1)) {
                                    spinner_quyu1.setSelection(list_spinner_quyu_1.indexOf(b));
                                    break;
                                }
                            }
                        } else {
                            spinner_quyu1.setSelection(0);
                        }
                    }
                    break;
                case 5://获取第2级区域
                    list_spinner_quyu_2.clear();
                    list_spinner_quyu_2.addAll(data);
                    adapterQuyu2.notifyDataSetChanged();
                    if (list_spinner_quyu_2.size() > 0) {
                        //选择草稿保存的标题
                        if (StringUtils.isNotEmpty(titleIdForCaogaoEditQuyu2)) {
                            for (CaijiSpinnerBean.EdataBean b : list_spinner_quyu_2) {
                                if (b.getRegion_id().equals(titleIdForCaogaoEditQuyu2)) {
                                    selectedPos2 = list_spinner_quyu_2.indexOf(b);
                                    spinner_quyu2.setSelection(selectedPos2);
                                    break;
                                }
                            }
                        } else {
                            spinner_quyu2.setSelection(0);
                        }
                    }
                    // Same as for page 3 above: spinner_quyu2's listener also requests page 6 on a
                    // selection change.
                    if (list_spinner_quyu_2.size() > 0) {
                        spinnerPresenter.receiveData(6, list_spinner_quyu_2.get(selectedPos2).getRegion_id(), Constant.urltag_caiji_spinner_default_keyid_quyu);
                    }
                    break;
                case 6://获取最小区域
                    list_spinner_quyu_3.clear();
                    list_spinner_quyu_3.addAll(data);
                    adapterQuyu3.notifyDataSetChanged();
                    if (list_spinner_quyu_3.size() > 0) {
                        //选择草稿保存的标题
                        if (StringUtils.isNotEmpty(titleIdForCaogaoEditQuyu3)) {
                            for (CaijiSpinnerBean.EdataBean b : list_spinner_quyu_3) {
                                if (b.getRegion_id().equals(titleIdForCaogaoEditQuyu3)) {
                                    selectedPos2 = list_spinner_quyu_3.indexOf(b);
                                    spinner_quyu3.setSelection(selectedPos2);
                                    break;
                                }
                            }
                        } else {
                            spinner_quyu3.setSelection(0);
                        }
                    }
                    break;
            }

        }

        /**
         * Spinner load errors go to netRequestError; the lists keep their previous contents.
         */
        @Override
        public void showError(String error) {
            FPCollectActivity.this.netRequestError(error, false);
        }
    }

    /**
     * Inserts a new entry, holding the returned id and addSpinnerName, just before the last item
     * of list_spinner3 and selects it. For [p, q, r] the list becomes [p, q, new, r], and index 4
     * - 2 = 2 is selected. On an empty list add(-1, b) throws IndexOutOfBoundsException; the catch
     * logs it and the list stays unchanged.
     */
    class MySpinnerCustomView implements CaijiSpinnerCustomView<CaijiSpinnerCustomBean.EdataBean> {
        @Override
        public void showData(int page, CaijiSpinnerCustomBean.EdataBean data) {
            if (data == null) return;
            try {
                CaijiSpinnerBean.EdataBean b = new CaijiSpinnerBean.EdataBean();
                b.setRegion_id(data.getId());
                b.setRegion_name(addSpinnerName);
                list_spinner3.add(list_spinner3.size() - 1, b);
                adapter3.notifyDataSetChanged();
                spinner3.setSelection(list_spinner3.size() - 2);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void showError(String error) {
            FPCollectActivity.this.netRequestError(error, false);
        }
    }

}
