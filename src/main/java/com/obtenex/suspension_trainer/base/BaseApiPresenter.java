/*
 * Ties the lifetime of server subscriptions to the attach counting in BaseDataPresenter.
 * detachView lets the parent decrement first, then disposes only when no view remains.
 */
package com.obtenex.suspension_trainer.base;

import com.obtenex.suspension_trainer.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter whose server calls live in a CompositeDisposable, disposed when its last view detaches.
 */
public class BaseApiPresenter<V> extends BaseDataPresenter<V> {

    private final CompositeDisposable mCompositeDisposable;

    public BaseApiPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager);
        mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void detachView() {
        super.detachView();
        if (getMvpView() == null) {
            // Disposal is final: anything added to this CompositeDisposable afterwards is disposed
            // at once, so no new calls can start after the last detach.
            mCompositeDisposable.dispose();
        }
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }
}
