/*
 * Shows exercises as a selectable list and reports the chosen exercise's stream URL to a listener.
 * The adapter keeps its own copy of the list and a selected index that decides each row's selected
 * state. A click updates that index, calls the listener and redraws the rows. While the adapter is
 * fresh, binding row 0 clicks it, so the first exercise is reported without user input.
 */
package com.obtenex.suspension_trainer.ui.screens.library.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.Exercise;

import java.util.ArrayList;
import java.util.List;

public class LibraryExerciseAdapter extends RecyclerView.Adapter<LibraryExerciseAdapter.LibraryExerciseViewHolder> {

    private List<Exercise> mExercises;
    private LibraryExerciseClickListener mListener;
    /**
     * True until the first click, which is normally the automatic one on row 0. While true, a
     * click skips the redraw, and binding row 0 triggers a click.
     */
    private boolean mIsInit;
    private int mSelected;

    LibraryExerciseAdapter(List<Exercise> exercises, LibraryExerciseClickListener listener) {
        mExercises = new ArrayList<>();
        mSelected = 0;
        mExercises.addAll(exercises);
        mListener = listener;
        mIsInit = true;
    }


    @NonNull
    @Override
    public LibraryExerciseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_library_exercise, parent, false);
        return new LibraryExerciseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final LibraryExerciseViewHolder holder, int position) {
        final Exercise exercise = mExercises.get(holder.getAdapterPosition());
        holder.mName.setText(exercise.getName());
        if (holder.getAdapterPosition() == mSelected) {
            holder.itemView.setSelected(true);
        } else {
            holder.itemView.setSelected(false);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelected = holder.getAdapterPosition();
                LibraryExerciseAdapter.this.mListener.onClick(exercise.getHlsUrl());
                // The automatic first click needs no redraw, because row 0 was already marked
                // selected when it was bound. Later clicks redraw every row so the old highlight
                // is cleared. Example: tapping row 3 after row 0 sets mSelected to 3 and rebinds
                // both rows.
                if (mIsInit) mIsInit = false;
                else notifyDataSetChanged();
            }
        });
        // Fires only for the first row, only while nothing else has been selected, and only before
        // any click has happened.
        if (holder.getAdapterPosition() == 0 && mSelected == 0 && mIsInit) {
            holder.itemView.performClick();
        }
    }

    @Override
    public int getItemCount() {
        return mExercises.size();
    }

    /**
     * Replaces the contents but keeps mSelected, so the same index stays highlighted even if it
     * now holds a different exercise.
     */
    void updateExercises(List<Exercise> exercises) {
        mExercises.clear();
        mExercises.addAll(exercises);
        notifyDataSetChanged();
    }

    class LibraryExerciseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.library_exercise_name)
        public TextView mName;

        public LibraryExerciseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    interface LibraryExerciseClickListener {
        void onClick(String mediaUrl);

    }
}
