/*
 * Binds a view to JieYiKuModel through the base network presenter, and getNetModel returns a new
 * model constructed with this presenter.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.JieYiKuModel;

public class JieYiKuPresenter extends BaseNetPresenterImpl {

    public JieYiKuPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new JieYiKuModel(this);
    }
}
