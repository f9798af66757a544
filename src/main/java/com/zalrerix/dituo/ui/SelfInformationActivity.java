/*
 * Profile screen that shows the signed-in user's stored details and lets the user edit them,
 * change the avatar or log out. Each value is read from the login preferences group. Editing a row
 * starts SelfEditActivity for a result, and onActivityResult writes the returned text to both the
 * view and the preferences. A picked avatar is uploaded through UploadImagePresenter, and the
 * returned URL lands in avatarUrl. Leaving by the back arrow or the back key calls updateData,
 * which sends the stored values plus avatarUrl to UserInfoEditPresenter. Logging out blanks every
 * stored login value and opens LoginActivity.
 */
package com.zalrerix.dituo.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.bean.UploadImageBean;
import com.zalrerix.dituo.bean.UserInfoEditBean;
import com.zalrerix.dituo.mvp.presenter.ImageLoaderPresenter;
import com.zalrerix.dituo.mvp.presenter.UploadImagePresenter;
import com.zalrerix.dituo.mvp.presenter.UserInfoEditPresenter;
import com.zalrerix.dituo.mvp.view.UploadImageView;
import com.zalrerix.dituo.mvp.view.UserInfoEditView;
import com.zalrerix.dituo.utils.ChangeAvatarInterface;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.CustomDialog;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

/**
 * 个人信息界面
 */
public class SelfInformationActivity extends BaseGeneralSpokenActivity implements UserInfoEditView<UserInfoEditBean> {

    /**
     * These fields are filled by the view binder from the ids in their annotations and nulled
     * again on unbind.
     */
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;

    @Bind(R.id.iv_userpic)
    ImageView iv_userpic;

    @Bind(R.id.btn_self)
    Button btnSelf;

    @Bind(R.id.relativeLayout_userName)
    RelativeLayout LayoutUserName;
    @Bind(R.id.relativeLayout_relName)
    RelativeLayout LayoutUserRelName;
    @Bind(R.id.relativeLayout_phoneNumber)
    RelativeLayout LayoutPhoneNumber;
    @Bind(R.id.relativeLayout_emilAdress)
    RelativeLayout LayoutEmilAdress;
    @Bind(R.id.relativeLayout_adress)
    RelativeLayout LayoutAdress;
    @Bind(R.id.relativeLayout_company)
    RelativeLayout LayoutCompany;

    @Bind(R.id.textView_userName)
    TextView tvUserName;
    @Bind(R.id.textView_relName)
    TextView tvRelName;
    @Bind(R.id.textView_phoneNumber)
    TextView tvPhoneNumber;
    @Bind(R.id.textView_emilAdress)
    TextView tvEmilAdress;
    @Bind(R.id.textView_adress)
    TextView tvAdress;
    @Bind(R.id.textView_company)
    TextView tvCompany;

    /**
     * The edit presenter reports back to this activity through UserInfoEditView. The upload
     * presenter reports to a separate MyUploadView, so the two sets of showData and showError
     * callbacks stay apart.
     */
    private UserInfoEditPresenter userInfoEditPresenter;
    private UploadImagePresenter uploadImagePresenter;
    /**
     * avatarUrl starts empty and changes only after a successful upload in MyUploadView. If no
     * upload happened while this screen was open, updateData sends an empty avatar.
     */
    private String avatarUrl = "";

    @Override
    public void initView() {
        setContentView(R.layout.activity_selfinformation);
        // btnSelf is looked up directly here as well as being set by the binder.
        btnSelf = (Button) findViewById(R.id.btn_self);

    }

    @Override
    public void init() {
        // The title image on the right is hidden, so the left arrow is the only title-bar control.
        layoutTitle.setText("个人信息");
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitleRight.setVisibility(View.GONE);
    }

