/*
 * Shows a full-screen splash that, on each resume, either waits for an interstitial ad or runs a
 * short fake loading, then opens the navigation screen once one of them finishes. AppInfo supplies
 * the online state, the first-run flag and an ad buffer count, and the ad frequency comes from a
 * string resource. Leaving the splash starts the background checker timer and finishes the
 * activity.
 */
package kuwait.navigation.com.UI.SplashScreen;

import android.support.v7.app.AppCompatActivity;

import kuwait.navigation.com.AppInfo;
import kuwait.navigation.com.R;
import kuwait.navigation.com.UI.NavigationScreen.NavigationActivity_;
import kuwait.navigation.com.Utils.Ads.BackgroundChecker_;
import kuwait.navigation.com.Utils.Ads.FakeLoading;
import kuwait.navigation.com.Utils.Ads.InterstitialAdCreator;
import kuwait.navigation.com.Utils.Ads.OnFinishedListener;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.res.StringRes;

@EActivity(R.layout.activity_splash)
@Fullscreen
public class SplashActivity
        extends AppCompatActivity
        implements OnFinishedListener, InterstitialAdCreator.InterstitialListener {

    @StringRes
    String ad_background_frequency;

    @Bean
    AppInfo mAppInfo;
    @Bean
    FakeLoading mFakeLoading;

    /**
     * Zero means the frequency resource has not been parsed yet.
     */
    private int mAdFrequency = 0;

    @Override
    public void onResume() {
        super.onResume();

        interstitialAdLogic();
    }

    /**
     * The splash calls finish on every pause, so it never stays on the back stack; leaving it also
     * starts the background checker timer, unregisters the fake loading and drops the ad listener.
     */
    @Override
    public void onPause() {

        BackgroundChecker_.getInstance_(this).startBackgroundCheckerTimer();
        mFakeLoading.unregister();
        InterstitialAdCreator.get(this).removeListener();

        super.onPause();
        finish();
    }

    @Override
    public void onFinished() {
        // Set to true just before navigation starts; interstitialAdLogic resets it to false on
        // every resume.
        mAppInfo.setGoInBackground(true);
        NavigationActivity_.intent(this).start();
    }

    @Override
    public void onLoadedAd() {
        // The listener is removed before navigating, so later ad callbacks no longer reach this
        // activity.
        InterstitialAdCreator.get(this).removeListener();
        onFinished();
    }

    @Override
    public void onShowedAd() {
    }

    @Override
    public void onClosedAd() {
    }

    @Override
    public void onNotLoaded() {
    }

    private void interstitialAdLogic() {
        // parseInt throws NumberFormatException if the resource is not an integer.
        if (mAdFrequency == 0)
            mAdFrequency = Integer.parseInt(ad_background_frequency);

        if (mAppInfo.isOnline()) {

            if (mAppInfo.isFirstRun()) {

                // On first run the buffer is filled to the full frequency and an ad is requested
                // right away.
                mAppInfo.wasFirstRun();
                mAppInfo.setBufferForInterstitialAd(mAdFrequency);

                InterstitialAdCreator.get(this).requestNewInterstitial();
                InterstitialAdCreator.get(this).setListener(this);
                mFakeLoading.startLoading(this);
            } else if (mAppInfo.getBufferForInterstitialAd() >= mAdFrequency - 1) {

                InterstitialAdCreator.get(this).requestNewInterstitial();
                InterstitialAdCreator.get(this).setListener(this);
                mFakeLoading.startLoading(this);
            } else {
                mFakeLoading.startOneSecLoading(this);
            }
        } else {
            // When offline, no ad is requested, so only the short fake loading leads to
            // onFinished.
            mFakeLoading.startOneSecLoading(this);
        }

        mAppInfo.setGoInBackground(false);
    }
}
