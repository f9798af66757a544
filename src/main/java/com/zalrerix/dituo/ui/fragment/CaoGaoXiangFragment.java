/*
 * Lists the drafts kept in the local store, lets the user select several of them, and then either
 * deletes them or uploads each one's pictures and posts its fields to the server. A
 * MyPickingPresenter fills the shared list through showData. A CaogaoxiangPopWindowEvent arriving
 * on EventBus switches the adapter into selection mode and records which action the confirm button
 * will run. Deleting goes straight to SQLCaijiLocalPresenter. The two upload actions pass through
 * netCheck, preUpLoad and checkImportent, then send up to four pictures per draft as merged
 * observables, and only when the merge finishes does upLoadPost send the post with the last known
 * location. The outcome of each post decides whether the draft row is removed or only tagged with
 * the id the server returned.
 */
package com.zalrerix.dituo.ui.fragment;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import butterknife.Bind;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.model.LatLng;
import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.MyPickingAdapter;
import com.zalrerix.dituo.base.BaseMainFragment;
import com.zalrerix.dituo.bean.LocationBean;
import com.zalrerix.dituo.bean.MyPickingDataBean;
import com.zalrerix.dituo.bean.PicLocationBean;
import com.zalrerix.dituo.bean.UploadImageBean;
import com.zalrerix.dituo.eventbus.CaogaoxiangPopWindowEvent;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.presenter.MyPickingDelPresenter;
import com.zalrerix.dituo.mvp.presenter.MyPickingPresenter;
import com.zalrerix.dituo.mvp.presenter.PostSendPresenter;
import com.zalrerix.dituo.mvp.presenter.SQLCaijiLocalPresenter;
import com.zalrerix.dituo.mvp.presenter.UploadImagePresenter;
import com.zalrerix.dituo.mvp.view.MyPickingDelView;
import com.zalrerix.dituo.mvp.view.MyPickingListView;
import com.zalrerix.dituo.mvp.view.PostSendView;
import com.zalrerix.dituo.mvp.view.UploadImageView;
import com.zalrerix.dituo.ui.LoginActivity;
import com.zalrerix.dituo.ui.UIDialog;
import com.zalrerix.dituo.utils.CaijiUtil;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.CustomDialog;
import com.zalrerix.dituo.utils.LocationUtil;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.zalrerix.dituo.widght.DituoRecyclerView;
import com.zalrerix.dituo.widght.DituoRecyclerViewLoadingListener;
import com.zalrerix.dituo.widght.OnDituoRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.NetUtils.NetCheckUtil;
import com.ralvenor.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import fendeVia.CaijiLocalBean;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * Acts as the list view of MyPickingPresenter: initPresenter passes this instance, so page results
 * arrive in showData and failures in showError.
 */
public class CaoGaoXiangFragment extends BaseMainFragment implements MyPickingListView<List<CaijiLocalBean>> {

    /**
     * Hidden until selection mode starts. While it is on, the confirm button runs the recorded
     * action after a dialog, and the cancel button leaves selection mode.
     */
    @Bind(R.id.button_certainlly)
    Button button_certainlly;

    @Bind(R.id.button_cancel)
    Button button_cancel;
    @Bind(R.id.recycler_view)
    DituoRecyclerView recyclerView;
    /**
     * The adapter is built on this same list instance, so showData and PickingDelView change the
     * list in place and then only notify the adapter.
     */
    private MyPickingAdapter adapter;
    private List<CaijiLocalBean> list = new ArrayList<>();
    private MyPickingDelPresenter myPickingDelPresenter;
    /**
     * Last position reported by LocationUtil. It stays null until the first callback, and while it
     * is null upLoadPost sends empty latitude and longitude strings.
     */
    private LatLng latLngNow;
    /**
     * Created by initPresenter. Refresh, delete and a successful non-tongbu post all reload page 1
     * through it.
     */
    public BaseNetPresenterImpl presenter;
    /**
     * Page passed to receiveData. Pull to refresh resets it to 1, and nothing in this class
     * advances it.
     */
    public int page = 1;

