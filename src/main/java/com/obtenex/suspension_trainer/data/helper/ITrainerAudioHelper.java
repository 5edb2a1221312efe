package com.obtenex.suspension_trainer.data.helper;

import com.obtenex.suspension_trainer.data.model.TrainerAudio;

import java.util.List;

public interface ITrainerAudioHelper {
    TrainerAudio getSavedTrainerAudio(int programId);
    TrainerAudio getSavedTrainerAudio(int programId, int weekIndex);
    void saveTrainerAudio(int programId, int weekIndex, TrainerAudio trainerAudio);
    void saveTrainerAudio(int programId, TrainerAudio trainerAudio);
    String getPhraseAudio(TrainerAudio.PhraseType type);
    List<String> getAllPhraseAudio(TrainerAudio.PhraseType category);
    String getNumberAudio(int number);
    String getExerciseNameAudio(int exerciseId);
    boolean isTrainerAudioPersisted(int programId);
}
