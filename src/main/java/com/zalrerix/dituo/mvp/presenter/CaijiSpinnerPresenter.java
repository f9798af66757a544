/*
 * Ties a BaseNetView to CaijiSpinnerModel, and every getNetModel call returns a new model
 * constructed with this presenter as its callback target.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.CaijiSpinnerModel;

public class CaijiSpinnerPresenter extends BaseNetPresenterImpl {

    public CaijiSpinnerPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new CaijiSpinnerModel(this);
    }
}
