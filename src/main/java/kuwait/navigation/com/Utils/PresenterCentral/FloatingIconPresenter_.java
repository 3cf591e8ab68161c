/*
 * Builds a FloatingIconPresenter by setting its context, frequency string and AppInfo directly,
 * and then calling afterInject.
 */
package kuwait.navigation.com.Utils.PresenterCentral;

import android.content.Context;

import kuwait.navigation.com.AppInfo_;
import kuwait.navigation.com.R;

/**
 * Each getInstance_ call builds a new instance.
 */
public final class FloatingIconPresenter_
    extends FloatingIconPresenter
{

    private Context context_;

    private FloatingIconPresenter_(Context context) {
        context_ = context;
        init_();
    }

    public static FloatingIconPresenter_ getInstance_(Context context) {
        return new FloatingIconPresenter_(context);
    }

    private void init_() {
        ad_background_frequency = context_.getResources().getString(R.string.ad_background_frequency);
        mContext = context_;
        mAppInfo = AppInfo_.getInstance_(context_);
        // Must run last, because afterInject parses ad_background_frequency, which is still null
        // before the line that sets it.
        afterInject();
    }

}
