/*
 * Declares only resume, pause and destroy; the library interface also has loadAd, show and
 * isLoaded.
 */
package com.google.android.gms.ads.reward;

import android.content.Context;

/**
 * Stand-in for the Google Mobile Ads rewarded-video ad (play-services-ads is not served on Maven
 * Central and ads are not rebuilt). Only the lifecycle calls the app makes are declared; the app
 * never obtains an instance.
 */
public interface RewardedVideoAd {
    void resume(Context context);

    void pause(Context context);

    void destroy(Context context);
}
