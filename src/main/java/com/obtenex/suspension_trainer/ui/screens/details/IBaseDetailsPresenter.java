package com.obtenex.suspension_trainer.ui.screens.details;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.ExerciseInfo;
import com.obtenex.suspension_trainer.utils.DetailsContext;

import java.util.List;

/**
 * Presenter contract for details screens: getting an item's info pages by id in a DetailsContext,
 * and reading whether videos play through YouTube.
 */
public interface IBaseDetailsPresenter<V> extends MvpPresenter<V> {

    List<ExerciseInfo> getExerciseInfos(int id, DetailsContext context);

    boolean playYouTube();
}
