/*
 * Caches the audio, video and image files of one workout in the background, then announces
 * completion with a local broadcast. onHandleIntent reads the program, week and workout numbers
 * and passes them to fetchFiles, which collects the media URLs that are not yet cached and the
 * image URLs. Media files are cached one at a time: fetchMedia starts the first one, and
 * onCacheAvailable starts the next each time a file reaches 100 percent. When the media queue is
 * drained, or was empty from the start, the images are cached and onImagesCached sends the
 * broadcast.
 */
package com.obtenex.suspension_trainer.ui.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;
import android.util.Log;

import com.danikula.videocache.CacheListener;
import com.obtenex.suspension_trainer.WorkoutApplication;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.ExerciseGroupExercise;
import com.obtenex.suspension_trainer.utils.ImageCacheListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DownloadService extends IntentService implements ImageCacheListener, CacheListener {

  /**
   * Action of the completion broadcast; receivers read the program, week and workout numbers from
   * its extras.
   */
  public static final String BROADCAST_INTENT = "download_complete";

  private DataManager mDataManager;

  private List<String> mMediaUrls = new ArrayList<>();
  private List<String> mImageUrls = new ArrayList<>();

  /**
   * Index into mMediaUrls of the file being cached, or -1 when no media download is running.
   */
  private int mMediaInProgress = -1;

  private Intent mBroadcastIntent;

  public DownloadService() {
    super("DownloadService");
  }

  @Override
  public void onCreate() {
    super.onCreate();
    mDataManager = ((WorkoutApplication) getApplicationContext()).getWorkoutAppComponent().getDataManager();
  }

  @Override
  protected void onHandleIntent(@Nullable Intent intent) {
    if (intent != null) {
      mBroadcastIntent = new Intent(BROADCAST_INTENT);
      // Copies the numbers into the broadcast so listeners can tell which workout finished; a
      // missing extra becomes 0.
      mBroadcastIntent.putExtra("download_program_num", intent.getIntExtra("download_program_num", 0));
      mBroadcastIntent.putExtra("download_week_num", intent.getIntExtra("download_week_num", 0));
      mBroadcastIntent.putExtra("download_workout_num", intent.getIntExtra("download_workout_num", 0));
      fetchFiles(
          intent.getIntExtra("download_program_num", 0),
          intent.getIntExtra("download_week_num", 0),
          intent.getIntExtra("download_workout_num", 0)
      );
    }
  }

  private void fetchFiles(int programNum, int weekNum, int workoutNum) {

    mDataManager.updateDownloadList(programNum, weekNum, workoutNum);

    List<ExerciseGroupExercise> egeList = mDataManager.getExerciseGroupExercises(mDataManager.getTempWorkout(weekNum, workoutNum), true, true);

    // When no trainer is chosen (setting 0) or that trainer's audio is not persisted, nothing is
    // queued and no broadcast is sent.
    if (mDataManager.getPrefSettingsTrainer() != 0 && mDataManager.isTrainerAudioPersisted(mDataManager.getPrefSettingsTrainer())) {
      for (String url : mDataManager.getAllPhraseAudioUrls()) {
        addMediaUrl(url);
      }
      for (ExerciseGroupExercise ege : egeList) {
        // Falls back to the URL of the first exercise info when the image URL is empty, which
        // requires that list to have at least one entry.
        mImageUrls.add(!ege.getExercise().getImageUrl().isEmpty() ? ege.getExercise().getImageUrl() : ege.getExercise().getExerciseInfos().get(0).getUrl());

        List<String> directiveUrls = mDataManager.getDirectiveUrls(ege, ege.isRepeats(), true);
        if (directiveUrls != null && !directiveUrls.isEmpty()) {
          for (String url : directiveUrls) {
            addMediaUrl(url);
          }
        }
        addMediaUrl(ege.getAudioOverrideUrl());
        addMediaUrl(mDataManager.getExerciseNameAudio(ege.getExerciseId()));
        addMediaUrl(ege.getExercise().getVideoUrl());
      }
      // The chain is started only when the index shows it is idle (-1).
      if (!mMediaUrls.isEmpty() && mMediaInProgress == -1) {
        fetchMedia();
      } else if (mMediaUrls.isEmpty()) {
        // Every media file is cached already: go on to the images, which ends with the broadcast
        getImages(mImageUrls, this);
      }
    }
  }

  private void fetchMedia() {
    mMediaInProgress++;
    mDataManager.cacheAudio(mMediaUrls.get(mMediaInProgress), this);
  }

  private void getImages(List<String> imageUrls, ImageCacheListener listener) {
    if (!imageUrls.isEmpty()) {
      mDataManager.getImages(imageUrls, listener);
    } else {
      listener.onImagesCached();
    }
  }

  @Override
  public void onImagesCached() {
    updateUi();
  }

  @Override
  public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
    if (percentsAvailable == 100) {
      mDataManager.removeCacheListener(this, url);

      Log.e("DOWNLOAD", "MEDIA QUEUE: " + url);
      // Advance the queue; once every media file is cached, move on to the images
      mMediaInProgress++;
      // With three URLs the index moves 0, 1, 2, then reaches 3 after the last file finishes; 3
      // equals the size, so the queue ends.
      if (mMediaInProgress == mMediaUrls.size()) {
        mMediaInProgress = -1;
        mMediaUrls.clear();
        Log.e("DOWNLOAD", "AUDIO QUEUE CLEAR");
        getImages(mImageUrls, this);
      } else {
        // The next download starts on a new thread rather than inside this callback.
        new Thread(new Runnable() {
          @Override
          public void run() {
            mDataManager.cacheAudio(mMediaUrls.get(mMediaInProgress), DownloadService.this);
          }
        }).start();
      }
    }
  }

  private void updateUi() {
    // Sends a bare broadcast with no numbers if no intent was handled before.
    LocalBroadcastManager.getInstance(this).sendBroadcast((mBroadcastIntent != null) ? mBroadcastIntent : new Intent(BROADCAST_INTENT));
  }

  private void addMediaUrl(@Nullable String url) {
    // Skips null, empty, already queued and already cached URLs, so each file is queued at most
    // once per run.
    if (url != null && !url.isEmpty() && !mMediaUrls.contains(url) && !mDataManager.isAudioCached(url)) {
      mMediaUrls.add(url);
    }
  }
}
