/*
 * Prepares media ahead of use: images go through Fresco's disk cache and audio through a shared
 * HttpProxyCacheServer. getImages runs a two-phase callback chain over shared fields. First it
 * asks the disk cache about each URL one at a time and collects the misses in mToBeFetched. Then
 * it prefetches those misses one at a time and finally calls the listener's onImagesCached. Both
 * phases use mPosition as their cursor, and each new getImages call resets this state, so only one
 * image batch is tracked at a time. Separately, an in-memory map records which workouts are being
 * downloaded.
 */
package com.obtenex.suspension_trainer.data.helper;

import android.net.Uri;
import android.util.Log;

import com.crashlytics.android.Crashlytics;
import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.common.executors.CallerThreadExecutor;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.datasource.DataSubscriber;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.listener.RequestListener;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.obtenex.suspension_trainer.utils.ImageCacheListener;
import com.obtenex.suspension_trainer.utils.MediaUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;
import javax.inject.Inject;

public class CacheHelper implements ICacheHelper {


    private HttpProxyCacheServer mProxy;
    private List<String> mImageUrls = new ArrayList<>();
    /**
     * Cursor shared by both phases: it indexes mImageUrls while checking, then mToBeFetched while
     * prefetching.
     */
    private int mPosition = 0;
    private ImageCacheListener mListener;

    private List<String> mToBeFetched = new ArrayList<>();

    /**
     * Only true values are stored, and finished downloads are removed, so a missing key means the
     * workout is not downloading.
     */
    private Map<String, Boolean> mDownloading = new HashMap<>();


    @Inject
    CacheHelper(HttpProxyCacheServer proxy) {
        mProxy = proxy;
    }


    @Override
    public void isInImageCache(String url, DataSubscriber<Boolean> dataSubscriber) {
        DataSource<Boolean> isInCacheSource = Fresco.getImagePipeline().isInDiskCache(Uri.parse(url));
        // CallerThreadExecutor runs the subscriber on whichever thread delivers the result, so the
        // next step of the chain continues on that thread.
        isInCacheSource.subscribe(dataSubscriber, CallerThreadExecutor.getInstance());
    }

    @Override
    public void cacheImage(String url, RequestListener requestListener) {
        Log.e("IMAGE CACHE", "IMAGE QUEUE: " + url);
        Uri uri = Uri.parse(url);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                        .setRequestListener(requestListener)
                        .build();
        // Prefetches into the disk cache only. The caller learns of progress only through the
        // request listener.
        Fresco.getImagePipeline().prefetchToDiskCache(request, null);
    }

    @Override
    public void getImages(List<String> imageUrls, ImageCacheListener listener) {
        mListener = listener;
        // The caller's URLs are copied into this batch. With an empty list no check starts and
        // onImagesCached is not called.
        mPosition = 0;

        mToBeFetched.clear();
        mImageUrls.clear();
        mImageUrls.addAll(imageUrls);

        if(!mImageUrls.isEmpty()) {
            isInCache(mImageUrls.get(mPosition));
        }
    }

    private void isInCache(String imageUrl) {
        isInImageCache(imageUrl, new BaseDataSubscriber<Boolean>() {
            @Override
            protected void onNewResultImpl(DataSource<Boolean> dataSource) {
                // Only an explicit false counts as a miss. A null result, or a failed check,
                // leaves the URL out of the fetch list.
                if (dataSource.getResult() != null && !dataSource.getResult()) {
                    mToBeFetched.add(imageUrl);
                }
                checkNextImage();
            }

            @Override
            protected void onFailureImpl(DataSource<Boolean> dataSource) {
                checkNextImage();
            }
        });
    }

    private void checkNextImage() {
        // For example, with three URLs, checks run for index 0, 1 and 2, and the third result
        // moves on to prefetching.
        mPosition += 1;

        if (mPosition < mImageUrls.size()) {
            isInCache(mImageUrls.get(mPosition));
        } else {
            prefetchImages();
        }
    }

    private void prefetchImages() {
        if(!mToBeFetched.isEmpty()) {
            // The cursor restarts for the second phase over mToBeFetched.
            mPosition = 0;

            cacheImage(mToBeFetched.get(mPosition));
        }else{
            mListener.onImagesCached();
        }
    }

