/*
 * Binds a view to FPKejiShuibaoModel through BaseNetPresenterImpl, and every getNetModel call
 * constructs a new model that receives this presenter.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.FPKejiShuibaoModel;

public class FPKejiShuibaoPresenter extends BaseNetPresenterImpl {

    public FPKejiShuibaoPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new FPKejiShuibaoModel(this);
    }
}
