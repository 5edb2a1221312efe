/*
 * Extends the FillableLoader builder so the SVG path given to svgPath is kept here and set again
 * on the loader that build returns.
 */
package com.obtenex.suspension_trainer.ui.screens.bottle;

import com.github.jorgecastillo.FillableLoader;
import com.github.jorgecastillo.FillableLoaderBuilder;

class FixedFillableLoaderBuilder extends FillableLoaderBuilder {
    private String mSvgPath;

    @Override
    public FixedFillableLoaderBuilder svgPath(String svgPath) {
        mSvgPath = svgPath;
        super.svgPath(svgPath);
        return this;
    }

    @Override
    public FillableLoader build() {
        final FillableLoader fillableLoader = super.build();
        // Applied after super.build, so the remembered path is the last one set on the returned
        // loader.
        fillableLoader.setSvgPath(mSvgPath);
        return fillableLoader;
    }
}
