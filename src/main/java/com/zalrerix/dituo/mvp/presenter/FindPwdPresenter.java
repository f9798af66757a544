/*
 * Extends BaseRegisterFindPWDPresenter with a FindPwdModel: the view goes to the base constructor,
 * and getNetModel builds a new model bound to this presenter.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseRegisterFindPWDPresenter;
import com.zalrerix.dituo.mvp.base.BaseRegisterFindPWDView;
import com.zalrerix.dituo.mvp.model.FindPwdModel;

public class FindPwdPresenter extends BaseRegisterFindPWDPresenter {

    public FindPwdPresenter(BaseRegisterFindPWDView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new FindPwdModel(this);
    }
}
