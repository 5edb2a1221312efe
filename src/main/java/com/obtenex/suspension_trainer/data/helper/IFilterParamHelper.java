/*
 * Declares filter selection handling: toggling and checking ids by filter type, and saving or
 * loading both the selection and the available filter collection per program id.
 */
package com.obtenex.suspension_trainer.data.helper;

import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.data.model.FilterList;

public interface IFilterParamHelper {
    void setFilterList(FilterList list);
    void updateFilter(int id, Data.FilterType type);
    boolean isFilterSelected(int id, Data.FilterType type);
    void saveFilterList(int programId);
    FilterList getFilterList();
    FilterList getSavedFilterList(int programId);
    void saveFilterCollection(int programId, Data.FilterCollection filterCollection);
    Data.FilterCollection getSavedFilterCollection(int programId);
    boolean isLastFilter(int id, Data.FilterType type);
}
