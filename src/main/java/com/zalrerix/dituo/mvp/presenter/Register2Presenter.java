/*
 * Registration presenter sharing the BaseRegisterFindPWDPresenter base with Register1Presenter,
 * but its getNetModel returns a new Register2Model bound to this presenter.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseRegisterFindPWDPresenter;
import com.zalrerix.dituo.mvp.base.BaseRegisterFindPWDView;
import com.zalrerix.dituo.mvp.model.Register2Model;

public class Register2Presenter extends BaseRegisterFindPWDPresenter {
    public Register2Presenter(BaseRegisterFindPWDView netView) {
        super(netView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new Register2Model(this);
    }
}
