/*
 * Serves voice-clip URLs for one trainer from a TrainerAudio object cached in mTrainerAudio,
 * loaded from or saved to a local file through FileUtils. The lookups for exercise names, phrases,
 * all phrases of a type and numbers scan that object's lists. The single-clip lookups log a
 * Crashlytics exception when they find nothing. All lookups dereference the cache, so
 * isTrainerAudioPersisted, saveTrainerAudio or getSavedTrainerAudio must have set it first. Files
 * are keyed by trainer id and, when non-zero, by training program id.
 */
package com.obtenex.suspension_trainer.data.helper;

import android.content.Context;

import com.crashlytics.android.Crashlytics;
import com.obtenex.suspension_trainer.data.model.TrainerAudio;
import com.obtenex.suspension_trainer.utils.FileUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TrainerAudioHelper implements ITrainerAudioHelper {

    private static final String TRAINER_AUDIO_FILE_NAME = "trainer_audio_file";

    private Context mContext;
    /**
     * The single cached trainer's audio; every save or load replaces it, and the one-argument
     * variants use program id 0.
     */
    private TrainerAudio mTrainerAudio;

    @Inject
    public TrainerAudioHelper(Context context) {
        mContext = context;
    }

    public String getExerciseNameAudio(int exerciseId) {
        String exerciseName = null;

        // The first match wins; when no exercise has this id the method reports and returns null.
        for (TrainerAudio.ExerciseAudio exerciseAudio : mTrainerAudio.getExerciseAudio()) {
            if (exerciseAudio.getExerciseId() == exerciseId) {
                exerciseName = exerciseAudio.getClipUrl();
                break;
            }
        }

        reportNullOrEmpty(exerciseName, "Exercise " + String.valueOf(exerciseId));

        return exerciseName;
    }

    public String getPhraseAudio(TrainerAudio.PhraseType phraseType) {
        String phraseAudio = null;

        for (TrainerAudio.AppAudio appAudio : mTrainerAudio.getAppAudio()) {
            if (appAudio.getType() == phraseType) {
                List<String> phraseUrls = appAudio.getClipUrls();
                // Math.random() lies in [0, 1), so the index falls in 0..size-1; three clips and
                // 0.7 give 2.1, truncated to 2. With no clips the index is 0, but the isEmpty
                // check skips the get.
                int randomIndex = (int) (Math.random()*appAudio.getClipUrls().size());
                if (!phraseUrls.isEmpty()) {
                    phraseAudio = phraseUrls.get(randomIndex);
                }
                // Stops at the first AppAudio of this type even when its list is empty, leaving
                // phraseAudio null so it gets reported.
                break;
            }
        }

        reportNullOrEmpty(phraseAudio, phraseType.toString());

        return phraseAudio;
    }

    public List<String> getAllPhraseAudio(TrainerAudio.PhraseType phraseType) {
        List<String> phraseAudio = new ArrayList<>();

        for (TrainerAudio.AppAudio appAudio : mTrainerAudio.getAppAudio()) {
            if (appAudio.getType() == phraseType) {
                // Unlike getPhraseAudio, this returns every clip of the type and never reports;
                // the result is a new list, empty if the type is absent.
                phraseAudio.addAll(appAudio.getClipUrls());
                break;
            }
        }
        
        return phraseAudio;
    }

    public String getNumberAudio(int num) {
        String numberName = null;

        // There is no break, so if several entries share a number the last one wins.
        for (TrainerAudio.NumberAudio numberAudio : mTrainerAudio.getNumbers()) {
            if (numberAudio.getNumber() == num) {
                numberName = numberAudio.getClipUrl();
            }
        }

        reportNullOrEmpty(numberName, String.valueOf(num));

        return numberName;
    }

    public boolean isTrainerAudioPersisted(int trainerId) {
         // Reloads from the program-0 file only when nothing is cached or the cache holds another
         // trainer's audio. A cache whose id matches is returned as present without rereading the
         // file.
         if(mTrainerAudio == null || mTrainerAudio.getId() != trainerId) {
             getSavedTrainerAudio(trainerId);
         }

        return mTrainerAudio != null;
    }

    public void saveTrainerAudio(int trainerId, TrainerAudio trainerAudio) {
        saveTrainerAudio(0, trainerId, trainerAudio);
    }

    public TrainerAudio getSavedTrainerAudio(int trainerId) {
        return getSavedTrainerAudio(0, trainerId);
    }

    public void saveTrainerAudio(int trainingProgramId, int trainerId, TrainerAudio trainerAudio) {
        String programIdSuffix = trainingProgramId == 0? "" : "-" + String.valueOf(trainingProgramId);
        // Stamping the trainer id onto the object is what lets isTrainerAudioPersisted match the
        // cache against a trainer id later.
        trainerAudio.setId(trainerId);
        mTrainerAudio = trainerAudio;
        // Program 0 with trainer 3 gives "trainer_audio_file-3"; program 7 with trainer 3 gives
        // "trainer_audio_file-7-3".
        FileUtils.saveData(mContext, TRAINER_AUDIO_FILE_NAME + programIdSuffix + "-" + String.valueOf(trainerId), trainerAudio);
    }

    public TrainerAudio getSavedTrainerAudio(int trainingProgramId, int trainerId) {
        String programIdSuffix = trainingProgramId == 0? "" : "-" + String.valueOf(trainingProgramId);
        // Replaces the cache with the result of this read, even when it was holding another
        // trainer's audio.
        mTrainerAudio = FileUtils.getSavedData(mContext, TRAINER_AUDIO_FILE_NAME + programIdSuffix + "-" + String.valueOf(trainerId), TrainerAudio.class);
        return mTrainerAudio;
    }

    private void reportNullOrEmpty(String phrase, String name) {
        if (phrase == null || phrase.isEmpty()) {
            // Reads mTrainerAudio's id for the message, so it depends on the same loaded cache as
            // the lookups.
            Crashlytics.logException(new Throwable("EMPTY PHRASE Trainer " + String.valueOf(mTrainerAudio.getId()) + ": " + name));
        }
    }
}
