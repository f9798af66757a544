/*
 * Shows the user's account panel. onResume reads the login record from the share_isLogin
 * preferences and fills in the name line, the contact line and the avatar. A single onClick routes
 * taps by view id: with an empty stored uid it opens LoginActivity, and otherwise it opens the
 * matching account screen. initEvent registers the fragment with ChangeAvatarInterface so that
 * avatar changes reload the image, and onDestroy removes it again. Clearing the cache goes through
 * a confirm dialog, and the view fields are assigned by MineFragment$$ViewBinder.
 */
package com.zalrerix.dituo.ui.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseMainFragment;
import com.zalrerix.dituo.mvp.presenter.ImageLoaderPresenter;
import com.zalrerix.dituo.ui.FeedBackActivity;
import com.zalrerix.dituo.ui.LoginActivity;
import com.zalrerix.dituo.ui.MyCollectionActivity;
import com.zalrerix.dituo.ui.MyPickingActivity;
import com.zalrerix.dituo.ui.SelfInformationActivity;
import com.zalrerix.dituo.utils.ChangeAvatarInterface;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.CustomDialog;
import com.zalrerix.dituo.utils.DataCleanManagerUtils;
import com.zalrerix.dituo.utils.OpenSourceUtils.RxJavaUtil;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

public class MineFragment extends BaseMainFragment implements ChangeAvatarInterface.ChangeAvatarListener {

