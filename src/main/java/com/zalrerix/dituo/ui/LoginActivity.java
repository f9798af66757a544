/*
 * Runs the login screen: the user types an account and a password, then LoginPresenter checks the
 * input and sends the request. A login click hides the keyboard and asks the presenter to validate
 * the trimmed inputs. If they pass, it shows a progress dialog and calls receiveData. The
 * presenter answers through showData or showError, and both close the dialog. On success, each
 * user field is saved to shared preferences under Constant.share_isLogin, MainActivity is opened
 * and this screen finishes.
 */
package com.zalrerix.dituo.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.bean.LoginBean;
import com.zalrerix.dituo.mvp.model.LoginModel;
import com.zalrerix.dituo.mvp.presenter.LoginPresenter;
import com.zalrerix.dituo.mvp.presenter.RecordPresenter;
import com.zalrerix.dituo.mvp.view.LoginView;
import com.zalrerix.dituo.utils.Constant;
import com.ralvenor.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.ralvenor.lrmutils.OtherUtils.SoftKeyBoardUtil;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

/**
 * 登录
 */
public class LoginActivity extends BaseGeneralSpokenActivity implements LoginView<LoginBean.EdataBean> {

    /************************ui初始化相关*******************************/
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;
    @Bind(R.id.edt_username)
    EditText edtUsername;
    @Bind(R.id.edt_password)
    EditText edtPassword;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_forget)
    TextView tvForget;

    /**
     * Created in initEvent, and the login branch of onClick uses it without a null check, so
     * initEvent must run before any login click.
     */
    private LoginPresenter loginPresenter;
    /**
     * Stays null until the first login request passes validation, which is why dismissDialog
     * checks for null.
     */
    private ProgressDialog dialogSend;

    @Override
    public void initView() {
        // The layout must contain every id the view binder requires, or binding fails.
        setContentView(R.layout.activity_login);
    }

    @Override
    public void init() {
        // INVISIBLE hides the right icon but keeps its space in the title bar.
        layoutTitleRight.setVisibility(View.INVISIBLE);
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitle.setText("登录");
    }

    @Override
    public void initEvent() {
        loginPresenter=new LoginPresenter(this);
    }

    @OnClick({R.id.btn_login, R.id.tv_register, R.id.tv_forget,R.id.layout_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_login:
                // 登录
                hideKeyBorad();
                // The progress dialog and the request start only when the presenter accepts both
                // trimmed values; otherwise this click does nothing more here.
                if (loginPresenter.checkInputEffective(
                        getPhoneNumber(),
                        getPassworld()
                )) {
                    // 弹出等待窗口
                    dialogSend = UIDialog.dialogProgress(this, "", getResources().getString(R.string.httpSending));
                    // The fields are read again, trimmed the same way as for the check above.
                    loginPresenter.receiveData(1,getPhoneNumber(),getPassworld());
                }
                break;
            case R.id.tv_register:
                // 注册
                Intent intentRegister = new Intent(this, Register1Activity.class);
                // Opens registration with no prefilled number, unlike the Snackbar action in
                // showError.
                startActivity(intentRegister);
                break;
            case R.id.tv_forget:
                Intent intentForget = new Intent(this, FindPwdActivity.class);
                startActivity(intentForget);
                break;
            case R.id.layout_title_left:
                // The back icon closes the screen through the base class's animated finish.
                finishAndAnimation();
                break;
            default:
                break;
        }
    }

    private void hideKeyBorad() {
        // The username field serves as the view passed to the keyboard helper.
        SoftKeyBoardUtil.hideTheKeyBorad(edtUsername);
    }

    @Override
    public void isPhoneNumberEffected(boolean isEffected, String errorMsgForNoEffected) {
        // The validation callbacks stay silent on success and show only the failure message as a
        // toast.
        if(!isEffected){
            UIUtils.showToastSafe(errorMsgForNoEffected);
        }
    }

    @Override
    public void isPasswordEffected(boolean isEffected, String errorMsgForNoEffected) {
        if(!isEffected){
            UIUtils.showToastSafe(errorMsgForNoEffected);
        }
    }

    @Override
    public void isVerificationCodeEffected(boolean isEffected, String errorMsgForNoEffected) {
        if(!isEffected){
            UIUtils.showToastSafe(errorMsgForNoEffected);
        }
    }

    @Override
    public void isEmailEffected(boolean isEffected, String errorMsgForNoEffected) {
        if(!isEffected){
            UIUtils.showToastSafe(errorMsgForNoEffected);
        }
    }

    @Override
    public void isPhonenumberOrEmailEffected(boolean isEffected, String errorMsgForNoEffected) {
        if(!isEffected){
            UIUtils.showToastSafe(errorMsgForNoEffected);
        }
    }

    @Override
    public String getPhoneNumber() {
        // The value is trimmed, so an empty or all-space field gives an empty string.
        return edtUsername.getText().toString().trim();
    }

    @Override
    public String getPassworld() {
        return edtPassword.getText().toString().trim();
    }

    @Override
    public String getMyVerificationCode() {
        // Login uses no verification codes, so both code getters return null and the countdown
        // callbacks below do nothing.
        return null;
    }

    @Override
    public String getRecVerificationCode() {
        return null;
    }

    @Override
    public void onCountDownStart() {

    }

    @Override
    public void onCountDownTick(int secondUntilFinished) {

    }

    @Override
    public void onCountDownFinish(RecordPresenter recordPresenter) {

    }

    @Override
    public void showData(int page, LoginBean.EdataBean data) {
        // The dialog is closed before the null check, so it also goes away when data is null; in
        // that case the user stays on this screen with no message.
        dismissDialog();
        if(data!=null){
            String account=data.getAccount();
            UIUtils.showToastSafe("登录成功"+account);
            // 将信息保存本地
            SharedPreferencesUtil.setParam(this, Constant.share_isLogin, Constant.share_isLogin_mobile, data.getMobile());
            SharedPreferencesUtil.setParam(this, Constant.share_isLogin, Constant.share_isLogin_uid, data.getUid());
            SharedPreferencesUtil.setParam(this, Constant.share_isLogin, Constant.share_isLogin_account, data.getAccount());
            SharedPreferencesUtil.setParam(this, Constant.share_isLogin, Constant.share_isLogin_email, data.getEmail());
            SharedPreferencesUtil.setParam(this, Constant.share_isLogin, Constant.share_isLogin_name, data.getName());
            SharedPreferencesUtil.setParam(this, Constant.share_isLogin, Constant.share_isLogin_realname, data.getRealname());
            SharedPreferencesUtil.setParam(this, Constant.share_isLogin, Constant.share_isLogin_address, data.getAddress());
            SharedPreferencesUtil.setParam(this, Constant.share_isLogin, Constant.share_isLogin_company, data.getCompany());
            SharedPreferencesUtil.setParam(this, Constant.share_isLogin, Constant.share_isLogin_avatar, data.getImg());
            Intent intent_main=new Intent(this,MainActivity.class);
            // Finishing after startActivity takes the login screen off the back stack, so Back
            // from MainActivity does not return here.
            startActivity(intent_main);
            finishAndAnimation();
        }
    }

    @Override
    public void showError(String error) {
        // 弹出错误
        dismissDialog();
        // An error containing LoginModel.TAG_NOUSER keeps only the text after the tag: for "ab" +
        // tag + "msg", indexOf gives 2, and substring(2 + tag length) yields "msg".
        if (StringUtils.isNotEmpty(error) && error.contains(LoginModel.TAG_NOUSER)) {
            final String message = error.substring(error.indexOf(LoginModel.TAG_NOUSER) + LoginModel.TAG_NOUSER.length());
            netRequestError(message,false);
            // The Snackbar is anchored to the login button, and its action opens registration with
            // the typed account passed as the "phonenumber" extra.
            Snackbar.make(btnLogin,message,Snackbar.LENGTH_SHORT).setAction("注册", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 注册
                    Intent intentRegister = new Intent(LoginActivity.this, Register1Activity.class);
                    intentRegister.putExtra("phonenumber",getPhoneNumber());
                    startActivity(intentRegister);
                }
            }).show();
        } else {
            // Any other error, including null or empty, goes to netRequestError unchanged.
            netRequestError(error,false);
        }
    }

    private void dismissDialog() {
        // The null check covers a result that arrives before any dialog was created.
        if (dialogSend != null) {
            dialogSend.dismiss();
        }
    }
}
