/*
 * Network presenter whose getNetModel returns a new FPShixiModel built around this presenter,
 * while BaseNetPresenterImpl receives the view.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.FPShixiModel;

public class FPShixiPresenter extends BaseNetPresenterImpl {

    public FPShixiPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new FPShixiModel(this);
    }
}
