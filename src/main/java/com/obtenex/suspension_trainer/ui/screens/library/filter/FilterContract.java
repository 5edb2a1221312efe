/*
 * Defines the MVP contract for the filter screen: the presenter loads a filter collection into the
 * view and answers per-filter selection queries and updates keyed by id and FilterType.
 */
package com.obtenex.suspension_trainer.ui.screens.library.filter;

import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.data.model.Data;

public interface FilterContract {

  interface View {
    void onFiltersFound(Data.FilterCollection collection);
  }

  interface Presenter extends MvpPresenter<View> {
    void getFilters();
    boolean isInFilter(int id, Data.FilterType type);
    void updateFilter(int id, Data.FilterType type);
    void saveFilter();

    boolean isLastFilter(int id, Data.FilterType type);
  }
}
