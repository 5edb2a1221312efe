// Stand-in for AndroidVideoCache (com.danikula:videocache), which is not available here.
// Not the real library: the listener of the stand-in HttpProxyCacheServer.
package com.danikula.videocache;

import java.io.File;

public interface CacheListener {

    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);
}
