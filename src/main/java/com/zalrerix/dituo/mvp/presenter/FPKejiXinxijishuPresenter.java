/*
 * Connects a BaseNetView to FPXinxijishuModel: the constructor delegates to the base class, and
 * getNetModel returns a new model built with this presenter.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.FPXinxijishuModel;

public class FPKejiXinxijishuPresenter extends BaseNetPresenterImpl {
    public FPKejiXinxijishuPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new FPXinxijishuModel(this);
    }
}
