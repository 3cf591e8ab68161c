/*
 * Robolectric tests for the splash screen's timing. Online and with an ad buffer of 3, the splash
 * loads an interstitial and opens the navigation screen once the ad is ready, and the navigation
 * screen then resets the buffer to 0. When offline, or with a lower buffer, it opens the
 * navigation screen after one second with no ad. Leaving the splash early means nothing opens
 * later. Ad loads come from the stub AdView and InterstitialAd, which post onAdLoaded to the main
 * looper, so idleFor decides when each load finishes.
 */
package kuwait.navigation.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import kuwait.navigation.com.UI.NavigationScreen.NavigationActivity_;
import kuwait.navigation.com.UI.SplashScreen.SplashActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SplashActivityTest extends AppTest {

    private ActivityController<SplashActivity_> launchSplash() {
        return Robolectric.buildActivity(SplashActivity_.class).setup();
    }

    /** The README's start command: launches the manifest's launcher activity. */
    @Test
    public void appStartsAtSplashAndOpensNavigationScreen() throws Exception {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        // The launcher class is resolved by name from the manifest's launch intent, so the test
        // follows whatever activity the manifest declares.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        ActivityController<? extends Activity> splash = Robolectric.buildActivity(launcher, launch).setup();
        assertEquals(SplashActivity_.class, splash.get().getClass());

        // Five seconds lets every delayed splash task run, whichever path it takes.
        idleFor(5000);
        Intent opened = nextStartedActivity();
        assertEquals(NavigationActivity_.class.getName(), opened.getComponent().getClassName());
        // Pausing is what the splash sees when the navigation screen comes in front, and it must
        // finish itself then so Back does not return to it.
        splash.pause();
        assertTrue(splash.get().isFinishing());

        Activity navigation = Robolectric.buildActivity(NavigationActivity_.class, opened).setup().get();
        System.out.println("Started " + launcher.getSimpleName() + ", which opened " + navigation.getClass().getSimpleName());
    }

    @Test
    public void firstRunOnlineWaitsForTheInterstitialThatTheNavigationScreenShows() {
        launchSplash();
        AppInfo appInfo = appInfo();
        // Launching the splash alone has to clear the first-run flag and leave a buffer of 3,
        // which makes this the online path that waits for the ad.
        assertFalse(appInfo.isFirstRun());
        assertEquals(3, appInfo.getBufferForInterstitialAd());

        // Idling zero time runs only the posted stub load, so the navigation screen opens on
        // onAdLoaded and not on a timer.
        idleFor(0);
        Intent opened = nextStartedActivity();
        assertEquals(NavigationActivity_.class.getName(), opened.getComponent().getClassName());

        Robolectric.buildActivity(NavigationActivity_.class, opened).setup();
        assertEquals(0, appInfo.getBufferForInterstitialAd());
    }

    @Test
    public void splashLeftBeforeTheInterstitialLoadsOpensNothingLater() {
        // The barrier holds back the requested ad's load until the user has left the splash.
        int barrier = Looper.getMainLooper().getQueue().postSyncBarrier();
        // The pause has to happen while the barrier still holds the posted onAdLoaded back;
        // otherwise the ad would load before the user left.
        launchSplash().pause();
        Looper.getMainLooper().getQueue().removeSyncBarrier(barrier);
        // Six seconds covers the one-second fallback and any later timer, so a null result shows
        // no path opens the screen once the splash has been paused.
        idleFor(6000);
        assertNull(nextStartedActivity());
    }

    @Test
    public void offlineOrBufferBelowFrequencyLoadsForOneSecondWithoutAd() {
        ConnectivityManager connectivity = (ConnectivityManager) app().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network is saved so it can be put back halfway through the test.
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(null);
        launchSplash().pause();
        idleFor(2000);
        assertNull(nextStartedActivity());
        assertOpensNavigationAfterOneSecond();
        // Offline, the first-run flag stays set, unlike the online case where launching clears it.
        assertTrue(appInfo().isFirstRun());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // After the first-run flag is cleared and the buffer set to 1, the network is back, but
        // the buffer is below the frequency and still takes the one-second path.
        appInfo().wasFirstRun();
        appInfo().setBufferForInterstitialAd(1);
        assertOpensNavigationAfterOneSecond();
    }

    private void assertOpensNavigationAfterOneSecond() {
        launchSplash();
        // Checking at 900 ms and again at 1100 ms brackets the one-second delay: nothing may open
        // early, and the navigation screen must open by 1.1 seconds.
        idleFor(900);
        assertNull(nextStartedActivity());
        idleFor(200);
        assertEquals(NavigationActivity_.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
