/*
 * Keeps a working copy of the pager's fragment/title pairs that can shrink and regrow, so the
 * pager shows only the pages that fit the user's state. The constructor copies the superclass list
 * mFragmentsAndTitles into mDiscoveryList. getItem and getCount read only that copy, while
 * showPaywall, showRegistration and hideAll edit it.
 */
package com.obtenex.suspension_trainer.ui.screens.paywall.fragment;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.util.Pair;

import com.obtenex.suspension_trainer.ui.screens.paywall.fragment.register.RegisterFragment;
import com.obtenex.suspension_trainer.utils.SimpleFragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Iterator;

public class DiscoveryPagerAdapter extends SimpleFragmentPagerAdapter {
    /**
     * Holds the pages currently shown; mFragmentsAndTitles stays the full set that entries are
     * restored from.
     */
    private ArrayList<Pair<Fragment, String>> mDiscoveryList = new ArrayList<>();

    @SafeVarargs
    public DiscoveryPagerAdapter(@NonNull FragmentManager fm, @NonNull Pair<Fragment, String>... args) {
        super(fm, args);
        // Runs after the super call, so the inherited list has already been filled from args.
        mDiscoveryList.addAll(mFragmentsAndTitles);
    }

    @Override
    public Fragment getItem(int position) {
        return mDiscoveryList.get(position).first;
    }

    @Override
    public int getCount() {
        return mDiscoveryList.size();
    }

    private void hideRegistration() {
        // Iterator.remove avoids a ConcurrentModificationException while deleting, and every
        // RegisterFragment entry is removed, not just the first.
        Iterator<Pair<Fragment, String>> it = mDiscoveryList.iterator();
        while(it.hasNext()){
            Pair<Fragment, String> data = it.next();
            if(data.first instanceof RegisterFragment) {
                it.remove();
            }
        }

        notifyDataSetChanged();
    }

    void showRegistration() {

        boolean found = false;
        Iterator<Pair<Fragment, String>> it = mDiscoveryList.iterator();
        while(it.hasNext()){
            Pair<Fragment, String> data = it.next();
            if(data.first instanceof RegisterFragment) {
                found = true;
                break;
            }
        }

        // Re-adds the entry at index 1 of the full set only when no registration page is present,
        // so repeated calls never duplicate it.
        if(!found) {
            mDiscoveryList.add(mFragmentsAndTitles.get(1));
        }
    }

    void showPaywall() {
        // Resets to the full set and then strips registration; for example [A, Register] becomes
        // [A].
        mDiscoveryList.clear();
        mDiscoveryList.addAll(mFragmentsAndTitles);
        hideRegistration();
    }

    void hideAll() {
        hideRegistration();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the ViewPager treat every page as changed on notifyDataSetChanged,
        // so removed pages are dropped instead of kept at stale positions.
        return POSITION_NONE;
    }
}