    @Override
    public void initEvent() {
        // The presenters are created here, and updateData checks for null before using the edit
        // presenter.
        userInfoEditPresenter = new UserInfoEditPresenter(SelfInformationActivity.this);
        uploadImagePresenter = new UploadImagePresenter(new MyUploadView());

        // A cached avatar is loaded only when the stored value is non-empty.
        String str_uri = SharedPreferencesUtil.getParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_avatar, "").toString();
        if (StringUtils.isNotEmpty(str_uri)) {
            ImageLoaderPresenter.getInstance(SelfInformationActivity.this).load(str_uri, iv_userpic);
        }

        // Phone and email are shown from preferences and are not changed anywhere in this screen's
        // result handling.
        String phonenumber = SharedPreferencesUtil.getParam(getApplication(), Constant.share_isLogin, Constant.share_isLogin_mobile, "").toString();
        tvPhoneNumber.setText(phonenumber);
        String emil = SharedPreferencesUtil.getParam(getApplication(), Constant.share_isLogin, Constant.share_isLogin_email, "").toString();
        tvEmilAdress.setText(emil);

    }

    /**
     * Each case maps to a request code that onActivityResult checks together with a paired result
     * code: avatar 100 with 555, user name 1 with 2, real name 3 with 4, address 9 with 10, and
     * company 11 with 12.
     */
    @OnClick({R.id.iv_userpic, R.id.relativeLayout_userName,
            R.id.relativeLayout_relName, R.id.relativeLayout_adress,
            R.id.relativeLayout_company, R.id.btn_self, R.id.layout_title_left,
            R.id.relativeLayout_phoneNumber, R.id.relativeLayout_emilAdress})
    public void onClick(View view) {
        Intent intentuserName;
        switch (view.getId()) {
            case R.id.iv_userpic:
                //点击用户头像
                Intent in_avatar = new Intent(this, UserInfoAvatarActivity.class);
                startActivityForResult(in_avatar, 100);
                break;
            case R.id.relativeLayout_userName:
                //更改用户名
                intentuserName = new Intent(this, SelfEditActivity.class);
                intentuserName.putExtra("flag", "username");
                intentuserName.putExtra("oldtxt", tvUserName.getText().toString());
                startActivityForResult(intentuserName, 1);
                break;
            case R.id.relativeLayout_relName:
                //更改真实姓名
                intentuserName = new Intent(this, SelfEditActivity.class);
                intentuserName.putExtra("flag", "relname");
                intentuserName.putExtra("oldtxt", tvRelName.getText().toString());
                startActivityForResult(intentuserName, 3);
                break;

            case R.id.relativeLayout_adress:
                //更改常用地址
                intentuserName = new Intent(this, SelfEditActivity.class);
                intentuserName.putExtra("flag", "adress");
                intentuserName.putExtra("oldtxt", tvAdress.getText().toString());
                startActivityForResult(intentuserName, 9);
                break;
            case R.id.relativeLayout_company:
                //更改公司名称
                intentuserName = new Intent(this, SelfEditActivity.class);
                intentuserName.putExtra("flag", "company");
                intentuserName.putExtra("oldtxt", tvCompany.getText().toString());
                startActivityForResult(intentuserName, 11);
                break;
            // Logout is confirmed in a dialog. The dialog is made non-cancelable, so only its two
            // buttons close it.
            case R.id.btn_self:
                CustomDialog.Builder builder = new CustomDialog.Builder(this);
                builder.setMessage("是否退出登录？");
                builder.setTitle("温馨提示");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Every stored login value, including uid and avatar, is overwritten with
                        // an empty string rather than removed.
                        SharedPreferencesUtil.setParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_mobile, "");
                        SharedPreferencesUtil.setParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_uid, "");
                        SharedPreferencesUtil.setParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_account, "");
                        SharedPreferencesUtil.setParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_email, "");
                        SharedPreferencesUtil.setParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_name, "");
                        SharedPreferencesUtil.setParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_realname, "");
                        SharedPreferencesUtil.setParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_address, "");
                        SharedPreferencesUtil.setParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_company, "");
                        SharedPreferencesUtil.setParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_avatar, "");
                        // LoginActivity is started before this screen finishes, so the user lands
                        // on the login screen. The dialog is dismissed last, and only if the
                        // callback received one.
                        Intent intent_main = new Intent(SelfInformationActivity.this, LoginActivity.class);
                        startActivity(intent_main);
                        finishAndAnimation();

                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                CustomDialog logoutDialog = builder.create();
                logoutDialog.setCancelable(false);
                logoutDialog.show();
                break;
            // The back arrow does the same as the back key: it sends the stored profile to the
            // server, then closes the screen.
            case R.id.layout_title_left:
                updateData();
                finishAndAnimation();
                break;
        }
    }

    /**
     * Each branch runs only when both the request code and the result code match and data is not
     * null. Any other combination, such as a cancelled edit, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 100 && resultCode == 555 && data != null) {
            // The avatar screen returns a "uri" extra. Only its path part is passed to the upload
            // presenter with page 1, and the outcome arrives in MyUploadView.
            String str_uri = data.getStringExtra("uri");
            MyLog.d("收到uri="+str_uri);
            if (StringUtils.isNotEmpty(str_uri)) {
                Uri uri = Uri.parse(str_uri);
                if (uri != null) {
                    String path = uri.getPath();
                    uploadImagePresenter.receiveData(1, path);
                }
            }
        }
        // Both branches set the view and store the returned value, so an empty result clears the
        // user name in the view and in preferences alike. The three branches below follow the same
        // pattern for their own keys.
        if (requestCode == 1 && resultCode == 2 && data != null) {
            String user_name = data.getStringExtra("username").toString();
            if (StringUtils.isNotEmpty(user_name)) {
                tvUserName.setText(user_name);
                SharedPreferencesUtil.setParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_name, user_name);
            } else {
                tvUserName.setText("");
                SharedPreferencesUtil.setParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_name, user_name);
            }
        }
        if (requestCode == 3 && resultCode == 4 && data != null) {
            String relname = data.getStringExtra("relname").toString();
            if (StringUtils.isNotEmpty(relname)) {
                tvRelName.setText(relname);
                SharedPreferencesUtil.setParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_realname, relname);
            } else {
                tvRelName.setText("");
                SharedPreferencesUtil.setParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_realname, relname);
            }
        }
        if (requestCode == 9 && resultCode == 10 && data != null) {
            String adress = data.getStringExtra("adress").toString();
            if (StringUtils.isNotEmpty(adress)) {
                tvAdress.setText(adress);
                SharedPreferencesUtil.setParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_address, adress);
            } else {
                tvAdress.setText("");
                SharedPreferencesUtil.setParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_address, adress);
            }
        }
        if (requestCode == 11 && resultCode == 12 && data != null) {
            String company = data.getStringExtra("company").toString();
            if (StringUtils.isNotEmpty(company)) {
                tvCompany.setText(company);
                SharedPreferencesUtil.setParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_company, company);
            } else {
                tvCompany.setText("");
                SharedPreferencesUtil.setParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_company, company);
            }
        }
    }

    /**
     * Every time the screen returns to the foreground, the six text views and the avatar are
     * reloaded from preferences. Android delivers onActivityResult before onResume, so the values
     * just saved there show up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferencesUtil.getParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_uid, "").toString();
        String phonenumber = SharedPreferencesUtil.getParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_mobile, "").toString();
        String eamil = SharedPreferencesUtil.getParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_email, "").toString();

        String realname = SharedPreferencesUtil.getParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_realname, "").toString();
        SharedPreferencesUtil.getParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_account, "").toString();
        String company = SharedPreferencesUtil.getParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_company, "").toString();
        String address = SharedPreferencesUtil.getParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_address, "").toString();
        String name = SharedPreferencesUtil.getParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_name, "").toString();

        String avatar = SharedPreferencesUtil.getParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_avatar, "").toString();

        tvUserName.setText(name);
        tvAdress.setText(address);
        tvCompany.setText(company);
        tvEmilAdress.setText(eamil);
        tvPhoneNumber.setText(phonenumber);
        tvRelName.setText(realname);

        // Unlike initEvent, this loads the avatar even when the stored value is empty.
        ImageLoaderPresenter.getInstance(SelfInformationActivity.this).load(avatar, iv_userpic);
    }

    /**
     * 执行更改用户信息
     */
    private void updateData() {
        if (userInfoEditPresenter != null) {
            String uid = SharedPreferencesUtil.getParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_uid, "").toString();
            SharedPreferencesUtil.getParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_mobile, "").toString();
            SharedPreferencesUtil.getParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_email, "").toString();

            String realname = SharedPreferencesUtil.getParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_realname, "").toString();
            SharedPreferencesUtil.getParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_account, "").toString();
            String company = SharedPreferencesUtil.getParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_company, "").toString();
            String address = SharedPreferencesUtil.getParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_address, "").toString();
            String name = SharedPreferencesUtil.getParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_name, "").toString();

            SharedPreferencesUtil.getParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_avatar, "").toString();
            // An empty user name is replaced by "1000" followed by the uid. For example, uid "42"
            // gives "100042".
            if (StringUtils.isEmpty(name)) {
                name = "1000" + uid;
            }
            // The avatar comes from avatarUrl, not from the stored avatar, so it is empty unless
            // an upload finished on this screen.
            userInfoEditPresenter.receiveData(1, uid, name, realname, company, address, avatarUrl);
        }
    }

    /**
     * A successful profile update only shows a toast. The views already hold the edited values.
     */
    @Override
    public void showData(int page, UserInfoEditBean data) {
        UIUtils.showToastSafe("修改成功");
    }

    /**
     * Edit errors go to the base class's netRequestError with false, the same way upload errors do
     * below.
     */
    @Override
    public void showError(String error) {
        netRequestError(error, false);
    }

    @Override
    public void onBackPressed() {
        // The update request is started before super finishes the activity.
        updateData();
        super.onBackPressed();
    }

    /**
     * An inner class is used because the activity already implements UserInfoEditView with a
     * different data type. Being non-static, it can write avatarUrl and call netRequestError on
     * this activity.
     */
    class MyUploadView implements UploadImageView<UploadImageBean.EdataBean> {

        /**
         * The two-argument result only logs. The avatar is applied in the four-argument overload.
         */
        @Override
        public void showData(int page, UploadImageBean.EdataBean data) {
            MyLog.d("lrmnet", "上传成功，url=" + (data == null ? "null" : data.getImg_url()));
        }

        @Override
        public void showError(String error) {
            netRequestError(error, false);
        }

        @Override
        public void showData(int page, UploadImageBean.EdataBean data, String oldFilePath, String filePath) {
            MyLog.d("lrmnet", "map上传成功，key.oldFilePath=" + oldFilePath + ",url=" + (data == null ? "null" : data.getImg_url()));
            if (data != null && StringUtils.isNotEmpty(data.getImg_url())) {
                avatarUrl = data.getImg_url();
                if (!avatarUrl.contains("http://") && !avatarUrl.contains("https://")) {
                    avatarUrl = "http://" + avatarUrl;
                }
                // The normalized URL is shown immediately and stored under the avatar key, so
                // onResume and later visits load it. It is also passed to
                // ChangeAvatarInterface.changeAvatarCallBack.
                ImageLoaderPresenter.getInstance(SelfInformationActivity.this).load(avatarUrl, iv_userpic, false, true);
                SharedPreferencesUtil.setParam(SelfInformationActivity.this, Constant.share_isLogin, Constant.share_isLogin_avatar, avatarUrl);
                ChangeAvatarInterface.changeAvatarCallBack(avatarUrl);
                UIUtils.showToastSafe("头像上传成功");
            }
        }

        /**
         * Upload failures are reported the same way as other errors, and avatarUrl is left as it
         * was.
         */
        @Override
        public void showError(String error, String oldFilePath, String filePath) {
            netRequestError(error, false);
        }
    }
}
