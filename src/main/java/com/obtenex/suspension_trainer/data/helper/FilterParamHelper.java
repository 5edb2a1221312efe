/*
 * Holds the user's filter selection, a FilterList of selected ids grouped by skill level,
 * category, people and equipment, and saves it and the available filter collection per program
 * through FileUtils. The toggle and query methods all act on the in-memory list, so setFilterList
 * or a load must come first. getFilterList falls back to the saved list for program 0.
 */
package com.obtenex.suspension_trainer.data.helper;

import android.content.Context;

import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.data.model.FilterList;
import com.obtenex.suspension_trainer.utils.FileUtils;

import java.util.List;

import javax.inject.Inject;

public class FilterParamHelper implements IFilterParamHelper {
    private static final String FILTER_PARAMS = "filter_params";
    private static final String FILTER_COLLECTION = "filter_collection";

    private Context mContext;

    private FilterList mList;
    private Data.FilterCollection mCollection;

    @Inject
    public FilterParamHelper(Context appContext) {
        mContext = appContext;
    }

    @Override
    public void setFilterList(FilterList list) {
        mList = list;
    }

    @Override
    public void updateFilter(int id, Data.FilterType type) {
        List<Integer> filterGroup = getFilterGroup(type);
        // Toggles the id in the list returned by the FilterList getter: a selected id is removed,
        // an unselected one added.
        if (filterGroup.contains(id)) {
            // Integer.valueOf selects remove(Object); remove(int) would treat the id as a
            // position.
            filterGroup.remove(Integer.valueOf(id));
        } else {
            filterGroup.add(id);
        }
    }

    @Override
    public boolean isFilterSelected(int id, Data.FilterType type) {
        return getFilterGroup(type).contains(id);
    }

    @Override
    public void saveFilterList(int programId) {
        FileUtils.saveData(mContext, FILTER_PARAMS + getExtension(programId), mList);
    }

    @Override
    public FilterList getFilterList() {
        return mList == null ? getSavedFilterList(0) : mList;
    }

    @Override
    public FilterList getSavedFilterList(int programId) {
        mList = FileUtils.getSavedData(mContext,
                FILTER_PARAMS + getExtension(programId), FilterList.class);
        return mList;
    }

    @Override
    public boolean isLastFilter(int id, Data.FilterType type) {
        // True only when the id is the sole selection in its group, e.g. group [4] with id 4; an
        // empty group gives false.
        return getFilterGroup(type).size() <= 1 && getFilterGroup(type).contains(id);
    }

    private List<Integer> getFilterGroup(Data.FilterType type) {
        List<Integer> group;
        switch (type) {
            case SKILL_LEVEL:
                group = mList.getSkillLevelIds();
                break;
            case CATEGORY:
                group = mList.getCategoryIds();
                break;
            case PEOPLE:
                group = mList.getPeopleIds();
                break;
            // Any type other than the three named cases maps to the equipment ids.
            default:
                group = mList.getEquipmentIds();
                break;
        }

        return group;
    }

    private String getExtension(int programId) {
        // Ids above zero add "-id", e.g. 12 gives "filter_params-12"; zero and negative ids share
        // the file with no suffix.
        return programId > 0 ? "-" + String.valueOf(programId) : "";
    }

    @Override
    public Data.FilterCollection getSavedFilterCollection(int programId) {
        return FileUtils.getSavedData(mContext, FILTER_COLLECTION + getExtension(programId),
                Data.FilterCollection.class);
    }

    @Override
    public void saveFilterCollection(int programId, Data.FilterCollection collection) {
        FileUtils.saveData(mContext, FILTER_COLLECTION + getExtension(programId), collection);
    }
}
