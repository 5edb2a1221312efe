/*
 * Declares the single data-access contract for the app. It extends eleven helper interfaces and
 * adds its own methods for workout audio playback and loading, exercise completion, stored app
 * data, program identity, beats content and library filters. Most audio methods return void, so
 * their results reach the caller only through the listener passed in. The advertising id comes
 * back as an RxJava Observable instead of a plain value.
 */
package com.obtenex.suspension_trainer.data;

import com.obtenex.suspension_trainer.data.helper.IApiHelper;
import com.obtenex.suspension_trainer.data.helper.IBeatsHelper;
import com.obtenex.suspension_trainer.data.helper.ICacheHelper;
import com.obtenex.suspension_trainer.data.helper.ICompletionHelper;
import com.obtenex.suspension_trainer.data.helper.IContainerHelper;
import com.obtenex.suspension_trainer.data.helper.IFilterParamHelper;
import com.obtenex.suspension_trainer.data.helper.IMediaHelper;
import com.obtenex.suspension_trainer.data.helper.IPrefsHelper;
import com.obtenex.suspension_trainer.data.helper.ITrainerAudioHelper;
import com.obtenex.suspension_trainer.data.helper.ITrainingProgramHelper;
import com.obtenex.suspension_trainer.data.helper.IUserDataHelper;
import com.obtenex.suspension_trainer.data.model.BeatsAudioCard;
import com.obtenex.suspension_trainer.data.model.BeatsCategory;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.data.model.FilterList;
import com.obtenex.suspension_trainer.data.model.OnboardingMaterial;
import com.obtenex.suspension_trainer.data.model.PaywallMediaCollection;
import com.obtenex.suspension_trainer.data.model.SkillLevel;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseAudioListener;
import com.obtenex.suspension_trainer.ui.screens.exercise.TransitionScreenType;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragment;
import com.obtenex.suspension_trainer.utils.AudioListener;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

/**
 * Callers that need any helper's methods can depend on this one type. An implementation must
 * supply every method of all eleven parent interfaces as well as the ones declared below.
 */
public interface IDataManager extends ITrainingProgramHelper, IPrefsHelper, IMediaHelper, IApiHelper, ITrainerAudioHelper, IUserDataHelper, ICacheHelper, IBeatsHelper, ICompletionHelper, IFilterParamHelper, IContainerHelper {

    public void setCountdownAudio(ExerciseAudioListener listener);

    public void playRestAudio();

    public void playSwitchAudio();

    /**
     * Returns nothing, so loaded media, or a failure, can only reach the caller through the
     * AudioListener.
     */
    public void loadWorkoutMedia(AudioListener listener);

    public void playSampleAudio(int trainerId, SettingsFragment.SampleAudioListener listener);

    public void loadRestAudio(int seconds, AudioListener listener);

    public void loadTransitionAudio(TransitionScreenType type, int position, AudioListener listener);

    public void playRemainingAudio(int seconds);

    public boolean isDownloadingCurrentWorkout(int workoutNum);

    public void setExerciseCompletionState(int exerciseIndex, boolean completed);

    /**
     * The id is handed back wrapped in an RxJava Observable, so the caller receives it by
     * subscribing.
     */
    public Observable<String> getAdvertisingId();

    public Data.AudioCollection getAudioCollection(int audioCollectionId);

    /**
     * Takes both the date format string and the saved date. The rule that decides the boolean
     * belongs to the implementing class.
     */
    public boolean shouldUpdate(String dateFormat, Date savedDate);

    public boolean isDefaultProgramId();

    public int getDefaultProgramId();

    public List<BeatsCategory> getBeatsCategories();

    public List<ExerciseGroupExercise> getExerciseGroupExercises();

    List<String> getHomeScreenImages();

    PaywallMediaCollection getPaywallMediaCollection();

    OnboardingMaterial getOnboardingMaterial();

    void saveWorkoutAppData(Data data);

    void saveTrainingProgram(int id);

    boolean isFirstLaunch();

    boolean hasBeats();

    List<TrainingProgram> getTrainingPrograms();

    void resetExerciseAudio(int workoutId);

    void initializeCurrentExerciseCompletionMap();

    Data getWorkoutAppData();

    /**
     * Both flags are passed straight to the implementation along with the group exercise. Callers
     * choose them per call, so one exercise can yield different URL lists.
     */
    List<String> getDirectiveUrls(ExerciseGroupExercise groupExercise, boolean isTransition, boolean includeSwitchAudio);

    boolean isWorkoutDownloaded(int workoutNum);

    List<BeatsAudioCard> getBeatsAudioCards(SkillLevel skillLevel, int audioCollectionId);

    List<String> getAllPhraseAudioUrls();

    boolean isCurrentProgram(int programId);

    boolean isAppDataPersisted();

    FilterList setNewFilterList();

    /**
     * Pairs a presence check with its getter, in the same way hasBeats sits beside the beats
     * getters.
     */
    boolean hasLibraryFilters();
    Data.FilterCollection getLibraryFilters();
}
