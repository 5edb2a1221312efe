/*
 * Shows audio workouts as tappable cards in a RecyclerView, ordered once in the constructor by
 * skill level and then by name. The constructor sorts the list returned by getAudioWorkouts in
 * place. onCreateViewHolder inflates a card and WorkoutViewHolder looks up its child views once.
 * onBindViewHolder fills those views from the workout at the same position and picks the dot and
 * gradient by skill level. A tap reports the workout id and position to the listener given to
 * setListener, so setListener must be called before any card can be tapped.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.workout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.data.model.AudioWorkout;
import com.obtenex.suspension_trainer.data.model.AudioWorkouts;
import com.obtenex.suspension_trainer.data.model.SkillLevel;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BeatsWorkoutRecyclerAdapter extends RecyclerView.Adapter<BeatsWorkoutRecyclerAdapter.WorkoutViewHolder> {
    /**
     * Sorted workouts; adapter positions index straight into this list, which this class never
     * changes after sorting.
     */
    private List<AudioWorkout> mDateset;
    private Context mContext;
    private OnItemClickedListener mListener;
    boolean mSubscribed;

    public BeatsWorkoutRecyclerAdapter(Context context, AudioWorkouts audioWorkouts, boolean subscribed) {
        mContext = context;
        mSubscribed = subscribed;
        mDateset = audioWorkouts.getAudioWorkouts();
        // Sorts by enum declaration order of SkillLevel and breaks ties by name. For example, two
        // BEG workouts named "Core" and "Arms" compare 0 on skill, so "Arms" comes first. A null
        // skill level or name throws NullPointerException here.
        Collections.sort(mDateset, new Comparator<AudioWorkout>() {
            @Override
            public int compare(AudioWorkout workout, AudioWorkout otherWorkout) {
                SkillLevel level = workout.getSkillLevel();
                SkillLevel otherLevel = otherWorkout.getSkillLevel();

                if (skillComparation(level, otherLevel) == 0) {
                    // String.compareTo is case-sensitive and compares UTF-16 code units, so "Zeta"
                    // sorts before "alpha".
                    return nameComparation(workout.getName(), otherWorkout.getName());
                } else {
                    return skillComparation(level, otherLevel);
                }

            }
        });
    }

    // Inflate the layout and deliver that layout to its view holder
    @Override
    public WorkoutViewHolder onCreateViewHolder(ViewGroup parent, int viewType ) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        View workoutView = inflater.inflate(R.layout.item_beats_workout_card, parent, false);
        WorkoutViewHolder viewHolder = new WorkoutViewHolder(workoutView);
        return viewHolder;
    }

    // Fill each view with corresponding data
    @SuppressLint("StringFormatMatches")
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onBindViewHolder(WorkoutViewHolder holder, int position) {
        holder.mTextView.setText(mDateset.get(position).getName());
        // The beat_duration format string receives the workout's duration in minutes as its only
        // argument.
        holder.mTime.setText(String.format(mContext.getString(R.string.beat_duration), mDateset.get(position).getDurationMinutes()));
        // String.valueOf uses the skill level's toString for the label text.
        holder.mDifficulty.setText(String.valueOf(mDateset.get(position).getSkillLevel()));


        // Each case sets both the dot and the card background, so a recycled holder never keeps
        // colours from its previous workout. A null skill level throws NullPointerException at
        // this switch.
        switch(mDateset.get(position).getSkillLevel()) {
            case BEG:
                holder.mCircle.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.dot_green));
                holder.mCard.setBackground(ContextCompat.getDrawable(mContext, R.drawable.workout_list_gradient_2));
                break;
            case INT:
                holder.mCircle.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.dot_yellow));
                holder.mCard.setBackground(ContextCompat.getDrawable(mContext, R.drawable.workout_list_gradient_3));

                break;
            case ADV:
                holder.mCircle.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.dot_red));
                holder.mCard.setBackground(ContextCompat.getDrawable(mContext, R.drawable.workout_list_gradient_1));

                break;
        }

        // The position captured here stays valid because the list is neither reordered nor resized
        // after the constructor.
        holder.mCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The id is passed as a String via String.valueOf, together with the clicked
                // position.
                mListener.onItemClicked(String.valueOf(mDateset.get(position).getId()), position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDateset.size();
    }

    /**
     * Holds the card's views so binding does not search the view tree again for each row.
     */
    class WorkoutViewHolder extends RecyclerView.ViewHolder {

        ImageView mCircle;
        TextView mTextView;
        TextView mTime;
        TextView mDifficulty;
        LinearLayout mCard;

        public WorkoutViewHolder(View itemView) {
            super(itemView);
            mCard = itemView.findViewById(R.id.beat_workout_card);
            mTextView = itemView.findViewById(R.id.beat_workout_text);
            mTime = itemView.findViewById(R.id.beat_workout_time);
            mDifficulty = itemView.findViewById(R.id.beat_workout_difficulty);
            mCircle = itemView.findViewById(R.id.beat_workout_circle);
        }


    }

    public void setListener(OnItemClickedListener listener) {
        mListener = listener;
    }

    public interface OnItemClickedListener {
        void onItemClicked(String workoutId, int position);
    }

    /**
     * Enum compareTo returns a negative number when level is declared before otherLevel.
     */
    private int skillComparation(SkillLevel level, SkillLevel otherLevel) {
        return level.compareTo(otherLevel);
    }

    /**
     * Plain lexicographic comparison; this is the tiebreak inside the constructor's sort.
     */
    private int nameComparation(String name, String otherName) {
        return name.compareTo(otherName);
    }

}
