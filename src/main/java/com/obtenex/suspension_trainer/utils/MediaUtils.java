package com.obtenex.suspension_trainer.utils;

import com.danikula.videocache.CacheListener;
import com.danikula.videocache.HttpProxyCacheServer;

/**
 * Caches remote media through the video cache proxy
 */
public class MediaUtils {

    public static void cacheMedia(String url, HttpProxyCacheServer proxy, CacheListener listener) {
        proxy.registerCacheListener(listener, url);
        proxy.getProxyUrl(url);
    }
}
