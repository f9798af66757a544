/*
 * Extends BaseRegisterFindPWDPresenter with a LoginModel: the register-or-find-password view goes
 * to the base class, and getNetModel creates a new model holding this presenter.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseRegisterFindPWDPresenter;
import com.zalrerix.dituo.mvp.base.BaseRegisterFindPWDView;
import com.zalrerix.dituo.mvp.model.LoginModel;

public class LoginPresenter extends BaseRegisterFindPWDPresenter {

    public LoginPresenter(BaseRegisterFindPWDView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new LoginModel(this);
    }
}
