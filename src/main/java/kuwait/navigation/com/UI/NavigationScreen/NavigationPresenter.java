/*
 * Holds the address and city typed in the form and decides what navigate does: show a prompt when
 * both are empty, show the map-choice sheet when no preferred app is stored, or hand off to
 * OtherNavigationApp. It also listens to the sheet. The app buttons record a pending choice in
 * openWith; "always" saves it as the preferred app before navigating, while "just once" navigates
 * without saving it. setView must run before onResume, which calls back into the view.
 */
package kuwait.navigation.com.UI.NavigationScreen;

import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;

import kuwait.navigation.com.Utils.OtherNavigationApp;
import kuwait.navigation.com.Utils.PresenterCentral.FloatingIconPresenter;

import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EBean;
import org.androidannotations.annotations.SystemService;

@EBean
public class NavigationPresenter extends FloatingIconPresenter implements OnChooseMapClickListener {
    @Bean OtherNavigationApp mOtherNavigationApp;
    @SystemService InputMethodManager mInputMethodManager;
    private INavigationView mView;
    // 0 = none chosen, 1 = Waze, 2 = Google Maps
    private int openWith = 0;
    private String mAddress = "";
    private String mCity = "";

    NavigationPresenter() {
    }

    public void setView(INavigationView navigationView) {
        mView = navigationView;
        mView.setBottomSheetListener(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mView.registerGlobalLayoutListener();
        mView.showBanner();
    }

    public void navigate() {
        // Navigation goes ahead if either field has text, so an empty address with a non-empty
        // city still proceeds.
        if (mAddress.equals("") && mCity.equals(""))
            mView.showNoAddressDialog();
        else {
            // A stored preference of 0 means none has been saved, using the same values as
            // openWith.
            if (mAppInfo.getPreferredNavigationApp() == 0)
                mView.showChooseMapsDialog();
            else
                startNavigation();
        }
    }

    public void setNavigationAddress(String address) {
        mAddress = address;
    }

    public void setNavigationCity(String city) {
        mCity = city;
    }

    public void clearEditTextClicked(EditText editText) {
        // Setting empty text fires the activity's watcher, which pushes the empty string back into
        // mAddress or mCity.
        editText.setText("");
    }

    public void resetOpenWith() {
        openWith = 0;
    }

    public void hideSoftKeyboard(RelativeLayout rootView) {
        mInputMethodManager.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
    }

    //BOTTOM SHEET DIALOG
    @Override
    public void wazeClicked() {
        openWith = 1;
    }

    @Override
    public void googleMapsClicked() {
        openWith = 2;
    }

    @Override
    public void alwaysClicked() {
        // Does nothing until an app is picked. startNavigation() then reads the preference just
        // saved, so this choice is the one used.
        if (openWith != 0) {
            mAppInfo.setPreferredNavigationApp(openWith);
            startNavigation();
        }
    }

    @Override
    public void justOnceClicked() {
        // The choice is passed directly and the stored preference stays at 0, so the sheet appears
        // again next time.
        if (openWith != 0)
            startNavigation(openWith);
    }

    private void startNavigation() {
        mOtherNavigationApp.startNavigateTo(mAddress, mCity, mAppInfo.getPreferredNavigationApp());
    }

    private void startNavigation(int with) {
        mOtherNavigationApp.startNavigateTo(mAddress, mCity, with);
    }
}
