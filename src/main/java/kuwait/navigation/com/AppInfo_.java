/*
 * Wraps AppInfo with a Context: each getInstance_ call builds a new instance, and construction or
 * rebind copies the context into mContext before calling afterInject.
 */
package kuwait.navigation.com;

import android.content.Context;

public final class AppInfo_
    extends AppInfo
{

    private Context context_;

    private AppInfo_(Context context) {
        context_ = context;
        init_();
    }

    public static AppInfo_ getInstance_(Context context) {
        return new AppInfo_(context);
    }

    private void init_() {
        mContext = context_;
        afterInject();
    }

    public void rebind(Context context) {
        context_ = context;
        init_();
    }

}
