/*
 * Wraps NavigationActivity's creation in a fixed order. The title string, the presenter and
 * AppInfo are filled in before super.onCreate, so the parent's onCreate can already use them. The
 * layout is set next. Then every view field is looked up, the four click handlers are attached,
 * and afterViews runs last with all of them in place. The class also inflates the options menu,
 * routes the settings item, and offers an intent builder for starting this screen.
 */
package kuwait.navigation.com.UI.NavigationScreen;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import kuwait.navigation.com.AppInfo_;
import kuwait.navigation.com.R;

import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;

/**
 * Injects resources and beans before onCreate, then binds views and clicks once the layout is
 * set, and handles the options menu.
 */
public final class NavigationActivity_
    extends NavigationActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Must come before super.onCreate so that code in the parent's onCreate sees these fields
        // instead of null.
        init_();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_navigation);
        // findViewById only works after setContentView, so the view fields are bound here and not
        // in init_.
        onViewChanged_();
    }

    private void init_() {
        navigation_title = getResources().getString(R.string.navigation_title);
        mPresenter = NavigationPresenter_.getInstance_(this);
        mAppInfo = AppInfo_.getInstance_(this);
    }

    private void onViewChanged_() {
        toolbarImage = ((ImageView) findViewById(R.id.toolbarImage));
        clearAddressEditText = ((ImageView) findViewById(R.id.clearAddressEditText));
        clearCityEditText = ((ImageView) findViewById(R.id.clearCityEditText));
        rootView = ((RelativeLayout) findViewById(R.id.rootView));
        navigateButton = ((RelativeLayout) findViewById(R.id.navigateButton));
        adContainer = ((FrameLayout) findViewById(R.id.adContainer));
        toolbar = ((Toolbar) findViewById(R.id.toolbar));
        addressEditText = ((EditText) findViewById(R.id.addressEditText));
        cityEditText = ((EditText) findViewById(R.id.cityEditText));
        // A custom view from the layout; the cast fails if the layout puts another type under this
        // id.
        bottomSheetDialogView = ((ChooseMapDialogView) findViewById(R.id.bottomSheetDialogView));
        // Each listener forwards to the parent method of the same name, so changing a click's
        // behaviour means editing NavigationActivity, not these listeners.
        clearAddressEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationActivity_.this.clearAddressEditText();
            }
        });
        clearCityEditText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationActivity_.this.clearCityEditText();
            }
        });
        navigateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationActivity_.this.navigateButton();
            }
        });
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                NavigationActivity_.this.rootView();
            }
        });
        // Last step, after every field and listener is set, so afterViews can rely on all of them.
        afterViews();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu, menu);
        // The menu resource is inflated first, then the parent's result decides whether the menu
        // is shown.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the settings item is handled here, and it is consumed by returning true; every
        // other item goes to the parent.
        if (item.getItemId() == R.id.settings) {
            settingsSelected();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Entry point for starting this screen, for example
     * NavigationActivity_.intent(context).start().
     */
    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static class IntentBuilder_
        extends ActivityIntentBuilder<IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            super(context, NavigationActivity_.class);
        }

        @Override
        public PostActivityStarter startForResult(int requestCode) {
            // requestCode is not passed on. The intent is started with plain startActivity and any
            // options set on the builder, and a PostActivityStarter for the same context is
            // returned.
            context.startActivity(intent, lastOptions);
            return new PostActivityStarter(context);
        }

    }

}
