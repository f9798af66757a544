/*
 * Supplies BaseNetPresenterImpl with a FirstPageListModel, creating a new one around this
 * presenter on each getNetModel call after passing the view upward.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.FirstPageListModel;

public class FirstPageListPresenter extends BaseNetPresenterImpl {
    public FirstPageListPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new FirstPageListModel(this);
    }
}
