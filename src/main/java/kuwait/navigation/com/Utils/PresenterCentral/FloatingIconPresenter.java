/*
 * Connects a screen's pause and resume to the floating icon and the interstitial ad. onPause
 * starts the shared background timer and the icon service. onResume stops both and, if the timer
 * fired in between, counts one return from the background in AppInfo. When the count reaches the
 * configured frequency, the presenter registers itself with the shared ad holder and asks it to
 * show an ad. The count goes back to 0 only when the ad actually opens.
 */
package kuwait.navigation.com.Utils.PresenterCentral;

import android.content.Context;

import kuwait.navigation.com.AppInfo;
import kuwait.navigation.com.Services.FloatingIconService_;
import kuwait.navigation.com.Utils.Ads.BackgroundChecker_;
import kuwait.navigation.com.Utils.Ads.InterstitialAdCreator;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;
import org.androidannotations.annotations.res.StringRes;

/**
 * Shared by the screens that show the floating icon while the app is left, and an interstitial ad
 * on every ad_background_frequency-th return from the background.
 */
@EBean
public class FloatingIconPresenter implements InterstitialAdCreator.InterstitialListener {
    @RootContext
    protected Context mContext;
    @Bean
    protected AppInfo mAppInfo;
    @StringRes
    protected String ad_background_frequency;

    private int mAdFrequency;

    @AfterInject
    protected void afterInject() {
        // The frequency string is parsed once; a value that is not a whole number throws
        // NumberFormatException here.
        mAdFrequency = Integer.parseInt(ad_background_frequency);
    }

    public void onPause() {
        BackgroundChecker_.getInstance_(mContext).startBackgroundCheckerTimer();
        FloatingIconService_.intent(mContext).start();
    }

    public void onResume() {
        FloatingIconService_.intent(mContext).stop();
        // Cancelling the timer here means a pause shorter than its delay never sets the background
        // flag.
        BackgroundChecker_.getInstance_(mContext).stopBackgroundCheckerTimer();

        if (mAppInfo.isGoInBackground()) {
            mAppInfo.setBufferForInterstitialAd(mAppInfo.getBufferForInterstitialAd() + 1);
            // Example with frequency 3: the count goes 1, 2, 3, and at 3 the ad is requested. If
            // no ad is loaded nothing resets the count, so the next return, at 4, tries again.
            if (mAppInfo.getBufferForInterstitialAd() >= mAdFrequency) {
                InterstitialAdCreator.get(mContext).setListener(this);
                InterstitialAdCreator.get(mContext).showInterstitial();
            }
            // Cleared so that each trip to the background is counted once.
            mAppInfo.setGoInBackground(false);
        }
    }

    @Override
    public void onLoadedAd() {
    }

    @Override
    public void onShowedAd() {
        // The reset happens on open rather than on request, so a show that failed keeps the count.
        mAppInfo.setBufferForInterstitialAd(0);
    }

    @Override
    public void onClosedAd() {
    }

    @Override
    public void onNotLoaded() {
    }
}
