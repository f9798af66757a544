/*
 * Hands the view to BaseNetPresenterImpl and answers each getNetModel call with a new
 * FPShuju4Model created with this presenter.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.FPShuju4Model;

public class FPShuju4Presenter extends BaseNetPresenterImpl {

    public FPShuju4Presenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new FPShuju4Model(this);
    }
}
