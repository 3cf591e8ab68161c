/*
 * Sends the user to an external navigation app for an address and city. A number picks the
 * package, with 1 meaning Waze and any other value meaning Google Maps. If PackageManager finds
 * that package, the app is launched with the matching URI; otherwise its Play Store page opens.
 * One overload reads the number from AppInfo and the other takes it as an argument.
 */
package kuwait.navigation.com.Utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import kuwait.navigation.com.AppInfo;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.RootContext;

@EBean
public class OtherNavigationApp {

    @RootContext
    Context mContext;
    @Bean
    AppInfo mAppInfo;


    /**
     * Package-private, so instances come from OtherNavigationApp_.getInstance_, which injects
     * mContext and mAppInfo.
     */
    OtherNavigationApp() {}

    public void startNavigateTo(String address, String city) {
        // A stored 0 (none) and a stored 2 both lead to Google Maps here, because only 1 selects
        // Waze.
        int preferredApp = getPreferredApp();
        String packageOfApp = getPackageOfNavigationApp(preferredApp);

        if (isAppInstalled(packageOfApp)) {
            NavigationUri.NavigationUriBuilder navigationUriBuilder = new NavigationUri.NavigationUriBuilder();
            NavigationUri navigationUri = navigationUriBuilder
                    .address(address)
                    .city(city)
                    .build();

            // The same number picks both the package and the URI, so the two always match.
            if (preferredApp == 1)
                openAppAndNavigate(packageOfApp, navigationUri.getWazeNavigationUri());
            else
                openAppAndNavigate(packageOfApp, navigationUri.getGoogleMapsNavigationUri());
        } else {
            openAppInPlayStore(packageOfApp);
        }
    }

    /**
     * Follows the same flow as the overload above, but uses the given number instead of the stored
     * preference.
     */
    public void startNavigateTo(String address, String city, int preferredApp) {
        String packageOfApp = getPackageOfNavigationApp(preferredApp);

        if (isAppInstalled(packageOfApp)) {
            NavigationUri.NavigationUriBuilder navigationUriBuilder = new NavigationUri.NavigationUriBuilder();
            NavigationUri navigationUri = navigationUriBuilder
                    .address(address)
                    .city(city)
                    .build();

            if (preferredApp == 1)
                openAppAndNavigate(packageOfApp, navigationUri.getWazeNavigationUri());
            else
                openAppAndNavigate(packageOfApp, navigationUri.getGoogleMapsNavigationUri());
        } else {
            openAppInPlayStore(packageOfApp);
        }
    }

    private boolean isAppInstalled(String packageName) {
        boolean installed;
        try {
            // getApplicationInfo throws NameNotFoundException when the package is not installed,
            // and that exception is what marks the app as missing.
            mContext.getPackageManager()
                    .getApplicationInfo(packageName, 0);

            installed = true;
        } catch (PackageManager.NameNotFoundException ex) {
            installed = false;
        }

        return installed;
    }

    private void openAppAndNavigate(String packageName, Uri uriToOpen) {
        Intent openAppIntent = new Intent(Intent.ACTION_VIEW, uriToOpen);
        // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity.
        openAppIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Restricting the intent to the package makes the URI open only in the chosen app.
        openAppIntent.setPackage(packageName);

        mContext.startActivity(openAppIntent);
    }

    private void openAppInPlayStore(String packageName) {
        try {
            // The market scheme is tried first; if no app handles it, the https store page opens
            // in whatever handles web links.
            Intent openAppInStoreIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=" + packageName));
            openAppInStoreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(openAppInStoreIntent);
        } catch (ActivityNotFoundException anfe) {
            Intent openAppInStoreIntent = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            openAppInStoreIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mContext.startActivity(openAppInStoreIntent);
        }
    }

    private int getPreferredApp() {
        return mAppInfo.getPreferredNavigationApp();
    }

    private String getPackageOfNavigationApp(int appNumber) {
        String packageName;

        // For example, 1 gives com.waze, while 0, 2 or any other value gives the Google Maps
        // package.
        if (appNumber == 1)
            packageName = "com.waze";
        else
            packageName = NavigationUri.GOOGLE_MAPS_PACKAGE;

        return packageName;
    }
}
