/*
 * Streams one audio track from a URL and keeps the view's timer texts, image and seekbar in step
 * with playback. initPlayer must run first, because it creates the MediaPlayer, Handler,
 * AudioManager and focus listener that every other method uses. It then starts asynchronous
 * preparation, and the prepared callback begins playback. Play and pause go through audio focus: a
 * transient loss pauses the track, a regain resumes it, and a permanent loss pauses it and gives
 * focus up. While ticks are active, a Runnable repeatedly posted on the Handler reads the player
 * position and pushes it to the view. Seeking, pausing and stopping remove that Runnable before
 * they act.
 */
package com.obtenex.suspension_trainer.ui.screens.beats.player;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.widget.SeekBar;

import com.obtenex.suspension_trainer.base.BaseDataPresenter;
import com.obtenex.suspension_trainer.data.DataManager;
import com.obtenex.suspension_trainer.data.model.BeatsCategory;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

public class BeatsWorkoutPlayerPresenter extends BaseDataPresenter<BeatsWorkoutPlayerContract.View> implements BeatsWorkoutPlayerContract.Presenter {

  private MediaPlayer mMediaPlayer;
  private Handler mHandler;
  private AudioManager mAudioManager;
  private AudioManager.OnAudioFocusChangeListener mAudioFocusChangeListener;

  @Inject
  public BeatsWorkoutPlayerPresenter(DataManager dataManager) {
    super(dataManager);
  }

