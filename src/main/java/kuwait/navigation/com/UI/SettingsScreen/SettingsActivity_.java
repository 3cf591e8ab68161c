/*
 * Builds SettingsActivity in the same order as the navigation screen. The three preorder mail
 * strings, the floating icon presenter and AppInfo are set before super.onCreate, and the layout
 * comes next. Views are then bound, with a click handler on the preorder button and on each of the
 * three navigation-app checkboxes, before afterViews runs. An intent builder starts this screen.
 */
package kuwait.navigation.com.UI.SettingsScreen;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.AppCompatCheckBox;
import android.support.v7.widget.Toolbar;
import android.view.View;

import kuwait.navigation.com.AppInfo_;
import kuwait.navigation.com.R;
import kuwait.navigation.com.Utils.PresenterCentral.FloatingIconPresenter_;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * Injects resources and beans before onCreate, then binds views and clicks once the layout is
 * set.
 */
public final class SettingsActivity_
    extends SettingsActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Runs before super.onCreate so the parent's onCreate already has its strings and beans.
        init_();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        onViewChanged_();
    }

    private void init_() {
        preorder_mail_address = getResources().getString(R.string.preorder_mail_address);
        preorder_mail_subject = getResources().getString(R.string.preorder_mail_subject);
        preorder_mail_text = getResources().getString(R.string.preorder_mail_text);
        // FloatingIconPresenter_ builds a fresh presenter on each call, so this screen holds its
        // own instance.
        mFloatingIconPresenter = FloatingIconPresenter_.getInstance_(this);
        mAppInfo = AppInfo_.getInstance_(this);
    }

    private void onViewChanged_() {
        noneCheckbox = ((AppCompatCheckBox) findViewById(R.id.noneCheckbox));
        wazeCheckbox = ((AppCompatCheckBox) findViewById(R.id.wazeCheckbox));
        googleMapsCheckbox = ((AppCompatCheckBox) findViewById(R.id.googleMapsCheckbox));
        toolbar = ((Toolbar) findViewById(R.id.toolbar));
        // The preorder button gets only a click handler and no field, so the parent never holds a
        // reference to it.
        findViewById(R.id.preorderButton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsActivity_.this.preorderButton();
            }
        });
        // Each checkbox forwards its click to the parent method of the same name; which checkbox
        // ends up checked is decided by those methods.
        noneCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsActivity_.this.noneCheckbox();
            }
        });
        wazeCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsActivity_.this.wazeCheckbox();
            }
        });
        googleMapsCheckbox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingsActivity_.this.googleMapsCheckbox();
            }
        });
        // Called after every field is bound and every listener is attached.
        afterViews();
    }

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, SettingsActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // As in the navigation screen's builder, requestCode is not used; the intent goes
            // through startActivity with the builder's options.
            context.startActivity(intent, lastOptions);
            return new PostActivityStarter(context);
        }

    }

}
