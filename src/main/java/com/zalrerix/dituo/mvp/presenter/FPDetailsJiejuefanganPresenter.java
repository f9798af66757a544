/*
 * Gives BaseNetPresenterImpl a freshly built FPDetailsJiejuefanganModel on each getNetModel call,
 * passing this presenter to it, and hands the view to the base constructor.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.FPDetailsJiejuefanganModel;

public class FPDetailsJiejuefanganPresenter extends BaseNetPresenterImpl {

    public FPDetailsJiejuefanganPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new FPDetailsJiejuefanganModel(this);
    }
}
