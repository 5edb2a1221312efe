package com.obtenex.suspension_trainer.ui.screens.onboarding.fragment;

import android.animation.Animator;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.obtenex.suspension_trainer.R;
import com.obtenex.suspension_trainer.utils.ImageUtils;

public class OnboardingPagerAdapter extends PagerAdapter implements OnboardingBackgroundUpdateListener {

    private static final int LOGO_ANIM_DURATION = 1500;

    private Context mContext;

    private SimpleDraweeView mLogo;

    private TextView mFirstText;

    private TextView mFirstTitle;

    private OnboardingLogoUpdateListener mListener;

    private boolean mIsFirstLaunch = true;

    @BindView(R.id.onboarding_page_title)
    TextView mTitle;
    @BindView(R.id.onboarding_page_image)
    SimpleDraweeView mImage;
    @BindView(R.id.onboarding_page_text)
    TextView mText;

    @BindColor(R.color.transparent)
    protected int mTransparent;
    @BindColor(R.color.text_secondary)
    protected int mWhite;


    OnboardingPagerAdapter(Context context, OnboardingLogoUpdateListener listener) {
        mContext = context;
        mListener = listener;
    }

    @Override
    public int getCount() {
        return 4;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        final ViewGroup page = (ViewGroup) LayoutInflater.from(mContext).inflate(R.layout.item_onboarding_page, container, false);

        container.addView(page);

        ButterKnife.bind(this, page);

        String[] titles = mContext.getResources().getStringArray(R.array.onboarding_titles);
        String[] texts = mContext.getResources().getStringArray(R.array.onboarding_text);
        int[] images = {R.drawable.logo, R.drawable.onboarding_1, R.drawable.onboarding_2, R.drawable.onboarding_3};

        mTitle.setText(titles[position].replaceAll("basketball", "soccer".replaceAll("_", " ")));
        mText.setText(texts[position].replaceAll("basketball", "soccer".replaceAll("_", " ")));

        if (position == 0 && mIsFirstLaunch) {
            mImage.setVisibility(View.INVISIBLE);
            mText.setVisibility(View.INVISIBLE);
            mTitle.setVisibility(View.INVISIBLE);

            mImage.setController(ImageUtils.getGifController(ImageUtils.getLocalResourceUri(images[position]).toString()));

            mIsFirstLaunch = false;

            mLogo = mImage;
            mFirstText = mText;
            mFirstTitle = mTitle;

            OnboardingAnimationUtils.changeLogoColor(mImage, LOGO_ANIM_DURATION, mTransparent, mWhite,
                    new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            mListener.onColorChanged();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });

        } else {
            if(position == 0) {
                mImage.setHierarchy(ImageUtils.getColorFilterHierarchy(mContext.getResources()));
            }

            mImage.setController(ImageUtils.getGifController(ImageUtils.getLocalResourceUri(images[position]).toString()));
        }

        return page;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void onBackgoundUpdated() {

        OnboardingAnimationUtils.moveLogo(mLogo, LOGO_ANIM_DURATION, new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                mListener.onTranslated();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }

    @Override
    public void onBackgroundFadeOut() {

        mFirstTitle.setVisibility(View.VISIBLE);
        mFirstText.setVisibility(View.VISIBLE);

    }

    public interface OnboardingLogoUpdateListener {
        void onColorChanged();

        void onTranslated();
    }
}
