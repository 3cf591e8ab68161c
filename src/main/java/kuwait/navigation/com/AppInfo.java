/*
 * Stores the app's settings and counters in one private SharedPreferences file, and reports
 * whether a network is connected. Every getter falls back to a fixed default when its key was
 * never written. Every setter writes with apply, so the new value can be read back at once while
 * the disk write finishes later. afterInject must run before any preference getter or setter,
 * because it is the only place that sets mPreferences.
 */
package kuwait.navigation.com;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.androidannotations.annotations.AfterInject;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

/**
 * The app's saved state. Every value lives in SharedPreferences, because each instance is a new
 * object and only the preferences are shared between them.
 */
@EBean
public class AppInfo {
    private static final String PREFERENCES_NAME = "app_info";
    private static final String PREFERRED_NAVIGATION_APP = "preferred_navigation_app";
    private static final String FIRST_RUN = "first_run";
    private static final String BUFFER_FOR_INTERSTITIAL_AD = "buffer_for_interstitial_ad";
    private static final String GO_IN_BACKGROUND = "go_in_background";

    @RootContext
    Context mContext;
    private SharedPreferences mPreferences;

    /**
     * Runs once the context is injected. Until then mPreferences is null and every preference
     * accessor below would throw.
     */
    @AfterInject
    void afterInject() {
        mPreferences = mContext.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 0 = none chosen, 1 = Waze, 2 = Google Maps
     */
    public int getPreferredNavigationApp() {
        return mPreferences.getInt(PREFERRED_NAVIGATION_APP, 0);
    }

    public void setPreferredNavigationApp(int preferredNavigationApp) {
        mPreferences.edit().putInt(PREFERRED_NAVIGATION_APP, preferredNavigationApp).apply();
    }

    public boolean isFirstRun() {
        // Reads true until wasFirstRun has stored false; no call here sets it back.
        return mPreferences.getBoolean(FIRST_RUN, true);
    }

    public void wasFirstRun() {
        mPreferences.edit().putBoolean(FIRST_RUN, false).apply();
    }

    public int getBufferForInterstitialAd() {
        // Counts returns from the background since the last shown interstitial; 0 when never
        // written.
        return mPreferences.getInt(BUFFER_FOR_INTERSTITIAL_AD, 0);
    }

    public void setBufferForInterstitialAd(int buffer) {
        mPreferences.edit().putInt(BUFFER_FOR_INTERSTITIAL_AD, buffer).apply();
    }

    public boolean isGoInBackground() {
        // False unless something has stored true; nothing in this class clears it on its own.
        return mPreferences.getBoolean(GO_IN_BACKGROUND, false);
    }

    public void setGoInBackground(boolean goInBackground) {
        mPreferences.edit().putBoolean(GO_IN_BACKGROUND, goInBackground).apply();
    }

    public boolean isOnline() {
        ConnectivityManager connectivityManager =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // getActiveNetworkInfo returns null when no network is active, so a null network and one
        // that is not connected both give false.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
