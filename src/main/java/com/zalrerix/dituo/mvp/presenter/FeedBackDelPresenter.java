/*
 * Network presenter that answers getNetModel with a new FeedBackDelModel built around this
 * presenter and hands its view to the base constructor.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.FeedBackDelModel;

public class FeedBackDelPresenter extends BaseNetPresenterImpl {
    public FeedBackDelPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new FeedBackDelModel(this);
    }
}
