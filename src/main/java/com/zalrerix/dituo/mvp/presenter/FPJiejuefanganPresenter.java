/*
 * Network presenter whose getNetModel builds a new FPJiejuefanganModel around this presenter each
 * time, with the view stored by BaseNetPresenterImpl's constructor.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.FPJiejuefanganModel;

public class FPJiejuefanganPresenter extends BaseNetPresenterImpl {

    public FPJiejuefanganPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new FPJiejuefanganModel(this);
    }
}
