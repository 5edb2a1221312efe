/*
 * Defines how the main screen and its presenter talk: the view gets subscription status and calls
 * to show, hide or launch the cross-promotion, and the presenter handles downloads,
 * cross-promotion actions, subscription checks and program selection.
 */
package com.obtenex.suspension_trainer.ui.screens.main;

import com.obtenex.suspension_trainer.base.BasePurchaseContract;

public interface MainScreenContract {

    interface View extends BasePurchaseContract.View {

        void updateSubscriptionStatus(boolean active);

        void showCrossPromo();

        void hideCrossPromo();

        void launchCrossPromo(String url);
    }

    interface Presenter extends BasePurchaseContract.Presenter<View> {

        void setDownloadedState(int programNumber, int weekNumber, int workoutNumber);

        void checkCrossPromoStatus();

        void cancelCrossPromo();

        /**
         * Returns nothing; the presenter passes the URL back through View.launchCrossPromo.
         */
        void getCrossPromoUrl();

        void checkSubscription();

        void setIsProgramSelected(boolean isProgramSelected);
    }
}
