package com.obtenex.suspension_trainer.base;

import com.obtenex.suspension_trainer.data.DataManager;

/**
 * Presenter holding the DataManager and its view. A scoped presenter may serve several views in
 * turn, so the view is released when the last attached one detaches.
 */
public class BaseDataPresenter<V> implements MvpPresenter<V> {

    private final DataManager mDataManager;
    private V mMvpView;
    private int mAttachedViews;

    public BaseDataPresenter(DataManager dataManager) {
        mDataManager = dataManager;
    }

    @Override
    public void attachView(V mvpView) {
        mMvpView = mvpView;
        mAttachedViews++;
    }

    @Override
    public void detachView() {
        if (--mAttachedViews <= 0) {
            mAttachedViews = 0;
            mMvpView = null;
        }
    }

    public V getMvpView() {
        return mMvpView;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }
}
