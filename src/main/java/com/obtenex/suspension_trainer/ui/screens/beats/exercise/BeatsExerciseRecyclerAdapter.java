/*
 * Shows the steps of an audio workout as cards. Each card has a time range and, depending on the
 * step type, either text or an animated image. The list is used as given, in its own order, and
 * read by position on each bind.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.exercise;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.AudioStep;
import com.obtenex.suspension_trainer.utils.ImageUtils;

import java.util.List;

public class BeatsExerciseRecyclerAdapter extends RecyclerView.Adapter<BeatsExerciseRecyclerAdapter.ExerciseViewHolder> {

    private Context mContext;
    private List<AudioStep> mDateset;

    public BeatsExerciseRecyclerAdapter(Context context,  List<AudioStep> dateset) {
        mContext = context;
        mDateset = dateset;
    }

    @Override
    public ExerciseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_beats_exercise_card, parent, false);
        return new ExerciseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ExerciseViewHolder holder, int position) {
        // A null type falls to the else branch below and hides both views; any unknown type does
        // the same in the default case.
        if (mDateset.get(position).getStepType() != null) {
            switch (mDateset.get(position).getStepType()) {
                // Each case sets the visibility of both views because holders are recycled: a card
                // last used for an image step must hide the image when it now shows text.
                case "text":
                    holder.mText.setText(mDateset.get(position).getStepText());
                    holder.mText.setVisibility(View.VISIBLE);
                    holder.mGif.setVisibility(View.GONE);
                    break;
                case "image":
                    // "image" and "exercise" steps render the same way: a scaled hierarchy from
                    // the resources and a GIF controller built from the step's image URL.
                    holder.mGif.setHierarchy(ImageUtils.getScaledHierarchy(mContext.getResources()));
                    holder.mGif.setController(ImageUtils.getGifController(mDateset.get(position).getStepImageUrl()));
                    holder.mGif.setVisibility(View.VISIBLE);
                    holder.mText.setVisibility(View.GONE);
                    break;
                case "exercise":
                    holder.mGif.setHierarchy(ImageUtils.getScaledHierarchy(mContext.getResources()));
                    holder.mGif.setController(ImageUtils.getGifController(mDateset.get(position).getStepImageUrl()));
                    holder.mGif.setVisibility(View.VISIBLE);
                    holder.mText.setVisibility(View.GONE);
                    break;
                default:
                    holder.mGif.setVisibility(View.GONE);
                    holder.mText.setVisibility(View.GONE);
                    break;
            }
        } else {
            holder.mGif.setVisibility(View.GONE);
            holder.mText.setVisibility(View.GONE);
        }

        // The time is set for every step, whatever its type. The four values go to the format
        // string in this order, so a step from 1:05 to 2:30 passes 1, 5, 2 and 30.
        int timeStartMinutes = mDateset.get(position).getTimeStartMinutes();
        int timeStartSeconds = mDateset.get(position).getTimeStartSeconds();
        int timeEndMinutes = mDateset.get(position).getTimeEndMinutes();
        int timeEndSeconds = mDateset.get(position).getTimeEndSeconds();
        holder.mTime.setText(String.format(mContext.getString(R.string.beat_step_time_period), timeStartMinutes, timeStartSeconds, timeEndMinutes, timeEndSeconds));
    }

    @Override
    public int getItemCount() {
        return mDateset.size();
    }


    class ExerciseViewHolder extends RecyclerView.ViewHolder {

        LinearLayout mCard;
        TextView mText;
        TextView mTime;
        SimpleDraweeView mGif;

        /**
         * Looks up the card's views by id once per holder, so each bind reuses them.
         */
        public ExerciseViewHolder(View card) {
            super(card);
            mCard = card.findViewById(R.id.exercise_card);
            mText = card.findViewById(R.id.exercise_card_text);
            mTime = card.findViewById(R.id.exercise_card_time);
            mGif = card.findViewById(R.id.exercise_card_image);
        }
    }
}
