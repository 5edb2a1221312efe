package com.obtenex.suspension_trainer.ui.screens.onboarding.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

public class OnboardingAnimationUtils {

    public static void changeLogoColor(ImageView logo, int duration, int initialColor, int finalColor, Animator.AnimatorListener listener) {

        ObjectAnimator moveUpAnimation = ObjectAnimator.ofFloat(logo, "translationY", 0, 500);
        moveUpAnimation.setDuration(0);
        moveUpAnimation.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                logo.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });

        ValueAnimator colorAnimation = ValueAnimator.ofObject(new ArgbEvaluator(), initialColor, finalColor);
        colorAnimation.setDuration(duration);
        colorAnimation.setInterpolator(new LinearInterpolator());

        colorAnimation.addUpdateListener(valueAnimation -> logo.setColorFilter((int) valueAnimation.getAnimatedValue()));

        AnimatorSet set = new AnimatorSet();
        set.playSequentially(moveUpAnimation, colorAnimation);
        set.addListener(listener);
        set.start();

    }

    public static void moveLogo(ImageView logo, int duration, Animator.AnimatorListener listener) {

        ObjectAnimator moveDownAnimation = ObjectAnimator.ofFloat(logo, "translationY", 500, 0);
        moveDownAnimation.setDuration(duration);
        moveDownAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        moveDownAnimation.addListener(listener);
        moveDownAnimation.start();

    }


}
