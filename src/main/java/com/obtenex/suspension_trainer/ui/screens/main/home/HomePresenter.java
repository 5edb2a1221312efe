/*
 * Home screen presenter that answers view queries and pushes updates by reading and writing state
 * held in the DataManager passed to the base class. Week and workout selection flow through
 * getCurrentWeek, which clamps the stored week index, and setCurrentWorkout, which stores both the
 * workout number and the matching Workout of that week. Methods such as checkIsSubscribed,
 * getCurrentWorkouts and getProgramTitle return nothing and instead call the attached view, so a
 * view must be attached before they run.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.BeatsAudioCard;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.data.model.Week;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class HomePresenter extends BaseDataPresenter<HomeContract.View> implements HomeContract.Presenter {

    @Inject
    public HomePresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public boolean hasTrainer() {
        // Zero is the stored value for no trainer chosen; any other id counts as having one.
        return getDataManager().getPrefSettingsTrainer() != 0;
    }

    @Override
    public void setCurrentWeekIndex(int i) {
        getDataManager().setCurrentWeek(i);
    }

    @Override
    public void setCurrentWorkout(int i) {
        // The week is read before the number is stored, and i is 1-based, so workout 1 maps to
        // index 0 of the week's workouts; the number is saved even when no week exists.
        Week week = getCurrentWeek();
        getDataManager().setCurrentWorkoutNum(i);
        if (week != null) {
            getDataManager().setCurrentWorkout(week.getWorkouts().get(i - 1));
        }
    }

    @Override
    public String getRandomImage() {
        List<String> urls = getDataManager().getHomeScreenImages();
        // Math.random() lies in [0, 1), so the truncated product is a valid index; with 4 URLs,
        // 0.8 gives 3.2, cast to 3.
        return urls.get((int) (Math.random() * urls.size()));
    }

    @Override
    public List<Week> getWeeks() {
        return getDataManager().getWeeks();
    }

    @Override
    public int getCurrentWeekIndex() {
        return getDataManager().getCurrentWeekIndex();
    }

    @Override
    public Week getCurrentWeek() {
        // This can be false if the user's week is greater than the # of weeks offered in db
        List<Week> weeks = getWeeks();
        if (weeks.isEmpty()) {
            return null;
        }
        // An out-of-range stored index falls back to the first week: with 3 weeks and stored index
        // 5, week 0 is returned.
        int currentWeek = getCurrentWeekIndex() < weeks.size() ? getCurrentWeekIndex() : 0;
        return weeks.get(currentWeek);
    }

    @Override
    public void checkIsSubscribed() {
        getMvpView().updateForSubscription(getDataManager().getIsUserSubscribed());
    }

    @Override
    public boolean getIsSubscribed() {
        return getDataManager().getIsUserSubscribed();
    }

    @Override
    public List<BeatsAudioCard> getBeatsCards(int audioCollectionId) {
        // The skill level picks the cards together with the collection id; without a current week
        // or level an empty list comes back rather than null.
        if (getCurrentWeek() != null && getCurrentWeek().getSkillLevel() != null) {
            return getDataManager().getBeatsAudioCards(getCurrentWeek().getSkillLevel(), audioCollectionId);
        }
        return new ArrayList<>();
    }

    @Override
    public Data.AudioCollection getCollection(int audioCollectionId) {
        return getDataManager().getAudioCollection(audioCollectionId);
    }

    @Override
    public void getCurrentWorkouts() {
        getCurrentWeek();
        List<String> imageUrls = new ArrayList<>();
        // One random image per workout, so the view gets a list the same length as the workout
        // list; images may repeat.
        for (int i = 0; i < getDataManager().getWorkouts().size(); i++) {
            imageUrls.add(getRandomImage());
        }
        getMvpView().updateWorkouts(imageUrls);
    }

    @Override
    public void getProgramTitle() {
        getMvpView().updateTitle(getDataManager().getTitle());
    }

    @Override
    public boolean isWorkoutDownloaded(int workout) {
        return getDataManager().isWorkoutDownloaded(workout);
    }

    @Override
    public boolean isTrainerAudioPersisted() {
        // Short-circuits so the persisted check never runs with the no-trainer id 0.
        return getDataManager().getPrefSettingsTrainer() != 0
                && getDataManager().isTrainerAudioPersisted(getDataManager().getPrefSettingsTrainer());
    }

    @Override
    public boolean areExercisesPersisted() {
        // True only when both workouts and exercises are stored.
        return getDataManager().areWorkoutsPersisted() && getDataManager().areExercisesPersisted();
    }

    @Override
    public boolean isDownloadingCurrent(int workout) {
        return getDataManager().isDownloadingCurrentWorkout(workout);
    }

    @Override
    public int getCurrentTrainingProgramId() {
        return getDataManager().getCurrentTrainingProgramId();
    }
}