    public static BaseMainFragment newInstance(String msg) {
        CaoGaoXiangFragment baseFragment = new CaoGaoXiangFragment();
        // The message is kept both in the field and in the arguments under KEY_CONTENT, so it
        // is also available from the arguments.
        baseFragment.mContent = msg;
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, msg);
        baseFragment.setArguments(bundle);
        MyLog.d("创建fragment " + msg);
        return baseFragment;
    }

    @Override
    public View getSuccessfulView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_recyclerview, null);
    }

    @Override
    public void initEvent() {
        // Registered here and unregistered in onDestroy, so onMainEvent receives popup events only
        // between the two.
        EventBus.getDefault().register(this);
        myPickingDelPresenter = new MyPickingDelPresenter(new PickingDelView());

        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                show(6);
            }

        });
        // Both buttons stay hidden until onMainEvent enters selection mode.
        button_certainlly.setVisibility(View.GONE);
        button_cancel.setVisibility(View.GONE);
        recyclerView.initLinearLayoutManager();
        recyclerView.setLoadingListener(new DituoRecyclerViewLoadingListener() {
            @Override
            public void onRefresh() {
                RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
                    @Override
                    public void loadOver() {
                        if (presenter != null) {
                            // Resetting page to 1 makes showData clear the list instead of
                            // appending. refreshComplete runs even while presenter is still null,
                            // so the refresh indicator always stops.
                            page = 1;
                            presenter.receiveData(page);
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
                        // Load-more only ends the loading indicator; page is not advanced and no
                        // further page is requested.
                        recyclerView.loadMoreComplete();
                    }
                });

            }
        });


        adapter = new MyPickingAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        adapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int postion) {
            }

        });
        // Requests the first page now; the drafts reach showData and are shown through the adapter
        // built just above.
        initPresenter();

        // Only the LocationBean callback updates latLngNow; the BDLocation overload is left empty.
        // Location keeps running until onDestroy stops it.
        LocationUtil.getInstance().setLocationCallBack(new LocationUtil.LocationCallBack() {
            @Override
            public void onLocation(LocationBean bdLocation) {
                MyLog.d("定位回调:" + bdLocation.toString());
                latLngNow = new LatLng(bdLocation.getLat(), bdLocation.getLon());
            }

            @Override
            public void onLocation(BDLocation location) {
            }
        });
        LocationUtil.getInstance().startLocation();
    }

    public void initPresenter() {
        // Replaces presenter with a fresh MyPickingPresenter bound to this view and asks it for
        // the current page.
        presenter = new MyPickingPresenter(this);
        presenter.receiveData(page);
    }

    @Override
    public void showData(int page, List<CaijiLocalBean> data) {
        // Data that arrives before initEvent has created the adapter is dropped. Page 1 replaces
        // the content and any other page appends, so a refresh returning 3 drafts after 10 were
        // shown leaves 3 rows.
        if (list != null && adapter != null) {
            if (page == 1) {
                list.clear();
            }
            list.addAll(data);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void showError(String error) {
        netRequestError(error, false);
    }

    @OnClick({R.id.button_certainlly, R.id.button_cancel})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_certainlly:
                CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());
                builder.setTitle("温馨提示");
                builder.setMessage("是否进行当前操作？");
                builder.setPositiveButton(
                        "确定",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Ids of the selected drafts are collected before the tag check,
                                // and only the del branch uses them.
                                List<Long> listId = new ArrayList<>();
                                for (CaijiLocalBean b : list) {
                                    if (b.isSelected()) {
                                        listId.add(b.getId());
                                        MyLog.d("lrmnet", "id=" + b.getId());
                                    }
                                }
                                // An empty tag means no action was chosen from the popup, so
                                // nothing runs and a toast asks for one.
                                if (!StringUtils.isNotEmpty(tag)) {
                                    UIUtils.showToastSafe("请选择多选操作");
                                    return;
                                }
                                switch (tag) {
                                    case "del":
                                        for (Long id : listId) {

                                            // The store presenter is created lazily wherever it is
                                            // first needed; later deletes and id updates reuse
                                            // that same instance.
                                            if (sqlCaijiLocalPresenter == null) {
                                                sqlCaijiLocalPresenter = new SQLCaijiLocalPresenter();
                                            }

                                            sqlCaijiLocalPresenter.deleteData(id);
                                        }

                                        // The toast appears only if at least one draft was
                                        // selected. Either way the list is reloaded from page 1,
                                        // so deleted rows disappear.
                                        if (listId.size() > 0) {
                                            UIUtils.showToastSafe("删除成功");
                                        }
                                        presenter.receiveData(1);
                                        button_certainlly.setVisibility(View.GONE);
                                        button_cancel.setVisibility(View.GONE);
                                        break;
                                    case "tongbu":
                                        // tongbu and upload run the same upload path. uploadType
                                        // decides what upLoadPost sends and what MyPostSendView
                                        // does after a successful post.
                                        uploadType = "2";
                                        netCheck();
                                        break;
                                    case "upload":
                                        uploadType = "1";
                                        netCheck();
                                        //点击上传
                                        break;
                                }
                            }
                        });
                // The buttons are hidden as soon as the dialog is built, before the user answers
                // either button.
                button_certainlly.setVisibility(View.GONE);
                button_cancel.setVisibility(View.GONE);

                builder.setNegativeButton(
                        "取消",
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
            case R.id.button_cancel:
                // Leaves selection mode and hides both buttons. tag keeps its last value until the
                // next popup event overwrites it.
                adapter.setSelecting(false);
                button_certainlly.setVisibility(View.GONE);
                button_cancel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Action chosen in the popup, stored by onMainEvent. Only del, tongbu and upload match a case
     * in the confirm switch; any other value does nothing.
     */
    private String tag = "";
    /**
     * Set to "1" for upload and "2" for tongbu just before netCheck. upLoadPost and MyPostSendView
     * read it later, when their callbacks run.
     */
    private String uploadType = "";

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the registration and location start done in initEvent.
        EventBus.getDefault().unregister(this);
        LocationUtil.getInstance().stopLocation();
    }

    @Subscribe
    public void onMainEvent(CaogaoxiangPopWindowEvent caogaoxiangPopWindowEvent) {

        // Events that arrive before initEvent has created the adapter are ignored. The tag dismiss
        // leaves selection mode; every other tag is stored for the confirm button and turns
        // selection on.
        if (caogaoxiangPopWindowEvent != null && adapter != null) {
            if (caogaoxiangPopWindowEvent.getTag().equals("dismiss")) {
                adapter.setSelecting(false);
                button_certainlly.setVisibility(View.GONE);
                button_cancel.setVisibility(View.GONE);
            } else {
                tag = caogaoxiangPopWindowEvent.getTag();
                adapter.setSelecting(true);
                button_certainlly.setVisibility(View.VISIBLE);
                button_cancel.setVisibility(View.VISIBLE);
            }
        }
    }

    private void readLastOne() {
        if (sqlCaijiLocalPresenter == null) {
            sqlCaijiLocalPresenter = new SQLCaijiLocalPresenter();
        }
        CaijiLocalBean caijiLocalBean = sqlCaijiLocalPresenter.queryLastOne();
        MyLog.d("读取的最后一个草稿为" + caijiLocalBean);
        if (caijiLocalBean == null) {
            return;
        }
        String position = caijiLocalBean.getPosition();
        String describe = caijiLocalBean.getDescribe();
        if (adapter != null) {
            String paths = caijiLocalBean.getPaths();
            MyLog.d("草稿paths=" + paths);

            String[] strings = paths.split(Constant.TAG_FENGEFU_CAIJI_IMAGEPATHS);
            for (String path : strings) {
                MyLog.d("读取到了草稿: path=" + path);
            }

            MyPickingDataBean.EdataBean itemBean = new MyPickingDataBean.EdataBean();

            itemBean.setImg_description(describe);


            adapter.notifyDataSetChanged();

        }
    }

    private void netCheck() {
        // With no connection, only a toast is shown. With net type 1, preUpLoad runs at once; any
        // other type first asks through UIDialog and calls preUpLoad only on OK.
        if (NetCheckUtil.isNetworkConnected(getActivity())) {
            if (NetCheckUtil.getNetType(getActivity()) != 1) {
                UIDialog.dialogGeneral(getActivity(), "未检测到wifi", "您目前是移动网络状态,是否上传?",
                        new UIDialog.DialogCallBack4Click() {
                            @Override
                            public void onOKClick(String... path) {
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
            UIUtils.showToastSafe("暂无网络");
        }
    }

    private void preUpLoad() {
        // The selected drafts are copied first, then each valid one is uploaded separately. A
        // draft that fails checkImportent is skipped after its toast, and the others still go
        // ahead, each with its own progress dialog and merge.
        List<CaijiLocalBean> listSelecetd = new ArrayList<>();
        for (CaijiLocalBean b : list) {
            if (b.isSelected()) {
                listSelecetd.add(b);
            }
        }
        for (CaijiLocalBean caijiLocalBean : listSelecetd) {
            //图片上传前验证透传
            if (!checkImportent(caijiLocalBean)) {
                continue;
            }
            ArrayList<String> listPic = checkImg(caijiLocalBean);
            upLoadImage(listPic, caijiLocalBean);
        }
    }

    private boolean checkImportent(CaijiLocalBean b) {
        // The checks run in a fixed order and stop at the first failure, each with a toast: bean
        // present, logged-in uid, at least one picture path, valid picture positions per
        // CaijiUtil.checkAllPicEffected, non-empty position, non-empty describe. This method runs
        // once before the pictures are sent and again in upLoadPost before the post.
        boolean toUpload = false;
        if (b == null) {
            UIUtils.showToastSafe("请完善采集信息");
        } else {

            // An empty stored uid counts as not logged in. The login dialog cannot be cancelled by
            // back or outside touch, and OK opens LoginActivity and finishes the host activity.
            String uid = SharedPreferencesUtil.getParam(getActivity(), Constant.share_isLogin, Constant.share_isLogin_uid, "").toString();
            if (StringUtils.isEmpty(uid)) {
                CustomDialog.Builder builder1 = new CustomDialog.Builder(getActivity());
                builder1.setTitle("温馨提示");
                builder1.setMessage("未登录，是否登录？");

                builder1.setPositiveButton(
                        "确定",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Intent intentLogin = new Intent(getActivity(), LoginActivity.class);
                                startActivity(intentLogin);
                                getActivity().finish();
                            }
                        });
                builder1.setNegativeButton(
                        "取消",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                CustomDialog promptDialog = builder1.create();
                promptDialog.setCancelable(false);
                promptDialog.show();
                return false;
            }
            // Names the draft in the toasts by joining its three titles; titles A, B and C give
            // ABC.
            String title = b.getTitle1() + b.getTitle2() + b.getTitle3();
            ArrayList<String> listPic = checkImg(b);
            if (listPic != null && listPic.size() != 0) {

                List<PicLocationBean> picLocationBeanList = CaijiUtil.getPosList(listPic);
                boolean b1 = CaijiUtil.checkAllPicEffected(picLocationBeanList);
                if (!b1) {
                    UIUtils.showToastSafe("照片位置不正确:" + title);
                    return false;
                } else {
                    if (StringUtils.isEmpty(b.getPosition())) {
                        UIUtils.showToastSafe("请填写位置信息:" + title);
                        return false;
                    } else {

                        if (StringUtils.isEmpty(b.getDescribe())) {
                            UIUtils.showToastSafe("请填写描述信息:" + title);
                            return false;
                        }

                    }
                }
            } else {
                UIUtils.showToastSafe("请至少选择一张照片:" + title);
                return false;
            }
            toUpload = true;


        }
        return toUpload;
    }

    private ArrayList<String> checkImg(CaijiLocalBean bean) {
        ArrayList<String> img_file = new ArrayList<>();

        // Splits the stored paths on Constant.TAG_FENGEFU_CAIJI_IMAGEPATHS and then removes
        // entries equal to lastItem. For example, p1<sep>p2<sep>lastItem yields [p1, p2]. Any
        // other entries are kept in order.
        String[] pathsArray = bean.getPaths().split(Constant.TAG_FENGEFU_CAIJI_IMAGEPATHS);
        for (String path : pathsArray) {
            img_file.add(path);
        }
        if (img_file != null && img_file.size() > 0) {
            // Removal goes through the iterator so entries can be dropped while the list is being
            // walked.
            Iterator<String> iterator = img_file.iterator();
            while (iterator.hasNext()) {//去掉“+”
                String s = iterator.next();
                MyLog.d("path=" + s);
                if (StringUtils.isNotEmpty(s)) {
                    if (s.equals("lastItem")) {
                        iterator.remove();
                    }
                }
            }

        }

        return img_file;
    }

    //请求上传图片
    private void upLoadImage(final List<String> upLoadList, final CaijiLocalBean bean) {
        // A null or empty list sends nothing and never reaches upLoadPost, so the draft is not
        // posted.
        if (upLoadList != null && upLoadList.size() > 0) {

            try {
                // Only the first four paths are sent; six paths lose the last two. The list is the
                // one checkImg built, so the draft's stored paths string is unchanged.
                while (upLoadList.size() > 4) {
                    upLoadList.remove(upLoadList.size() - 1);
                }
            } catch (final RuntimeException re) {
                re.printStackTrace();
            }

            final ProgressDialog progressDialog = UIDialog.dialogProgress(getActivity(), "", getResources().getString(R.string.picUploading));
            // tempSelectPath fixes the set of paths used both to build the observables and to read
            // the results back in mergeCallBack.
            final List<String> tempSelectPath = new ArrayList<>();
            tempSelectPath.addAll(upLoadList);
            Observable[] observables = new Observable[tempSelectPath.size()];
            for (final String path : tempSelectPath) {
                // Each path first gets a null placeholder in the draft's map. MyUploadView later
                // replaces it with the upload result under the same key, and createImagesJSON
                // skips any value that is still null.
                bean.getMapSuccessUrl().put(path, null);
                MyLog.d("lrmnet", "map占位：path=" + path);

                // Each observable builds its own UploadImagePresenter and MyUploadView when
                // subscribed and hands over its subscriber, so that single upload can report to
                // the merge.
                Observable observable = RxJavaUtil.getObservable(new RxJavaUtil.GetObservableCallBack() {
                    @Override
                    public void callBack(Subscriber<? super Object> subscriber) {
                        UploadImagePresenter uploadImagePresenter = new UploadImagePresenter(new MyUploadView(bean));
                        uploadImagePresenter.receiveData(1, subscriber, path);
                    }
                }, false);

                // The array slot is taken from the path's position in tempSelectPath, so the
                // observables line up with the paths.
                observables[tempSelectPath.indexOf(path)] = observable;
            }

            // mergeCallBack runs after the merged observables finish: it logs the collected URLs,
            // closes the progress dialog and posts the draft. mergeError only closes the dialog,
            // so the draft is not posted.
            RxJavaUtil.mergeAsk(new RxJavaUtil.MergeCallBack() {
                @Override
                public void mergeCallBack() {
                    MyLog.d("lrmnet", "merge callBack");
                    for (String path : tempSelectPath) {
                        UploadImageBean.EdataBean uploadBean = bean.getMapSuccessUrl().get(path);
                        if (uploadBean != null) {
                            MyLog.d("lrmnet", "merge 得到的url为" + uploadBean.getImg_url());
                        }
                    }
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    upLoadPost(bean);
                }

                @Override
                public void mergeError() {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            }, observables);

        }
    }

    private void upLoadPost(CaijiLocalBean bean) {

        // Validates again before posting, turns the uploaded picture results into a JSON string,
        // and sends every draft field through PostSendPresenter. The map size also counts the
        // placeholders, so it is non-zero whenever upLoadImage ran.
        if (!checkImportent(bean)) {
            return;
        }
        //先把bean的map输入,生成json
        if (bean != null && bean.getMapSuccessUrl() != null && bean.getMapSuccessUrl().size() != 0) {
            String describe = bean.getDescribe();

            String url = "";
            if (bean.getMapSuccessUrl().size() > 0) {
                try {
                    // createImagesJSON also sets imageUrlFirst, which is read further down for
                    // tongbu posts, so it must run before the post is built.
                    url = createImagesJSON(bean.getMapSuccessUrl());
                } catch (final Exception e) {
                    e.printStackTrace();
                }
                MyLog.d("lrmnet", "需要上传的url为：" + url);
            }
            // Each post gets its own dialog, handed to its MyPostSendView so that both its success
            // and error callbacks close it, also when several drafts are posted at once.
            ProgressDialog dialogSend = UIDialog.dialogProgress(getActivity(), "", getResources().getString(R.string.httpSending));


            try {

                //获取采集类型id
                String icid1 = bean.getTitleId1();
                String icid2 = bean.getTitleId2();
                String icid3 = bean.getTitleId3();

                String img_position = bean.getPosition();
                String img_description = bean.getDescribe();
                String upType = bean.getTitle1() + bean.getTitle2() + bean.getTitle3();

                // Area ids default to empty strings. A RuntimeException while reading them, or an
                // empty value, leaves them empty instead of stopping the post.
                String areaId1 = "";
                String areaId2 = "";

                String areaId3 = "";
                try {
                    areaId1 = bean.getTitleQuyuId1();
                    areaId2 = bean.getTitleQuyuId2();
                    areaId3 = bean.getTitleQuyuId3();
                } catch (RuntimeException e) {
                    e.printStackTrace();
                }
                if (StringUtils.isEmpty(areaId1)) {
                    areaId1 = "";
                }
                if (StringUtils.isEmpty(areaId2)) {
                    areaId2 = "";
                }
                if (StringUtils.isEmpty(areaId3)) {
                    areaId3 = "";
                }

                // A draft that already carries a sucId is sent as an update with that id;
                // otherwise isUpdate stays false and sucId stays empty.
                String isUpdate = "false";
                String sucId = "";
                if (bean != null && StringUtils.isNotEmpty(bean.getSucId())) {
                    isUpdate = "true";
                    sucId = bean.getSucId();
                }

                String imageFirst = "";
                // Only uploadType 2 (tongbu) sends the first picture URL; upload sends an empty
                // string.
                if (uploadType.equals("2")) {
                    imageFirst = imageUrlFirst;
                }
                // Latitude and longitude are sent as text, or as empty strings before any location
                // fix. The draft id goes to MyPostSendView so its success callback acts on the
                // right row.
                new PostSendPresenter(new MyPostSendView(bean.getId(), dialogSend)).receiveData(1,
                        icid1
                        , icid2
                        , icid3
                        , img_position, img_description, url, uploadType, upType, isUpdate, sucId, latLngNow == null ? "" : latLngNow.latitude + "",
                        latLngNow == null ? "" : latLngNow.longitude + "", areaId1, areaId2, areaId3, imageFirst);
            } catch (ArrayIndexOutOfBoundsException e) {
                // An ArrayIndexOutOfBoundsException while reading the fields ends this post with a
                // toast asking the user to choose a type.
                e.printStackTrace();
                UIUtils.showToastSafe("请选择采集类型");
            }
        } else {
            UIUtils.showToastSafe("图片请至少选择一张");
        }

    }

    /**
     * Callback for one post. On success with uploadType other than 2, the draft row is deleted and
     * page 1 reloaded. With 2, the draft stays and the returned sucId is stored on it, so its next
     * post is sent as an update.
     */
    class MyPostSendView implements PostSendView<String> {
        private long id;
        private ProgressDialog dialogSend;

        public MyPostSendView(long id, ProgressDialog dialogSend) {
            this.id = id;
            this.dialogSend = dialogSend;
        }

        @Override
        public void showData(int page, String sucId) {
            dismissDialog(dialogSend);
            UIUtils.showToastSafe("成功");
            // uploadType is read when this callback arrives, not when the post was sent.
            if (!uploadType.equals("2")) {

                if (sqlCaijiLocalPresenter == null) {
                    sqlCaijiLocalPresenter = new SQLCaijiLocalPresenter();
                }

                sqlCaijiLocalPresenter.deleteData(id);
                presenter.receiveData(1);
            } else {
                if (StringUtils.isNotEmpty(sucId)) {
                    if (sqlCaijiLocalPresenter == null) {
                        sqlCaijiLocalPresenter = new SQLCaijiLocalPresenter();
                    }
                    sqlCaijiLocalPresenter.editSucIdById(id, sucId);
                }
            }


        }

        @Override
        public void showError(String error) {
            netRequestError(error, false);
            // On failure the base fragment reports the error, and the draft stays in the store
            // unchanged.
            dismissDialog(dialogSend);
        }
    }

    /**
     * Collects the upload results for one draft into that draft's map.
     */
    class MyUploadView implements UploadImageView<UploadImageBean.EdataBean> {
        private CaijiLocalBean bean;

        public MyUploadView(CaijiLocalBean bean) {
            this.bean = bean;
        }

        @Override
        public void showData(int page, UploadImageBean.EdataBean data) {

        }

        @Override
        public void showData(int page, UploadImageBean.EdataBean data, String oldFilePath, String filePath) {
            // Results are keyed by oldFilePath, the path the placeholder was stored under, so
            // mergeCallBack and createImagesJSON find them. A null data keeps the entry null.
            bean.getMapSuccessUrl().put(oldFilePath, data);
            MyLog.d("lrmnet", "map上传成功，key.oldFilePath=" + oldFilePath
                    + ",url=" + (data == null ? "null" : data.getImg_url()));
        }

        @Override
        public void showError(String error) {

        }

        @Override
        public void showError(String error, String oldFilePath, String filePath) {

        }
    }

    /**
     * First uploaded URL of the draft most recently passed to createImagesJSON; upLoadPost reads
     * it for tongbu posts.
     */
    private String imageUrlFirst = "";

    /**
     * 创建JSON,包含上传图片的所有链接
     */
    private String createImagesJSON(Map<String, UploadImageBean.EdataBean> mapSuccessUrl) throws Exception {
        JSONArray jsonArray;
        String arrayAllUrls = "";
        // Reset on every call, so a draft whose uploads all left null values sends an empty
        // imageFirst.
        imageUrlFirst = "";
        if (mapSuccessUrl != null && mapSuccessUrl.size() > 0) {
            jsonArray = new JSONArray();
            int count = 0;
            Collection<UploadImageBean.EdataBean> valuse = mapSuccessUrl.values();
            // Null placeholders are skipped, and count grows only when an entry is written, so the
            // array has no gaps. Values {null, A, B} give [{"img_url":A},{"img_url":B}] with
            // imageUrlFirst A. The order follows the map's value iteration.
            for (int i = 0; i < valuse.size(); i++) {
                UploadImageBean.EdataBean edataBean = (UploadImageBean.EdataBean) valuse.toArray()[i];
                if (edataBean == null) {
                    continue;
                }

                // The field is emptied above for each draft and filled only while empty, so it
                // keeps this draft's first non-null URL.
                if (TextUtils.isEmpty(imageUrlFirst)) {
                    imageUrlFirst = edataBean.getImg_url();
                }
                JSONObject jsonObject2 = new JSONObject();
                jsonObject2.put("img_url", edataBean.getImg_url());
                jsonArray.put(count, jsonObject2);
                count++;
            }
            arrayAllUrls = jsonArray.toString();
        }
        // A null or empty map returns an empty string instead of a JSON array.
        return arrayAllUrls;
    }

    private void dismissDialog(ProgressDialog dialogSend) {
        if (dialogSend != null) {
            dialogSend.dismiss();
        }
    }

    /**
     * Created lazily by the first delete or id update that needs it, then shared by all of them.
     */
    private SQLCaijiLocalPresenter sqlCaijiLocalPresenter;

    /**
     * 删除presenter
     */
    class PickingDelView implements MyPickingDelView<String> {
        @Override
        public void showData(int page, String id) {
            UIUtils.showToastSafe("删除成功");
            // Finds the first row whose id, as text, equals the returned id. If none matches,
            // index stays -1, list.remove throws, and the catch leaves the list and adapter
            // unchanged.
            int index = -1;
            for (CaijiLocalBean b : list) {
                if (String.valueOf(b.getId()).equals(id)) {
                    index = list.indexOf(b);
                    break;
                }
            }
            try {
                list.remove(index);
                adapter.notifyDataSetChanged();
            } catch (RuntimeException re) {
                re.printStackTrace();
            }

        }

        @Override
        public void showError(String error) {
            // A failed delete only reports the error; the list keeps its rows.
            netRequestError(error, false);

        }
    }
}
