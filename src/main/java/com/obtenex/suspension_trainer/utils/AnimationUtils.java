/*
 * Expands and collapses views by setting their layout height on each animation frame, and
 * cross-fades two overlay views with each view's shared ViewPropertyAnimator. expand measures the
 * view at its parent's width to learn its full height and grows it from 1 px to that height.
 * collapse shrinks it from its last measured height and then hides it. Both scale their duration
 * with the height. crossfadeOut flips the listener's fading flag at the start and again when the
 * fade ends.
 */
package com.obtenex.suspension_trainer.utils;

import android.animation.Animator;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import com.obtenex.suspension_trainer.ui.screens.exercise.fragment.FadeListener;

/**
 * View animations: expanding/collapsing drawers and overlay fades
 */
public class AnimationUtils {

    /**
     * Duration in ms for crossfadeIn only; crossfadeOut and fadeOut take theirs from the caller.
     */
    private static final int CROSSFADE_DURATION = 300;

    public static void expand(final View view) {
        View parent = (View) view.getParent();
        // The view is measured at exactly its parent's width with unlimited height, so wrapped
        // content reports its full height; the parent must be a View for the cast.
        view.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();

        // The view starts at 1 px, so it is nearly closed at the moment it becomes visible.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                // On the last frame the height becomes WRAP_CONTENT, so later content changes
                // still resize the view; e.g. targetHeight 200 at interpolatedTime 0.5 gives 100.
                view.getLayoutParams().height = interpolatedTime == 1
                        ? ViewGroup.LayoutParams.WRAP_CONTENT
                        : (int) (targetHeight * interpolatedTime);
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(getDuration(view, targetHeight));
        view.startAnimation(animation);
    }

    public static void collapse(final View view) {
        // Uses the height from the last measure pass, so a view that was never laid out gives 0
        // and a zero-length animation.
        final int initialHeight = view.getMeasuredHeight();

        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    view.setVisibility(View.GONE);
                } else {
                    // E.g. initialHeight 300 at interpolatedTime 0.25 gives 300 - 75 = 225.
                    view.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
                    view.requestLayout();
                }
            }

            @Override
            public boolean willChangeBounds() {
                return true;
            }
        };
        animation.setDuration(getDuration(view, initialHeight));
        view.startAnimation(animation);
    }

    private static long getDuration(View view, int height) {
        // Converts the height from px to dp and uses that number as milliseconds: 300 px at
        // density 2 gives 150 ms.
        return (long) (height / view.getContext().getResources().getDisplayMetrics().density);
    }

    /**
     * Fades in the options overlay over the normal overlay
     */
    public static void crossfadeIn(View normal, View options) {
        options.setAlpha(0f);
        options.setVisibility(View.VISIBLE);
        // setListener(null) clears a listener left on this view's animator by an earlier call such
        // as fadeOut, which would otherwise fire again.
        options.animate().alpha(1f).setDuration(CROSSFADE_DURATION).setListener(null);
        normal.animate().alpha(0f).setDuration(CROSSFADE_DURATION).setListener(null)
                .withEndAction(() -> normal.setVisibility(View.GONE));
    }

    /**
     * Fades the options overlay out and the normal overlay back in, toggling the listener's fading state around it
     */
    public static void crossfadeOut(View normal, View options, int duration, FadeListener listener) {
        listener.toggleIsFading();
        normal.setAlpha(0f);
        normal.setVisibility(View.VISIBLE);
        normal.animate().alpha(1f).setDuration(duration).setListener(null);
        options.animate().alpha(0f).setDuration(duration).setListener(null)
                .withEndAction(() -> {
                    options.setVisibility(View.GONE);
                    // withEndAction runs only when the fade ends normally, so if it is cancelled
                    // the flag keeps the state the first toggle gave it.
                    listener.toggleIsFading();
                });
    }

    public static void fadeOut(View view, int duration, Animator.AnimatorListener listener) {
        // The listener stays on the view's animator for later animate() calls until one replaces
        // it.
        view.animate().alpha(0f).setDuration(duration).setListener(listener)
                .withEndAction(() -> view.setVisibility(View.GONE));
    }
}
