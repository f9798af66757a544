/*
 * Provides BaseNetPresenterImpl with an FPJianceshebeiModel, creating a new instance bound to this
 * presenter on each getNetModel call, after passing the view upward.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.FPJianceshebeiModel;

public class FPKejianceshebeiPresenter extends BaseNetPresenterImpl {

    public FPKejianceshebeiPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new FPJianceshebeiModel(this);
    }
}
