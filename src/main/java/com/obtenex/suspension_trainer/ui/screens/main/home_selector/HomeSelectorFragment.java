/*
 * Hosts the program selector list inside MainScreenActivity. onAttach keeps the activity, and
 * onCreateView uses its component to inject the presenter and layout manager, binds the views and
 * attaches itself to the presenter. initializeUi then asks for the program list, which arrives in
 * loadPrograms. A tapped program goes to the presenter, while showLoading and onProgramLoaded
 * toggle the progress overlay and pass the result to the activity's selectProgram.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home_selector;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.base.ObtenexFragment;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenActivity;
import com.obtenex.suspension_trainer.ui.screens.main.MainScreenComponent;
import com.obtenex.suspension_trainer.utils.ImageUtils;

import java.util.List;

import javax.inject.Inject;

public class HomeSelectorFragment extends ObtenexFragment implements HomeSelectorContract.View,
                                                                     HomeSelectorAdapter.OnClickListener{
    @Inject
    LinearLayoutManager mManager;
    @Inject
    HomeSelectorPresenter mPresenter;

    @BindView(R.id.home_selector_recycler)
    RecyclerView mHomeSelectorRecycler;
    @Nullable
    @BindView(R.id.spinner)
    SimpleDraweeView mSpinner;
    @BindView(R.id.home_selector_progress)
    FrameLayout mProgress;

    private MainScreenActivity mActivity;

    /**
     * The arguments are an empty Bundle.
     */
    public static HomeSelectorFragment newInstance() {
        HomeSelectorFragment fragment = new HomeSelectorFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home_selector, container, false);
        MainScreenComponent component = getComponent();
        // Without a component, because the host is not a MainScreenActivity, nothing is injected,
        // bound or attached, and mPresenter stays null.
        if(component != null) {
            // Injection must come before attachView, which needs mPresenter to be set.
            component.inject(this);
            setUnbinder(ButterKnife.bind(this, view));
            mPresenter.attachView(this);
        }
        return view;
    }

    @Override
    protected void initializeUi(View view) {
        // getPrograms calls back loadPrograms within this same call, which uses the bound recycler
        // and injected manager.
        mPresenter.getPrograms();
        if (mSpinner != null) {
            mSpinner.setController(ImageUtils.getGifController(ImageUtils.getLocalResourceUri(R.drawable.loading_spinner)
                                                                        .toString()));
        }
    }

    public MainScreenComponent getComponent() {
        if (mActivity != null) {
            return mActivity.getMainScreenComponent();
        } else {
            return null;
        }
    }

    @Override
    public void loadPrograms(List<TrainingProgram> programs, List<Integer> categoryChanges) {
        // Each call installs a new adapter, replacing any earlier one.
        mHomeSelectorRecycler.setLayoutManager(mManager);
        mHomeSelectorRecycler.setAdapter(new HomeSelectorAdapter(programs, categoryChanges, this));
    }

    @Override
    public void onClick(TrainingProgram program) {
        mPresenter.loadProgram(program.getId());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The counterpart of attachView in onCreateView.
        mPresenter.detachView();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a MainScreenActivity host is kept; otherwise mActivity stays null and getComponent
        // returns null.
        if (context instanceof MainScreenActivity){
            mActivity = (MainScreenActivity) context;
        }
    }

    @Override
    public void showLoading() {
        if (mProgress != null) {
            mProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onProgramLoaded(boolean success) {
        // Ends the loading state started by showLoading, on success and failure alike.
        if (mProgress != null) {
            mProgress.setVisibility(View.GONE);
        }
        if (mActivity != null) {
            mActivity.selectProgram(success);
        }
    }
}