    private void cacheImage(String imageUrl) {
        cacheImage(imageUrl, new RequestListener() {

            @Override
            public void onRequestStart(ImageRequest request, Object callerContext, String requestId, boolean isPrefetch) {
                // Advancing here, when the request starts, lets cacheNextImage pick the next URL
                // after either success or failure. Trace with misses [a, b]: a starts and the
                // cursor becomes 1; a succeeds, so b is requested; b starts and the cursor becomes
                // 2; b succeeds, 2 is not below 2, and the listener fires.
                mPosition += 1;
            }

            @Override
            public void onRequestSuccess(ImageRequest request, String requestId, boolean isPrefetch) {
                Log.e("IMAGE CACHE", "CACHE IMAGE UPDATED: " + imageUrl);
                cacheNextImage();
            }

            @Override
            public void onRequestFailure(ImageRequest request, String requestId, Throwable throwable, boolean isPrefetch) {
                Log.e("IMAGE CACHE", "CACHE IMAGE FAILED: " + imageUrl);
                // A failed image does not stop the batch: the next image is requested before the
                // error is logged.
                cacheNextImage();
                Crashlytics.logException(throwable);
            }

            @Override
            public void onRequestCancellation(String requestId) {
                // A cancelled request ends the batch early, and the listener fires without the
                // remaining images being requested.
                mListener.onImagesCached();
            }


            @Override
            public void onProducerEvent(String requestId, String producerName, String producerEventName) {

            }

            @Override
            public void onProducerStart(String requestId, String producerName) {

            }

            @Override
            public void onProducerFinishWithSuccess(String requestId, String producerName, @Nullable Map<String, String> extraMap) {

            }

            @Override
            public void onProducerFinishWithFailure(String requestId, String producerName, Throwable t, @Nullable Map<String, String> extraMap) {

            }

            @Override
            public void onProducerFinishWithCancellation(String requestId, String producerName, @Nullable Map<String, String> extraMap) {

            }

            @Override
            public void onUltimateProducerReached(String requestId, String producerName, boolean successful) {

            }

            @Override
            public boolean requiresExtraMap(String requestId) {
                return false;
            }
        });
    }

    private void cacheNextImage() {
        if (mPosition < mToBeFetched.size()) {
            cacheImage(mToBeFetched.get(mPosition));
        } else {
            mListener.onImagesCached();
        }
    }

    @Override
    public boolean isAudioCached(String audioUrl) {
        return mProxy.isCached(audioUrl);
    }


    @Override
    public void cacheAudio(String url, CacheListener audioListener) {
        // Delegates to MediaUtils with the shared proxy. The same listener can later be detached
        // with removeCacheListener.
        MediaUtils.cacheMedia(url, mProxy, audioListener);
    }

    @Override
    public void removeCacheListener(CacheListener audioListener) {
        mProxy.unregisterCacheListener(audioListener);
    }

    @Override
    public void removeCacheListener(CacheListener audioListener, String url) {
        // Detaches the listener for this one URL only, unlike the overload above.
        mProxy.unregisterCacheListener(audioListener, url);
    }


    @Override
    public boolean isDownloading(int programId, int weekIndex, int workoutNum) {
        Boolean downloading = mDownloading.get(getDownloadKey(programId, weekIndex, workoutNum));
        return downloading != null && downloading;
    }

    @Override
    public void updateDownloadList(int programId, int weekIndex, int workoutNum) {
        mDownloading.put(getDownloadKey(programId, weekIndex, workoutNum), true);
    }

    @Override
    public void clearDownloadFromList(int programId, int weekIndex, int workoutNum) {
        mDownloading.remove(getDownloadKey(programId, weekIndex, workoutNum));
    }

    private String getDownloadKey(int programId, int weekIndex, int workoutNum) {
        // For example, program 4, week 0, workout 2 gives the key "4-0-2".
        return String.valueOf(programId) + "-" + String.valueOf(weekIndex) + "-" + String.valueOf(workoutNum);
    }
}
