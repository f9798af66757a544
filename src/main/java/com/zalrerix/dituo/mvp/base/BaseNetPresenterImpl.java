/*
 * Bridges a view and a network model: receiveData forwards page requests to the model, and as the
 * model's OnNetLoadedListener it passes successes and errors straight to the view.
 */
package com.zalrerix.dituo.mvp.base;

import com.zalrerix.dituo.mvp.OnNetLoadedListener;

public abstract class BaseNetPresenterImpl<T> implements BaseNetPresenter,OnNetLoadedListener<T> {
    private BaseNetModel netModel;
    private BaseNetView netView;

    public BaseNetPresenterImpl(BaseNetView netView) {
        this.netView = netView;
        // getNetModel is called from this constructor, so it runs before any subclass field
        // initialisers or subclass constructor body.
        this.netModel = getNetModel();
    }

    @Override
    public void receiveData(int page,String... params) {
        netModel.receiveData(page,params);
    }

    @Override
    public void onSuccess(int page, T response) {
        netView.showData(page, response);
    }

    @Override
    public void onError(String error) {
        netView.showError(error);
    }

    /**
     * Returns this presenter as the listener a model can report to.
     */
    public OnNetLoadedListener getOnNetLoadListener(){
        return this;
    }
    public abstract BaseNetModel getNetModel();
}
