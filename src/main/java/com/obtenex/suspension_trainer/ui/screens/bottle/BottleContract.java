/*
 * Contract between the bottle loading screen and its presenter: the view receives success or error
 * callbacks, and the presenter fetches audio, images, workouts and exercises.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import com.danikula.videocache.CacheListener;
import com.obtenex.suspension_trainer.base.MvpPresenter;
import com.obtenex.suspension_trainer.utils.ImageCacheListener;

public interface BottleContract {
    interface View {
        void onDataFetched();
        void onDataError();
    }

    interface Presenter extends MvpPresenter<View> {
        /**
         * BottleActivity passes itself as the listener and passes true here when calling from the
         * beats audio path.
         */
        void getImages(ImageCacheListener listener, boolean fromBeats);
        void getWorkouts();
        void getTrainerAudio();
        /**
         * The listener receives audio caching progress; the view calls removeCacheListener once
         * caching reaches 100 percent.
         */
        void getAudioExercise(String workoutId, String audioId, CacheListener listener);
        void cacheAudioFile(String url, CacheListener listener);
        void removeCacheListener(CacheListener listener);
        void getExercises();
        void initializeCompletionMap();
        String getBackground();
    }
}
