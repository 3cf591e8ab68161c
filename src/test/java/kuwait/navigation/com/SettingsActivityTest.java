/*
 * Robolectric tests for the settings screen, each built fresh through create, start and resume by
 * launch(). One test checks that the navigation-app checkboxes act as a single choice stored in
 * appInfo(), where the assertions pair 0 with none, 1 with Waze and 2 with Google Maps. Another
 * checks that the preorder button starts a mail chooser, and the last checks the toolbar's up
 * arrow.
 */
package kuwait.navigation.com;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.NavUtils;
import android.support.v7.widget.Toolbar;
import android.widget.CheckBox;
import android.widget.ImageButton;

import kuwait.navigation.com.UI.NavigationScreen.NavigationActivity_;
import kuwait.navigation.com.UI.SettingsScreen.SettingsActivity_;

import org.junit.Test;
import org.robolectric.Robolectric;

public class SettingsActivityTest extends AppTest {

    private static SettingsActivity_ launch() {
        return Robolectric.buildActivity(SettingsActivity_.class).setup().get();
    }

    @Test
    public void checkboxesShowAndSaveOneNavigationApp() {
        // The preference is set before launch so the screen must read it when it builds its views;
        // value 1 has to come up as only the Waze box checked.
        appInfo().setPreferredNavigationApp(1);
        SettingsActivity_ activity = launch();
        CheckBox none = (CheckBox) activity.findViewById(R.id.noneCheckbox);
        CheckBox waze = (CheckBox) activity.findViewById(R.id.wazeCheckbox);
        CheckBox googleMaps = (CheckBox) activity.findViewById(R.id.googleMapsCheckbox);
        assertFalse(none.isChecked());
        assertTrue(waze.isChecked());
        assertFalse(googleMaps.isChecked());

        // Checking Google Maps has to clear Waze and store 2 straight away, with no separate save
        // step.
        googleMaps.performClick();
        assertFalse(waze.isChecked());
        assertTrue(googleMaps.isChecked());
        assertEquals(2, appInfo().getPreferredNavigationApp());
        // A second tap on the checked box leaves it checked, so the user can never end up with no
        // choice at all.
        googleMaps.performClick();
        assertTrue(googleMaps.isChecked());

        none.performClick();
        assertTrue(none.isChecked());
        assertFalse(googleMaps.isChecked());
        assertEquals(0, appInfo().getPreferredNavigationApp());
    }

    @Test
    public void preorderButtonOffersMailApps() {
        SettingsActivity_ activity = launch();
        activity.findViewById(R.id.preorderButton).performClick();
        // The chooser wraps the real mail intent in EXTRA_INTENT, so the SENDTO fields are read
        // from the inner intent.
        Intent chooser = nextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto", mail.getData().getScheme());
        assertEquals(activity.getString(R.string.preorder_mail_address), mail.getData().getSchemeSpecificPart());
        assertEquals(activity.getString(R.string.preorder_mail_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals(activity.getString(R.string.preorder_mail_text), mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    /** Robolectric does not carry out navigateUpTo; a parent missing from the manifest makes the tap throw. */
    @Test
    public void backArrowNavigatesUpToNavigationScreen() {
        SettingsActivity_ activity = launch();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);
        assertNotNull(toolbar.getNavigationIcon());
        ImageButton backArrow = null;
        // Scans every toolbar child and keeps the last ImageButton, which is taken as the
        // navigation arrow; the arrow is not looked up by id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton)
                backArrow = (ImageButton) toolbar.getChildAt(i);
        }
        // performClick returns true only when a click listener is attached, so this also proves
        // the arrow is wired up.
        assertTrue(backArrow.performClick());
        assertEquals(NavigationActivity_.class.getName(), NavUtils.getParentActivityIntent(activity).getComponent().getClassName());
    }
}
