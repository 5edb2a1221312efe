/*
 * Describes one numbered level with an id, a description and its list of weeks, all read-only
 * through getters.
 */
package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;
import java.util.List;

public class Level implements Serializable {
    private int id;
    private int levelNum;
    private String description;
    private List<Week> weeks;

    public int getId() {
        return id;
    }

    public int getLevelNum() {
        return levelNum;
    }

    public String getDescription() {
        return description;
    }

    public List<Week> getWeeks() {
        return weeks;
    }
}
