// Stand-in for AndroidFillableLoaders (com.github.jorgecastillo), which is not served here: only the members the app calls.
package com.github.jorgecastillo;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.support.v4.graphics.PathParser;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.github.jorgecastillo.clippingtransforms.ClippingTransform;

/** Draws the outline of an SVG path over the stroke duration, then fills it over the fill duration. */
public class FillableLoader extends View {
    private final Paint mStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mOriginalWidth;
    private final int mOriginalHeight;
    private final int mStrokeDrawingDuration;
    private final int mFillDuration;
    private final ClippingTransform mClippingTransform;
    private Path mPath;
    private final Path mScaledPath = new Path();
    private final Path mStrokePath = new Path();
    private float mStrokePhase;
    private float mFillPhase;
    private ValueAnimator mAnimator;

    FillableLoader(Context context, int originalWidth, int originalHeight, int strokeDrawingDuration,
                   int fillDuration, ClippingTransform clippingTransform) {
        super(context);
        mOriginalWidth = originalWidth;
        mOriginalHeight = originalHeight;
        mStrokeDrawingDuration = strokeDrawingDuration;
        mFillDuration = fillDuration;
        mClippingTransform = clippingTransform;
        // The stroke is fixed to white at 2 dp and the fill to a single color, unlike the library,
        // whose builder takes strokeColor, strokeWidth and fillColor.
        mStrokePaint.setStyle(Paint.Style.STROKE);
        mStrokePaint.setColor(Color.WHITE);
        mStrokePaint.setStrokeWidth(2 * context.getResources().getDisplayMetrics().density);
        mFillPaint.setStyle(Paint.Style.FILL);
        mFillPaint.setColor(0xFF4FC3F7);
    }

    public void setSvgPath(String svgPath) {
        mPath = PathParser.createPathFromPathData(svgPath);
        scalePath();
        invalidate();
    }

    public void start() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        float total = mStrokeDrawingDuration + mFillDuration;
        mAnimator = ValueAnimator.ofFloat(0, total);
        mAnimator.setDuration((long) total);
        mAnimator.setInterpolator(new LinearInterpolator());
        mAnimator.addUpdateListener(animation -> {
            float elapsed = (float) animation.getAnimatedValue();
            mStrokePhase = mStrokeDrawingDuration == 0 ? 1 : Math.min(1, elapsed / mStrokeDrawingDuration);
            mFillPhase = mFillDuration == 0 ? 1 : Math.max(0, Math.min(1, (elapsed - mStrokeDrawingDuration) / mFillDuration));
            invalidate();
        });
        mAnimator.start();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        scalePath();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    private void scalePath() {
        mScaledPath.reset();
        if (mPath == null || mOriginalWidth <= 0 || mOriginalHeight <= 0) {
            return;
        }
        float scale = Math.min(getWidth() / (float) mOriginalWidth, getHeight() / (float) mOriginalHeight);
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((getWidth() - mOriginalWidth * scale) / 2, (getHeight() - mOriginalHeight * scale) / 2);
        mPath.transform(matrix, mScaledPath);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mStrokePhase >= 1) {
            canvas.drawPath(mScaledPath, mStrokePaint);
        } else if (mStrokePhase > 0) {
            mStrokePath.reset();
            PathMeasure measure = new PathMeasure(mScaledPath, false);
            do {
                measure.getSegment(0, measure.getLength() * mStrokePhase, mStrokePath, true);
            } while (measure.nextContour());
            canvas.drawPath(mStrokePath, mStrokePaint);
        }
        if (mFillPhase > 0) {
            canvas.save();
            if (mClippingTransform != null) {
                mClippingTransform.transform(canvas, mFillPhase, this);
            }
            canvas.drawPath(mScaledPath, mFillPaint);
            canvas.restore();
        }
    }
}
