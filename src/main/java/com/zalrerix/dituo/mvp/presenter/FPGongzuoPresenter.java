/*
 * Feeds BaseNetPresenterImpl an FPGongzuoListModel: getNetModel creates a new one bound to this
 * presenter, and the constructor passes the view upward.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.FPGongzuoListModel;

public class FPGongzuoPresenter extends BaseNetPresenterImpl {
    public FPGongzuoPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new FPGongzuoListModel(this);
    }
}
