package com.obtenex.suspension_trainer.utils;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.net.Uri;
import android.support.annotation.DrawableRes;

import com.facebook.common.util.UriUtil;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;

/**
 * Fresco controllers and hierarchies used by the image and GIF views
 */
public class ImageUtils {

    public static DraweeController getGifController(String url) {
        // Without auto-play, an animated image would stay on its first frame until started by
        // hand.
        return Fresco.newDraweeControllerBuilder()
                .setUri(url)
                .setAutoPlayAnimations(true)
                .build();
    }

    public static GenericDraweeHierarchy getScaledHierarchy(Resources res) {
        // FIT_CENTER scales the image to fit inside the view, keeps its aspect ratio and centres
        // it.
        return new GenericDraweeHierarchyBuilder(res)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .build();
    }

    public static GenericDraweeHierarchy getColorFilterHierarchy(Resources res) {
        return new GenericDraweeHierarchyBuilder(res)
                .setActualImageScaleType(ScalingUtils.ScaleType.FIT_CENTER)
                .setActualImageColorFilter(new PorterDuffColorFilter(
                        res.getColor(android.R.color.white), PorterDuff.Mode.SRC_ATOP))
                .build();
    }

    public static Uri getLocalResourceUri(@DrawableRes int resId) {
        return Uri.parse(UriUtil.LOCAL_RESOURCE_SCHEME + ":///" + resId);
    }
}
