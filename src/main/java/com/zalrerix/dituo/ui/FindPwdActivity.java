/*
 * Runs the password-recovery screen: the user requests an SMS code for a phone number, then
 * submits that number, the code and a new password typed twice. Field values are read through
 * getters and passed to FindPwdPresenter for validation. The code request goes to
 * VerivicationCodePresenter, whose replies come back to the inner MyVerificationCodeView, while
 * the reply to the password change arrives in showData. phoneNumber4Find holds the number the code
 * was sent to and is compared on submit, and a countdown from FindPwdPresenter locks the number
 * field and the code button until it ends.
 */
package com.zalrerix.dituo.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.bean.BaseMessageBean;
import com.zalrerix.dituo.bean.FindPwdBean;
import com.zalrerix.dituo.mvp.presenter.FindPwdPresenter;
import com.zalrerix.dituo.mvp.presenter.RecordPresenter;
import com.zalrerix.dituo.mvp.presenter.VerivicationCodePresenter;
import com.zalrerix.dituo.mvp.view.FindPwdView;
import com.zalrerix.dituo.mvp.view.VerificationCodeView;
import com.zalrerix.dituo.utils.Constant;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.ralvenor.lrmutils.OtherUtils.SoftKeyBoardUtil;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

/**
 * 功能描述：找回密码
 */
