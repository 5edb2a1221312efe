/*
 * Wraps the level list from the levels resource; the list starts empty.
 */
package com.obtenex.suspension_trainer.data.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class LevelsCollection implements Serializable {
    private List<Level> levels = new ArrayList<>();

    public List<Level> getLevels() {
        return levels;
    }
}
