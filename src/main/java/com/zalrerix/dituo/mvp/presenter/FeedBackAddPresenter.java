/*
 * Pairs a view with FeedBackAddModel: the constructor passes the view to BaseNetPresenterImpl, and
 * getNetModel returns a new model bound to this presenter.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.FeedBackAddModel;

public class FeedBackAddPresenter extends BaseNetPresenterImpl {
    public FeedBackAddPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new FeedBackAddModel(this);
    }
}
