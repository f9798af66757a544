/*
 * Gives the base network presenter a new FPZhiwuTupuModel on each getNetModel call, built with
 * this presenter, after storing the view upward.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.FPZhiwuTupuModel;

public class FPZhiwuTupuPresenter extends BaseNetPresenterImpl {

    public FPZhiwuTupuPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new FPZhiwuTupuModel(this);
    }
}
