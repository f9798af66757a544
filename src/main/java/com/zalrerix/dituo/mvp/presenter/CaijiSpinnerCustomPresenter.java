/*
 * Supplies BaseNetPresenterImpl with its model: each getNetModel call builds a new
 * CaijiSpinnerCustomModel that holds this presenter, while the view goes to the base constructor.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.CaijiSpinnerCustomModel;

public class CaijiSpinnerCustomPresenter extends BaseNetPresenterImpl {

    public CaijiSpinnerCustomPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new CaijiSpinnerCustomModel(this);
    }
}
