/*
 * Lets the user pick up to four photos, shows them in a two-column staggered grid, and opens a
 * full-screen viewer when one is tapped. Submit and save only show toasts. mSelectPath is the one
 * list used by the adapter, the picker reply and delete events. It holds the chosen paths plus, at
 * the end, the CollectPhotoAdapter.PHOTOADDITEM placeholder for the add button. Each change to the
 * list is followed by checkPhotoSizeEffective, which moves or drops that placeholder. initEvent
 * registers with EventBus and onDestroy unregisters, so delete events arrive only between those
 * two calls.
 */
package com.zalrerix.dituo.ui.fragment;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.adapter.CollectPhotoAdapter;
import com.zalrerix.dituo.base.BaseMainFragment;
import com.zalrerix.dituo.eventbus.DelMyPostSendPicEvent;
import com.zalrerix.dituo.ui.ImageSelectorActivity;
import com.zalrerix.dituo.ui.PhotoViewActivity;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.zalrerix.dituo.widght.FullyExStaggeredGridLayoutManager;
import com.zalrerix.dituo.widght.OnDituoRecyclerViewItemClickListener;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Deprecated
public class CollectFragment extends BaseMainFragment {
    public static BaseMainFragment newInstance(String content) {
        CollectFragment fragment = new CollectFragment();
        fragment.mContent = content;
        Bundle bundle = new Bundle();
        bundle.putString(KEY_CONTENT, content);
        fragment.setArguments(bundle);
        MyLog.d("创建fragment " + content);
        return fragment;
    }

    @Bind(R.id.edt_position)
    EditText edtPosition;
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

    /**
     * Matched in onActivityResult to pick out the image selector's reply.
     */
    private static final int REQUESTCODE = 33;
    private CollectPhotoAdapter sendPhotoAdapter;
    /**
     * Holds the selected file paths, followed by an optional PHOTOADDITEM entry. The list is
     * edited in place, never reassigned, and the adapter is notified after each change.
     */
    private ArrayList<String> mSelectPath = new ArrayList<>();

