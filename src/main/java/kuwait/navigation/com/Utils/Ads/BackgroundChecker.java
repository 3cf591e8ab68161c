package kuwait.navigation.com.Utils.Ads;

import android.os.Handler;
import android.os.Looper;

import kuwait.navigation.com.AppInfo;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;

/**
 * Tells a move to another app from a move between the app's own screens: a screen that pauses
 * starts the timer, the next one that resumes stops it, and only a timer that fires marks the app
 * as gone to the background.
 */
@EBean(scope = EBean.Scope.Singleton)
public class BackgroundChecker {
    /**
     * A switch between the app's own screens must resume within this time, or it counts as leaving
     * the app.
     */
    private static final long BACKGROUND_CHECK_DELAY_MILLIS = 2000;

    @Bean
    AppInfo mAppInfo;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mGoInBackground = new Runnable() {
        @Override
        public void run() {
            mAppInfo.setGoInBackground(true);
        }
    };

    public void startBackgroundCheckerTimer() {
        // Restarts the timer, so a second pause leaves only one run pending.
        mHandler.removeCallbacks(mGoInBackground);
        mHandler.postDelayed(mGoInBackground, BACKGROUND_CHECK_DELAY_MILLIS);
    }

    public void stopBackgroundCheckerTimer() {
        mHandler.removeCallbacks(mGoInBackground);
    }
}
