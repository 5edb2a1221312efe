/*
 * Declares access to the bundled program list and the positions where its category changes.
 */
package com.obtenex.suspension_trainer.data.helper;

import com.obtenex.suspension_trainer.data.model.TrainingProgram;

import java.util.List;

public interface IContainerHelper {
    List<TrainingProgram> getContainerPrograms();
    List<Integer> getCategoryChanges();
}
