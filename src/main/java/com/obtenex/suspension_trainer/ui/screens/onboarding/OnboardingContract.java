/*
 * Pairs the onboarding screen's view callbacks with the presenter operations that fetch, check and
 * persist app data. Both sides extend the purchase contract's base view and presenter.
 */
package com.obtenex.suspension_trainer.ui.screens.onboarding;

import com.obtenex.suspension_trainer.base.BasePurchaseContract;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;

import io.reactivex.observers.DisposableObserver;

import java.util.Date;

public interface OnboardingContract {

  interface View extends BasePurchaseContract.View {

    void onSubscriptionChecked();

    void startOnboardingFlow();

    void updateOnboardingCheck(OnboardingActivity.ProcessType processType);

    void forceUpdate(boolean shouldUpdate);

    void fetchComplete();

    void fetchFailed();
  }

  interface Presenter extends BasePurchaseContract.Presenter<View> {

    /**
     * The observer receives the fetched data, but the presenter may skip the request and call
     * startOnboardingFlow instead.
     */
    void getData(boolean forceRefresh, DisposableObserver<Data> observer);

    boolean checkHasOnboarded();

    void setHasOnboarded();

    void loadTrainingProgram();

    void saveData(Data data);

    /**
     * Returns true when levels are missing, which is the inverse of a persisted check.
     */
    boolean areLevelsNotPersisted();

    void checkSubscription();

    void getLastUpdated(DisposableObserver<Data> observer);

    boolean getShouldUpdate(String dateFormat, Date lastUpdated);

    void getLevels();

    void checkCrossPromotion();

    void saveProgramSelection(TrainingProgram trainingProgram);

    TrainingProgram getDefaultProgram();

    void loadHomeScreenImages();

    void loadLibraryFilters(int programId);
  }
}
