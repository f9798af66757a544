/*
 * Supplies BaseNetPresenterImpl with an FPShujuziyuan3Model: each getNetModel call constructs one
 * bound to this presenter, and the view passes to the base class.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.FPShujuziyuan3Model;

public class FPShujuziyuan3Presenter extends BaseNetPresenterImpl {
    public FPShujuziyuan3Presenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new FPShujuziyuan3Model(this);
    }
}
