/*
 * ViewPager adapter that builds one workout card per image URL, each with a title, a start button
 * and a download area. A card's download flow runs through its own views: the download icon opens
 * a confirm prompt, the start text then confirms and, for subscribers, requests a DOWNLOAD and
 * shows progress, and the cancel icon closes the prompt. Click results go to
 * OnViewPagerItemClickedListener, while OnCheckDownloadStatus decides on creation whether the
 * download area, icon or progress bar shows and handles the not-subscribed case. The visibility of
 * the prompt text serves as the card's state, so click handlers check it instead of a field.
 */
package com.obtenex.suspension_trainer.ui.screens.main.home;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.obtenex.suspension_trainer.R;

import java.util.ArrayList;
import java.util.List;

public class WorkoutCardAdapter extends PagerAdapter {

    public interface OnViewPagerItemClickedListener {
        boolean isSubscribed();
        void onPagerItemClicked(int position, WorkoutCardClickType type);
    }

    // Image URLs
    private List<String> mImages = new ArrayList<>();

    private Context mContext;
    private OnViewPagerItemClickedListener mListener;

    public enum WorkoutCardClickType {
        WORKOUT, TECHNIQUE, DOWNLOAD
    }

    private OnCheckDownloadStatus mStatusListener;

    public interface OnCheckDownloadStatus {
        void isNotSubscribed();
        boolean isDownloaded(int workout);
        boolean isDownloading(int workout);
    }

    WorkoutCardAdapter(Context context, List<String> images,
                       OnViewPagerItemClickedListener listener,
                       OnCheckDownloadStatus statusListener) {
        mContext = context;
        mImages = images;
        mListener = listener;
        mStatusListener = statusListener;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes notifyDataSetChanged rebuild every page, so download status is read
        // again from the status listener.
        return POSITION_NONE;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final ViewGroup root = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_workout_card, container, false);
        container.addView(root);

        TextView textView = root.findViewById(R.id.workout_card_title);
        // The title uses a 1-based number: page 0 passes 1.
        textView.setText(mContext.getResources().getString(R.string.workout_title, position + 1));

        final ImageView background = root.findViewById(R.id.workout_card_background);
        TextView textWorkout = root.findViewById(R.id.workout_card_start_text);
        final ImageView download = root.findViewById(R.id.workout_card_download);
        View downloadGroup = root.findViewById(R.id.workout_card_download_group);
        final ProgressBar downloadProgress = root.findViewById(R.id.workout_card_download_progress);
        final ImageView downloadCancel = root.findViewById(R.id.workout_card_download_cancel);
        final TextView downloadText = root.findViewById(R.id.workout_card_download_text);

        // SRC_ATOP tints only the drawn pixels of the image and keeps its transparent areas.
        background.setColorFilter(mContext.getResources().getColor(R.color.workout_card_background_new), PorterDuff.Mode.SRC_ATOP);
        textWorkout.getBackground().setColorFilter(mContext.getResources().getColor(android.R.color.black), PorterDuff.Mode.SRC_ATOP);

        // Tapping the card body starts the workout only while no download prompt is showing.
        root.setOnClickListener(v -> {
            if (root.findViewById(R.id.workout_card_download_text).getVisibility() != View.VISIBLE) {
                mListener.onPagerItemClicked(position, WorkoutCardClickType.WORKOUT);
            }
        });
        download.setOnClickListener(v -> {
            downloadCancel.setVisibility(View.VISIBLE);
            downloadText.setVisibility(View.VISIBLE);
            // The start button text is reused as the confirm-download action while the prompt is
            // open.
            textWorkout.setText(R.string.home_workout_card_download);
            download.setVisibility(View.GONE);
        });
        downloadCancel.setOnClickListener(v -> {
            hideDownloadText(root);
            download.setVisibility(View.VISIBLE);
        });
        // With the prompt open this confirms a download; otherwise it starts the workout just like
        // the card body.
        textWorkout.setOnClickListener(v -> {
            if (downloadText.getVisibility() == View.VISIBLE) {
                if (mListener.isSubscribed()) {
                    mListener.onPagerItemClicked(position, WorkoutCardClickType.DOWNLOAD);
                    // The prompt closes and the spinner appears at once, before any download
                    // status comes back.
                    hideDownloadText(root);
                    downloadProgress.setVisibility(View.VISIBLE);
                } else {
                    mStatusListener.isNotSubscribed();
                }
            } else {
                mListener.onPagerItemClicked(position, WorkoutCardClickType.WORKOUT);
            }
        });

        // Downloaded cards hide the whole download area; otherwise the icon or the progress bar
        // shows, depending on whether a download is under way.
        if (mStatusListener.isDownloaded(position)) {
            downloadGroup.setVisibility(View.GONE);
        } else {
            downloadGroup.setVisibility(View.VISIBLE);
            if (mStatusListener.isDownloading(position)) {
                download.setVisibility(View.GONE);
                downloadProgress.setVisibility(View.VISIBLE);
            } else {
                download.setVisibility(View.VISIBLE);
                downloadProgress.setVisibility(View.GONE);
            }
        }

        return root;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The object is the root view returned by instantiateItem, which isViewFromObject also
        // relies on.
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
        return view == o;
    }

    @Override
    public int getCount() {
        return mImages.size();
    }

    /**
     * Looks the views up again by id from the given root, so any card's handler can use it; it
     * also restores the start-workout label.
     */
    private void hideDownloadText(View root) {
        root.findViewById(R.id.workout_card_download_cancel).setVisibility(View.GONE);
        root.findViewById(R.id.workout_card_download_text).setVisibility(View.GONE);
        ((TextView) root.findViewById(R.id.workout_card_start_text)).setText(mContext.getString(R.string.start_workout));
    }
}
