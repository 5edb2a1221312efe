/*
 * RecyclerView adapter listing a fixed number of week labels and highlighting one selected week.
 * Tapping a label moves the selection, redraws the old and new rows, then tells the listener which
 * TextView and position were tapped. The selected row takes its color from the theme attribute
 * themeGenderColor; all others use a fixed color.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.WorkoutApplication;

public class WeeksRecyclerAdapter extends RecyclerView.Adapter<WeeksRecyclerAdapter.WeekViewHolder> {
    /**
     * Set once in the constructor; nothing here changes the row count afterwards.
     */
    private int mWeekCount = 0;
    private Context mContext;

    interface OnItemClickedListener {
        void onItemClicked(TextView textView, int position);
    }

    // Handle the configuration of colors
    private int mSelected;

    /**
     * Must be set before any tap, since clicks call it without a null check.
     */
    private OnItemClickedListener mListener;

    public WeeksRecyclerAdapter(Context context, int weekCount) {
        mContext = context;
        mWeekCount = weekCount;
    }

    /**
     * Class to handle all of the ViewHolder specific information such as binding
     * the week text view
     */
    class WeekViewHolder extends RecyclerView.ViewHolder {

        TextView mTextView;

        public WeekViewHolder(View itemView) {
            super(itemView);

            mTextView = itemView.findViewById(R.id.item_week_text);
        }
    }

    @NonNull
    @Override
    public WeekViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_week, parent, false);

        WeekViewHolder viewHolder = new WeekViewHolder(view);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final WeekViewHolder holder, final int position) {
        // Positions are 0-based, so row 2 passes 3 to the label format.
        holder.mTextView.setText(WorkoutApplication.getInstance()
                .getString(R.string.home_week_item, holder.getAdapterPosition() + 1));
        holder.mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Adapter position is read at click time rather than the bound position, so it
                // stays correct if rows have shifted.
                setCurrentWeek(holder.getAdapterPosition());
                mListener.onItemClicked(holder.mTextView, holder.getAdapterPosition());
            }
        });

        if (mSelected == position) {
            TypedValue value = new TypedValue();
            // Passing true follows references, so value.data holds the final color value.
            mContext.getTheme().resolveAttribute(R.attr.themeGenderColor, value, true);
            int color = value.data;
            holder.mTextView.setTextColor(color);
        } else {
            holder.mTextView.setTextColor(mContext.getResources().getColor(R.color.text_week_selection));
        }
    }

    @Override
    public int getItemCount() {
        return mWeekCount;
    }

    /**
     * Redraws both the new and the previous row so only one highlight shows; when the position is
     * unchanged the same row is just redrawn twice.
     */
    void setCurrentWeek(int position) {
        int oldSelected = mSelected;
        this.mSelected = position;

        notifyItemChanged(position);
        notifyItemChanged(oldSelected);
    }

    public void setListener(OnItemClickedListener listener) {
        this.mListener = listener;
    }
}
