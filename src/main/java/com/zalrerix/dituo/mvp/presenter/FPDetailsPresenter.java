/*
 * Pairs a BaseNetView with FPDetailsModel: the view goes to the base class, and getNetModel
 * returns a new model holding this presenter.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.FPDetailsModel;

public class FPDetailsPresenter extends BaseNetPresenterImpl {

    public FPDetailsPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new FPDetailsModel(this);
    }
}