  @Override
  public void initPlayer(String url){

    // The Context is reached only through getMvpView(), so the view must be attached before
    // initPlayer is called.
    mAudioManager = (AudioManager) getMvpView().getContext().getSystemService(Context.AUDIO_SERVICE);
    mAudioFocusChangeListener = new AudioManager.OnAudioFocusChangeListener() {
      @Override
      public void onAudioFocusChange(int focusChange) {
        // Only these three focus changes are handled; any other value, such as a transient loss
        // that allows ducking, leaves playback as it is.
        if (focusChange == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
          // Pause playback
          mMediaPlayer.pause();
          getMvpView().showPlayIcon();
        } else if (focusChange == AudioManager.AUDIOFOCUS_GAIN) {
          // Resume playback
          mMediaPlayer.start();
          getMvpView().showPauseIcon();
        } else if (focusChange == AudioManager.AUDIOFOCUS_LOSS) {
          // Stop playback
          mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
          getMvpView().showPlayIcon();
          mMediaPlayer.pause();
        }
      }
    };

    mMediaPlayer = new MediaPlayer();
    mHandler = new Handler();
    try {
      mMediaPlayer.setDataSource(url);
    } catch (IOException e) {
      getMvpView().onDataError();
      return;
    }

    mMediaPlayer.prepareAsync();

    mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
      @Override
      public void onPrepared(MediaPlayer mp) {

        // Clears any queued tick, then sizes the seekbar in milliseconds so it matches the
        // millisecond progress the tick sends.
        mHandler.removeCallbacks(mUpdateTimeTask);
        getMvpView().setSeekbarMax(mMediaPlayer.getDuration());

        int totalDuration = mMediaPlayer.getDuration() / 1000;
        int currentDuration = mMediaPlayer.getCurrentPosition() / 1000;

        secondsToTimer(totalDuration - currentDuration);

        // The player is prepared but not yet playing here, so onPlayClicked takes its start branch
        // and requests focus before audioPrepared is reported.
        onPlayClicked();

        getMvpView().audioPrepared();
      }
    });

    mMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
      @Override
      public void onCompletion(MediaPlayer mp) {
        // The player is paused rather than stopped on completion, so it can still seek and start
        // without being prepared again.
        mMediaPlayer.pause();
        getMvpView().onAudioFinished();
      }
    });
  }

  /**
   * Tick that reposts itself every 50 ms. Positions are truncated to whole seconds, so the seekbar
   * moves in 1000 ms steps. At 65432 ms into a 180000 ms track, current is 65 s (shown as 1:05),
   * remaining is 115 s (1:55), and progress is set to 65000.
   */
  private Runnable mUpdateTimeTask = new Runnable() {
    public void run() {
      int totalDuration = mMediaPlayer.getDuration() / 1000;
      int currentDuration = mMediaPlayer.getCurrentPosition() / 1000;

      String currentTime = secondsToTimer(currentDuration);
      String remainingTime = secondsToTimer(totalDuration - currentDuration);

      getMvpView().updateTimes(currentTime, remainingTime);
      getMvpView().updateImage(currentDuration);
      getMvpView().updateSeekbarProgress(currentDuration * 1000);

      // Schedule the next update
      mHandler.postDelayed(this, 50);
    }
  };

  @Override
  public void updateSeekbar(SeekBar seekBar){
    // Stops ticks, seeks to the seekbar's progress, then posts ticks again. The progress is in
    // milliseconds because setSeekbarMax was given the duration in milliseconds.
    mHandler.removeCallbacks(mUpdateTimeTask);
    mMediaPlayer.seekTo(seekBar.getProgress());
    updateProgressBar();
  }

  @Override
  public void onTouchSeekbar(){
    // Stops ticks during a touch so they do not overwrite the thumb position; updateSeekbar posts
    // them again.
    mHandler.removeCallbacks(mUpdateTimeTask);
  }

  private void updateProgressBar() {
    // Posts a single tick after 50 ms; that tick keeps rescheduling itself until removeCallbacks
    // is called.
    mHandler.postDelayed(mUpdateTimeTask, 50);
  }

  /**
   * Formats seconds as [h:]m:ss, padding only the seconds. For example, 59 gives 0:59 and 3725
   * gives 1:2:05.
   */
  private String secondsToTimer(int totalDuration){
    int hours = totalDuration / 3600;
    int minutes = (totalDuration / 60) % 60;
    int seconds = totalDuration % 60;
    return ((hours > 0) ? String.valueOf(hours) + ":" : "") + minutes + ":" + ((seconds < 10) ? "0" + seconds : "" + seconds);
  }

  @Override
  public void onPlayClicked() {

    // Toggles on the player's own state. Pausing also abandons focus. Playing asks for transient
    // focus that lets other audio duck, and starts only when focus is granted; otherwise the
    // player and icon stay as they were.
    if (mMediaPlayer.isPlaying()) {
      mMediaPlayer.pause();
      getMvpView().showPlayIcon();
      mHandler.removeCallbacks(mUpdateTimeTask);
      mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
    } else {

      // Request audio focus for playback
      int result = mAudioManager.requestAudioFocus(mAudioFocusChangeListener,
          AudioManager.STREAM_MUSIC,
          AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK);

      if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
        mMediaPlayer.start();
        getMvpView().showPauseIcon();
      }
    }

    updateProgressBar();
  }

  @Override
  public void mediaPause() {
    mMediaPlayer.pause();
    getMvpView().showPlayIcon();
    mHandler.removeCallbacks(mUpdateTimeTask);
    mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
  }

  @Override
  public void mediaStop() {
    // After release the MediaPlayer cannot be used again, so initPlayer must run before any
    // further player call.
    mMediaPlayer.stop();
    mAudioManager.abandonAudioFocus(mAudioFocusChangeListener);
    mHandler.removeCallbacks(mUpdateTimeTask);
    mMediaPlayer.release();
  }

  @Override
  public void back30() {
    // Clamps the 30 s jump at the start: from 12000 ms the target would be -18000, so it seeks to
    // 0.
    if ((mMediaPlayer.getCurrentPosition() - 30000) < 0) {
      mMediaPlayer.seekTo(0);
    } else {
      mMediaPlayer.seekTo(mMediaPlayer.getCurrentPosition() - 30000);
    }

    updateProgressBar();
  }

  @Override
  public void forward30() {
    // Clamps at the end: from 170000 ms in a 180000 ms track the target 200000 exceeds the
    // duration, so it seeks to 180000.
    if (mMediaPlayer.getCurrentPosition() + 30000 > mMediaPlayer.getDuration()) {
      mMediaPlayer.seekTo(mMediaPlayer.getDuration());
    } else {
      mMediaPlayer.seekTo(mMediaPlayer.getCurrentPosition() + 30000);
    }

    updateProgressBar();
  }

  @Override
  public String getBackgroundImage(String categoryId){
    // Scans the DataManager's categories in order and returns the background URL of the first one
    // whose id equals categoryId, or null if none matches.
    List<BeatsCategory> categories = getDataManager().getBeatsCategories();

    for (int i = 0; i < categories.size(); i++) {
      if (categories.get(i).getId().equals(categoryId)) {
        return categories.get(i).getAudioWorkoutBackgroundImageUrl();
      }
    }

    return null;
  }

}
