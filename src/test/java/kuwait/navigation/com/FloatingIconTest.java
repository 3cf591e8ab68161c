/*
 * Drives a settings screen and the icon service through Robolectric to check the pause and resume
 * behaviour. The icon service runs only while the screen is paused. The overlay icon appears only
 * with permission and opens the app. An interstitial is shown once enough long absences have been
 * counted.
 */
package kuwait.navigation.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import kuwait.navigation.com.Services.FloatingIconService_;
import kuwait.navigation.com.UI.SettingsScreen.SettingsActivity_;
import kuwait.navigation.com.UI.SplashScreen.SplashActivity_;
import kuwait.navigation.com.Utils.Ads.InterstitialAdCreator;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/**
 * What happens while the app is left: the floating icon, and an interstitial on return.
 */
public class FloatingIconTest extends AppTest {

    @Test
    public void everyThirdReturnFromBackgroundShowsLoadedInterstitial() {
        InterstitialAdCreator.get(app()).requestNewInterstitial();
        // Starts one below the point where the test expects the ad: the count goes 1, then 2, then
        // 3.
        appInfo().setBufferForInterstitialAd(1);
        ActivityController<SettingsActivity_> screen = Robolectric.buildActivity(SettingsActivity_.class).setup();

        screen.pause();
        // 500 ms is under the timer's delay, so resume cancels the timer and this return is not
        // counted.
        idleFor(500);
        screen.resume();
        assertEquals(1, appInfo().getBufferForInterstitialAd());

        screen.pause();
        // Long enough for the timer to fire, so this return counts and the buffer rises to 2,
        // still below the frequency.
        idleFor(5000);
        screen.resume();
        assertEquals(2, appInfo().getBufferForInterstitialAd());

        screen.pause();
        idleFor(5000);
        screen.resume();
        // The count reached the frequency, the loaded ad was shown, and its open event reset the
        // count to 0.
        assertEquals(0, appInfo().getBufferForInterstitialAd());
    }

    @Test
    public void screensRunIconServiceOnlyWhilePaused() {
        ActivityController<SettingsActivity_> screen = Robolectric.buildActivity(SettingsActivity_.class).setup();
        screen.pause();
        // getNextStartedService gives the earliest recorded start, which here is the start from
        // pause.
        assertEquals(FloatingIconService_.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
        screen.resume();
        assertEquals(FloatingIconService_.class.getName(), shadowOf(app()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void iconShowsOverOtherAppsAndOpensTheApp() {
        ServiceController<FloatingIconService_> denied = Robolectric.buildService(FloatingIconService_.class).create();
        // Overlay permission is not granted by default here, so the service stops itself in
        // onCreate.
        assertTrue(shadowOf(denied.get()).isStoppedBySelf());

        ShadowSettings.setCanDrawOverlays(true);
        ServiceController<FloatingIconService_> service = Robolectric.buildService(FloatingIconService_.class).create();
        ShadowWindowManagerImpl windowManager = Shadow.extract(app().getSystemService(Context.WINDOW_SERVICE));
        // The only view the window manager holds is the icon added by the permitted service.
        View icon = windowManager.getViews().get(0);
        icon.performClick();
        Intent opened = nextStartedActivity();
        // The app's launch activity is the splash screen, started as a new task.
        assertEquals(SplashActivity_.class.getName(), opened.getComponent().getClassName());
        assertTrue((opened.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        service.destroy();
        // Destroying the service must remove the icon from the window manager.
        assertTrue(windowManager.getViews().isEmpty());
    }

    @Test
    public void bootBroadcastStartsIconService() {
        app().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        // Delivers the queued broadcast on the main looper before the test checks which service
        // was started.
        idleFor(0);
        assertEquals(FloatingIconService_.class.getName(), shadowOf(app()).getNextStartedService().getComponent().getClassName());
    }
}
