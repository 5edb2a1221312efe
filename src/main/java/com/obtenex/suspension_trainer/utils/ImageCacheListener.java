package com.obtenex.suspension_trainer.utils;

/**
 * Notified once the requested images are in the disk cache
 */
public interface ImageCacheListener {
    /**
     * One call covers the whole request; it does not say which images.
     */
    void onImagesCached();
}
