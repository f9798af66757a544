/*
 * Hands a BaseNetView to the base class and answers getNetModel with a new FPKejiKeyanModel
 * created with this presenter as its argument.
 */
package com.zalrerix.dituo.mvp.presenter;

import com.zalrerix.dituo.mvp.base.BaseNetModel;
import com.zalrerix.dituo.mvp.base.BaseNetPresenterImpl;
import com.zalrerix.dituo.mvp.base.BaseNetView;
import com.zalrerix.dituo.mvp.model.FPKejiKeyanModel;

public class FPKejiKeyanPresenter extends BaseNetPresenterImpl {

    public FPKejiKeyanPresenter(BaseNetView baseNetView) {
        super(baseNetView);
    }

    @Override
    public BaseNetModel getNetModel() {
        return new FPKejiKeyanModel(this);
    }
}
