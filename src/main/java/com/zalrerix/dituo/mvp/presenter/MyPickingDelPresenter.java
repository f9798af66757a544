/*
 * Network presenter whose getNetModel returns a new MyPickingDelModel around this presenter, with
 * the view handed to BaseNetPresenterImpl's constructor.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.MyPickingDelModel;

public class MyPickingDelPresenter extends BaseNetPresenterImpl {
    public MyPickingDelPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new MyPickingDelModel(this);
    }
}
