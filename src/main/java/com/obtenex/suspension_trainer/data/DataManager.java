/*
 * Gathers behind one IDataManager object the app's settings, training-program content, trainer
 * voice clips, network requests, caches, beats audio cards, exercise completion and library
 * filters, mostly by passing each call to one of the injected helpers. Its own logic is mainly
 * routing. Many calls ask isDefaultProgramId, which compares the stored current program id with
 * the program inside the app data, and then choose either an unkeyed helper call or one keyed by
 * program id. It also builds ordered lists of audio URLs for spoken cues: countdown, rest,
 * transitions and exercise directives. The media helper plays these lists, and isWorkoutDownloaded
 * checks them against the audio cache. The app data object is held in mData, loaded from a local
 * file in the constructor and replaced by saveWorkoutAppData, so methods that read mData directly
 * depend on that load.
 */
package com.obtenex.suspension_trainer.data;

import android.content.Context;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.danikula.videocache.CacheListener;
import com.facebook.datasource.DataSubscriber;
import com.facebook.imagepipeline.listener.RequestListener;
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
import com.obtenex.suspension_trainer.data.model.AudioExerciseContainer;
import com.obtenex.suspension_trainer.data.model.AudioWorkout;
import com.obtenex.suspension_trainer.data.model.AudioWorkouts;
import com.obtenex.suspension_trainer.data.model.AuthToken;
import com.obtenex.suspension_trainer.data.model.BeatsAudioCard;
import com.obtenex.suspension_trainer.data.model.BeatsCategory;
import com.obtenex.suspension_trainer.data.model.CrossPromo;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.data.model.Discovery;
import com.obtenex.suspension_trainer.data.model.Exercise;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.data.model.ExerciseInfo;
import com.obtenex.suspension_trainer.data.model.ExercisesCollection;
import com.obtenex.suspension_trainer.data.model.FilterList;
import com.obtenex.suspension_trainer.data.model.HomeScreenImageCollection;
import com.obtenex.suspension_trainer.data.model.LevelsCollection;
import com.obtenex.suspension_trainer.data.model.OnboardingMaterial;
import com.obtenex.suspension_trainer.data.model.PaywallMediaCollection;
import com.obtenex.suspension_trainer.data.model.SimpleResponse;
import com.obtenex.suspension_trainer.data.model.SkillLevel;
import com.obtenex.suspension_trainer.data.model.Trainer;
import com.obtenex.suspension_trainer.data.model.TrainerAudio;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;
import com.obtenex.suspension_trainer.data.model.User;
import com.obtenex.suspension_trainer.data.model.UserResponse;
import com.obtenex.suspension_trainer.data.model.Week;
import com.obtenex.suspension_trainer.data.model.WorkoutInWeek;
import com.obtenex.suspension_trainer.data.model.WorkoutsCollection;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseAudioListener;
import com.obtenex.suspension_trainer.ui.screens.exercise.TransitionScreenType;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.PlayerSelectionView;
import com.obtenex.suspension_trainer.ui.screens.settings.fragment.SettingsFragment;
import com.obtenex.suspension_trainer.utils.AudioListener;
import com.obtenex.suspension_trainer.utils.DateTimeUtils;
import com.obtenex.suspension_trainer.utils.DetailsContext;
import com.obtenex.suspension_trainer.utils.FileUtils;
import com.obtenex.suspension_trainer.utils.ImageCacheListener;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.gson.Gson;

