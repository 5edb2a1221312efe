package com.obtenex.suspension_trainer.data.helper;

import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.data.model.FilterList;

public interface IFilterParamHelper {
    void setFilterList(FilterList list);
    void updateFilter(int id, Data.FilterType type);
    boolean isFilterSelected(int id, Data.FilterType type);
    void saveFilterList(int startWeek);
    FilterList getFilterList();
    FilterList getSavedFilterList(int startWeek);
    void saveFilterCollection(int appId, Data.FilterCollection filterCollection);
    Data.FilterCollection getSavedFilterCollection(int appId);
    boolean isLastFilter(int id, Data.FilterType type);
}
