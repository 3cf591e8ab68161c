/*
 * Keeps one InterstitialAd for the whole process, created on the application context by the first
 * get call. It forwards the ad's load, open and close events to whichever InterstitialListener was
 * set last. Callers set a listener, request an ad, and later call showInterstitial, which either
 * shows the loaded ad or reports onNotLoaded.
 */
package kuwait.navigation.com.Utils.Ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import kuwait.navigation.com.R;

/**
 * Holds the app's one interstitial ad and passes its events to a single listener.
 */
public class InterstitialAdCreator {

    public interface InterstitialListener {
        void onLoadedAd();

        void onShowedAd();

        void onClosedAd();

        /**
         * Raised only by showInterstitial when nothing is loaded; a failed load itself causes no
         * callback here.
         */
        void onNotLoaded();
    }

    /**
     * Tests clear this field by reflection so that each one starts with a new ad.
     */
    private static InterstitialAdCreator sInstance;

    private final InterstitialAd mInterstitialAd;
    /**
     * A single slot: setListener replaces any earlier listener, and events that arrive with no
     * listener are dropped.
     */
    private InterstitialListener mListener;

    private InterstitialAdCreator(Context context) {
        mInterstitialAd = new InterstitialAd(context);
        mInterstitialAd.setAdUnitId(context.getString(R.string.interstitial_ad_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (mListener != null)
                    mListener.onLoadedAd();
            }

            @Override
            public void onAdOpened() {
                if (mListener != null)
                    mListener.onShowedAd();
            }

            @Override
            public void onAdClosed() {
                if (mListener != null)
                    mListener.onClosedAd();
            }
        });
    }

    public static InterstitialAdCreator get(Context context) {
        // The application context is used so the shared ad does not keep an activity alive. Later
        // calls ignore their context argument.
        if (sInstance == null)
            sInstance = new InterstitialAdCreator(context.getApplicationContext());
        return sInstance;
    }

    public void requestNewInterstitial() {
        // Builds a request with default settings; onAdLoaded reaches the listener once an ad
        // arrives.
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public void setListener(InterstitialListener listener) {
        mListener = listener;
    }

    public void removeListener() {
        mListener = null;
    }

    /**
     * Shows the ad if one has loaded; else the listener is told that none is there.
     */
    public void showInterstitial() {
        if (mInterstitialAd.isLoaded())
            mInterstitialAd.show();
        else if (mListener != null)
            mListener.onNotLoaded();
    }
}