import io.reactivex.Observable;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class DataManager implements IDataManager {
    /**
     * Name of the local file that FileUtils reads and writes the app data under. getWorkoutAppData
     * and saveWorkoutAppData must use the same name, or a saved copy would never be read back.
     */
    private static final String APP_DATA_FILE_NAME = "workoutAppData";
    /**
     * Upper bound on the beats audio cards that getBeatsAudioCards returns. With fewer matching
     * cards all of them are returned; with this many or more, a random subset of exactly this size
     * is returned.
     */
    private static final int AUDIO_CARDS_LIMIT = 3;

    private final Context mContext;
    private final IMediaHelper mMediaHelper;
    private final IApiHelper mApiHelper;
    private final IPrefsHelper mPrefsHelper;
    private final ITrainerAudioHelper mTrainerAudioHelper;
    private final IUserDataHelper mUserHelper;
    private final ITrainingProgramHelper mTrainingProgramHelper;
    private final ICacheHelper mCacheHelper;
    private final IBeatsHelper mBeatsHelper;
    private final ICompletionHelper mCompletionHelper;
    private final IFilterParamHelper mFilterParamHelper;
    private final IContainerHelper mContainerHelper;
    /**
     * In-memory copy of the app data. It is null until it is loaded from the file or set by
     * saveWorkoutAppData. Several methods dereference it directly instead of going through the
     * lazy reload in getWorkoutAppData.
     */
    private Data mData;

    @Inject
    public DataManager(Context context,
                       IPrefsHelper prefsHelper,
                       ITrainingProgramHelper programHelper,
                       IMediaHelper mediaHelper,
                       IApiHelper apiHelper,
                       ITrainerAudioHelper audioHelper,
                       IUserDataHelper userHelper,
                       ICacheHelper cacheHelper,
                       IBeatsHelper beatsHelper,
                       ICompletionHelper completionHelper,
                       IFilterParamHelper filterParamHelper,
                       IContainerHelper containerHelper) {
        mContext = context;
        mTrainingProgramHelper = programHelper;
        mPrefsHelper = prefsHelper;
        mMediaHelper = mediaHelper;
        mApiHelper = apiHelper;
        mTrainerAudioHelper = audioHelper;
        mUserHelper = userHelper;
        mCacheHelper = cacheHelper;
        mBeatsHelper = beatsHelper;
        mCompletionHelper = completionHelper;
        mFilterParamHelper = filterParamHelper;
        mContainerHelper = containerHelper;

        // Runs after every field, including mContext, has been assigned, because the file load
        // needs the context. Loading here means the methods that read mData directly see the
        // stored copy without calling getWorkoutAppData first. These are hasBeats,
        // getOnboardingMaterial, getHomeScreenImages, shouldUpdate, playSampleAudio and
        // isAppDataPersisted.
        getWorkoutAppData();
    }

    /**
     * The settings accessors from here to isProgramSelected pass straight through to the prefs
     * helper, which owns the stored values. This class adds no defaults or checks on top of them.
     */
    @Override
    public void setPrefSettingsYoutube(boolean isYoutubeOn) {
        mPrefsHelper.setPrefSettingsYoutube(isYoutubeOn);
    }

    @Override
    public boolean getPrefSettingsYoutube() {
        return mPrefsHelper.getPrefSettingsYoutube();
    }

    @Override
    public boolean getPrefSettingsAudioOn() {
        return mPrefsHelper.getPrefSettingsAudioOn();
    }

    @Override
    public void setPrefSettingsAudio(boolean isAudioOn) {
        mPrefsHelper.setPrefSettingsAudio(isAudioOn);
    }

    @Override
    public void setPrefSettingsShowWarmUp(boolean isWarmUpOn) {
        mPrefsHelper.setPrefSettingsShowWarmUp(isWarmUpOn);
    }

    @Override
    public boolean getPrefSettingsShowWarmUp() {
        return mPrefsHelper.getPrefSettingsShowWarmUp();
    }

    @Override
    public void setPrefSettingsShowCooldown(boolean isCooldownOn) {
        mPrefsHelper.setPrefSettingsShowCooldown(isCooldownOn);
    }

    @Override
    public boolean getPrefSettingsShowCooldown() {
        return mPrefsHelper.getPrefSettingsShowCooldown();
    }

    @Override
    public void setPrefSettingsTrainer(int trainerId) {
        mPrefsHelper.setPrefSettingsTrainer(trainerId);
    }

    @Override
    public int getPrefSettingsTrainer() {
        return mPrefsHelper.getPrefSettingsTrainer();
    }

    @Override
    public void setPrefSettingsMusicVolume(float currentVolume) {
        mPrefsHelper.setPrefSettingsMusicVolume(currentVolume);
    }

    @Override
    public void setPrefSettingsVoiceoverVolume(float currentVolume) {
        mPrefsHelper.setPrefSettingsVoiceoverVolume(currentVolume);
    }

    @Override
    public float getPrefSettingsVoiceoverVolume() {
        return mPrefsHelper.getPrefSettingsVoiceoverVolume();
    }

    @Override
    public float getPrefSettingsMusicVolume() {
        return mPrefsHelper.getPrefSettingsMusicVolume();
    }

    @Override
    public void setPrefSettingsMusicOn(boolean isMusicOn) {
        mPrefsHelper.setPrefSettingsMusicOn(isMusicOn);
    }

    @Override
    public void setPrefSettingsVoiceoverOn(boolean isVoiceOn) {
        mPrefsHelper.setPrefSettingsVoiceoverOn(isVoiceOn);
    }

    @Override
    public boolean getPrefSettingsMusicOn() {
        return mPrefsHelper.getPrefSettingsMusicOn();
    }

    @Override
    public boolean getPrefSettingsExerciseLandscape() {
        return mPrefsHelper.getPrefSettingsExerciseLandscape();
    }

    @Override
    public void setPrefSettingsExerciseLandscape(boolean isLandscapeExercise) {
        mPrefsHelper.setPrefSettingsExerciseLandscape(isLandscapeExercise);
    }

    @Override
    public void setPrefSettingsPlayer(PlayerSelectionView.Player player) {
        mPrefsHelper.setPrefSettingsPlayer(player);
    }

    @Override
    public PlayerSelectionView.Player getPrefSettingsPlayer() {
        return mPrefsHelper.getPrefSettingsPlayer();
    }

    @Override
    public void setDifficulty(int difficulty) {
        mPrefsHelper.setDifficulty(difficulty);
    }

    @Override
    public int getDifficulty() {
        return mPrefsHelper.getDifficulty();
    }

    /**
     * Besides reading the stored week index, this pushes it into the training program helper.
     * Every caller that asks for the week index therefore also brings the helper's current week
     * back in line with the preference; getExerciseGroupExercises and isWorkoutDownloaded are
     * among those callers.
     */
    @Override
    public int getCurrentWeekIndex() {
        int currentWeekIndex = mPrefsHelper.getCurrentWeekIndex();
        mTrainingProgramHelper.setCurrentWeek(currentWeekIndex);
        return currentWeekIndex;
    }

    @Override
    public void setCurrentWeekIndex(int currentWeekIndex) {
        mPrefsHelper.setCurrentWeekIndex(currentWeekIndex);
    }

    @Override
    public int getCurrentWorkoutNum() {
        return mPrefsHelper.getCurrentWorkoutNum();
    }

    @Override
    public void setCurrentWorkoutNum(int currentWorkoutNum) {
        mPrefsHelper.setCurrentWorkoutNum(currentWorkoutNum);
    }

    @Override
    public void setIsUserSubscribed(boolean subscribed) {
        mPrefsHelper.setIsUserSubscribed(subscribed);
    }

    @Override
    public boolean getIsUserSubscribed() {
        return mPrefsHelper.getIsUserSubscribed();
    }

    @Override
    public void setIsUserLoggedIn(boolean loggedIn) {
        mPrefsHelper.setIsUserLoggedIn(loggedIn);
    }

    @Override
    public boolean getIsUserLoggedIn() {
        return mPrefsHelper.getIsUserLoggedIn();
    }

    /**
     * Takes a count of days while the getter returns a Date; the conversion between the two
     * happens in the prefs helper.
     */
    @Override
    public void setSubscriptionExpiryDate(int days) {
        mPrefsHelper.setSubscriptionExpiryDate(days);
    }

    @Override
    public Date getSubscriptionExpiryDate() {
        return mPrefsHelper.getSubscriptionExpiryDate();
    }

    @Override
    public boolean hasOnboarded() {
        return mPrefsHelper.hasOnboarded();
    }

    @Override
    public void setHasOnboarded(boolean onboarded) {
        mPrefsHelper.setHasOnboarded(onboarded);
    }

    @Override
    public void setSubscriptionPurchaseDate() {
        mPrefsHelper.setSubscriptionPurchaseDate();
    }

    @Override
    public boolean isNewPurchase(long purchaseTime) {
        return mPrefsHelper.isNewPurchase(purchaseTime);
    }

    @Override
    public int getAppVersionCode() {
        return mPrefsHelper.getAppVersionCode();
    }

    @Override
    public void setAppVersionCode(int code) {
        mPrefsHelper.setAppVersionCode(code);
    }

    @Override
    public String getBuildVersion() {
        return mPrefsHelper.getBuildVersion();
    }

    @Override
    public void setBuildVersion(String buildVersion) {
        mPrefsHelper.setBuildVersion(buildVersion);
    }

    @Override
    public void setCurrentTrainingProgramId(int trainingProgramId) {
        mPrefsHelper.setCurrentTrainingProgramId(trainingProgramId);
    }

    @Override
    public int getCurrentTrainingProgramId() {
        return mPrefsHelper.getCurrentTrainingProgramId();
    }

    @Override
    public void setCrossPromoEnabled(boolean enabled) {
        mPrefsHelper.setCrossPromoEnabled(enabled);
    }

    @Override
    public boolean getIsCrossPromoEnabled() {
        return mPrefsHelper.getIsCrossPromoEnabled();
    }

    @Override
    public void setCrossPromoCancelled(boolean cancelled) {
        mPrefsHelper.setCrossPromoCancelled(cancelled);
    }

    @Override
    public boolean getIsCrossPromoCancelled() {
        return mPrefsHelper.getIsCrossPromoCancelled();
    }

    @Override
    public void setCrossPromoUrl(String url) {
        mPrefsHelper.setCrossPromoUrl(url);
    }

    @Override
    public String getCrossPromoUrl() {
        return mPrefsHelper.getCrossPromoUrl();
    }

    @Override
    public void setShouldUpdateLibrary(boolean shouldUpdateLibrary) {
        mPrefsHelper.setShouldUpdateLibrary(shouldUpdateLibrary);
    }

    @Override
    public boolean getShouldUpdateLibrary() {
        return mPrefsHelper.getShouldUpdateLibrary();
    }

    @Override
    public boolean isProgramSelected() {
        return mPrefsHelper.isProgramSelected();
    }

    @Override
    public void setIsProgramSelected(boolean isProgramSelected) {
        mPrefsHelper.setIsProgramSelected(isProgramSelected);
    }

    /**
     * Reloads the saved current program into the helper in three cases: nothing is persisted, the
     * current week and workout resolve to no workout, or the unfiltered list (warm-up and
     * cool-down included) is empty. The conditions short-circuit, so the workout lookup runs only
     * once persistence is confirmed. The returned list is then filtered by the warm-up and
     * cool-down preferences.
     */
    @Override
    public List<ExerciseGroupExercise> getExerciseGroupExercises() {
        if (!mTrainingProgramHelper.isTrainingProgramPersisted()
                || getWorkout(getCurrentWeekIndex(), getCurrentWorkoutNum()) == null
                || mTrainingProgramHelper.getExerciseGroupExercises(true, true).isEmpty()) {
            mTrainingProgramHelper.getSavedTrainingProgram(getCurrentTrainingProgramId());
        }
        return mTrainingProgramHelper.getExerciseGroupExercises(getPrefSettingsShowWarmUp(), getPrefSettingsShowCooldown());
    }

    /**
     * A lighter check than the no-argument overload: only a missing current workout triggers a
     * reload, and the caller chooses which optional sections to include.
     */
    @Override
    public List<ExerciseGroupExercise> getExerciseGroupExercises(boolean includeWarmUp,
                                                                 boolean includeCoolDown) {
        if (getWorkout(getCurrentWeekIndex(), getCurrentWorkoutNum()) == null) {
            mTrainingProgramHelper.getSavedTrainingProgram(getCurrentTrainingProgramId());
        }
        return mTrainingProgramHelper.getExerciseGroupExercises(includeWarmUp, includeCoolDown);
    }

    /**
     * Works on the given workout instead of the current one. A null workout triggers a reload of
     * the current program, and the same workout argument is then passed on to the helper.
     */
    @Override
    public List<ExerciseGroupExercise> getExerciseGroupExercises(WorkoutInWeek workout,
                                                                 boolean includeWarmUp,
                                                                 boolean includeCoolDown) {
        if (workout == null) {
            mTrainingProgramHelper.getSavedTrainingProgram(getCurrentTrainingProgramId());
        }
        return mTrainingProgramHelper.getExerciseGroupExercises(workout, includeWarmUp, includeCoolDown);
    }

    @Override
    public List<ExerciseInfo> getExerciseInfos(int position, DetailsContext context) {
        return mTrainingProgramHelper.getExerciseInfos(position, context);
    }

    @Override
    public List<String> getWorkoutOverview() {
        return mTrainingProgramHelper.getWorkoutOverview();
    }

    @Override
    public void setCurrentWorkout(WorkoutInWeek currentWorkout) {
        mTrainingProgramHelper.setCurrentWorkout(currentWorkout);
    }

    @Override
    public List<WorkoutInWeek> getWorkouts() {
        return mTrainingProgramHelper.getWorkouts();
    }

    @Override
    public WorkoutInWeek getTempWorkout(int weekIndex, int workoutNum) {
        return mTrainingProgramHelper.getTempWorkout(weekIndex, workoutNum);
    }

    @Override
    public WorkoutInWeek getWorkout() {
        return mTrainingProgramHelper.getWorkout();
    }

    @Override
    public WorkoutInWeek getWorkout(int weekIndex, int workoutNum) {
        return mTrainingProgramHelper.getWorkout(weekIndex, workoutNum);
    }

    @Override
    public List<Week> getWeeks() {
        // An empty week list causes the current program's saved data to be loaded into the helper
        // before the weeks are read a second time.
        if (mTrainingProgramHelper.getWeeks().isEmpty()) {
            mTrainingProgramHelper.getSavedTrainingProgram(getCurrentTrainingProgramId());
        }
        return mTrainingProgramHelper.getWeeks();
    }

    @Override
    public void setCurrentWeek(int currentWeek) {
        setCurrentWeekIndex(currentWeek);
        mTrainingProgramHelper.setCurrentWeek(currentWeek);
    }

    @Override
    public Exercise getCurrentExercise() {
        return mTrainingProgramHelper.getCurrentExercise();
    }

    @Override
    public void setCurrentExercise(int exerciseNum) {
        mTrainingProgramHelper.setCurrentExercise(exerciseNum);
    }

    @Override
    public void clearCurrentExercise() {
        mTrainingProgramHelper.clearCurrentExercise();
    }

    @Override
    public ExerciseGroupExercise getCurrentGroupExercise() {
        return mTrainingProgramHelper.getCurrentGroupExercise();
    }

    @Override
    public boolean getIsExerciseRepeating(int exerciseNum) {
        return mTrainingProgramHelper.getIsExerciseRepeating(exerciseNum);
    }

    @Override
    public void saveWorkouts(WorkoutsCollection workoutsCollection) {
        mTrainingProgramHelper.saveWorkouts(workoutsCollection);
    }

    /**
     * Routes by id: the default program's id goes to the unkeyed save, and any other id goes to
     * the program-keyed save. saveExercises and saveLevels below use the same rule, so the default
     * program's data is stored without a key through these overloads.
     */
    @Override
    public void saveWorkouts(int trainingProgramId, WorkoutsCollection workoutsCollection) {
        if (trainingProgramId == getDefaultProgramId()) {
            mTrainingProgramHelper.saveWorkouts(workoutsCollection);
        } else {
            mTrainingProgramHelper.saveWorkouts(trainingProgramId, workoutsCollection);
        }
    }

    @Override
    public void saveExercises(ExercisesCollection exercisesCollection) {
        mTrainingProgramHelper.saveExercises(exercisesCollection);
    }

    @Override
    public void saveExercises(int trainingProgramId, ExercisesCollection exercisesCollection) {
        if (trainingProgramId == getDefaultProgramId()) {
            mTrainingProgramHelper.saveExercises(exercisesCollection);
        } else {
            mTrainingProgramHelper.saveExercises(trainingProgramId, exercisesCollection);
        }
    }

    @Override
    public void saveLevels(LevelsCollection levelsCollection) {
        mTrainingProgramHelper.saveLevels(levelsCollection);
    }

    @Override
    public void saveLevels(int trainingProgramId, LevelsCollection levelsCollection) {
        if (trainingProgramId == getDefaultProgramId()) {
            mTrainingProgramHelper.saveLevels(levelsCollection);
        } else {
            mTrainingProgramHelper.saveLevels(trainingProgramId, levelsCollection);
        }
    }

    /**
     * The current program id is written before isDefaultProgramId is asked. The check therefore
     * compares the newly saved program with the default, not the previous program. Saving a
     * program this way also makes it current; non-default programs go through the two-argument
     * overload.
     */
    @Override
    public void saveTrainingProgram(TrainingProgram trainingProgram) {
        setCurrentTrainingProgramId(trainingProgram.getId());
        if (isDefaultProgramId()) {
            mTrainingProgramHelper.saveTrainingProgram(trainingProgram);
        } else {
            saveTrainingProgram(false, trainingProgram);
        }
    }

    /**
     * Also makes this program current. The flag passed to the helper is recomputed from
     * isDefaultProgramId after that switch.
     */
    @Override
    public void saveTrainingProgram(boolean isDefault, TrainingProgram trainingProgram) {
        setCurrentTrainingProgramId(trainingProgram.getId());
        mTrainingProgramHelper.saveTrainingProgram(isDefaultProgramId(), trainingProgram);
    }

    /**
     * An id of 0 is handled like the default id and reads the unkeyed copy; any other id reads the
     * copy stored under that id. The current program id is not changed here.
     */
    @Override
    public TrainingProgram getSavedTrainingProgram() {
        int trainingProgramId = getCurrentTrainingProgramId();
        if (trainingProgramId == 0 || trainingProgramId == getDefaultProgramId()) {
            return mTrainingProgramHelper.getSavedTrainingProgram();
        } else {
            return mTrainingProgramHelper.getSavedTrainingProgram(trainingProgramId);
        }
    }

    /**
     * When a program is found, it becomes the current one, so later program-routed calls such as
     * getAudio or getLibraryFilters follow it. A null result leaves the current id as it was.
     */
    @Override
    public TrainingProgram getSavedTrainingProgram(int trainingProgramId) {
        TrainingProgram trainingProgram;
        if (trainingProgramId != getDefaultProgramId()) {
            trainingProgram = mTrainingProgramHelper.getSavedTrainingProgram(trainingProgramId);
        } else {
            trainingProgram = mTrainingProgramHelper.getSavedTrainingProgram();
        }
        if (trainingProgram != null) {
            setCurrentTrainingProgramId(trainingProgram.getId());
        }
        return trainingProgram;
    }

    @Override
    public boolean isTrainingProgramPersisted() {
        return mTrainingProgramHelper.isTrainingProgramPersisted();
    }

    @Override
    public boolean areLevelsPersisted() {
        return mTrainingProgramHelper.areLevelsPersisted();
    }

    @Override
    public boolean areWorkoutsPersisted() {
        return mTrainingProgramHelper.areWorkoutsPersisted();
    }

    @Override
    public boolean areExercisesPersisted() {
        return mTrainingProgramHelper.areExercisesPersisted();
    }

    @Override
    public boolean areHomeScreenImagesPersisted() {
        return mTrainingProgramHelper.areHomeScreenImagesPersisted();
    }

    @Override
    public int getStartWeek(int difficulty) {
        return mTrainingProgramHelper.getStartWeek(difficulty);
    }

    @Override
    public boolean getHasWarmup() {
        return mTrainingProgramHelper.getHasWarmup();
    }

    @Override
    public boolean getHasCooldown() {
        return mTrainingProgramHelper.getHasCooldown();
    }

    @Override
    public List<String> getExerciseGifs() {
        return mTrainingProgramHelper.getExerciseGifs();
    }

    @Override
    public String getTitle() {
        return mTrainingProgramHelper.getTitle();
    }

    @Override
    public void saveHomeScreenImages(int trainingProgramId, HomeScreenImageCollection homeScreenImageCollection) {
        mTrainingProgramHelper.saveHomeScreenImages(trainingProgramId, homeScreenImageCollection);
    }

    @Override
    public HomeScreenImageCollection getHomeScreenImages(int trainingProgramId) {
        return mTrainingProgramHelper.getHomeScreenImages(trainingProgramId);
    }

    /**
     * Plays only while audio is enabled, and at the stored voiceover volume.
     */
    @Override
    public void playCountdownAudio(int count, float volume) {
        if (getPrefSettingsAudioOn()) {
            mMediaHelper.playCountdownAudio(count, getPrefSettingsVoiceoverVolume());
        }
    }

    /**
     * Queues four clips in this order: the BEGIN phrase, then the number clips 1, 2 and 3. With
     * audio off, nothing is loaded and the listener is told at once that countdown audio is ready,
     * so the caller moves on either way.
     */
    @Override
    public void setCountdownAudio(ExerciseAudioListener listener) {
        if (getPrefSettingsAudioOn()) {
            List<String> countdownAudio = new ArrayList<>();
            countdownAudio.add(mTrainerAudioHelper.getPhraseAudio(TrainerAudio.PhraseType.BEGIN));
            for (int i = 1; i < 4; i++) {
                countdownAudio.add(mTrainerAudioHelper.getNumberAudio(i));
            }
            loadCountdownAudio(countdownAudio, listener);
        } else {
            listener.onCountdownAudioReady();
        }
    }

    @Override
    public void prepareExerciseAudio(int exerciseNum, ExerciseAudioListener exerciseAudioListener) {
        mMediaHelper.prepareExerciseAudio(exerciseNum, exerciseAudioListener);
    }

    @Override
    public void loadCountdownAudio(List<String> audios, ExerciseAudioListener exerciseAudioListener) {
        mMediaHelper.loadCountdownAudio(audios, exerciseAudioListener);
    }

    @Override
    public void stopAudio() {
        if (getPrefSettingsAudioOn()) {
            mMediaHelper.stopAudio();
        }
    }

    @Override
    public void playSwitchAudio() {
        playSingleAudio(getPhraseAudio(TrainerAudio.PhraseType.SWITCH), getPrefSettingsVoiceoverVolume());
    }

    /**
     * Builds the spoken sequence REST, the number clip for seconds, then SECONDS. For 30 that
     * gives three URLs: the rest phrase, the clip for 30 and the seconds phrase. With audio off,
     * the listener's onAudioSet fires at once instead.
     */
    @Override
    public void loadRestAudio(int seconds, AudioListener audioListener) {
        if (getPrefSettingsAudioOn()) {
            List<String> restAudioUrls = new ArrayList<>();
            restAudioUrls.add(getPhraseAudio(TrainerAudio.PhraseType.REST));
            restAudioUrls.add(getNumberAudio(seconds));
            restAudioUrls.add(getPhraseAudio(TrainerAudio.PhraseType.SECONDS));
            setRestAudio(audioListener, restAudioUrls, getPrefSettingsVoiceoverVolume());
        } else {
            audioListener.onAudioSet();
        }
    }

    @Override
    public void playRestAudio() {
        playRestAudio(getPrefSettingsVoiceoverVolume());
    }

    @Override
    public void clearRestAudio() {
        mMediaHelper.clearRestAudio();
    }

    @Override
    public void setRestAudio(AudioListener audioListener, List<String> urls, float voiceoverVolume) {
        mMediaHelper.setRestAudio(audioListener, urls, voiceoverVolume);
    }

    @Override
    public void playRestAudio(float volume) {
        mMediaHelper.playRestAudio(volume);
    }

    /**
     * Exercise audio plays only while audio is enabled, using the volume argument as given.
     */
    @Override
    public void playExerciseAudio(int position, float volume) {
        if (getPrefSettingsAudioOn()) {
            mMediaHelper.playExerciseAudio(position, volume);
        }
    }

    /**
     * Clears earlier workout media first so that the new entries start again from an empty set. It
     * then adds one directive list per exercise in list order, and calls onAudioSet once the loop
     * has queued them all.
     */
    @Override
    public void loadWorkoutMedia(AudioListener audioListener) {
        clearWorkoutMedia();
        // Uses the same warm-up and cool-down filter as resetExerciseAudio and
        // loadTransitionAudio, which address exercises by position in this list. Changing the
        // filter in only one of these places would make a position point at a different exercise.
        List<ExerciseGroupExercise> groupExercises = getExerciseGroupExercises(getPrefSettingsShowWarmUp(), getPrefSettingsShowCooldown());
        for (int i = 0; i < groupExercises.size(); i++) {
            ExerciseGroupExercise groupExercise = groupExercises.get(i);
            // isRepeats serves as the transition flag, so repeating exercises get doubled counts
            // and the switch cue.
            addExerciseMedia(getDirectiveUrls(groupExercise, groupExercise.isRepeats()), audioListener, getPrefSettingsVoiceoverVolume());
        }
        audioListener.onAudioSet();
    }

    /**
     * Shorthand that always includes the switch cue for transition exercises.
     */
    private List<String> getDirectiveUrls(ExerciseGroupExercise groupExercise, boolean isTransition) {
        return getDirectiveUrls(groupExercise, isTransition, true);
    }

    /**
     * Every list starts with the DO_FOR phrase. Timer exercises then speak minutes and seconds,
     * tap exercises speak reps, and any other transition type leaves DO_FOR alone. For a
     * transition the spoken total is doubled. When includeSwitchAudio is set, a switch phrase and
     * the one-side amount follow.
     */
    @Override
    public List<String> getDirectiveUrls(ExerciseGroupExercise groupExercise,
                                         boolean isTransition, boolean includeSwitchAudio) {
        List<String> directives = new ArrayList<>();
        directives.add(getPhraseAudio(TrainerAudio.PhraseType.DO_FOR));
        if (groupExercise.getTransitionType() == ExerciseGroupExercise.TransitionType.TIMER) {
            int minutes = groupExercise.getTimerMinutes();
            int seconds = groupExercise.getTimerSeconds();
            // Doubling 45 s gives 90 s, which carries to 1 min 30 s. For seconds from 0 to 59 the
            // doubled value is at most 118, so a single one-minute carry always brings seconds
            // back below 60.
            if (isTransition) {
                minutes *= 2;
                seconds *= 2;
                if (seconds >= 60) {
                    minutes += 1;
                    seconds = seconds % 60;
                }
            }

            addDirective(directives, minutes, seconds);
            // For a 45 s timer this adds SWITCH_AFTER_TIME, 45, SECONDS after DO_FOR, 1, MINUTE,
            // 30, SECONDS. It uses the undoubled timer values read again from the exercise.
            if (isTransition && includeSwitchAudio) {
                directives.add(getPhraseAudio(TrainerAudio.PhraseType.SWITCH_AFTER_TIME));
                addDirective(directives, groupExercise.getTimerMinutes(), groupExercise.getTimerSeconds());
            }
        } else if (groupExercise.getTransitionType() == ExerciseGroupExercise.TransitionType.TAP) {
            int numReps = groupExercise.getNumReps();
            // For 10 reps, a transition yields DO_FOR, 20, REPS and, with switch audio,
            // SWITCH_AFTER_TAP, 10, REPS.
            if (isTransition) {
                numReps *= 2;
            }

            addDirective(directives, numReps);
            if (isTransition && includeSwitchAudio) {
                directives.add(getPhraseAudio(TrainerAudio.PhraseType.SWITCH_AFTER_TAP));
                addDirective(directives, groupExercise.getNumReps());
            }
        }
        return directives;
    }

    /**
     * Zero parts are skipped, so 0 min 30 s speaks only the seconds pair and 0 min 0 s adds
     * nothing. Exactly 1 minute picks the singular MINUTE phrase. Seconds use the plural SECONDS
     * phrase even for a value of 1.
     */
    private void addDirective(List<String> directives, int minutes, int seconds) {
        if (minutes != 0) {
            directives.add(getNumberAudio(minutes));
            directives.add(getPhraseAudio(minutes > 1
                    ? TrainerAudio.PhraseType.MINUTES
                    : TrainerAudio.PhraseType.MINUTE));
        }

        if (seconds != 0) {
            directives.add(getNumberAudio(seconds));
            directives.add(getPhraseAudio(TrainerAudio.PhraseType.SECONDS));
        }
    }

    /**
     * Zero reps add nothing. A count of 1 uses the singular REP phrase; counts above 1 use REPS.
     */
    private void addDirective(List<String> directives, int numReps) {
        if (numReps != 0) {
            directives.add(getNumberAudio(numReps));
            directives.add(getPhraseAudio(numReps > 1
                    ? TrainerAudio.PhraseType.REPS
                    : TrainerAudio.PhraseType.REP));
        }
    }

    @Override
    public void resetExerciseAudio(int position, List<String> directiveUrls) {
        mMediaHelper.resetExerciseAudio(position, directiveUrls);
    }

    /**
     * Rebuilds the directives for one position of the preference-filtered list. The position must
     * lie inside that list, or List.get throws IndexOutOfBoundsException.
     */
    @Override
    public void resetExerciseAudio(int position) {
        List<ExerciseGroupExercise> groupExercises = getExerciseGroupExercises(getPrefSettingsShowWarmUp(), getPrefSettingsShowCooldown());
        ExerciseGroupExercise groupExercise = groupExercises.get(position);
        resetExerciseAudio(position, getDirectiveUrls(groupExercise, groupExercise.isRepeats()));
    }

    @Override
    public Exercise getExercise(int exerciseId) {
        return mTrainingProgramHelper.getExercise(exerciseId);
    }

    @Override
    public void addExerciseMedia(List<String> directiveUrls, AudioListener audioListener, float voiceoverVolume) {
        mMediaHelper.addExerciseMedia(directiveUrls, audioListener, voiceoverVolume);
    }

    @Override
    public void clearWorkoutMedia() {
        mMediaHelper.clearWorkoutMedia();
    }

    /**
     * Builds the spoken intro for the exercise at position: a lead phrase chosen by screen type,
     * the exercise's name clip, then its directives without the switch cue. FIRST maps to
     * FIRST_UP, LAST maps to LAST_UP, and every other type falls to NEXT_UP.
     */
    @Override
    public void loadTransitionAudio(TransitionScreenType type, int position, AudioListener audioListener) {
        List<ExerciseGroupExercise> groupExercises = getExerciseGroupExercises(getPrefSettingsShowWarmUp(), getPrefSettingsShowCooldown());
        ExerciseGroupExercise groupExercise = groupExercises.get(position);
        List<String> audioUrls = new ArrayList<>();
        String nextUpAudio;
        switch (type) {
            case FIRST:
                nextUpAudio = getPhraseAudio(TrainerAudio.PhraseType.FIRST_UP);
                break;
            case LAST:
                nextUpAudio = getPhraseAudio(TrainerAudio.PhraseType.LAST_UP);
                break;
            default:
                nextUpAudio = getPhraseAudio(TrainerAudio.PhraseType.NEXT_UP);
                break;
        }
        audioUrls.add(nextUpAudio);
        audioUrls.add(getExerciseNameAudio(groupExercise.getExerciseId()));
        audioUrls.addAll(getDirectiveUrls(groupExercise, groupExercise.isRepeats(), false));
        setTransitionAudio(audioListener, audioUrls, getPrefSettingsVoiceoverVolume());
    }

    @Override
    public void setTransitionAudio(AudioListener audioListener, List<String> audioUrls, float voiceoverVolume) {
        mMediaHelper.setTransitionAudio(audioListener, audioUrls, voiceoverVolume);
    }

    @Override
    public void playTransitionAudio(float volume) {
        mMediaHelper.playTransitionAudio(volume);
    }

    @Override
    public void clearTransitionAudio() {
        mMediaHelper.clearTransitionAudio();
    }

    /**
     * Speaks a single number clip, for example the clip for 5 when five seconds remain, at the
     * voiceover volume.
     */
    @Override
    public void playRemainingAudio(int seconds) {
        playSingleAudio(getNumberAudio(seconds), getPrefSettingsVoiceoverVolume());
    }

    @Override
    public void playSingleAudio(String url, float volume) {
        mMediaHelper.playSingleAudio(url, volume);
    }

    @Override
    public void playSingleAudio(String url, float volume, SettingsFragment.SampleAudioListener sampleAudioListener) {
        mMediaHelper.playSingleAudio(url, volume, sampleAudioListener);
    }

    /**
     * trainerId is a one-based index into the trainer list of mData, so trainer 1 is element 0.
     * Math.random() times the size, truncated, gives an index from 0 to size minus 1. With three
     * clips, a draw of 0.7 gives 2.1, so clip index 2 plays.
     */
    @Override
    public void playSampleAudio(int trainerId, SettingsFragment.SampleAudioListener sampleAudioListener) {
        List<Trainer.SampleAudio> sampleAudios = new ArrayList<>();
        sampleAudios.addAll(mData.getTrainers().get(trainerId - 1).getSampleAudios());
        playSingleAudio(sampleAudios.get((int) (Math.random() * sampleAudios.size())).getClipUrl(), getPrefSettingsVoiceoverVolume(), sampleAudioListener);
    }

    @Override
    public Observable<Data> getData(boolean isFreeApp) {
        return mApiHelper.getData(isFreeApp);
    }

    /**
     * For the default program the audio is fetched by app id. Otherwise the appId argument is not
     * used, and the request targets the training_programs domain with the current program id.
     * getLevelsCollection, getWorkoutsCollection and getExercisesCollection below route the same
     * way.
     */
    @Override
    public Observable<TrainerAudio> getAudio(int appId, int trainerId) {
        if (isDefaultProgramId()) {
            return mApiHelper.getAudio(appId, trainerId);
        } else {
            return mApiHelper.getAudio("training_programs", getCurrentTrainingProgramId(), trainerId);
        }
    }

    @Override
    public Observable<LevelsCollection> getLevelsCollection(int appId) {
        if (isDefaultProgramId()) {
            return mApiHelper.getLevelsCollection(appId);
        } else {
            return mApiHelper.getLevelsCollection("training_programs", getCurrentTrainingProgramId());
        }
    }

    @Override
    public Observable<WorkoutsCollection> getWorkoutsCollection(int appId) {
        if (isDefaultProgramId()) {
            return mApiHelper.getWorkoutsCollection(appId);
        } else {
            return mApiHelper.getWorkoutsCollection("training_programs", getCurrentTrainingProgramId());
        }
    }

    @Override
    public Observable<ExercisesCollection> getExercisesCollection(int appId) {
        if (isDefaultProgramId()) {
            return mApiHelper.getExercisesCollection(appId);
        } else {
            return mApiHelper.getExercisesCollection("training_programs", getCurrentTrainingProgramId());
        }
    }

    /**
     * These explicit-domain variants skip the default-program check and send exactly what the
     * caller passes.
     */
    @Override
    public Observable<TrainerAudio> getAudio(String domain, int id, int trainerId) {
        return mApiHelper.getAudio(domain, id, trainerId);
    }

    @Override
    public Observable<LevelsCollection> getLevelsCollection(String domain, int id) {
        return mApiHelper.getLevelsCollection(domain, id);
    }

    @Override
    public Observable<WorkoutsCollection> getWorkoutsCollection(String domain, int id) {
        return mApiHelper.getWorkoutsCollection(domain, id);
    }

    @Override
    public Observable<ExercisesCollection> getExercisesCollection(String domain, int id) {
        return mApiHelper.getExercisesCollection(domain, id);
    }

    /**
     * Each API method from here on returns the helper's Observable unchanged; when the request
     * runs depends on the helper and the subscriber.
     */
    @Override
    public Observable<UserResponse> registerUser(User user) {
        return mApiHelper.registerUser(user);
    }

    @Override
    public Observable<UserResponse> loginUser(User user) {
        return mApiHelper.loginUser(user);
    }

    @Override
    public Observable<UserResponse> checkSubscription(String phoneNumber) {
        return mApiHelper.checkSubscription(phoneNumber);
    }

    @Override
    public Observable<UserResponse> checkSubscription(String phoneNumber, User.DeviceIdRequest deviceIdRequest) {
        return mApiHelper.checkSubscription(phoneNumber, deviceIdRequest);
    }

    @Override
    public Observable<Discovery> getDiscoveryApps() {
        return mApiHelper.getDiscoveryApps();
    }

    @Override
    public Observable<SimpleResponse> resetPassword(User user) {
        return mApiHelper.resetPassword(user);
    }

    @Override
    public Observable<Data> getLastUpdated(String appId) {
        return mApiHelper.getLastUpdated(appId);
    }

    @Override
    public Observable<UserResponse> updatePurchase(String phoneNumber, User user) {
        return mApiHelper.updatePurchase(phoneNumber, user);
    }

    @Override
    public Observable<AudioWorkouts> getAudioWorkouts(String categoryId) {
        return mApiHelper.getAudioWorkouts(categoryId);
    }

    @Override
    public Observable<AudioExerciseContainer> getAudioExercise(String audioWorkoutId, String categoryId) {
        return mApiHelper.getAudioExercise(audioWorkoutId, categoryId);
    }

    @Override
    public Observable<ExercisesCollection> getLibraryExercises(FilterList filterList) {
        return mApiHelper.getLibraryExercises(filterList);
    }

    @Override
    public Observable<CrossPromo> getCrossPromoStatus(int appId) {
        return mApiHelper.getCrossPromoStatus(appId);
    }

    @Override
    public Observable<Data.WorkoutApp> getHomeScreenImageCollection(int programId) {
        return mApiHelper.getHomeScreenImageCollection(programId);
    }

    @Override
    public Observable<Data.FilterCollection> getFilterCollection(int programId) {
        return mApiHelper.getFilterCollection(programId);
    }

    /**
     * Clip URLs for names, numbers and phrases are resolved by the trainer audio helper; this
     * class only arranges them into sequences.
     */
    @Override
    public String getExerciseNameAudio(int exerciseId) {
        return mTrainerAudioHelper.getExerciseNameAudio(exerciseId);
    }

    @Override
    public String getNumberAudio(int number) {
        return mTrainerAudioHelper.getNumberAudio(number);
    }

    @Override
    public String getPhraseAudio(TrainerAudio.PhraseType phraseType) {
        return mTrainerAudioHelper.getPhraseAudio(phraseType);
    }

    @Override
    public List<String> getAllPhraseAudio(TrainerAudio.PhraseType phraseType) {
        return mTrainerAudioHelper.getAllPhraseAudio(phraseType);
    }

    /**
     * Collects every variant of the fixed phrases, plus the number clips 1 to 3 that the countdown
     * uses. isWorkoutDownloaded requires each of these URLs to be in the audio cache before it
     * calls a workout downloaded.
     */
    @Override
    public List<String> getAllPhraseAudioUrls() {
        List<String> allPhraseAudioUrls = new ArrayList<>();
        allPhraseAudioUrls.addAll(getAllPhraseAudio(TrainerAudio.PhraseType.REST));
        allPhraseAudioUrls.addAll(getAllPhraseAudio(TrainerAudio.PhraseType.FIRST_UP));
        allPhraseAudioUrls.addAll(getAllPhraseAudio(TrainerAudio.PhraseType.SWITCH));
        allPhraseAudioUrls.addAll(getAllPhraseAudio(TrainerAudio.PhraseType.LAST_UP));
        for (int i = 1; i < 4; i++) {
            allPhraseAudioUrls.add(getNumberAudio(i));
        }
        allPhraseAudioUrls.addAll(getAllPhraseAudio(TrainerAudio.PhraseType.REPS));
        allPhraseAudioUrls.addAll(getAllPhraseAudio(TrainerAudio.PhraseType.BEGIN));
        return allPhraseAudioUrls;
    }

    @Override
    public boolean isTrainerAudioPersisted(int trainerId) {
        return mTrainerAudioHelper.isTrainerAudioPersisted(trainerId);
    }

    /**
     * Default-program audio is stored by trainer alone, while other programs store it under both
     * program id and trainer id. getSavedTrainerAudio reads back with the same split, so switching
     * programs changes which copy is read.
     */
    @Override
    public void saveTrainerAudio(int trainerId, TrainerAudio audio) {
        if (isDefaultProgramId()) {
            mTrainerAudioHelper.saveTrainerAudio(trainerId, audio);
        } else {
            mTrainerAudioHelper.saveTrainerAudio(getCurrentTrainingProgramId(), trainerId, audio);
        }
    }

    @Override
    public TrainerAudio getSavedTrainerAudio(int trainerId) {
        if (isDefaultProgramId()) {
            return mTrainerAudioHelper.getSavedTrainerAudio(trainerId);
        } else {
            return mTrainerAudioHelper.getSavedTrainerAudio(getCurrentTrainingProgramId(), trainerId);
        }
    }

    @Override
    public void saveTrainerAudio(int trainingProgramId, int trainerId, TrainerAudio audio) {
        mTrainerAudioHelper.saveTrainerAudio(trainingProgramId, trainerId, audio);
    }

    @Override
    public TrainerAudio getSavedTrainerAudio(int trainingProgramId, int trainerId) {
        return mTrainerAudioHelper.getSavedTrainerAudio(trainingProgramId, trainerId);
    }

    @Override
    public void saveAuthToken(AuthToken authToken) {
        mUserHelper.saveAuthToken(authToken);
    }

    @Override
    public AuthToken getAuthToken() {
        return mUserHelper.getAuthToken();
    }

    /**
     * Copies the subscription days remaining into preferences before handing the user to the user
     * helper, so getSubscriptionExpiryDate follows the most recently saved user.
     */
    @Override
    public void saveUserData(User user) {
        mPrefsHelper.setSubscriptionExpiryDate(user.getSubscriptionDaysRemaining());
        mUserHelper.saveUserData(user);
    }

    @Override
    public User getUserData() {
        return mUserHelper.getUserData();
    }

    @Override
    public void isInImageCache(String imageUrl, DataSubscriber<Boolean> subscriber) {
        mCacheHelper.isInImageCache(imageUrl, subscriber);
    }

    @Override
    public void cacheImage(String url, RequestListener listener) {
        mCacheHelper.cacheImage(url, listener);
    }

    @Override
    public void getImages(List<String> imageUrls, ImageCacheListener imageCacheListener) {
        mCacheHelper.getImages(imageUrls, imageCacheListener);
    }

    @Override
    public boolean isAudioCached(String url) {
        return mCacheHelper.isAudioCached(url);
    }

    @Override
    public void cacheAudio(String audioUrl, CacheListener listener) {
        mCacheHelper.cacheAudio(audioUrl, listener);
    }

    @Override
    public void removeCacheListener(CacheListener listener) {
        mCacheHelper.removeCacheListener(listener);
    }

    @Override
    public void removeCacheListener(CacheListener listener, String url) {
        mCacheHelper.removeCacheListener(listener, url);
    }

    /**
     * The download list is keyed by program id, week index and workout number together. All three
     * must match for a workout to count as downloading.
     */
    @Override
    public boolean isDownloading(int trainingProgramId, int currentWeekIndex, int currentWorkoutNum) {
        return mCacheHelper.isDownloading(trainingProgramId, currentWeekIndex, currentWorkoutNum);
    }

    @Override
    public void updateDownloadList(int trainingProgramId, int currentWeekIndex, int currentWorkoutNum) {
        mCacheHelper.updateDownloadList(trainingProgramId, currentWeekIndex, currentWorkoutNum);
    }

    @Override
    public void clearDownloadFromList(int trainingProgramId, int currentWeekIndex, int currentWorkoutNum) {
        mCacheHelper.clearDownloadFromList(trainingProgramId, currentWeekIndex, currentWorkoutNum);
    }

    /**
     * Fills in the current program and week. Because getCurrentWeekIndex is called, the helper's
     * current week is also resynced as a side effect.
     */
    @Override
    public boolean isDownloadingCurrentWorkout(int workoutNum) {
        return isDownloading(getCurrentTrainingProgramId(), getCurrentWeekIndex(), workoutNum);
    }

    /**
     * Only cards belonging to the given audio collection are considered. A BEG user gets every
     * card not marked ADV, an INT user only INT cards, and an ADV user every card not marked BEG.
     * The cards are read through getWorkoutAppData, so the lazy file load applies.
     */
    @Override
    public List<BeatsAudioCard> getBeatsAudioCards(@NonNull SkillLevel userSkillLevel, int audioCollectionId) {
        List<BeatsAudioCard> pagerAudioCards, taggedAudioCards = new ArrayList<>();
        List<BeatsAudioCard> audioCards = getWorkoutAppData().getWorkoutApp().getAudioCards();
        for (BeatsAudioCard audioCard : audioCards) {
            if (audioCard.getAudioCollectionId() == audioCollectionId) {
                switch (userSkillLevel) {
                    case BEG:
                        if (audioCard.getSkillLevel() != SkillLevel.ADV) {
                            taggedAudioCards.add(audioCard);
                        }
                        break;
                    case INT:
                        if (audioCard.getSkillLevel() == SkillLevel.INT) {
                            taggedAudioCards.add(audioCard);
                        }
                        break;
                    case ADV:
                        if (audioCard.getSkillLevel() != SkillLevel.BEG) {
                            taggedAudioCards.add(audioCard);
                        }
                        break;
                }
            }
        }
        // Fewer than AUDIO_CARDS_LIMIT matches returns all of them in list order. With 5 matches,
        // 3 are drawn at random.
        if (taggedAudioCards.size() < AUDIO_CARDS_LIMIT) {
            pagerAudioCards = taggedAudioCards;
        } else {
            pagerAudioCards = pickNRandom(taggedAudioCards, AUDIO_CARDS_LIMIT);
        }
        return pagerAudioCards;
    }

    /**
     * Shuffles a LinkedList copy so the caller's list keeps its order, then returns the first n
     * elements of the copy as a subList view. n must not exceed the list size; getBeatsAudioCards
     * calls this only when the size is at least n.
     */
    private static List<BeatsAudioCard> pickNRandom(List<BeatsAudioCard> lst, int n) {
        List<BeatsAudioCard> copy = new LinkedList<>(lst);
        Collections.shuffle(copy);
        return copy.subList(0, n);
    }

    @Override
    public List<BeatsCategory> getBeatsCategories() {
        return getWorkoutAppData().getWorkoutApp().getBeatsCategories();
    }

    /**
     * Looks up the collection by passing audioCollectionId to get on the collections held in the
     * app data.
     */
    @Override
    public Data.AudioCollection getAudioCollection(int audioCollectionId) {
        return getWorkoutAppData().getWorkoutApp().getAudioCollections().get(audioCollectionId);
    }

    @Override
    public AudioWorkout getAudioWorkout(int audioWorkoutId) {
        return mBeatsHelper.getAudioWorkout(audioWorkoutId);
    }

    @Override
    public void saveAudioWorkout(AudioWorkout audioWorkout) {
        mBeatsHelper.saveAudioWorkout(audioWorkout);
    }

    @Override
    public AudioWorkouts getAudioWorkouts() {
        return mBeatsHelper.getAudioWorkouts();
    }

    @Override
    public void saveAudioWorkouts(AudioWorkouts audioWorkouts) {
        mBeatsHelper.saveAudioWorkouts(audioWorkouts);
    }

    @Override
    public AudioWorkout getCurrentAudioWorkout() {
        return mBeatsHelper.getCurrentAudioWorkout();
    }

    @Override
    public List<String> getCurrentAudioWorkoutImages() {
        return mBeatsHelper.getCurrentAudioWorkoutImages();
    }

    /**
     * True only when app data is loaded and holds at least one audio card. It reads mData
     * directly, without the file fallback.
     */
    @Override
    public boolean hasBeats() {
        return mData != null && mData.getWorkoutApp().getAudioCards() != null && !mData.getWorkoutApp().getAudioCards().isEmpty();
    }

    @Override
    public void initializeExerciseCompletionMap(int programId, int weekNum, int workoutNum, int workoutId) {
        mCompletionHelper.initializeExerciseCompletionMap(programId, weekNum, workoutNum, workoutId);
    }

    /**
     * Keys the completion map by current program id, week index, workout number and the current
     * workout's id; getWorkout must return a workout here.
     */
    @Override
    public void initializeCurrentExerciseCompletionMap() {
        initializeExerciseCompletionMap(getCurrentTrainingProgramId(), getCurrentWeekIndex(), getCurrentWorkoutNum(), getWorkout().getId());
    }

    /**
     * The map is set up lazily for the current workout on the first query, so callers need not
     * initialise it before asking. setExerciseCompletionState relies on the map already being
     * initialised.
     */
    @Override
    public boolean isExerciseCompleted(int exerciseIndex, int exerciseId) {
        if (!isMapInitialized()) {
            initializeCurrentExerciseCompletionMap();
        }
        return mCompletionHelper.isExerciseCompleted(exerciseIndex, exerciseId);
    }

    @Override
    public void setExerciseCompletionState(int exerciseIndex, int exerciseId, boolean completed) {
        mCompletionHelper.setExerciseCompletionState(exerciseIndex, exerciseId, completed);
    }

    /**
     * Resolves the exercise id from the preference-filtered list. exerciseIndex therefore counts
     * warm-up and cool-down entries only when those settings are on.
     */
    @Override
    public void setExerciseCompletionState(int exerciseIndex, boolean completed) {
        setExerciseCompletionState(exerciseIndex, getExerciseGroupExercises().get(exerciseIndex).getExerciseId(), completed);
    }

    @Override
    public boolean isMapInitialized() {
        return mCompletionHelper.isMapInitialized();
    }

    /**
     * True when filters exist and at least one of equipment, categories, people or skill levels is
     * non-empty.
     */
    @Override
    public boolean hasLibraryFilters() {
        Data.FilterCollection libraryFilters = getLibraryFilters();
        return libraryFilters != null && (!libraryFilters.getEquipment().isEmpty()
                || !libraryFilters.getCategories().isEmpty()
                || !libraryFilters.getPeople().isEmpty()
                || !libraryFilters.getSkillLevels().isEmpty());
    }

    /**
     * The default program takes its filters from app data; any other program uses the collection
     * saved for the current program id.
     */
    @Override
    public Data.FilterCollection getLibraryFilters() {
        return isDefaultProgramId()
                ? getWorkoutAppData().getWorkoutApp().getLibraryFilters()
                : getSavedFilterCollection(getCurrentTrainingProgramId());
    }

    /**
     * Replaces the helper's filter list with a fresh one built from the library filters when they
     * exist. Otherwise the previous list stays and is returned as it is.
     */
    @Override
    public FilterList setNewFilterList() {
        if (getLibraryFilters() != null) {
            setFilterList(new FilterList(getLibraryFilters()));
        }
        return getFilterList();
    }

    @Override
    public void setFilterList(FilterList filterList) {
        mFilterParamHelper.setFilterList(filterList);
    }

    @Override
    public void updateFilter(int filterId, Data.FilterType filterType) {
        mFilterParamHelper.updateFilter(filterId, filterType);
    }

    @Override
    public boolean isFilterSelected(int filterId, Data.FilterType filterType) {
        return mFilterParamHelper.isFilterSelected(filterId, filterType);
    }

    @Override
    public void saveFilterList(int trainingProgramId) {
        mFilterParamHelper.saveFilterList(trainingProgramId);
    }

    @Override
    public FilterList getFilterList() {
        return mFilterParamHelper.getFilterList();
    }

    @Override
    public FilterList getSavedFilterList(int trainingProgramId) {
        return mFilterParamHelper.getSavedFilterList(trainingProgramId);
    }

    @Override
    public boolean isLastFilter(int filterId, Data.FilterType filterType) {
        return mFilterParamHelper.isLastFilter(filterId, filterType);
    }

    /**
     * The branch depends on whether the current program is the default, not on programId. Asking
     * for another program's filters while on the default therefore returns the app-level filters.
     */
    @Override
    public Data.FilterCollection getSavedFilterCollection(int programId) {
        return isDefaultProgramId()
                ? getWorkoutAppData().getWorkoutApp().getLibraryFilters()
                : mFilterParamHelper.getSavedFilterCollection(programId);
    }

    /**
     * Default-program filters come from app data, so only non-default programs are stored here;
     * for the default program this call does nothing.
     */
    @Override
    public void saveFilterCollection(int programId, Data.FilterCollection filterCollection) {
        if (!isDefaultProgramId()) {
            mFilterParamHelper.saveFilterCollection(programId, filterCollection);
        }
    }

    /**
     * Puts the default program at index 0 when the helper's list does not already start with it.
     * It reads element 0, so it needs a non-empty list, and it inserts into the list object the
     * helper returned.
     */
    @Override
    public List<TrainingProgram> getContainerPrograms() {
        List<TrainingProgram> trainingPrograms = mContainerHelper.getContainerPrograms();
        if (trainingPrograms.get(0).getId() != getDefaultProgramId()) {
            trainingPrograms.add(0, getWorkoutAppData().getWorkoutApp().getTrainingProgram());
        }
        return trainingPrograms;
    }

    @Override
    public List<Integer> getCategoryChanges() {
        return mContainerHelper.getCategoryChanges();
    }

    /**
     * Updates the in-memory copy before writing the file, so readers see the new data at once. If
     * the data carries a training program, it goes through saveTrainingProgram. Since mData
     * already holds the new data, that program counts as the default, so it is stored unkeyed and
     * becomes the current program.
     */
    @Override
    public void saveWorkoutAppData(Data workoutAppData) {
        mData = workoutAppData;
        FileUtils.saveData(mContext, APP_DATA_FILE_NAME, workoutAppData);
        if (workoutAppData.getWorkoutApp().getTrainingProgram() != null) {
            saveTrainingProgram(workoutAppData.getWorkoutApp().getTrainingProgram());
        }
    }

    /**
     * Reads the file only while mData is null. Once it is set, later calls return the cached
     * object even if the file changes.
     */
    @Override
    public Data getWorkoutAppData() {
        if (mData == null) {
            mData = FileUtils.getSavedData(mContext, APP_DATA_FILE_NAME, Data.class);
        }
        return mData;
    }

    /**
     * Counts app data as present only when the paywall media collection is set. A missing
     * collection is reported to Crashlytics together with the whole data object serialised by
     * Gson.
     */
    @Override
    public boolean isAppDataPersisted() {
        boolean persisted = mData != null && mData.getWorkoutApp() != null && mData.getWorkoutApp().getPaywallMediaCollection() != null;
        if (!persisted) {
            Crashlytics.logException(new Throwable("missing paywall data: " + new Gson().toJson(mData)));
        }
        return persisted;
    }

    /**
     * Reads mData directly, so it depends on app data having been loaded.
     */
    @Override
    public OnboardingMaterial getOnboardingMaterial() {
        return mData.getWorkoutApp().getOnboardingMaterial();
    }

    /**
     * Non-default programs use their own saved images and fall back to the app-level collection
     * when none is saved for them. The default program uses the app-level collection.
     */
    @Override
    public List<String> getHomeScreenImages() {
        HomeScreenImageCollection homeScreenImageCollection = isDefaultProgramId()
                ? mData.getWorkoutApp().getHomeScreenImageCollection()
                : getHomeScreenImages(getCurrentTrainingProgramId());
        if (homeScreenImageCollection == null) {
            homeScreenImageCollection = mData.getWorkoutApp().getHomeScreenImageCollection();
        }
        return homeScreenImageCollection.getImages();
    }

    @Override
    public PaywallMediaCollection getPaywallMediaCollection() {
        return getWorkoutAppData().getWorkoutApp().getPaywallMediaCollection();
    }

    /**
     * Treats the launch as a first launch in two cases. Either a stored marker is missing (a
     * version code of -1 or a null build string), or it differs from the installed version code or
     * the build string 16.0.2. Both markers are then rewritten, so a second call on the same
     * install returns false.
     */
    @Override
    public boolean isFirstLaunch() {
        boolean isFirstLaunch;
        long versionCode = mPrefsHelper.getAppVersionCode();
        String buildVersion = mPrefsHelper.getBuildVersion();
        isFirstLaunch = versionCode == -1 || buildVersion == null || versionCode != getVersionCode(mContext) || !buildVersion.equals("16.0.2");
        if (isFirstLaunch) {
            mPrefsHelper.setAppVersionCode(getVersionCode(mContext));
            mPrefsHelper.setBuildVersion("16.0.2");
        }
        return isFirstLaunch;
    }

    /**
     * Returns 0 when the package manager cannot find this package. That 0 is then stored and
     * compared like any real version code.
     */
    private static int getVersionCode(Context context) {
        int versionCode = 0;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // ignore
        }
        return versionCode;
    }

    /**
     * Without loaded app data, an update is always requested. Otherwise the result is true only
     * when lastUpdated, parsed with dateFormat, is earlier than savedDate. Date.before is strict,
     * so equal dates give false. An unparsed value gives null and therefore false.
     */
    @Override
    public boolean shouldUpdate(String dateFormat, Date savedDate) {
        if (mData == null || mData.getWorkoutApp() == null) {
            return true;
        } else {
            Date lastUpdatedDate = DateTimeUtils.formatDate(dateFormat, mData.getWorkoutApp().getLastUpdated());
            return lastUpdatedDate != null && lastUpdatedDate.before(savedDate);
        }
    }

    /**
     * Deferred through Observable.fromCallable, so nothing runs until something subscribes. A
     * device id already stored on the user is reused. Otherwise the Google Play services
     * advertising id is tried, and a random UUID is used if that throws or yields null. The result
     * is saved on the user, so the next call reuses it.
     */
    @Override
    public Observable<String> getAdvertisingId() {
        return Observable.fromCallable(() -> {
            String advertisingId = null;
            if (getUserData() != null && getUserData().getDeviceId() != null) {
                advertisingId = getUserData().getDeviceId();
            } else {
                try {
                    AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(mContext);
                    Log.e("Advertising ID", "Unable to get Advertising ID");
                    advertisingId = adInfo.getId();
                } catch (IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException e) {
                    Log.e("Advertising ID", "Unable to get Advertising ID");
                }
                if (advertisingId == null) advertisingId = java.util.UUID.randomUUID().toString();
                if (advertisingId != null) {
                    User user = getUserData();
                    user.setDeviceId(advertisingId);
                    saveUserData(user);
                }
            }
            return advertisingId;
        });
    }

    /**
     * An alias of getContainerPrograms, so it also carries the default program at index 0.
     */
    @Override
    public List<TrainingProgram> getTrainingPrograms() {
        return getContainerPrograms();
    }

    /**
     * A stored id of 0 falls back to the saved program's id before comparing.
     */
    @Override
    public boolean isCurrentProgram(int programId) {
        int currentTrainingProgramId = getCurrentTrainingProgramId();
        if (currentTrainingProgramId == 0) {
            currentTrainingProgramId = getSavedTrainingProgram().getId();
        }
        return programId == currentTrainingProgramId;
    }

    /**
     * Derived from the training program inside the app data. It therefore goes through the lazy
     * file load and dereferences that program.
     */
    @Override
    public int getDefaultProgramId() {
        return getWorkoutAppData().getWorkoutApp().getTrainingProgram().getId();
    }

    /**
     * The switch used throughout this class for program routing. Because it calls
     * getDefaultProgramId, it needs app data that holds a training program.
     */
    @Override
    public boolean isDefaultProgramId() {
        return getCurrentTrainingProgramId() == getDefaultProgramId();
    }

    /**
     * Works on a copy of the container list, which already has the default program prepended. It
     * saves the first entry with a matching id, which makes that program current. An unknown id
     * saves nothing and leaves the current program unchanged.
     */
    @Override
    public void saveTrainingProgram(int trainingProgramId) {
        List<TrainingProgram> trainingPrograms = new ArrayList<>(getTrainingPrograms());
        for (TrainingProgram trainingProgram : trainingPrograms) {
            if (trainingProgram != null && trainingProgramId == trainingProgram.getId()) {
                saveTrainingProgram(false, trainingProgram);
                break;
            }
        }
    }

    /**
     * Before checking any caches it requires persisted workouts and exercises, a chosen trainer (a
     * non-zero id) and that trainer's saved audio. If any of these is missing, the result stays
     * false.
     */
    @Override
    public boolean isWorkoutDownloaded(int workoutNum) {
        boolean downloaded = false;
        if (areWorkoutsPersisted()
                && areExercisesPersisted()
                && getPrefSettingsTrainer() != 0
                && isTrainerAudioPersisted(getPrefSettingsTrainer())) {
            // Returns false at the first URL missing from the audio cache, so a partial download
            // stops the check early.
            List<String> phraseAudioUrls = getAllPhraseAudioUrls();
            for (String phraseAudioUrl : phraseAudioUrls) {
                if (!isAudioCached(phraseAudioUrl)) {
                    return false;
                }
            }
            // Uses the temp workout for the current week and the given workoutNum, with warm-up
            // and cool-down always included, so the result does not depend on the section
            // preferences.
            List<ExerciseGroupExercise> groupExercises = getExerciseGroupExercises(getTempWorkout(getCurrentWeekIndex(), workoutNum), true, true);
            boolean hasVideoUrl;
            for (ExerciseGroupExercise groupExercise : groupExercises) {
                // Checks directives with the switch cue included, the same form loadWorkoutMedia
                // loads for each exercise.
                List<String> directiveUrls = getDirectiveUrls(groupExercise, groupExercise.isRepeats(), true);
                for (String directiveUrl : directiveUrls) {
                    if (!isAudioCached(directiveUrl)) {
                        return false;
                    }
                }
                if (!isAudioCached(getExerciseNameAudio(groupExercise.getExerciseId()))) {
                    return false;
                }
                // Video files are checked through the same isAudioCached lookup. An empty video
                // URL means there is no video to check.
                hasVideoUrl = !groupExercise.getExercise().getVideoUrl().isEmpty();
                if (hasVideoUrl) {
                    if (!isAudioCached(groupExercise.getExercise().getVideoUrl())) {
                        return false;
                    }
                }
            }
            downloaded = true;
        }
        return downloaded;
    }

}
