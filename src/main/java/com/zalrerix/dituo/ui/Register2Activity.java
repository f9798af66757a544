/*
 * Second registration step: shows the phone number passed from Register1Activity and collects a
 * password twice. It then submits the number, the password and the earlier verification code
 * through Register2Presenter. onClick validates via the presenter, checks that both password
 * entries match, then opens a progress dialog and sends. showData or showError close the dialog,
 * and on success the screen moves on to RegisterSuccessActivity.
 */
package com.zalrerix.dituo.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.zalrerix.dituo.R;
import com.zalrerix.dituo.base.BaseGeneralSpokenActivity;
import com.zalrerix.dituo.mvp.presenter.RecordPresenter;
import com.zalrerix.dituo.mvp.presenter.Register2Presenter;
import com.zalrerix.dituo.mvp.view.Register2View;
import com.ralvenor.lrmutils.OtherUtils.SoftKeyBoardUtil;
import com.ralvenor.lrmutils.UIUtils.UIUtils;

public class Register2Activity extends BaseGeneralSpokenActivity implements Register2View<String> {

    @Bind(R.id.layout_title)
    TextView layoutTitle;
    @Bind(R.id.layout_title_right)
    ImageView layoutTitleRight;
    @Bind(R.id.edt_username)
    EditText edtUsername;
    @Bind(R.id.tv_username)
    TextView tvUsername;
    @Bind(R.id.tv_username_result)
    TextView tvUsernameResult;
    @Bind(R.id.edt_password1)
    EditText edtPassword1;
    @Bind(R.id.edt_password2)
    EditText edtPassword2;
    @Bind(R.id.checkbox_save)
    CheckBox checkboxSave;
    @Bind(R.id.btn_ok)
    Button btnOk;
    @Bind(R.id.layout_title_left)
    ImageView layoutTitleLeft;
    /**
     * Both come from the intent extras in initEvent; code is only forwarded with the registration
     * request.
     */
    private String username = "" ;
    private String code = "" ;

    private Register2Presenter register2Presenter ;

    @Override
    public void initView() {
        setContentView(R.layout.activity_register2) ;
    }

    @Override
    public void init() {
        layoutTitleLeft.setImageResource(R.mipmap.white_left) ;
        layoutTitleRight.setVisibility(View.INVISIBLE);
        layoutTitle.setText("注册");
    }

    @Override
    public void initEvent() {
        username = getIntent().getStringExtra("username") ;
        code = getIntent().getStringExtra("code") ;
        // The number can't be edited here: the edit field is removed and the text view shows it.
        // getPhoneNumber reads it back from that text view.
        edtUsername.setVisibility(View.GONE);
        tvUsername.setVisibility(View.VISIBLE);
        tvUsername.setText(username);
        register2Presenter = new Register2Presenter(this) ;
    }

    @OnClick({R.id.layout_title_left, R.id.btn_ok})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.layout_title_left:
                finishAndAnimation() ;
                break;
            case R.id.btn_ok:
                hideKeyBorad();

                // The presenter checks number and password first; the two entries are compared
                // only after that passes.
                if(register2Presenter.checkInputEffective(getPhoneNumber(),getPassworld())){
                    // Both entries are trimmed before comparing, so "abc " and "abc" count as
                    // equal. A mismatch shows a toast and sends nothing.
                    if(getPassworld().equals(edtPassword2.getText().toString().trim())) {
                        dialog = UIDialog.dialogProgress(this,"",getResources().getString(R.string.httpSending)) ;
                        // code is the value typed on the first step, sent unchanged.
                        register2Presenter.receiveData(1,getPhoneNumber(),getPassworld(),code) ;
                    }else {
                        UIUtils.showToastSafe("输入的两次密码不一致");
                    }
                }
                break;
        }
    }

    private void hideKeyBorad() {
        //设置键盘的隐藏
        SoftKeyBoardUtil.hideTheKeyBorad(edtPassword1);
    }

    @Override
    public void isPhoneNumberEffected(boolean isEffected, String errorMsgForNoEffected) {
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
        // Reads the displayed number rather than the hidden edit field, so the value sent is the
        // trimmed one received from the first step.
        return tvUsername.getText().toString().trim();
    }

    @Override
    public String getPassworld() {
        return edtPassword1.getText().toString().trim();
    }

    /**
     * No code entry exists on this screen, so both code getters return null; the code travels via
     * the intent instead.
     */
    @Override
    public String getMyVerificationCode() {
        return null;
    }

    @Override
    public String getRecVerificationCode() {
        return null;
    }

    /**
     * The countdown and verification-code callbacks have nothing to drive on this screen and are
     * left empty.
     */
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
    public void showData(int page, String data) {
        // The dialog is closed before leaving, and the number is passed on under "username".
        dismissDialog() ;
        //跳转到成功界面
        Intent intent = new Intent(this,RegisterSuccessActivity.class) ;
        intent.putExtra("username",getPhoneNumber()) ;
        startActivity(intent);
    }

    @Override
    public void showError(String error) {
        dismissDialog() ;
        netRequestError(error,false) ;
    }

    private void dismissDialog(){
        // dialog is null until the first send starts.
        if (dialog!= null) {
            dialog.dismiss();
        }
    }
    private ProgressDialog dialog ;
}
