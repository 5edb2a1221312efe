/*
 * Shows a list of beats audio cards. Each row shows a colored skill-level dot, the skill label, a
 * background image, the name and the duration in minutes. The adapter reads cards from one list
 * that it shares with the caller. setWorkouts refills that list in place, and onBindViewHolder
 * fills each row from it by position. A tap on a row reads the card at the row's current position
 * and opens BottleActivity with that card's category and workout ids.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.BeatsAudioCard;
import com.obtenex.suspension_trainer.ui.screens.bottle.BottleActivity;

import java.util.ArrayList;
import java.util.List;

public class BeatsCardsRecyclerAdapter extends RecyclerView.Adapter<BeatsCardsRecyclerAdapter.BeatsCardViewHolder> {

    private List<BeatsAudioCard> mWorkouts = new ArrayList<>();
    private Context mContext;

    public BeatsCardsRecyclerAdapter(Context context, List<BeatsAudioCard> items) {
        mContext = context;
        // Keeps the caller's list itself, not a copy, so later setWorkouts calls also change the
        // caller's list. The list must not be null, or setWorkouts and getItemCount will throw.
        mWorkouts = items;

    }

    public void setWorkouts(List<BeatsAudioCard> workouts) {
        // Clears the list and refills it in place, then redraws every row, because
        // notifyDataSetChanged gives no per-item change information.
        mWorkouts.clear();
        mWorkouts.addAll(workouts);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(BeatsCardViewHolder holder, int position) {
        BeatsAudioCard card = mWorkouts.get(position);

        holder.mSkillLevel.setText(card.getSkillLevel().toString());
        // INT gets a yellow dot and ADV a red one. Every other level falls to the default and gets
        // green. The label text comes from the level's toString.
        switch (card.getSkillLevel()) {
            case INT:
                holder.mSkillLevelDot.setImageResource(R.drawable.dot_yellow);
                break;
            case ADV:
                holder.mSkillLevelDot.setImageResource(R.drawable.dot_red);
                break;
            default:
                holder.mSkillLevelDot.setImageResource(R.drawable.dot_green);
                break;
        }
        holder.mImage.setImageURI(card.getBackgroundImageUrl());
        holder.mName.setText(card.getName());
        // The card's minutes are passed as the format argument of the home_beats_card_time string
        // resource.
        holder.mTime.setText(mContext.getString(R.string.home_beats_card_time,
                card.getDurationMinutes()));
    }

    @Override
    public BeatsCardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_beats_home_card, parent, false);
        return new BeatsCardViewHolder(view);

    }

    @Override
    public long getItemId(int position) {
        // Defers to the base adapter, so no id is computed from the card here.
        return super.getItemId(position);
    }

    @Override
    public int getItemCount() {
        return mWorkouts.size();
    }

    public BeatsAudioCard getItem(int position) {
        return mWorkouts.get(position);
    }


    /**
     * An inner, non-static class, so the click listener can reach the adapter's getItem and
     * mContext.
     */
    class BeatsCardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.beats_card_difficulty)
        TextView mSkillLevel;
        @BindView(R.id.beats_card_difficulty_dot)
        ImageView mSkillLevelDot;
        @BindView(R.id.beats_card_name)
        TextView mName;
        @BindView(R.id.beats_card_image)
        SimpleDraweeView mImage;
        @BindView(R.id.beats_card_time)
        TextView mTime;

        public BeatsCardViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
            v.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The position is read when the click happens, not when the row was bound.
                    // This way the card opened matches the card now shown, even after the list has
                    // changed.
                    BeatsAudioCard card = getItem(BeatsCardViewHolder.this.getAdapterPosition());
                    // The category id and workout id are turned into strings before they go to
                    // BottleActivity.
                    Intent intent = BottleActivity.getNewIntent(mContext,
                            String.valueOf(card.getCategoryId()),
                            String.valueOf(card.getAudioWorkoutId()));
                    mContext.startActivity(intent);

                }
            });
        }
    }

}
