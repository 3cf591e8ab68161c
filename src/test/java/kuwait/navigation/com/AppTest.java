/*
 * Base class for the Robolectric tests. Before each test it clears the two static singletons by
 * reflection. It also offers helpers for the application, its AppInfo, the next started activity,
 * and advancing the main looper's clock.
 */
package kuwait.navigation.com;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.lang.reflect.Field;
import java.time.Duration;

import kuwait.navigation.com.Utils.Ads.BackgroundChecker_;
import kuwait.navigation.com.Utils.Ads.InterstitialAdCreator;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Base of the app's tests: the app's singletons outlive a test in Robolectric, so each test
 * starts without them.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @Before
    public void dropSingletons() throws Exception {
        // The field names must match the declarations exactly; after a rename, getDeclaredField
        // throws NoSuchFieldException and every test fails in setup.
        drop(BackgroundChecker_.class, "instance_");
        drop(InterstitialAdCreator.class, "sInstance");
    }

    private static void drop(Class<?> type, String name) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        // Null works as the target because both fields are static.
        field.set(null, null);
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    protected static AppInfo appInfo() {
        return AppInfo_.getInstance_(app());
    }

    protected static Intent nextStartedActivity() {
        // Returns and removes the next activity start Robolectric recorded, or null if there is
        // none.
        return shadowOf(app()).getNextStartedActivity();
    }

    /**
     * Runs every main-looper task that falls due within the given time, such as the background
     * timer.
     */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
