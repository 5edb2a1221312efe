package com.obtenex.suspension_trainer.base;

/**
 * A presenter of the MVP screens: bound to its view between attachView and detachView.
 */
public interface MvpPresenter<V> {

    void attachView(V mvpView);

    void detachView();
}
