package com.obtenex.suspension_trainer.base;

import com.obtenex.suspension_trainer.data.DataManager;

import io.reactivex.disposables.CompositeDisposable;

/**
 * Presenter for a view that is attached and detached repeatedly while the screen's shared
 * CompositeDisposable lives on: its calls go into a set of its own (held by the shared one),
 * which detachView clears and which stays usable for the next attach.
 */
public class BaseApiRepeatPresenter<V> extends BaseDataPresenter<V> {

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public BaseApiRepeatPresenter(DataManager dataManager, CompositeDisposable compositeDisposable) {
        super(dataManager);
        compositeDisposable.add(mCompositeDisposable);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (getMvpView() == null) {
            mCompositeDisposable.clear();
        }
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }
}
