/*
 * Pairs a view with FPShixiInfoModel: getNetModel creates a new model that holds this presenter,
 * and the view goes to the base constructor.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.FPShixiInfoModel;

public class FPShixiInfoPresenter extends BaseNetPresenterImpl {
    public FPShixiInfoPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new FPShixiInfoModel(this);
    }
}
