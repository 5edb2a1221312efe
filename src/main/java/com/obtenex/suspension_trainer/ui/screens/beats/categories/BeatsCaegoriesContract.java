/*
 * Declares both sides of the beats category screen: a view with no callbacks, and a presenter that
 * returns the categories synchronously.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.categories;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.BeatsCategory;

import java.util.List;

public interface BeatsCaegoriesContract {
    interface View {
    }

    interface Presenter extends MvpPresenter<View> {
        List<BeatsCategory> getCategories();
    }
}
