package kuwait.navigation.com.Utils.Ads;

import android.content.Context;

import kuwait.navigation.com.AppInfo_;

/**
 * Singleton scope: the first call builds the one instance on the application context, and every
 * later call returns it.
 */
public final class BackgroundChecker_
    extends BackgroundChecker
{

    private static BackgroundChecker_ instance_;
    private Context context_;

    private BackgroundChecker_(Context context) {
        context_ = context;
    }

    public static BackgroundChecker_ getInstance_(Context context) {
        if (instance_ == null) {
            // The application context, so the one instance never holds on to a screen that has
            // closed.
            instance_ = new BackgroundChecker_(context.getApplicationContext());
            instance_.init_();
        }
        return instance_;
    }

    private void init_() {
        mAppInfo = AppInfo_.getInstance_(context_);
    }

}
