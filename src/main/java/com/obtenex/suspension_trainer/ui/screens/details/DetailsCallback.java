package com.obtenex.suspension_trainer.ui.screens.details;

import android.support.v4.view.ViewPager;
import android.view.View;

import com.viewpagerindicator.CirclePageIndicator;

/**
 * Events that DetailsAdapter raises to its host: playing a video, access blocked without a
 * subscription, and opening, closing or refreshing a row's info drawer pager.
 */
public interface DetailsCallback {

    void onPlayVideo(String videoId, String videoUrl);

    void onNotSubscribed();

    void onExpand(View drawer, int position, ViewPager pager, CirclePageIndicator indicator);

    void onCollapse(View drawer, int position);

    void onUpdateAdapter(int index, ViewPager pager, CirclePageIndicator indicator);
}
