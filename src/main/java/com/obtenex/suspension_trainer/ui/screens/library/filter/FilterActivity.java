/*
 * Runs the screen where the user picks library filters. Dagger supplies the presenter and a layout
 * manager. The presenter pushes a filter collection into onFiltersFound, and a FilterAdapter
 * renders it, sending every toggle and query back to the presenter through the FilterCallback
 * methods. Apply calls saveFilter and returns RESULT_OK; close and back return RESULT_CANCELED and
 * make no presenter call. The presenter is attached in onCreate and detached in onDestroy.
 */
package com.obtenex.suspension_trainer.ui.screens.library.filter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.base.ObtenexActivity;
import com.obtenex.suspension_trainer.data.model.Data;
import com.obtenex.suspension_trainer.ui.screens.main.DaggerMainScreenComponent;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenComponent;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenModule;

import javax.inject.Inject;

public class FilterActivity extends ObtenexActivity implements
    FilterContract.View, FilterAdapter.FilterCallback {

  /**
   * The extras bundle attached here is empty, so callers pass no arguments to the screen.
   */
  public static Intent newIntent(Context caller) {
    Intent intent = new Intent(caller, FilterActivity.class);
    Bundle extras = new Bundle();
    intent.putExtras(extras);
    return intent;
  }

  @Inject FilterContract.Presenter mPresenter;
  @Inject LinearLayoutManager mLayoutManager;

  @BindView(R.id.filter_list) RecyclerView mFilterList;
  @BindView(R.id.filter_close) ImageView mClose;
  @BindView(R.id.filter_apply) TextView mApply;

  private MainScreenComponent mDaggerComponent;
  private FilterAdapter mAdapter = null;

  @Override protected void onCreate(@Nullable Bundle savedInstanceState) {
    setContentView(R.layout.activity_filter);
    // The component is built and injected before mPresenter is touched, and attachView runs before
    // super.onCreate, so the presenter is set and attached before anything in the base onCreate
    // runs.
    mDaggerComponent = DaggerMainScreenComponent.builder()
        .workoutAppComponent(((WorkoutApplication) getApplicationContext()).getWorkoutAppComponent())
        .mainScreenModule(new MainScreenModule(this))
        .build();
    getMainScreenComponent().inject(this);
    mPresenter.attachView(this);
    super.onCreate(savedInstanceState);
  }

  public MainScreenComponent getMainScreenComponent() {
    return mDaggerComponent;
  }

  @Override protected void initializeUi() {
    mClose.setOnClickListener(v -> {
      setResult(RESULT_CANCELED);
      finish();
    });

    mApply.setOnClickListener(v -> {
      // The result is set before finish so the caller receives RESULT_OK, and saveFilter runs
      // before the activity closes.
      setResult(RESULT_OK);
      mPresenter.saveFilter();
      finish();
    });

    // FilterPresenter answers synchronously by calling onFiltersFound, which builds the list.
    mPresenter.getFilters();
  }

  // region /* MVP View Methods */
  @Override public void onFiltersFound(Data.FilterCollection collection) {
    // Each call builds a fresh adapter around the collection, replacing any earlier one, and this
    // activity serves as its callback.
    mAdapter = new FilterAdapter(collection, this);
    mFilterList.setLayoutManager(mLayoutManager);
    mFilterList.setAdapter(mAdapter);
  }
  // endregion

  @Override public void onBackPressed() {
    setResult(RESULT_CANCELED);
    super.onBackPressed();
  }

  @Override protected void onDestroy() {
    // Pairs with attachView in onCreate and runs before the base teardown.
    mPresenter.detachView();
    super.onDestroy();
  }

  // region /* Adapter Callback Methods */
  @Override public void updateFilter(int id, Data.FilterType type) {
    // These callbacks pass straight through to the presenter, so the adapters reach filter state
    // only through this activity.
    mPresenter.updateFilter(id, type);
  }
  @Override public boolean isInFilter(int id, Data.FilterType type) {
    return mPresenter.isInFilter(id, type);
  }
  @Override public boolean isLastFilter(int id, Data.FilterType type) {
    return mPresenter.isLastFilter(id, type);
  }
  // endregion
}
