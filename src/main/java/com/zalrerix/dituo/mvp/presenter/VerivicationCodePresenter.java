/*
 * Presenter for a VerificationCodeView whose getNetModel supplies a new VerificationCodeModel
 * bound to this presenter, using the plain BaseNetPresenterImpl base rather than the registration
 * base.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.model.VerificationCodeModel;
import com.zalrerix.dituo.mvp.view.VerificationCodeView;

public class VerivicationCodePresenter extends BaseNetPresenterImpl {
    public VerivicationCodePresenter(VerificationCodeView verificationCodeView) {
        super(verificationCodeView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new VerificationCodeModel(this);
    }
}
