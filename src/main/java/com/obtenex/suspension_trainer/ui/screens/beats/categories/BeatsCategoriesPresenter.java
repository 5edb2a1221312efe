/*
 * Presenter for the category list that holds no state of its own. It returns the data manager's
 * beats categories on each call, with no background work and no view callbacks.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.categories;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.BeatsCategory;

import java.util.List;

import javax.inject.Inject;

public class BeatsCategoriesPresenter extends BaseDataPresenter<BeatsCaegoriesContract.View>
        implements BeatsCaegoriesContract.Presenter {

    @Inject
    public BeatsCategoriesPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public List<BeatsCategory> getCategories() {
        return getDataManager().getBeatsCategories();
    }
}
