/*
 * Gives details screens the info pages for an item and the YouTube playback setting. It passes
 * both queries to the DataManager held by BaseDataPresenter and keeps no state of its own.
 */
package com.obtenex.suspension_trainer.ui.screens.details;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.ExerciseInfo;
import com.obtenex.suspension_trainer.utils.DetailsContext;

import java.util.List;

public class BaseDetailsPresenter<V> extends BaseDataPresenter<V> implements IBaseDetailsPresenter<V> {

    public BaseDetailsPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public List<ExerciseInfo> getExerciseInfos(int id, DetailsContext detailsContext) {
        return getDataManager().getExerciseInfos(id, detailsContext);
    }

    @Override
    public boolean playYouTube() {
        // Returns the stored preference unchanged, and callers decide how playback behaves when it
        // is false.
        return getDataManager().getPrefSettingsYoutube();
    }
}
