/*
 * Builds a NavigationPresenter from a Context. init_ fills its injected fields, including ones
 * inherited from FloatingIconPresenter, with the context, the input method service, a string
 * resource, and AppInfo and OtherNavigationApp instances, then calls afterInject. rebind repeats
 * this setup for a new context.
 */
package kuwait.navigation.com.UI.NavigationScreen;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import kuwait.navigation.com.AppInfo_;
import kuwait.navigation.com.R;
import kuwait.navigation.com.Utils.OtherNavigationApp_;

public final class NavigationPresenter_
    extends NavigationPresenter
{

    private Context context_;

    private NavigationPresenter_(Context context) {
        context_ = context;
        init_();
    }

    /**
     * Each call returns a new instance; nothing is cached.
     */
    public static NavigationPresenter_ getInstance_(Context context) {
        return new NavigationPresenter_(context);
    }

    private void init_() {
        ad_background_frequency = context_.getResources().getString(R.string.ad_background_frequency);
        mInputMethodManager = ((InputMethodManager) context_.getSystemService(Context.INPUT_METHOD_SERVICE));
        mContext = context_;
        mAppInfo = AppInfo_.getInstance_(context_);
        mOtherNavigationApp = OtherNavigationApp_.getInstance_(context_);
        afterInject();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
