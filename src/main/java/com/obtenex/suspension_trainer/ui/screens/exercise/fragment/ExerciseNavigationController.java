/*
 * Builds one fragment per set of each exercise and swaps them into the exercise_view container as
 * the user moves through the workout. Fragments call back through ExerciseNavListener. The
 * controller then moves mPositionInTotal, shows the fragment at that index, and reports rest,
 * transition, title and finish events to the ExerciseUpdateListener. mPositionInTotal indexes
 * mFragments, not the exercise list, while rest and transition reports pass each fragment's own
 * getPosition value. startFlow must run first, because mCurrentFragment stays null until a
 * fragment is shown.
 */
package com.obtenex.suspension_trainer.ui.screens.exercise.fragment;

import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.ui.screens.exercise.ExerciseUpdateListener;
import com.obtenex.suspension_trainer.ui.screens.exercise.TransitionScreenType;

import java.util.ArrayList;
import java.util.List;

public class ExerciseNavigationController implements ExerciseNavListener {
    private ExerciseUpdateListener mListener;
    private FragmentManager mFragmentManager;
    private boolean mHasExercises;
    private boolean mIsLoading;
    private ArrayList<BaseExerciseFragment> mFragments;
    private BaseExerciseFragment mCurrentFragment;
    private int mPositionInTotal = 0;

    /**
     * Example: two exercises with 3 sets and 1 set expand to four fragments with (exercise, set,
     * sets) of (0,1,3), (0,2,3), (0,3,3) and (1,1,1). A set count of 0 or less also falls to the
     * else branch and gets one fragment. startPosition is not range-checked here.
     */
    public ExerciseNavigationController(FragmentManager fragmentManager, List<ExerciseGroupExercise> exercises, ExerciseUpdateListener listener, int startPosition) {
        mFragments = new ArrayList<>();
        mListener = listener;
        mFragmentManager = fragmentManager;
        if (!exercises.isEmpty()) {
            mHasExercises = true;
            for (int index = 0; index < exercises.size(); index++) {
                ExerciseGroupExercise exercise = exercises.get(index);
                int sets = exercise.getNumSets();
                if (sets > 1) {
                    for (int subindex = 0; subindex < sets; subindex++) {
                        addExerciseFragment(exercise.getTransitionType(), index, subindex + 1, sets);
                    }
                } else {
                    addExerciseFragment(exercise.getTransitionType(), index, 1, 1);
                }
            }
        } else {
            mHasExercises = false;
        }
        mIsLoading = false;
        mPositionInTotal = startPosition;
    }

    private void addExerciseFragment(ExerciseGroupExercise.TransitionType type, int exerciseNum, int setNum, int sets) {
        BaseExerciseFragment fragment;
        // Only TIMER gets a timed fragment; every other type, including null, gets a tap fragment.
        if (type == ExerciseGroupExercise.TransitionType.TIMER) {
            fragment = TimedExerciseFragment.newInstance(exerciseNum, setNum, sets);
        } else {
            fragment = TapExerciseFragment.newInstance(exerciseNum, setNum, sets);
        }
        fragment.setExerciseNavListener(this);
        mFragments.add(fragment);
    }


    private void showExercise(int index) {
        showExercise(index, false);
    }

    private void showExercise(int index, boolean shouldSkipTransition) {
        mCurrentFragment = mFragments.get(index);
        if (mCurrentFragment != null) {
            mCurrentFragment.setFromSkip(shouldSkipTransition);
            // True only for the final fragment, e.g. index 3 when there are four.
            mCurrentFragment.setIsLast(index >= mFragments.size() - 1);
        }
        FragmentTransaction ft = mFragmentManager.beginTransaction();
        ft.replace(R.id.exercise_view, mCurrentFragment);
        // commitAllowingStateLoss lets the swap go through even after the activity state has been
        // saved, at the cost of the change possibly being lost on restore.
        ft.commitAllowingStateLoss();
    }

    public void startFlow() {
        if (mFragments.size() > 0) {
            showExercise(mPositionInTotal);
            // The first fragment shown always gets the FIRST transition, whatever startPosition
            // is.
            mCurrentFragment.setShowTransition(TransitionScreenType.FIRST);
            mCurrentFragment.startTransition();
        } else {
            mListener.onMissingExercises();
        }
    }

    public void onAudioComplete() {
        mFragments.get(mPositionInTotal).onDirectiveAudioComplete();
    }

    public void setTransition() {
        // Example: with four fragments, position 3 gives LAST and positions 0 to 2 give NEXT.
        TransitionScreenType type = mPositionInTotal == mFragments.size() - 1 ? TransitionScreenType.LAST : TransitionScreenType.NEXT;
        mCurrentFragment.setShowTransition(type);
        mListener.showTransition(type, mCurrentFragment.getPosition());
    }

    public void showTransition() {
        mCurrentFragment.startTransition();
    }

    @Override
    public void showPrevious() {
        // Callers must not call this from the first fragment; at position 0 the list lookup would
        // throw.
        mPositionInTotal--;
        showExercise(mPositionInTotal, true);
    }

    @Override
    public void showNext(boolean isRestNext, boolean isTransitionNext) {
        // As with showPrevious, this must not be called from the last fragment, or the lookups
        // would go past the end of the list.
        mPositionInTotal++;
        // the next exercise counts as skipped unless a rest or transition comes before it
        boolean skip = true;
        if (isRestNext) {
            // The rest is reported with the positions of the fragment just left and the one coming
            // up.
            mListener.showRest(mFragments.get(mPositionInTotal - 1).getPosition(), mFragments.get(mPositionInTotal).getPosition());
            skip = false;
        } else if (isTransitionNext) {
            skip = false;
        }
        // The new fragment is shown before setTransition, because setTransition reads
        // mCurrentFragment.
        showExercise(mPositionInTotal, skip);
        if (isTransitionNext) {
            // set the type of transition
            setTransition();
        }
    }

    @Override
    public void finishWorkout() {
        mListener.onFinishWorkout();
    }

    @Override
    public void updateTitle() {
        // The title is 1-based: index 0 of four fragments shows 1 of 4.
        mListener.updateTitle(mPositionInTotal + 1, mFragments.size());
    }

    public boolean isLoading() {
        return mIsLoading;
    }

    public boolean hasExercises() {
        return mHasExercises;
    }
}
