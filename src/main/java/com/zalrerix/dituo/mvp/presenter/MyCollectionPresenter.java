/*
 * Pairs a BaseNetView with MyCollectionModel: getNetModel builds a new model bound to this
 * presenter, and the constructor delegates to the base class.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.MyCollectionModel;

public class MyCollectionPresenter extends BaseNetPresenterImpl {
    public MyCollectionPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new MyCollectionModel(this);
    }
}
