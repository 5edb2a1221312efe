/*
 * Presents the paywall pages: it reports the DataManager's subscription and login flags to the
 * attached view, and picks image URLs from the app's paywall media collection. The collection is
 * read once when the presenter is built. getImages draws four random entries from one of its two
 * image sets.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.fragment;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.PaywallMediaCollection;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PaywallFragmentPresenter extends BaseDataPresenter<PaywallFragmentContract.View> implements PaywallFragmentContract.Presenter {
    /**
     * Java runs this initializer after the super(dataManager) call returns, so it reads through
     * the data manager passed to the constructor.
     */
    private final PaywallMediaCollection mPaywallMedia = getDataManager().getWorkoutAppData().getWorkoutApp().getPaywallMediaCollection();

    @Inject
    public PaywallFragmentPresenter(DataManager dataManager) {
        super(dataManager);
    }

    @Override
    public void checkSubscription() {
        // attachView must have been called first, because the result goes straight to
        // getMvpView().
        getMvpView().updateFragments(getDataManager().getIsUserSubscribed(), getDataManager().getIsUserLoggedIn());
    }

    public ArrayList<String> getImages(boolean getSet2) {

        List<PaywallMediaCollection.PaywallImage> list;
        if (getSet2) {
            list = mPaywallMedia.getPaywallImagesSet2();
        } else {
            list = mPaywallMedia.getPaywallImagesSet1();
        }

        ArrayList<String> leftimages = new ArrayList<>();
        // A null or empty set returns an empty list.
        if(list != null && !list.isEmpty()) {
            for (int i = 0; i < 4; i++) {
                // Picks with replacement, so a URL can repeat; for example, size 3 and
                // Math.random() 0.7 give index (int)(2.1) = 2.
                int random = (int) (Math.random() * list.size());
                leftimages.add(list.get(random).getImageUrl());
            }
        }

        return leftimages;
    }
}
