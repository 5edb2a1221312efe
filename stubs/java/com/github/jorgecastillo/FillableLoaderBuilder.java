// Stand-in for AndroidFillableLoaders (com.github.jorgecastillo), which is not served here: only the members the app calls.
package com.github.jorgecastillo;

import android.view.ViewGroup;

import com.github.jorgecastillo.clippingtransforms.ClippingTransform;

/** Builds a FillableLoader and adds it to the parent view. */
public class FillableLoaderBuilder {
    protected ViewGroup parentView;
    protected ViewGroup.LayoutParams params;
    protected int originalWidth;
    protected int originalHeight;
    protected String svgPath;
    protected int strokeDrawingDuration;
    protected int fillDuration;
    protected ClippingTransform clippingTransform;

    public FillableLoaderBuilder parentView(ViewGroup parentView) {
        this.parentView = parentView;
        return this;
    }

    public FillableLoaderBuilder layoutParams(ViewGroup.LayoutParams params) {
        this.params = params;
        return this;
    }

    public FillableLoaderBuilder originalDimensions(int originalWidth, int originalHeight) {
        this.originalWidth = originalWidth;
        this.originalHeight = originalHeight;
        return this;
    }

    public FillableLoaderBuilder svgPath(String svgPath) {
        this.svgPath = svgPath;
        return this;
    }

    public FillableLoaderBuilder strokeDrawingDuration(int strokeDrawingDuration) {
        this.strokeDrawingDuration = strokeDrawingDuration;
        return this;
    }

    public FillableLoaderBuilder fillDuration(int fillDuration) {
        this.fillDuration = fillDuration;
        return this;
    }

    public FillableLoaderBuilder clippingTransform(ClippingTransform clippingTransform) {
        this.clippingTransform = clippingTransform;
        return this;
    }

    public FillableLoader build() {
        FillableLoader fillableLoader = new FillableLoader(parentView.getContext(), originalWidth, originalHeight,
                strokeDrawingDuration, fillDuration, clippingTransform);
        if (svgPath != null) {
            fillableLoader.setSvgPath(svgPath);
        }
        parentView.addView(fillableLoader, params);
        return fillableLoader;
    }
}
