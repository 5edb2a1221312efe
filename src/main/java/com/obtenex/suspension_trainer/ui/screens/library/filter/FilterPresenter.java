/*
 * Connects the filter screen to the DataManager. Each call delegates to it: loading the filter
 * collection, answering and updating per-filter selection, and saving the filter list.
 */
package com.obtenex.suspension_trainer.ui.screens.library.filter;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.Data;

import javax.inject.Inject;

public class FilterPresenter extends BaseDataPresenter<FilterContract.View>
    implements FilterContract.Presenter {

  @Inject public FilterPresenter(DataManager dataManager) {
    super(dataManager);
  }

  @Override public void getFilters() {
    // Loads synchronously and hands the result straight to the attached view, so it must be called
    // only while a view is attached.
    getMvpView().onFiltersFound(getDataManager().getLibraryFilters());
  }

  @Override public boolean isInFilter(int id, Data.FilterType type) {
    return getDataManager().isFilterSelected(id, type);
  }
  @Override public void updateFilter(int id, Data.FilterType type) {
    getDataManager().updateFilter(id, type);
  }
  @Override public void saveFilter() {
    // Saves under id 0 when the data manager reports the default program, otherwise under the
    // current training program id.
    getDataManager().saveFilterList(
        getDataManager().isDefaultProgramId() ?
            0 :
            getDataManager().getCurrentTrainingProgramId());
  }

  @Override public boolean isLastFilter(int id, Data.FilterType type) {
    return getDataManager().isLastFilter(id, type);
  }
}
