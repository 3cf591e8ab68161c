/*
 * Prepares SplashActivity before its own onCreate. The window goes full screen, and the ad
 * frequency string, AppInfo and FakeLoading are filled in. The splash layout is set only after
 * super.onCreate.
 */
package kuwait.navigation.com.UI.SplashScreen;

import android.os.Bundle;
import android.view.WindowManager;

import kuwait.navigation.com.AppInfo_;
import kuwait.navigation.com.R;
import kuwait.navigation.com.Utils.Ads.FakeLoading_;

/**
 * Injects resources and beans, goes full screen and sets the layout.
 */
public final class SplashActivity_
    extends SplashActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        init_();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
    }

    private void init_() {
        // Set on the window inside init_, so full screen already applies when super.onCreate runs
        // and before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ad_background_frequency = getResources().getString(R.string.ad_background_frequency);
        mAppInfo = AppInfo_.getInstance_(this);
        // FakeLoading_ builds a new instance on every call, so this screen has its own timer.
        mFakeLoading = FakeLoading_.getInstance_(this);
    }

}
