/*
 * Connects a BaseNetView to FeedBackModel; each getNetModel call creates a new model holding this
 * presenter, while the base class takes the view.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.FeedBackModel;

public class FeedBackPresenter extends BaseNetPresenterImpl {
    public FeedBackPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new FeedBackModel(this);
    }
}
