/*
 * Exercises the navigation screen through Robolectric. It covers the clear buttons on the two text
 * fields and the dialog for a missing destination. It also covers the bottom sheet for choosing
 * between Waze and Google Maps, opening a saved app or its store page, and the banner that hides
 * while the keyboard is open. Hiding the keyboard on a background tap and the settings menu item
 * are checked as well. Each test starts from a screen taken through setup, and checks results
 * through the intents, dialogs and views Robolectric records.
 */
package kuwait.navigation.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import kuwait.navigation.com.UI.NavigationScreen.NavigationActivity_;
import kuwait.navigation.com.UI.SettingsScreen.SettingsActivity_;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class NavigationActivityTest extends AppTest {
    private ActivityController<NavigationActivity_> controller;
    private NavigationActivity_ activity;

    @Before
    public void launch() {
        // setup takes the activity through create, start and resume and makes it visible, so
        // layouts and listeners are in place.
        controller = Robolectric.buildActivity(NavigationActivity_.class).setup();
        activity = controller.get();
    }

    private <T extends View> T view(int id) {
        // Unchecked cast to the type the caller expects; a wrong type fails only where the result
        // is used.
        return (T) activity.findViewById(id);
    }

    private void enterDestination(String address, String city) {
        ((EditText) view(R.id.addressEditText)).setText(address);
        ((EditText) view(R.id.cityEditText)).setText(city);
    }

    /**
     * Registers a package with the shadow package manager so the screen sees that app as
     * installed.
     */
    private static void installApp(String packageName) {
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = packageName;
        shadowOf(app().getPackageManager()).installPackage(packageInfo);
    }

    /**
     * Checks that the next started activity is a VIEW intent for the given URI, aimed at one
     * package and started as a new task.
     */
    private static void assertOpened(String packageName, String uri) {
        Intent intent = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(Uri.parse(uri), intent.getData());
        assertEquals(packageName, intent.getPackage());
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    /**
     * Works only while the container background is a ColorDrawable; any other drawable type makes
     * the cast fail.
     */
    private static int backgroundOf(Dialog sheet, int id) {
        return ((ColorDrawable) sheet.findViewById(id).getBackground()).getColor();
    }

    @Test
    public void typingShowsClearButtonThatEmptiesItsField() {
        // Each row pairs a text field with its clear button, and the same checks run for both
        // rows.
        int[][] fields = {{R.id.addressEditText, R.id.clearAddressEditText}, {R.id.cityEditText, R.id.clearCityEditText}};
        for (int[] field : fields) {
            EditText editText = view(field[0]);
            View clear = view(field[1]);
            assertEquals(View.INVISIBLE, clear.getVisibility());
            // Any text makes the clear button visible and enabled; clearing the field hides and
            // disables it again.
            editText.setText("Salmiya");
            assertEquals(View.VISIBLE, clear.getVisibility());
            assertTrue(clear.isEnabled());
            clear.performClick();
            assertEquals("", editText.getText().toString());
            assertEquals(View.INVISIBLE, clear.getVisibility());
            assertFalse(clear.isEnabled());
        }
    }

    @Test
    public void navigateWithoutAddressShowsDialog() {
        // Both fields are empty here, so the click brings up the insert-address alert and starts
        // nothing.
        view(R.id.navigateButton).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView title = (TextView) dialog.findViewById(android.support.v7.appcompat.R.id.alertTitle);
        assertEquals(activity.getString(R.string.insert_address), title.getText().toString());
        assertEquals(activity.getString(R.string.positive_button), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertNull(nextStartedActivity());
    }

    @Test
    public void bottomSheetPicksAppJustOnceOrAlways() {
        // With both apps installed and no saved choice (0), the click opens the bottom sheet
        // instead of an app.
        installApp("com.waze");
        installApp("com.google.android.apps.maps");
        enterDestination("Gulf Road", "Kuwait");
        view(R.id.navigateButton).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof BottomSheetDialog);
        assertTrue(sheet.isShowing());
        assertTrue(sheet.findViewById(R.id.bottomSheetDialogView).isShown());

        int gray = ContextCompat.getColor(activity, R.color.gray_bg);
        int white = ContextCompat.getColor(activity, R.color.white);
        // Before an app is picked, neither button starts anything.
        sheet.findViewById(R.id.justOnceButtonContainer).performClick();
        sheet.findViewById(R.id.alwaysButtonContainer).performClick();
        assertNull(nextStartedActivity());

        sheet.findViewById(R.id.wazeContainer).performClick();
        // The picked row turns gray and the other row stays white.
        assertEquals(gray, backgroundOf(sheet, R.id.wazeContainer));
        assertEquals(white, backgroundOf(sheet, R.id.googleMapsContainer));
        sheet.findViewById(R.id.justOnceButtonContainer).performClick();
        // Address and city are joined with + in the query; just once opens Waze and leaves the
        // saved choice at 0.
        assertOpened("com.waze", "waze://?q=Gulf Road+Kuwait");
        assertEquals(0, appInfo().getPreferredNavigationApp());

        sheet.findViewById(R.id.googleMapsContainer).performClick();
        assertEquals(white, backgroundOf(sheet, R.id.wazeContainer));
        assertEquals(gray, backgroundOf(sheet, R.id.googleMapsContainer));
        sheet.findViewById(R.id.alwaysButtonContainer).performClick();
        assertOpened("com.google.android.apps.maps", "google.navigation:q=Gulf Road+Kuwait");
        // Always opens Google Maps and saves 2, matching the codes listed in AppInfo.
        assertEquals(2, appInfo().getPreferredNavigationApp());
    }

    @Test
    public void dismissingTheSheetForgetsThePick() {
        enterDestination("Gulf Road", "");
        view(R.id.navigateButton).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.wazeContainer).performClick();
        sheet.dismiss();
        // Lets the dismiss be handled on the main looper before the sheet is opened again.
        idleFor(0);
        view(R.id.navigateButton).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.justOnceButtonContainer).performClick();
        // A fresh sheet has no pick, so just once starts nothing.
        assertNull(nextStartedActivity());
    }

    @Test
    public void savedAppOpensAtOnceOrItsStorePage() {
        // 1 is the saved code for Waze; with Waze installed, the click opens it at once and shows
        // no sheet.
        appInfo().setPreferredNavigationApp(1);
        installApp("com.waze");
        enterDestination("", "Jahra");
        view(R.id.navigateButton).performClick();
        // The empty address still leaves the + in front of the city.
        assertOpened("com.waze", "waze://?q=+Jahra");
        assertNull(ShadowDialog.getLatestDialog());

        appInfo().setPreferredNavigationApp(2);
        view(R.id.navigateButton).performClick();
        // Google Maps is not installed, so the saved choice leads to its market page.
        assertEquals(Uri.parse("market://details?id=com.google.android.apps.maps"), nextStartedActivity().getData());

        // From here on, an activity start with no matching activity fails. Only the https store
        // page is made resolvable, so the screen must fall back from the market link to the web
        // page.
        shadowOf(app()).checkActivities(true);
        Intent storePage = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.apps.maps"));
        shadowOf(app().getPackageManager()).addResolveInfoForIntent(storePage, new ResolveInfo());
        view(R.id.navigateButton).performClick();
        assertEquals(storePage.getData(), nextStartedActivity().getData());
    }

    @Test
    public void bannerIsAddedOnceAndHidesWhileKeyboardIsOpen() {
        // Pausing and resuming again must not add a second banner.
        controller.pause().resume();
        ViewGroup rootView = view(R.id.rootView);
        // The banner is expected as the last child of rootView, and the child before it must not
        // be another AdView.
        AdView adView = (AdView) rootView.getChildAt(rootView.getChildCount() - 1);
        assertFalse(rootView.getChildAt(rootView.getChildCount() - 2) instanceof AdView);
        assertEquals(activity.getString(R.string.banner_ad_id), adView.getAdUnitId());
        assertEquals(View.VISIBLE, view(R.id.adContainer).getVisibility());

        // The keyboard takes 500 px off the visible frame.
        View decor = rootView.getRootView();
        Rect frame = new Rect();
        rootView.getWindowVisibleDisplayFrame(frame);
        // The first height makes the decor 500 px taller than the visible frame, which is read as
        // an open keyboard; the second height matches the frame and is read as a closed keyboard.
        int[] decorHeights = {frame.height() + 500, frame.height()};
        for (int decorHeight : decorHeights) {
            decor.layout(0, 0, decor.getWidth(), decorHeight);
            // Triggers the screen's global layout listener by hand after each resize.
            rootView.getViewTreeObserver().dispatchOnGlobalLayout();
            // A taller decor hides the banner, its container and the toolbar image; equal heights
            // show them again.
            int shown = decorHeight > frame.height() ? View.GONE : View.VISIBLE;
            assertEquals(shown, adView.getVisibility());
            assertEquals(shown, view(R.id.adContainer).getVisibility());
            assertEquals(shown, view(R.id.toolbarImage).getVisibility());
        }
    }

    @Test
    public void tappingBackgroundHidesKeyboard() {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The keyboard is shown on the address field first, so the test can see the tap hide it.
        imm.showSoftInput(view(R.id.addressEditText), 0);
        assertTrue(shadowOf(imm).isSoftInputVisible());
        view(R.id.rootView).performClick();
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }

    @Test
    public void settingsItemOpensSettings() {
        // Selecting the settings item must start the settings screen.
        shadowOf(activity).clickMenuItem(R.id.settings);
        assertEquals(SettingsActivity_.class.getName(), nextStartedActivity().getComponent().getClassName());
    }
}
