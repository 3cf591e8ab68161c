package kuwait.navigation.com.UI.NavigationScreen;

/**
 * The navigation screen's view, as driven by the code that controls it.
 */
public interface INavigationView
{
    /**
     * Show the banner.
     */
    void showBanner();

    /**
     * Hide the banner.
     */
    void hideBanner();

    /**
     * Show the dialog for choosing a maps app.
     */
    void showChooseMapsDialog();

    /**
     * Show a dialog telling that there is no address.
     */
    void showNoAddressDialog();

    /**
     * Register a global layout listener.
     */
    void registerGlobalLayoutListener();

    /**
     * The given listener receives the map choice and the always or just-once clicks from the
     * bottom sheet.
     */
    void setBottomSheetListener(OnChooseMapClickListener onChooseMapClickListener);
}
