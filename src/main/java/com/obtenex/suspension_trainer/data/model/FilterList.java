/*
 * Turns a filter collection into four id lists, one per filter type, which are posted as the body
 * of the library exercises request.
 */
package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The library filters the user has selected; sent as the body of the library search.
 */
public class FilterList implements Serializable {
    /**
     * The only constructor replaces all four of these empty defaults with what getIds returns for
     * each type.
     */
    private List<Integer> skillLevelIds = new ArrayList<>();
    private List<Integer> categoryIds = new ArrayList<>();
    private List<Integer> peopleIds = new ArrayList<>();
    private List<Integer> equipmentIds = new ArrayList<>();

    /**
     * The collection must not be null, because getIds is called on it straight away, once for each
     * filter type.
     */
    public FilterList(Data.FilterCollection collection) {
        skillLevelIds = collection.getIds(Data.FilterType.SKILL_LEVEL);
        categoryIds = collection.getIds(Data.FilterType.CATEGORY);
        peopleIds = collection.getIds(Data.FilterType.PEOPLE);
        equipmentIds = collection.getIds(Data.FilterType.EQUIPMENT);
    }

    public List<Integer> getSkillLevelIds() {
        return skillLevelIds;
    }

    public List<Integer> getCategoryIds() {
        return categoryIds;
    }

    public List<Integer> getPeopleIds() {
        return peopleIds;
    }

    public List<Integer> getEquipmentIds() {
        return equipmentIds;
    }
}