    @Bind(R.id.lin_user)
    ViewGroup lin_user;
    @Bind(R.id.iv_usericon)
    ImageView imv_avatar;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.tv_phonenumber)
    TextView tv_phonenumber;

    /**
     * Read when the instance is created. It is later passed to cleanApplicationData as the
     * external storage path.
     */
    String SDcardPath = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * The content string is stored twice: in mContent and in the arguments under the key
     * KEY_CONTENT.
     */
    public static BaseMainFragment newInstance(String content) {

        MineFragment fragment = new MineFragment();

        fragment.mContent = content;

        Bundle b = new Bundle();

        b.putString(KEY_CONTENT, content);

        fragment.setArguments(b);

        MyLog.d("创建fragment " + content);

        return fragment;
    }

    @Override
    public View getSuccessfulView() {

        // Inflated without a parent view, so the layout params of the root element are not
        // resolved here.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_mine, null);
    }

    @Override
    public void initEvent() {

        // show(6) runs only when delayLoad invokes loadOver; the listener registration below does
        // not wait for it.
        RxJavaUtil.delayLoad(new RxJavaUtil.RxCallBack() {
            @Override
            public void loadOver() {

                show(6);
            }
        });
        // Paired with removeListener in onDestroy; from here on, changeTheAvatar can be called
        // until the fragment is destroyed.
        ChangeAvatarInterface.addListener(this);
    }

    @OnClick({R.id.iv_usericon, R.id.tv_name, R.id.tv_phonenumber, R.id.relativeLayout_self, R.id.relativeLayout_feedBack,
            R.id.relativeLayout_cleaning, R.id.relativeLayout_picking, R.id.relativeLayout_collection})
    public void onClick(View view) {

        // All eight bound views share this handler, and the view id selects the branch.
        switch (view.getId()) {

            // These four cases fall through to one shared check. For example, if the stored uid is
            // "", a tap on the avatar opens LoginActivity, and if the uid is "42" it opens
            // SelfInformationActivity.
            case R.id.iv_usericon:
            case R.id.tv_name:
            case R.id.tv_phonenumber:
            case R.id.relativeLayout_self:

                // The default "" makes a missing key read as empty, and toString turns whatever
                // object is stored into a string before the test.
                String uid = SharedPreferencesUtil.getParam(getActivity(), Constant.share_isLogin, Constant.share_isLogin_uid, "").toString();

                if (StringUtils.isEmpty(uid)) { /*登陆*/

                    Intent intentLogin = new Intent(getActivity(), LoginActivity.class);

                    startActivity(intentLogin);
                } else { /*查看个人信息*/

                    Intent intentSelf = new Intent(getActivity(), SelfInformationActivity.class);

                    startActivity(intentSelf);
                }

                break;

            // This branch and the collection and feedback branches test isNotEmpty, so the order
            // of the branches is the reverse of the one above. The result is the same: a missing
            // uid always leads to LoginActivity.
            case R.id.relativeLayout_picking: //我的采集

                String uid1 = SharedPreferencesUtil.getParam(getActivity(), Constant.share_isLogin, Constant.share_isLogin_uid, "").toString();

                if (StringUtils.isNotEmpty(uid1)) {

                    Intent intentPicking = new Intent(getActivity(), MyPickingActivity.class);

                    startActivity(intentPicking);
                } else {

                    Intent intentLogin = new Intent(getActivity(), LoginActivity.class);

                    startActivity(intentLogin);
                }

                break;
            case R.id.relativeLayout_collection://我的收藏

                // This reads the uid key and casts the result instead of calling toString, so it
                // depends on the stored value being a String.
                String pcid = (String) SharedPreferencesUtil.getParam(getActivity(), Constant.share_isLogin, Constant.share_isLogin_uid, "");

                if (StringUtils.isNotEmpty(pcid)) {

                    Intent intentCollection = new Intent(getActivity(), MyCollectionActivity.class);

                    startActivity(intentCollection);
                } else {

                    Intent intentLogin = new Intent(getActivity(), LoginActivity.class);

                    startActivity(intentLogin);
                }

                break;

            case R.id.relativeLayout_feedBack: //反馈

                String uid2 = SharedPreferencesUtil.getParam(getActivity(), Constant.share_isLogin, Constant.share_isLogin_uid, "").toString();

                if (StringUtils.isNotEmpty(uid2)) {

                    Intent intentFeedBack = new Intent(getActivity(), FeedBackActivity.class);

                    startActivity(intentFeedBack);
                } else {

                    Intent intentLogin = new Intent(getActivity(), LoginActivity.class);

                    startActivity(intentLogin);
                }

                break;

            // Nothing is cleared here yet; cleaning only shows the confirmation dialog.
            case R.id.relativeLayout_cleaning:

                cleaning();

                break;

            default:
                break;
        }
    }

    //清理缓存
    private void cleaning() {

        // The dialog has two buttons: the positive one clears the data and then reports back, and
        // the negative one only closes the dialog.
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity());

        builder.setMessage("是否开始清理缓存？");

        builder.setTitle("温馨提示");

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // getContext is taken at the time of the tap, and SDcardPath comes from the field
                // that was set when the fragment was created.
                DataCleanManagerUtils.cleanApplicationData(getContext(), SDcardPath);


                // The dismiss and the toast come only after cleanApplicationData has returned, so
                // "done" is shown after the cleanup call and not before it.
                dialog.dismiss();

                UIUtils.showToastSafe("清理缓存完毕");
            }
        });

        builder.setNegativeButton("取消",
                new android.content.DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
        builder.create().show();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // This undoes the addListener call made in initEvent, so no more avatar callbacks reach
        // this fragment after it has been destroyed.
        ChangeAvatarInterface.removeListener(this);
    }

    @Override
    public void changeTheAvatar(String url) {

        // imv_avatar is null before bind and after unbind. The listener stays registered until
        // onDestroy, so this check skips the callbacks that arrive in between.
        if (imv_avatar != null) {

            ImageLoaderPresenter.getInstance(getActivity()).load(url, imv_avatar);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        String pcid;

        // This check only guards the text fields; the avatar part further down runs even when
        // getActivity is null.
        if (getActivity() != null) {

            String uid = SharedPreferencesUtil.getParam(getActivity(), Constant.share_isLogin, Constant.share_isLogin_uid, "").toString();

            // With no stored uid, the name line shows the login prompt and the contact line is
            // cleared.
            if (StringUtils.isEmpty(uid)) {

                tv_name.setText("点击登录");

                tv_phonenumber.setText("");
            } else {

                // pcid is the fallback label: for example, uid "42" becomes "100042". It is used
                // for the contact line and the name line when their own values are empty.
                pcid = "1000" + uid;

                String phonenumber = SharedPreferencesUtil.getParam(getActivity(), Constant.share_isLogin, Constant.share_isLogin_mobile, "").toString();

                String emil = SharedPreferencesUtil.getParam(getActivity(), Constant.share_isLogin, Constant.share_isLogin_email, "").toString();

                String name = SharedPreferencesUtil.getParam(getActivity(), Constant.share_isLogin, Constant.share_isLogin_name, "").toString();

                String account = SharedPreferencesUtil.getParam(getActivity(), Constant.share_isLogin, Constant.share_isLogin_account, "").toString();

                if (StringUtils.isNotEmpty(account)) {

                    tv_phonenumber.setText(account);
                } else if ((StringUtils.isNotEmpty(phonenumber) && !phonenumber.equals("0")) || StringUtils.isNotEmpty(emil)) {

                    if (StringUtils.isNotEmpty(phonenumber) && !phonenumber.equals("0")) {

                        tv_phonenumber.setText(phonenumber);
                    } else {

                        tv_phonenumber.setText(emil);
                    }

                } else {

                    tv_phonenumber.setText(pcid);
                }

                // If no name is stored, the name line falls back to the same pcid label.
                if (StringUtils.isNotEmpty(name)) {

                    tv_name.setText(name);
                } else {

                    tv_name.setText(pcid);
                }
            }
        }

        // The avatar URL is read outside the getActivity check, for logged-in and logged-out
        // states alike.
        String str_uri = SharedPreferencesUtil.getParam(getActivity(), Constant.share_isLogin, Constant.share_isLogin_avatar, "").toString();

        if (StringUtils.isNotEmpty(str_uri)) {

            MyLog.d("lrmnet", "avatar url=" + str_uri);

            if (!str_uri.contains("http://") && !str_uri.contains("https://")) {

                str_uri = "http://" + str_uri;
            }

            ImageLoaderPresenter.getInstance(getActivity()).load(str_uri, imv_avatar, true, true);
        } else {

            // When no avatar URL is stored, the launcher icon replaces any image loaded earlier.
            imv_avatar.setImageResource(R.mipmap.ic_launcher);
        }
    }
}
