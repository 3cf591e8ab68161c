/*
 * Callbacks for the four buttons of the map-choice sheet.
 */
package kuwait.navigation.com.UI.NavigationScreen;

public interface OnChooseMapClickListener {
    void wazeClicked();
    void googleMapsClicked();
    void alwaysClicked();
    void justOnceClicked();
}
