/*
 * Declares storage of trainer audio per trainer, optionally per training program, and lookups of
 * phrase, number and exercise-name clips as strings.
 */
package com.obtenex.suspension_trainer.data.helper;

import com.obtenex.suspension_trainer.data.model.TrainerAudio;

import java.util.List;

public interface ITrainerAudioHelper {
    TrainerAudio getSavedTrainerAudio(int trainerId);
    TrainerAudio getSavedTrainerAudio(int trainingProgramId, int trainerId);
    void saveTrainerAudio(int trainingProgramId, int trainerId, TrainerAudio trainerAudio);
    void saveTrainerAudio(int trainerId, TrainerAudio trainerAudio);
    String getPhraseAudio(TrainerAudio.PhraseType type);
    /**
     * Returns every clip of a phrase type, where getPhraseAudio returns one.
     */
    List<String> getAllPhraseAudio(TrainerAudio.PhraseType phraseType);
    String getNumberAudio(int number);
    String getExerciseNameAudio(int exerciseId);
    boolean isTrainerAudioPersisted(int trainerId);
}
