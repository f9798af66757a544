/*
 * Network presenter that passes its view to BaseNetPresenterImpl and answers getNetModel with a
 * new ZhiwuSearchModel bound to this presenter.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.ZhiwuSearchModel;

public class ZhiwuSearchPresenter extends BaseNetPresenterImpl {

    public ZhiwuSearchPresenter(BaseNetView netView) {
        super(netView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new ZhiwuSearchModel(this);
    }
}
