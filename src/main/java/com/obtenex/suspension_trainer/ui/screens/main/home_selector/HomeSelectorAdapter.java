/*
 * Shows training programs as a list of cards, each with a title, a background chosen by program id
 * and an optional category header. The header appears only on rows whose positions are in the
 * category-change list, so the caller decides where categories begin. Tapping a card passes its
 * program to the OnClickListener.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home_selector;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.TrainingProgram;
import com.obtenex.suspension_trainer.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

public class HomeSelectorAdapter extends RecyclerView.Adapter<HomeSelectorAdapter.HomeSelectorViewHolder> {

    private List<TrainingProgram> mTrainingPrograms = new ArrayList<>();
    /**
     * Adapter positions at which a new category starts and its header is shown.
     */
    private List<Integer> mCategoryChanges = new ArrayList<>();
    private OnClickListener mListener;

    public HomeSelectorAdapter(List<TrainingProgram> trainingPrograms, List<Integer> categoryChanges,
                               OnClickListener listener){
        mTrainingPrograms = trainingPrograms;
        mCategoryChanges = categoryChanges;
        mListener = listener;
    }

    @NonNull
    @Override
    public HomeSelectorViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View viewItem = LayoutInflater.from(parent.getContext())
                                      .inflate(R.layout.item_home_selector_program_category, parent, false);
        return new HomeSelectorViewHolder(viewItem);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeSelectorViewHolder holder, int position) {
        // Uses the holder's current adapter position rather than the position argument, for the
        // program, the title rule and the header check alike.
        TrainingProgram program = mTrainingPrograms.get(holder.getAdapterPosition());
        // The first row shows the program's name; every other row shows its title.
        holder.mTitle.setText(holder.getAdapterPosition() == 0 ? program.getName() : program.getTitle());

        // Program id 7, for example, looks up the drawable named card_background_7; a result of -1
        // means no such drawable, and the default background is used.
        String resource = "card_background_" + program.getId();
        int resourceId = StringUtils.getResId(resource, R.drawable.class);
        if (mCategoryChanges.contains(holder.getAdapterPosition())){
            holder.mCategory.setVisibility(View.VISIBLE);
            holder.mCategory.setText(program.getTrainingProgramType());
        } else {
            // Holders are recycled and may still show a header from another row, so it is hidden
            // explicitly.
            holder.mCategory.setVisibility(View.GONE);
        }

        holder.mBackground.setImageResource(resourceId == -1 ? R.drawable.card_background_default : resourceId);
        // The lambda captures this row's program; the listener must not be null.
        holder.itemView.setOnClickListener(view -> mListener.onClick(program));
    }

    @Override
    public int getItemCount() {
        return mTrainingPrograms.size();
    }

    /**
     * The fields are package-private so the binder can assign them.
     */
    class HomeSelectorViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_selector_program_title)
        TextView mTitle;
        @BindView(R.id.home_selector_program_background)
        ImageView mBackground;
        @BindView(R.id.home_selector_category_title)
        TextView mCategory;

        HomeSelectorViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    interface OnClickListener {
        void onClick(TrainingProgram program);
    }
}
