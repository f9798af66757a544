/*
 * First registration step: the user enters a phone number, requests a verification code, types it
 * in and moves on to Register2Activity. onClick validates through Register1Presenter, then sends
 * the code request and starts a countdown. The presenter answers through the Register1View
 * callbacks: showData or showError close the progress dialog, and the onCountDown ones lock and
 * unlock the code button and the number field. uploadUsername remembers the number a code was
 * requested for, and confirming proceeds only while the field still holds that number.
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
import com.zalrerix.dituo.bean.VerivicationCodeBean;
import com.zalrerix.dituo.mvp.presenter.RecordPresenter;
import com.zalrerix.dituo.mvp.presenter.Register1Presenter;
import com.zalrerix.dituo.mvp.view.Register1View;
import com.zalrerix.dituo.utils.Constant;
import com.ralvenor.lrmutils.LogUtils.MyLog;
import com.ralvenor.lrmutils.OtherUtils.SharedPreferencesUtil;
import com.ralvenor.lrmutils.OtherUtils.SoftKeyBoardUtil;
import com.ralvenor.lrmutils.OtherUtils.StringUtils;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

public class Register1Activity extends BaseGeneralSpokenActivity implements Register1View<VerivicationCodeBean> {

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
    @Bind(R.id.tv_info)
    TextView tvInfo;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    private Register1Presenter register1Presenter ;

    /**
     * Empty until a code request passes validation. btn_ok compares the current number with it and
     * uses emptiness to tell "never requested" apart from "number changed".
     */
    private String uploadUsername = "";
    @Override
    public void initView() {
        setContentView(R.layout.activity_register1) ;
    }

    @Override
    public void init() {
        layoutTitleLeft.setImageResource(R.mipmap.white_left) ;
        // INVISIBLE keeps the icon's space in the title bar, unlike GONE.
        layoutTitleRight.setVisibility(View.INVISIBLE);
        layoutTitle.setText("注册");
    }

    @Override
    public void initEvent() {
        register1Presenter = new Register1Presenter(this) ;
    }

    @OnClick({R.id.layout_title_left, R.id.btn_ok, R.id.tv_yanzhengma})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation() ;
                break;
            case R.id.tv_yanzhengma:
                //设置键盘的隐藏
                hideKeyBorad() ;
                // Nothing is stored, shown or sent unless the presenter accepts the trimmed
                // number.
                if(register1Presenter.checkInputEffective(getPhoneNumber())){
                    //存储输入正确的手机号。----requestAuthCode
                    uploadUsername = getPhoneNumber() ;
                    dialogSendSNS = UIDialog.dialogProgress(this,"",getResources().getString(R.string.httpSending)) ;
                    tvInfo.setVisibility(View.VISIBLE) ;
                    //请求验证码并开启倒计时
                    register1Presenter.receiveData(1,Constant.urltag_SNSFLAG_REGISTER,getPhoneNumber()) ;
                    // countDownStart is called right after the request is sent, whether or not the
                    // request later succeeds.
                    register1Presenter.countDownStart();
                }
                break;
            case R.id.btn_ok:
                //设置键盘的隐藏
                hideKeyBorad() ;

                //1、检测用户是否更改了用户名
                if(getPhoneNumber().equals(uploadUsername)) {
                    //2、检测所有的输入内容是否正确---->请求下一个界面
                    if(register1Presenter.checkInputEffective(getPhoneNumber()
                            ,getMyVerificationCode()
                            ,getRecVerificationCode())){
                        // Reached only when the trimmed number equals uploadUsername and the
                        // presenter accepts the number, the typed code and the stored code. For
                        // example, requesting for "A" and then leaving " A " still matches.
                        Intent intent = new Intent(this, Register2Activity.class) ;
                        // Register2Activity reads these extras by the keys "username" and "code".
                        // The code passed on is the one the user typed.
                        intent.putExtra("username",getPhoneNumber()) ;
                        intent.putExtra("code",getMyVerificationCode()) ;
                        startActivity(intent);
                    }
                }else {
                    //说明EditText的内容已经改变，提示用户需要重新获取验证码
                    if(StringUtils.isEmpty(uploadUsername)){
                        // An empty uploadUsername means no request ever passed validation.
                        UIUtils.showToastSafe("请先获取验证码");
                    }else {
                        // The number was edited after a request, e.g. a code requested for "A" and
                        // the field now holding "B".
                        UIUtils.showToastSafe("请勿更改用户名");
                    }
                }

                break;
        }
    }

    /**
     * 设置键盘的隐藏
     */
    private void hideKeyBorad() {
        //设置键盘的隐藏
        SoftKeyBoardUtil.hideTheKeyBorad(edtUsername);
    }

    @Override
    public void showData(int page, VerivicationCodeBean data) {
        //发送给用户提示
        UIUtils.showToastSafe(data.getEmsg());
        dismissDialog();
    }

    @Override
    public void showError(String error) {
        dismissDialog();
        // The dialog is closed first so it never outlives a failed request.
        netRequestError(error,false);
    }

    private void dismissDialog(){
        // dialogSendSNS stays null until the first accepted code request.
        if (dialogSendSNS != null) {
            dialogSendSNS.dismiss();
        }
    }

    @Override
    public void isPhoneNumberEffected(boolean isEffected, String errorMsgForNoEffected) {
        if(!isEffected){
            UIUtils.showToastSafe(errorMsgForNoEffected);
        }
    }

    /**
     * This screen has no password field (getPassworld returns null), so password results are
     * ignored.
     */
    @Override
    public void isPasswordEffected(boolean isEffected, String errorMsgForNoEffected) {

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
        // Trimmed, so surrounding spaces never count as a changed number in the btn_ok check.
        return edtUsername.getText().toString().trim();
    }

    @Override
    public String getPassworld() {
        return null;
    }

    @Override
    public String getMyVerificationCode() {
        return edtYanzhengma.getText().toString().trim();
    }

    @Override
    public String getRecVerificationCode() {
        // Reads the code kept under Constant.share_SNS / share_SNS_register, passing the typed
        // code as the last argument. The presenter receives it alongside getMyVerificationCode.
        return SharedPreferencesUtil.getParam(this,Constant.share_SNS, Constant.share_SNS_register,edtYanzhengma.getText().toString().trim()).toString();
    }

    @Override
    public void onCountDownStart() {
        //开启倒计时回调。
        MyLog.d("倒计时开始");
        // Disables the code button and makes the number field unfocusable, so the number a code
        // was sent for can't be edited during the countdown.
        UICountDown(true);
    }

    @Override
    public void onCountDownTick(int secondUntilFinished) {
        MyLog.d("倒计时："+secondUntilFinished);
        // If a tick arrives after unbind has nulled the view, it is ignored instead of throwing.
        if (tvYanzhengma != null){
            tvYanzhengma.setText(secondUntilFinished+"s");
        }
    }

    @Override
    public void onCountDownFinish(RecordPresenter recordPresenter) {
        MyLog.d("倒计时完毕");
        if (tvYanzhengma != null){
            tvYanzhengma.setText("获取验证码");
        }
        UICountDown(false);
    }

    private void UICountDown(boolean countDown){
        // true disables the button and freezes the number field; false restores both.
        if (tvYanzhengma != null && edtUsername!= null) {
            tvYanzhengma.setEnabled(!countDown);
            tvYanzhengma.setClickable(!countDown);
            edtUsername.setFocusable(!countDown);
            edtUsername.setFocusableInTouchMode(countDown ? false : true);
        }
    }

    private ProgressDialog dialogSendSNS ;

}
