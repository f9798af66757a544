/*
 * Shared presenter for register and find-password screens: it validates input through a
 * CheckingInputModel that reports back to this presenter, relays each field's verdict to the view,
 * and drives a verification-code countdown. Network requests and results follow
 * BaseNetPresenterImpl, with the same view serving as the net view. Subclasses still supply the
 * net model through getNetModel.
 */
package com.zalrerix.dituo.mvp.base;

import com.zalrerix.dituo.mvp.OnCheckingInputListener;
import com.zalrerix.dituo.mvp.model.CheckingInputModel;
import com.zalrerix.dituo.mvp.presenter.CheckingInputPresenter;
import com.zalrerix.dituo.utils.Constant;
import com.zalrerix.dituo.utils.SpokenCountDownTimer;

public abstract class BaseRegisterFindPWDPresenter extends BaseNetPresenterImpl implements CheckingInputPresenter
        , OnCheckingInputListener, SpokenCountDownTimer.OnCountDownListener {
    private BaseRegisterFindPWDView registerFindPWDView;
    private BaseCheckingInputModel checkingInputModel;
    /**
     * True from the timer's onStart until its onFinish; countDownStart reads it to ignore repeat
     * starts while a countdown runs.
     */
    private boolean isTimerCountDowning = false;

    private SpokenCountDownTimer countDownTimer;


    public BaseRegisterFindPWDPresenter(BaseRegisterFindPWDView registerFindPWDView) {
        super(registerFindPWDView);
        this.registerFindPWDView = registerFindPWDView;
        checkingInputModel = new CheckingInputModel(this);
        // This presenter is the timer's listener, so the timer's events flow through onStart,
        // onTick and onFinish below and on to the view.
        countDownTimer = new SpokenCountDownTimer(Constant.NUMCoutDownTotal, Constant.NUMCoutDownStep, this);
    }


    /**
     * 验证码倒计时器开始
     */
    public void countDownStart() {
        if (!isTimerCountDowning) countDownTimer.start();
    }


    @Override
    public boolean checkInputEffective(String... params) {
        if (params == null) return false;
        int paramsSize = params.length;
        if (paramsSize == 4) {
            // All checks run before their results are combined, rather than short-circuiting, so
            // the view gets a verdict for every field even when the first one fails.
            boolean isEffectedForPhoneNumberOrEmail = checkPhoneNumberOrEmail(params[0]);
            boolean isEffectedForPassworkd = checkPassworld(params[1]);
            boolean isEffectedForVerificationCode = checkVerificationCode(params[2], params[3]);
            if (isEffectedForPhoneNumberOrEmail && isEffectedForPassworkd && isEffectedForVerificationCode)
                return true;
        } else if (paramsSize == 1) {
            return checkPhoneNumberOrEmail(params[0]);
        } else if (paramsSize == 2) {
            boolean isEffectedForPhoneNumberOrEmail = checkPhoneNumberOrEmail(params[0]);
            boolean isEffectedForPassworkd = checkPassworld(params[1]);
            if (isEffectedForPhoneNumberOrEmail && isEffectedForPassworkd) return true;
        } else if (paramsSize == 3) {
            boolean isEffectedForPhoneNumberOrEmail = checkPhoneNumberOrEmail(params[0]);
            boolean isEffectedForVerificationCode = checkVerificationCode(params[1], params[2]);
            if (isEffectedForPhoneNumberOrEmail && isEffectedForVerificationCode)
                return true;
        }
        return false;
    }


    private boolean checkPhoneNumber(String phonenumber) {
        return checkingInputModel.checkingPhoneNumber(phonenumber);
    }

    private boolean checkEmail(String email) {
        return checkingInputModel.checkingEmail(email);
    }

    private boolean checkPhoneNumberOrEmail(String username) {
        return checkingInputModel.checkingPhoneNumberOrEmail(username);
    }

    private boolean checkPassworld(String passworld) {
        return checkingInputModel.checkingPassworkd(passworld);
    }

    private boolean checkVerificationCode(String myVerificationCode, String recVerificationCode) {
        return checkingInputModel.checkingVerificationCode(myVerificationCode, recVerificationCode);
    }


    /**
     * These five callbacks come from checkingInputModel and pass the verdict and message unchanged
     * to the view.
     */
    @Override
    public void isPhoneNumberEffected(boolean isEffected, String errorMsgForNoEffected) {
        registerFindPWDView.isPhoneNumberEffected(isEffected, errorMsgForNoEffected);
    }


    @Override
    public void isPasswordEffected(boolean isEffected, String errorMsgForNoEffected) {
        registerFindPWDView.isPasswordEffected(isEffected, errorMsgForNoEffected);
    }

    @Override
    public void isVerificationCodeEffected(boolean isEffected, String errorMsgForNoEffected) {
        registerFindPWDView.isVerificationCodeEffected(isEffected, errorMsgForNoEffected);
    }

    @Override
    public void isEmailEffected(boolean isEffected, String errorMsgForNoEffected) {
        registerFindPWDView.isEmailEffected(isEffected, errorMsgForNoEffected);
    }

    @Override
    public void isPhoneNumberOrEmailEffected(boolean isEffected, String errorMsgForNoEffected) {
        registerFindPWDView.isPhonenumberOrEmailEffected(isEffected, errorMsgForNoEffected);

    }


    @Override
    public void onStart() {
        // The flag is set here, in the timer's callback, rather than in countDownStart.
        isTimerCountDowning = true;
        registerFindPWDView.onCountDownStart();
    }

    @Override
    public void onTick(int secondUntilFinished) {
        registerFindPWDView.onCountDownTick(secondUntilFinished);
    }

    @Override
    public void onFinish() {
        isTimerCountDowning = false;
        // This flow has no RecordPresenter, so the view receives null.
        registerFindPWDView.onCountDownFinish(null);
    }

}
