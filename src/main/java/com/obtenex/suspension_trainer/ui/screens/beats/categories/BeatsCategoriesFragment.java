/*
 * Shows the beats workout categories as a vertical list and opens the workout screen for the
 * category that is tapped. On view creation it builds the beats component, injects the presenter,
 * binds the list view and attaches itself to the presenter. When the UI is initialized, the list
 * is filled from the presenter's categories, read once. A flag shared by the tap handler and
 * onResume lets only one tap launch a screen per visit.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.categories;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.ui.screens.beats.BeatsModule;
import com.obtenex.suspension_trainer.ui.screens.beats.DaggerBeatsComponent;
import com.obtenex.suspension_trainer.ui.screens.beats.workout.BeatsWorkoutActivity;

import javax.inject.Inject;

public class BeatsCategoriesFragment extends ObtenexFragment implements BeatsCaegoriesContract.View {

    @Inject
    public BeatsCategoriesPresenter mPresenter;

    @BindView(R.id.fragment_beat_categories)
    RecyclerView mRecyclerView;

    private boolean mClicked;

    /**
     * The arguments are an empty bundle, and nothing is read back from them.
     */
    public static BeatsCategoriesFragment newInstance() {
        final Bundle bundle = new Bundle();

        BeatsCategoriesFragment beatsCategoriesFragment = new BeatsCategoriesFragment();
        beatsCategoriesFragment.setArguments(bundle);
        return beatsCategoriesFragment;
    }

    @Nullable
    @Override
    public android.view.View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        android.view.View view = inflater.inflate(R.layout.fragment_beat_categories, container, false);

        // Injection must run before attachView below, because mPresenter stays null until it does.
        DaggerBeatsComponent.builder()
                .workoutAppComponent(WorkoutApplication.getInstance().getWorkoutAppComponent())
                .beatsModule(new BeatsModule(this, (ObtenexActivity) getActivity()))
                .build()
                .inject(this);

        // Binding assigns mRecyclerView, which initializeUi needs; the unbinder is handed to the
        // base class.
        setUnbinder(ButterKnife.bind(this, view));
        mPresenter.attachView(this);

        return view;
    }

    @Override
    protected void initializeUi(android.view.View v) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        BeatsCategoryRecyclerAdapter adapter = new BeatsCategoryRecyclerAdapter(getContext(), mPresenter.getCategories());
        adapter.setListener((categoryId, position) -> {
            // Ignore further taps until the screen is resumed again
            if (mClicked) {
                return;
            }
            // The tapped row's category id goes into the intent for the workout screen.
            startActivity(BeatsWorkoutActivity.getNewIntent(getContext(), categoryId));
            mClicked = true;
        });
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Taps work again whenever the screen comes back, including on return from the launched
        // workout.
        mClicked = false;
    }
}
