/*
 * Holds a workout id with its overview, a list of text lines that starts empty.
 */
package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Workout implements Serializable {
    private int id;
    private List<OverviewText> overview = new ArrayList<>();

    public int getId() {
        return id;
    }

    public List<OverviewText> getOverview() {
        return overview;
    }

    /**
     * One line of overview text.
     */
    public static class OverviewText implements Serializable {
        private String line;

        public String getLine() {
            return line;
        }
    }
}
