/*
 * Lets the user choose a preferred navigation app with three checkboxes that act as a single
 * choice, storing 0 for none, 1 for Waze and 2 for Google Maps through AppInfo. It also offers a
 * button that opens an email chooser prefilled from string resources. Once the views are bound,
 * the toolbar gets a back arrow and the stored choice is checked. The floating icon presenter is
 * resumed and paused together with the activity.
 */
package kuwait.navigation.com.UI.SettingsScreen;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NavUtils;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;

import kuwait.navigation.com.AppInfo;
import kuwait.navigation.com.R;
import kuwait.navigation.com.Utils.PresenterCentral.FloatingIconPresenter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EActivity(R.layout.activity_settings)
public class SettingsActivity extends AppCompatActivity {

    @ViewById
    AppCompatCheckBox noneCheckbox;
    @ViewById
    AppCompatCheckBox wazeCheckbox;
    @ViewById
    AppCompatCheckBox googleMapsCheckbox;
    @ViewById
    Toolbar toolbar;

    @Bean
    FloatingIconPresenter mFloatingIconPresenter;
    @Bean
    AppInfo mAppInfo;

    /**
     * These three strings are injected from resources whose names match the field names, and they
     * fill the preorder email.
     */
    @StringRes
    String preorder_mail_address;
    @StringRes
    String preorder_mail_subject;
    @StringRes
    String preorder_mail_text;

    @Click
    void preorderButton() {

        // Uri.fromParts builds a mailto URI for the address, so ACTION_SENDTO is offered only to
        // apps that handle the mailto scheme.
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                "mailto", preorder_mail_address, null));
        emailIntent.putExtra(Intent.EXTRA_SUBJECT, preorder_mail_subject);
        emailIntent.putExtra(Intent.EXTRA_TEXT, preorder_mail_text);
        startActivity(Intent.createChooser(emailIntent, "Send email..."));
    }

    /**
     * The checkboxes are not grouped, so each handler checks its own box and clears the other two
     * by hand; clicking a box that is already checked leaves it checked instead of letting the
     * click toggle it off.
     */
    @Click
    void noneCheckbox() {
        noneCheckbox.setChecked(true);
        wazeCheckbox.setChecked(false);
        googleMapsCheckbox.setChecked(false);

        // The number stored here must match the cases read back in checkPreferredNavigationApp.
        mAppInfo.setPreferredNavigationApp(0);
    }

    @Click
    void wazeCheckbox() {
        noneCheckbox.setChecked(false);
        wazeCheckbox.setChecked(true);
        googleMapsCheckbox.setChecked(false);

        mAppInfo.setPreferredNavigationApp(1);
    }

    @Click
    void googleMapsCheckbox() {
        noneCheckbox.setChecked(false);
        wazeCheckbox.setChecked(false);
        googleMapsCheckbox.setChecked(true);

        mAppInfo.setPreferredNavigationApp(2);
    }

    /**
     * Runs after the injected views exist, so toolbar and the checkboxes are non-null here.
     */
    @AfterViews
    void afterViews() {
        initToolbar();
        checkPreferredNavigationApp();
    }

    @Override
    public void onResume() {
        super.onResume();
        mFloatingIconPresenter.onResume();
    }

    @Override
    public void onPause() {
        // The presenter pauses before super.onPause, the reverse of the order used in onResume.
        mFloatingIconPresenter.onPause();
        super.onPause();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(R.string.settings_title);

        toolbar.setNavigationIcon(ContextCompat.getDrawable(this, R.drawable.ic_arrow_back_white_24dp));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow navigates up to the parent activity instead of only finishing
                // this one.
                NavUtils.navigateUpFromSameTask(SettingsActivity.this);
            }
        });
    }

    private void checkPreferredNavigationApp() {
        int preferredNavigationApp = mAppInfo.getPreferredNavigationApp();

        // Only the stored box is checked and the others keep their layout state; a value outside 0
        // to 2 checks nothing.
        switch (preferredNavigationApp) {
            case 0:
                noneCheckbox.setChecked(true);
                break;
            case 1:
                wazeCheckbox.setChecked(true);
                break;
            case 2:
                googleMapsCheckbox.setChecked(true);
                break;
        }
    }
}
