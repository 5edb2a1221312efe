package com.obtenex.suspension_trainer.utils;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.Pair;

import com.obtenex.suspension_trainer.ui.screens.main.home.HomeFragment;
import com.obtenex.suspension_trainer.ui.screens.main.home_selector.HomeSelectorFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Pager adapter over a fixed list of fragments and their titles; page 0 of the main screen can be swapped
 */
public class SimpleFragmentPagerAdapter extends FragmentPagerAdapter {
    protected List<Pair<Fragment, String>> mFragmentsAndTitles = new ArrayList<>();
    private int mHomeSwitches = 0;

    @SafeVarargs
    public SimpleFragmentPagerAdapter(@NonNull FragmentManager fm, @NonNull Pair<Fragment, String>... args) {
        super(fm);
        mFragmentsAndTitles.addAll(Arrays.asList(args));
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentsAndTitles.get(position).first;
    }

    @Override
    public int getCount() {
        return mFragmentsAndTitles.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mFragmentsAndTitles.get(position).second;
    }

    /**
     * A swapped page 0 gets a new id so the pager adds the new fragment instead of reattaching the old one
     */
    @Override
    public long getItemId(int position) {
        return position == 0 ? -mHomeSwitches : position;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        for (int i = 0; i < getCount(); i++) {
            if (getItem(i) == object) {
                return i;
            }
        }
        return POSITION_NONE;
    }

    /**
     * Puts the program home (a program is selected) or the program selector on page 0
     */
    public void switchHome(boolean programSelected) {
        Fragment home = programSelected ? HomeFragment.newInstance() : HomeSelectorFragment.newInstance();
        mFragmentsAndTitles.set(0, new Pair<>(home, mFragmentsAndTitles.get(0).second));
        mHomeSwitches++;
        notifyDataSetChanged();
    }
}
