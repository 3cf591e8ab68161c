/*
 * getInstance_ creates a new instance on each call and injects the context and an AppInfo
 * instance; rebind swaps the context and repeats that injection.
 */
package kuwait.navigation.com.Utils;

import android.content.Context;

import kuwait.navigation.com.AppInfo_;

public final class OtherNavigationApp_
  extends OtherNavigationApp
{

  private Context context_;

  private OtherNavigationApp_(Context context) {
    context_ = context;
    init_();
  }

  public static OtherNavigationApp_ getInstance_(Context context) {
    return new OtherNavigationApp_(context);
  }

  private void init_() {
    mContext = context_;
    mAppInfo = AppInfo_.getInstance_(context_);
  }

  public void rebind(Context context) {
    context_ = context;
    init_();
  }

}
