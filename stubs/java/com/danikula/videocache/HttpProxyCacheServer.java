// Stand-in for AndroidVideoCache (com.danikula:videocache), which is not available here.
// Not the real library and no local proxy: each url is downloaded once, on a background thread,
// into <cache dir>/video-cache/<md5 of the url>[.ext] (written to a ".download" file that is renamed
// when complete). Progress goes to the listeners registered for that url, on the main thread.
package com.danikula.videocache;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class HttpProxyCacheServer {
    private static final String TAG = "HttpProxyCacheServer";
    private static final int MAX_EXTENSION_LENGTH = 4;

    /**
     * Files here are never deleted, unlike the library, which trims its cache by size.
     */
    private final File mCacheRoot;
    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private final Map<String, List<CacheListener>> mListeners = new ConcurrentHashMap<>();
    private final Set<String> mDownloading = new HashSet<>();

    public HttpProxyCacheServer(Context context) {
        mCacheRoot = new File(context.getCacheDir(), "video-cache");
    }

    /**
     * Unlike AndroidVideoCache, which returns a local proxy URL and caches only while a player
     * reads it, this stub starts a download at once and returns the original url; for a file
     * already cached it also reports 100 percent to the listeners, which the library does not.
     */
    public String getProxyUrl(String url) {
        File file = getCacheFile(url);
        if (file.exists()) {
            notifyListeners(url, file, 100);
            return Uri.fromFile(file).toString();
        }
        startDownload(url);
        return url;
    }

    public boolean isCached(String url) {
        return getCacheFile(url).exists();
    }

    public void registerCacheListener(CacheListener cacheListener, String url) {
        List<CacheListener> listeners = mListeners.get(url);
        if (listeners == null) {
            listeners = new CopyOnWriteArrayList<>();
            mListeners.put(url, listeners);
        }
        if (!listeners.contains(cacheListener)) {
            listeners.add(cacheListener);
        }
    }

    public void unregisterCacheListener(CacheListener cacheListener) {
        for (List<CacheListener> listeners : mListeners.values()) {
            listeners.remove(cacheListener);
        }
    }

    public void unregisterCacheListener(CacheListener cacheListener, String url) {
        List<CacheListener> listeners = mListeners.get(url);
        if (listeners != null) {
            listeners.remove(cacheListener);
        }
    }

    private void startDownload(final String url) {
        synchronized (mDownloading) {
            if (!mDownloading.add(url)) {
                return;
            }
        }
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    download(url);
                } catch (IOException e) {
                    Log.e(TAG, "Error caching " + url, e);
                } finally {
                    synchronized (mDownloading) {
                        mDownloading.remove(url);
                    }
                }
            }
        }, "video-cache-download");
        thread.setDaemon(true);
        thread.start();
    }

    private void download(String url) throws IOException {
        File file = getCacheFile(url);
        File temp = new File(file.getPath() + ".download");
        if (!mCacheRoot.isDirectory() && !mCacheRoot.mkdirs()) {
            throw new IOException("Can't create cache directory " + mCacheRoot);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " for " + url);
            }
            long length = connection.getContentLength();
            long read = 0;
            int lastPercent = -1;
            InputStream in = connection.getInputStream();
            OutputStream out = new FileOutputStream(temp);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                    read += count;
                    if (length > 0) {
                        int percent = (int) (read * 100 / length);
                        if (percent != lastPercent && percent < 100) {
                            lastPercent = percent;
                            notifyListeners(url, temp, percent);
                        }
                    }
                }
            } finally {
                out.close();
                in.close();
            }
        } finally {
            connection.disconnect();
        }
        if (!temp.renameTo(file)) {
            throw new IOException("Can't rename " + temp + " to " + file);
        }
        notifyListeners(url, file, 100);
    }

    private void notifyListeners(final String url, final File file, final int percentsAvailable) {
        mMainHandler.post(new Runnable() {
            @Override
            public void run() {
                List<CacheListener> listeners = mListeners.get(url);
                if (listeners != null) {
                    for (CacheListener listener : new ArrayList<>(listeners)) {
                        if (listeners.contains(listener)) {
                            listener.onCacheAvailable(file, url, percentsAvailable);
                        }
                    }
                }
            }
        });
    }

    private File getCacheFile(String url) {
        return new File(mCacheRoot, generateName(url));
    }

    private static String generateName(String url) {
        String name = md5(url);
        int dotIndex = url.lastIndexOf('.');
        int slashIndex = url.lastIndexOf('/');
        if (dotIndex != -1 && dotIndex > slashIndex && dotIndex + 2 + MAX_EXTENSION_LENGTH > url.length()) {
            return name + "." + url.substring(dotIndex + 1);
        }
        return name;
    }

    private static String md5(String url) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(url.getBytes("UTF-8"));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException | IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