public class FindPwdActivity extends BaseGeneralSpokenActivity implements FindPwdView<FindPwdBean> {
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;
    @Bind(R.id.edt_username)
    EditText edtUsername;
    @Bind(R.id.edt_yanzhengma)
    EditText edtYanzhengma;
    @Bind(R.id.tv_yanzhengma)
    TextView tvYanzhengma;
    @Bind(R.id.edt_password1)
    EditText edtPassword1;
    @Bind(R.id.edt_password2)
    EditText edtPassword2;
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.btn_ok)
    Button btnOk;
    private VerivicationCodePresenter verivicationCodePresenter;
    private FindPwdPresenter findPasswordPresenter;
    private ProgressDialog dialogSendVerivicationCode;//发送验证码时的dialog
    private ProgressDialog dialogEditPassword;//修改密码时的dialog
    /**
     * Empty until a code is requested; submit treats empty as no code requested yet, and any other
     * mismatch with the typed number as a wrong number.
     */
    private String phoneNumber4Find = "";//发出去验证码的手机号

    @Override
    public void initView() {
        setContentView(R.layout.activity_find_pwd);
    }

    @Override
    public void init() {
        layoutTitleLeft.setImageResource(R.mipmap.white_left);
        layoutTitleRight.setVisibility(View.INVISIBLE);
        layoutTitle.setText("找回密码");
    }

    @Override
    public void initEvent() {
        findPasswordPresenter = new FindPwdPresenter(this);
        // The code presenter gets its own view object so its BaseMessageBean replies do not land
        // in this class's showData, which handles FindPwdBean.
        verivicationCodePresenter = new VerivicationCodePresenter(new MyVerificationCodeView());
    }

    @OnClick({R.id.btn_ok, R.id.tv_yanzhengma, R.id.layout_title_left})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_ok:
                hideKeyBorad();
                // Submit passes these checks in order: presenter validation of number, password,
                // typed code and stored code; the typed number equals phoneNumber4Find; the two
                // trimmed passwords match. Only then is the dialog shown and an edit request sent.
                // For example, if a code went to one number and the field was changed after the
                // countdown, the errorFindPhonenumber toast shows instead.
                if (findPasswordPresenter.checkInputEffective(getPhoneNumber(), getPassworld(), getMyVerificationCode(), getRecVerificationCode())) {
                    if (getPhoneNumber().equals(phoneNumber4Find)) {
                        if (getPassworld().equals(edtPassword2.getText().toString().trim())) {
                            dialogEditPassword = UIDialog.dialogProgress(this, "", getResources().getString(R.string.httpSending));
                            findPasswordPresenter.receiveData(1, "edit", getPhoneNumber(), getPassworld(), getMyVerificationCode());

                        }
                        // Complement of the check above, so exactly one of the request or the
                        // mismatch toast happens.
                        if (!getPassworld().equals(edtPassword2.getText().toString().trim())) {
                            UIUtils.showToastSafe("您输入的密码不一致，请检查");
                        }
                    } else {
                        if (StringUtils.isEmpty(phoneNumber4Find)) {
                            UIUtils.showToastSafe("请先获取验证码");
                        } else {
                            isPhoneNumberEffected(false, getResources().getString(R.string.errorFindPhonenumber));
                        }
                    }
                }
                break;
            case R.id.tv_yanzhengma:
                if (findPasswordPresenter.checkInputEffective(getPhoneNumber())) {
                    // The number is stored before the request so a later submit compares against
                    // the number this code went to, and the countdown start then locks the field.
                    dialogSendVerivicationCode = UIDialog.dialogProgress(this, "", getResources().getString(R.string.verificationCodeSending));
                    tvInfo.setVisibility(View.VISIBLE);
                    phoneNumber4Find = getPhoneNumber();//手机号暂存 用来验证
                    verivicationCodePresenter.receiveData(1, Constant.urltag_SNSFLAG_FINDPWD, getPhoneNumber());
                    findPasswordPresenter.countDownStart();
                }
                break;
            case R.id.layout_title_left:
                finishAndAnimation();
                break;
            default:
                break;
        }
    }

    private void hideKeyBorad() {
        SoftKeyBoardUtil.hideTheKeyBorad(edtUsername);
    }

    @Override
    public void isPhoneNumberEffected(boolean isEffected, String errorMsgForNoEffected) {
        if (!isEffected) {
            UIUtils.showToastSafe(errorMsgForNoEffected);
        }
    }

    @Override
    public void isPasswordEffected(boolean isEffected, String errorMsgForNoEffected) {
        if (!isEffected) {
            UIUtils.showToastSafe(errorMsgForNoEffected);
        }
    }


    @Override
    public void isVerificationCodeEffected(boolean isEffected, String errorMsgForNoEffected) {
        if (!isEffected) {
            UIUtils.showToastSafe(errorMsgForNoEffected);
        }
    }

    @Override
    public void isEmailEffected(boolean isEffected, String errorMsgForNoEffected) {
        if (!isEffected) {
            UIUtils.showToastSafe(errorMsgForNoEffected);
        }
    }

    @Override
    public void isPhonenumberOrEmailEffected(boolean isEffected, String errorMsgForNoEffected) {
        if (!isEffected) {
            UIUtils.showToastSafe(errorMsgForNoEffected);
        }
    }

    @Override
    public String getPhoneNumber() {
        return edtUsername.getText().toString().trim();
    }

    @Override
    public String getPassworld() {
        return edtPassword1.getText().toString().trim();
    }

    @Override
    public String getMyVerificationCode() {
        return edtYanzhengma.getText().toString().trim();
    }

    @Override
    public String getRecVerificationCode() {
        // The code is read from shared preferences under the find-password key, written outside
        // this class; with nothing stored the result is the empty string.
        return SharedPreferencesUtil.getParam(this, Constant.share_SNS, Constant.share_SNS_findpwd, "").toString();
    }

    @Override
    public void onCountDownStart() {
        MyLog.d("倒计时开始");
        UICountDown(true);
    }

    @Override
    public void onCountDownTick(int secondUntilFinished) {
        MyLog.d("倒计时：" + secondUntilFinished);
        // Ticks can arrive after the view binder's unbind has set the fields to null, hence the
        // check.
        if (tvYanzhengma != null)
            tvYanzhengma.setText(secondUntilFinished + "s");
    }

    @Override
    public void onCountDownFinish(RecordPresenter recordPresenter) {
        MyLog.d("倒计时完毕");
        if (tvYanzhengma != null)
            tvYanzhengma.setText("获取验证码");
        UICountDown(false);
    }

    /**
     * countDown true disables the code button and stops the number field from taking focus, so the
     * number cannot be edited while a code is outstanding; false restores both.
     */
    private void UICountDown(boolean countDown) {
        if (tvYanzhengma != null && edtUsername != null) {
            tvYanzhengma.setEnabled(!countDown);
            tvYanzhengma.setClickable(!countDown);
            edtUsername.setFocusable(!countDown);
            edtUsername.setFocusableInTouchMode(countDown ? false : true);
        }
    }

    @Override
    public void showData(int page, FindPwdBean data) {
        // Reply to the edit request: emsg "findpwdsuc" stores the number again, requests another
        // code and restarts the countdown, leaving the progress dialogs up. Any other non-empty
        // emsg is shown as a toast and opens LoginActivity with the number and new password as
        // extras before closing this screen. An empty emsg only dismisses the dialogs.
        if (StringUtils.isNotEmpty(data.getEmsg())) {
            if (data.getEmsg().equals("findpwdsuc")) {//如果返回信息代表发送到了手机上则发送验证码到手机上
                phoneNumber4Find = getPhoneNumber();//手机号暂存 用来验证修改密码时是否合法
                verivicationCodePresenter.receiveData(1, Constant.urltag_SNSFLAG_FINDPWD, getPhoneNumber());
                findPasswordPresenter.countDownStart();
            } else {
                dismissDialog();
                UIUtils.showToastSafe(data.getEmsg());
                Intent intent_main = new Intent(this, LoginActivity.class);
                intent_main.putExtra("phonenumber", getPhoneNumber());
                intent_main.putExtra("edt_pwd", getPassworld());
                startActivity(intent_main);
                finishAndAnimation();
            }
        } else {
            dismissDialog();
        }
    }

    @Override
    public void showError(String error) {
        // Errors from the edit request are reported through the base class's netRequestError, then
        // both dialogs close.
        netRequestError(error, false);
        dismissDialog();
    }

    private void dismissDialog() {
        // Both dialogs are checked because either request path may not have run; each is null
        // until its first use.
        if (dialogSendVerivicationCode != null)
            dialogSendVerivicationCode.dismiss();
        if (dialogEditPassword != null)
            dialogEditPassword.dismiss();
    }

    /**
     * Callbacks for the code request: any reply, success or not, is toasted with its emsg and
     * closes the dialogs.
     */
    class MyVerificationCodeView implements VerificationCodeView<BaseMessageBean> {
        @Override
        public void showData(int page, BaseMessageBean data) {
            UIUtils.showToastSafe(data.getEmsg());
            dismissDialog();
        }

        @Override
        public void showError(String error) {
            netRequestError(error, false);
            dismissDialog();
        }
    }
}