    @Override
    public View getSuccessfulView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_collect, null);
    }

    @Override
    public void initEvent() {
        EventBus.getDefault().register(this);
        initPhotoRecyclerView();
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {
                // 延迟加载结束后切换页面状态
                show(6);
            }
        });
    }

    @OnClick({R.id.imv_selectPic, R.id.btn_submit, R.id.btn_save})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imv_selectPic:
                selectImage();
                break;
            case R.id.btn_submit:
                UIUtils.showToastSafe("submit");
                break;
            case R.id.btn_save:
                UIUtils.showToastSafe("save");
                break;
        }
    }

    /**
     * 去选择图片页面
     */
    private void selectImage() {
        Intent intentImageSelector = new Intent(getActivity(), ImageSelectorActivity.class);
        intentImageSelector.putExtra("show_camera", true);
        // The limit sent to the picker leaves out the placeholder. With three photos plus the add
        // entry the size is 4, so 4 - (4 - 1) = 1 more may be picked. With three photos and no
        // placeholder it is 4 - 3 = 1 as well.
        if (isShowingAddButton()) {
            intentImageSelector.putExtra("max_select_count", 4 - (mSelectPath.size() - 1));
        } else {
            intentImageSelector.putExtra("max_select_count", 4 - mSelectPath.size());
        }
        intentImageSelector.putExtra("select_count_mode", 1);
        startActivityForResult(intentImageSelector, REQUESTCODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed reply to this fragment's own request is handled.
        if (requestCode == REQUESTCODE && resultCode == Activity.RESULT_OK) {
            if (mSelectPath != null) {
                ArrayList<String> result = data.getStringArrayListExtra("select_result");
                if (result != null && result.size() != 0) {
                    //将选中的图片信息保存起来
                    mSelectPath.addAll(result);
                    checkPhotoSizeEffective();
                    StringBuilder sb = new StringBuilder();
                    for (String p : mSelectPath) {
                        sb.append(p);
                        sb.append("\n");
                    }
                    MyLog.d("选择的图片有" + sb.toString());
                    if (sendPhotoAdapter != null) {
                        sendPhotoAdapter.notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * 初始化图片的RecyclerView
     */
    private void initPhotoRecyclerView() {
        FullyExStaggeredGridLayoutManager fullyExStaggeredGridLayoutManager
                = new FullyExStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // This tells RecyclerView that changes to the items do not change the size of the list
        // view itself.
        recyclerViewPhoto.setHasFixedSize(true);
        recyclerViewPhoto.setLayoutManager(fullyExStaggeredGridLayoutManager);
        sendPhotoAdapter = new CollectPhotoAdapter(getActivity(), mSelectPath);
        sendPhotoAdapter.setOnRecyclerViewItemClickListener(new OnDituoRecyclerViewItemClickListener() {

            @Override
            public void onItemClick(int position) {
                // The last position is the add button only when the placeholder is present and is
                // not the only entry. For [a, b, ADD], tapping position 2 opens the picker. A list
                // holding only the placeholder never gets here, because checkPicSize hides the
                // grid in that case.
                if (position == mSelectPath.size() - 1 && isShowingAddButton() && mSelectPath.size() != 1) {
                    // 去添加图片
                    selectImage();
                } else {
                    // 点击的是真正的图片
                    ArrayList<String> photoUrls = new ArrayList<>();
                    // The viewer gets a copy, so removing the placeholder below leaves mSelectPath
                    // untouched.
                    for (String url : mSelectPath) {
                        photoUrls.add(url);
                    }
                    Intent intentBig = new Intent(getActivity(), PhotoViewActivity.class);
                    // 因为会自动添加一个按钮，所以去掉按钮
                    if (isShowingAddButton()) {
                        photoUrls.remove(photoUrls.size() - 1);
                    }
                    intentBig.putExtra("urlsOrPaths", photoUrls);
                    // position still points at the right photo after the removal, because the
                    // placeholder is always last and its own position is sent to the picker
                    // instead.
                    intentBig.putExtra("pos", position);
                    intentBig.putExtra("isUpload", true);
                    intentBig.putExtra("isLocialFile", true);
                    // Scene transitions need API 21 (Lollipop). Older versions start the viewer
                    // without the options bundle.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        startActivity(intentBig, ActivityOptions.makeSceneTransitionAnimation(getActivity()).toBundle());
                    } else {
                        startActivity(intentBig);
                    }
                }
            }
        });
        recyclerViewPhoto.setAdapter(sendPhotoAdapter);
    }

    /**
     * recyclerView 先上传一张空的照片，为了让上传按钮能跟其他图片显示在同一层级
     */
    private void checkPhotoSizeEffective() {
        // Visibility is decided from the list as it stands on entry, before the placeholder is
        // rearranged.
        checkPicSize();
        // With four entries, a placeholder that is present is removed and put back at the end, for
        // example three photos plus ADD. With four real photos and no placeholder, remove returns
        // false and nothing is added, so no add button shows at the limit.
        if (mSelectPath.size() == 4) {
            boolean removed = mSelectPath.remove(CollectPhotoAdapter.PHOTOADDITEM);
            if (sendPhotoAdapter != null) {
                sendPhotoAdapter.notifyDataSetChanged();
            }
            if (removed) {
                mSelectPath.add(CollectPhotoAdapter.PHOTOADDITEM);
                if (sendPhotoAdapter != null) {
                    sendPhotoAdapter.notifyDataSetChanged();
                }
            }
        } else if (mSelectPath.size() < 4 && mSelectPath.size() > 0) {
            mSelectPath.remove(CollectPhotoAdapter.PHOTOADDITEM);
            if (sendPhotoAdapter != null) {
                sendPhotoAdapter.notifyDataSetChanged();
            }
            mSelectPath.add(CollectPhotoAdapter.PHOTOADDITEM);
            if (sendPhotoAdapter != null) {
                sendPhotoAdapter.notifyDataSetChanged();
            }
        } else {
            mSelectPath.remove(CollectPhotoAdapter.PHOTOADDITEM);
            if (sendPhotoAdapter != null) {
                sendPhotoAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 是否正在显示添加图片的按钮
     */
    private boolean isShowingAddButton() {
        return mSelectPath == null ? false : mSelectPath.contains(CollectPhotoAdapter.PHOTOADDITEM);
    }

    /**
     * 根据图片数量设置列表是否可见
     */
    private void checkPicSize() {
        // The grid is hidden when the list is null, empty, or holds only the placeholder. For
        // example, [ADD] is hidden and [a, ADD] is shown.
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
        // pos comes from the event and is checked against the current size, so an out-of-range
        // index is ignored instead of throwing.
        if (event != null && mSelectPath != null && sendPhotoAdapter != null) {
            int pos = event.getPos();
            if (pos > -1 && pos < mSelectPath.size()) {
                mSelectPath.remove(pos);
                checkPhotoSizeEffective();
                if (sendPhotoAdapter != null) {
                    sendPhotoAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
