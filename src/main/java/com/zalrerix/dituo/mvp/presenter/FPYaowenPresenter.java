/*
 * Binds a BaseNetView to FPYaowenListModel: getNetModel builds a new model holding this presenter,
 * and the constructor delegates to the base class.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.FPYaowenListModel;

public class FPYaowenPresenter extends BaseNetPresenterImpl {

    public FPYaowenPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new FPYaowenListModel(this);
    }
}
