/*
 * Declares caching for audio by URL with cache listeners, and for images by URL with request
 * listeners, subscribers or an ImageCacheListener, plus tracking of which program, week and
 * workout is downloading.
 */
package com.obtenex.suspension_trainer.data.helper;

import com.danikula.videocache.CacheListener;
import com.facebook.datasource.DataSubscriber;
import com.facebook.imagepipeline.listener.RequestListener;
import com.obtenex.suspension_trainer.utils.ImageCacheListener;

import java.util.List;

public interface ICacheHelper {
    void cacheAudio(String url, CacheListener listener);
    void updateDownloadList(int programId, int currentWeekNumber, int currentWorkoutNumber);
    void clearDownloadFromList(int programId, int currentWeekNumber, int currentWorkoutNumber);
    boolean isDownloading(int programId, int currentWeekNumber, int currentWorkoutNumber);
    boolean isAudioCached(String path);
    void removeCacheListener(CacheListener listener);
    void cacheImage(String url, RequestListener requestListener);
    /**
     * Answers through the subscriber instead of a return value.
     */
    void isInImageCache(String url, DataSubscriber<Boolean> dataSubscriber);
    void getImages(List<String> urls, ImageCacheListener listener);
    void removeCacheListener(CacheListener listener, String path);
}
