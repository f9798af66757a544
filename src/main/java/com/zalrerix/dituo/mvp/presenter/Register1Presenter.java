/*
 * Registration presenter on the BaseRegisterFindPWDPresenter base whose network model is a new
 * VerificationCodeModel bound to this presenter, the same model class VerivicationCodePresenter
 * uses.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseRegisterFindPWDPresenter;
import com.zalrerix.dituo.mvp.base.BaseRegisterFindPWDView;
import com.zalrerix.dituo.mvp.model.VerificationCodeModel;

public class Register1Presenter extends BaseRegisterFindPWDPresenter {
    public Register1Presenter(BaseRegisterFindPWDView netView) {
        super(netView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new VerificationCodeModel(this);
    }
}
