/*
 * Adapter that shows beats categories as image cards with a name, sorted by name, and reports taps
 * to one listener with the category id and row position. The list it is given is sorted once in
 * the constructor, then read by index for binding and counting.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.categories;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.BeatsCategory;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BeatsCategoryRecyclerAdapter extends RecyclerView.Adapter<BeatsCategoryRecyclerAdapter.CategoryViewHolder> {

    private Context mContext;
    private List<BeatsCategory> mDateset;

    private OnItemClickedListener mListener;
    private int mSelected;

    public BeatsCategoryRecyclerAdapter(Context context, List<BeatsCategory> dateset) {
        mContext = context;
        mDateset = dateset;
        // Sorting reorders the list that was passed in, not a copy. compareTo is case-sensitive,
        // so "Cardio", "Abs", "boxing" become "Abs", "Cardio", "boxing" because capitals sort
        // first.
        Collections.sort(mDateset, new Comparator<BeatsCategory>() {
            @Override
            public int compare(BeatsCategory o1, BeatsCategory o2) {
                return o1.getName().compareTo(o2.getName());
            }
        });
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_beats_category_card, parent, false);
        return new CategoryViewHolder(v);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        holder.mTextView.setText(mDateset.get(position).getName());
        holder.mCard.setImageURI(mDateset.get(position).getAudioWorkoutCategoryListImageUrl());

        // Each bind sets a fresh click handler, so a recycled card reports the category of its
        // current row. setListener must have been called before any card is tapped.
        holder.mCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mListener.onItemClicked(mDateset.get(position).getId(), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDateset.size();
    }

    public void setListener(OnItemClickedListener listener) {
        this.mListener = listener;
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {

        SimpleDraweeView mCard;
        TextView mTextView;

        public CategoryViewHolder(View card) {
            super(card);
            mCard = card.findViewById(R.id.beat_category_card);
            mTextView =  card.findViewById(R.id.beat_category_text);
        }
    }

    /**
     * Receives the tapped category's id and its position in the sorted list.
     */
    public interface OnItemClickedListener {
        void onItemClicked(String id, int position);
    }
}
