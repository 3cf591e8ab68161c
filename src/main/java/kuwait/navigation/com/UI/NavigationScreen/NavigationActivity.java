/*
 * Hosts the navigation form. It has an address field and a city field whose text is pushed into
 * NavigationPresenter on every edit, plus clear buttons, a navigate button and a settings menu
 * entry. The activity is the presenter's INavigationView: on resume it hands itself to the
 * presenter, which then asks it to register a keyboard-detecting layout listener and to show the
 * banner ad. That listener hides the toolbar image and the banner while the soft keyboard is open,
 * and brings them back when it closes. The map-choice bottom sheet reuses one view whose clicks go
 * to the presenter.
 */
package kuwait.navigation.com.UI.NavigationScreen;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import kuwait.navigation.com.AppInfo;
import kuwait.navigation.com.R;
import kuwait.navigation.com.UI.SettingsScreen.SettingsActivity_;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.OptionsItem;
import org.androidannotations.annotations.OptionsMenu;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.res.StringRes;

@EActivity(R.layout.activity_navigation)
@OptionsMenu(R.menu.menu)
public class NavigationActivity extends AppCompatActivity implements INavigationView {
	private static final String TAG = "NAVIGATION ACTIVITY";
	@StringRes String navigation_title;
	@Bean NavigationPresenter mPresenter;
	@Bean AppInfo mAppInfo;
	@ViewById ImageView toolbarImage;
	@ViewById ImageView clearAddressEditText;
	@ViewById ImageView clearCityEditText;
	@ViewById RelativeLayout rootView;
	@ViewById RelativeLayout navigateButton;
	@ViewById FrameLayout adContainer;
	@ViewById Toolbar toolbar;
	@ViewById EditText addressEditText;
	@ViewById EditText cityEditText;
	@ViewById ChooseMapDialogView bottomSheetDialogView;
	/**
	 * Created lazily by showBanner, so it is null until the first resume; the lifecycle methods
	 * check for null before forwarding to it.
	 */
	private AdView mAdView;
	private BottomSheetDialog mBottomSheetDialog;
	/**
	 * Stops mAdView from being added to rootView a second time, which would fail because a view
	 * can have only one parent.
	 */
	boolean mAdAlreadyAddedToView = false;
	/**
	 * Set while the layout listener sees the keyboard open, so the toolbar image and banner are
	 * restored only on the open-to-closed transition rather than on every layout pass.
	 */
	boolean keyboardShowing = false;
	/**
	 * Kept so onPause can remove the exact listener instance that registerGlobalLayoutListener
	 * added.
	 */
	private ViewTreeObserver.OnGlobalLayoutListener mGlobalListener;


	@AfterViews
	void afterViews() {
		initToolbar();
		initEditTexts();
	}

	@OptionsItem
	void settingsSelected() {
		SettingsActivity_.intent(this).start();
	}

	@Click
	void clearAddressEditText() {
		mPresenter.clearEditTextClicked(addressEditText);
	}

	@Click
	void clearCityEditText() {
		mPresenter.clearEditTextClicked(cityEditText);
	}

	@Click
	void navigateButton() {
		mPresenter.navigate();
	}

	@Click
	void rootView() {
		mPresenter.hideSoftKeyboard(rootView);
	}

	@Override
	public void onResume() {
		super.onResume();
		if (mAdView != null)
			mAdView.resume();
		// setView must come first, because the presenter's onResume calls back into the view to
		// register the layout listener and show the banner.
		mPresenter.setView(this);
		mPresenter.onResume();
	}

	@Override
	public void onPause() {
		mPresenter.onPause();
		// Each resume registers a fresh listener, so removing it here keeps listeners from piling
		// up across pause and resume cycles.
		rootView.getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalListener);
		if (mAdView != null)
			mAdView.pause();
		super.onPause();
	}

	@Override
	public void onDestroy() {
		if (mAdView != null)
			mAdView.destroy();
		super.onDestroy();
	}

	private void initToolbar() {
		setSupportActionBar(toolbar);
		getSupportActionBar().setDisplayShowHomeEnabled(false);
		getSupportActionBar().setTitle(navigation_title);
	}

	private void initEditTexts() {
		// Clearing a field with its clear button sets the text to empty, which also runs this
		// watcher, so the presenter's stored address follows both typing and clearing.
		addressEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				// The clear icon is visible and clickable only while the field has text; INVISIBLE
				// rather than GONE keeps its space in the layout.
				if (!addressEditText.getText().toString().equals("")) {
					clearAddressEditText.setVisibility(View.VISIBLE);
					clearAddressEditText.setEnabled(true);
				}
				else {
					clearAddressEditText.setVisibility(View.INVISIBLE);
					clearAddressEditText.setEnabled(false);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				// The presenter keeps its own copy of the address, and navigate() reads that copy
				// rather than the EditText.
				mPresenter.setNavigationAddress(addressEditText.getText().toString());
				if (addressEditText.getText().toString().equals("")) {
					clearAddressEditText.setVisibility(View.INVISIBLE);
					clearAddressEditText.setEnabled(false);
				}
			}
		});
		// Same pattern as the address field, feeding setNavigationCity and toggling the city clear
		// icon.
		cityEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (!cityEditText.getText().toString().equals("")) {
					clearCityEditText.setVisibility(View.VISIBLE);
					clearCityEditText.setEnabled(true);
				}
				else {
					clearCityEditText.setVisibility(View.INVISIBLE);
					clearCityEditText.setEnabled(false);
				}
			}

			@Override
			public void afterTextChanged(Editable s) {
				mPresenter.setNavigationCity(cityEditText.getText().toString());
				if (cityEditText.getText().toString().equals("")) {
					clearCityEditText.setVisibility(View.INVISIBLE);
					clearCityEditText.setEnabled(false);
				}
			}
		});
	}

	@Override
	public void registerGlobalLayoutListener() {
		mGlobalListener = new ViewTreeObserver.OnGlobalLayoutListener() {
			@Override
			public void onGlobalLayout() {
				Rect r = new Rect();
				rootView.getWindowVisibleDisplayFrame(r);
				// A large gap between the root height and the visible frame means the soft keyboard is open
				int heightDiff = rootView.getRootView().getHeight() - (r.bottom - r.top);
				// Example: with a 1920-pixel root and a visible frame from 75 to 1000, heightDiff
				// is 1920 - 925 = 995, so the keyboard counts as open; with the frame from 75 to
				// 1920 the difference is 75, so it counts as closed.
				if (heightDiff > 100) {
					toolbarImage.setVisibility(View.GONE);
					hideBanner();
					keyboardShowing = true;
				}
				else {
					// Restoring only when the flag was set means layout passes with the keyboard
					// already closed leave the toolbar image and banner alone.
					if (keyboardShowing) {
						toolbarImage.setVisibility(View.VISIBLE);
						showBanner();
					}
					keyboardShowing = false;
				}
			}
		};
		rootView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalListener);
	}

	@Override
	public void showBanner() {
		// The ad view and its request are built only on the first call; later calls just make the
		// existing view visible again.
		if (mAdView == null) {
			mAdView = new AdView(this);
			mAdView.setAdSize(AdSize.BANNER);
			mAdView.setAdUnitId(getResources().getString(R.string.banner_ad_id));
			AdRequest adRequest = new AdRequest.Builder().build();
			mAdView.loadAd(adRequest);
			// Runs on the first successful load, paints the banner background black and then
			// removes itself so this happens only once.
			mAdView.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					// The view changes are posted to the UI thread because the callback's thread
					// is not assumed here.
					runOnUiThread(new Runnable() {
						@Override
						public void run() {
							mAdView.setBackgroundColor(Color.BLACK);
							mAdView.setAdListener(null);
						}
					});
				}
			});
		}
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT);
		params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		params.addRule(RelativeLayout.CENTER_HORIZONTAL);
		// The banner is placed in rootView at the bottom centre, not inside adContainer;
		// adContainer's visibility is only switched alongside it.
		if (!mAdAlreadyAddedToView) {
			rootView.addView(mAdView, params);
			mAdAlreadyAddedToView = true;
		}
		mAdView.setVisibility(View.VISIBLE);
		mAdView.setEnabled(true);
		adContainer.setVisibility(View.VISIBLE);
	}

	@Override
	public void hideBanner() {
		// Hiding keeps the ad view attached to rootView, so showBanner can simply make it visible
		// again.
		mAdView.setVisibility(View.GONE);
		mAdView.setEnabled(false);
		adContainer.setVisibility(View.GONE);
	}

	@Override
	public void showNoAddressDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AppCompatAlertDialogStyle);
		builder.setTitle(R.string.insert_address);
		// A null listener means the button only dismisses the dialog.
		builder.setPositiveButton(R.string.positive_button, null);
		builder.show();
	}

	@Override
	public void showChooseMapsDialog() {
		// A new dialog is made for each call; its dismiss listener drops the reference and clears
		// the presenter's pending app choice, so a pick made in one sheet is not used by the next.
		mBottomSheetDialog = new BottomSheetDialog(this);
		mBottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				mBottomSheetDialog = null;
				mPresenter.resetOpenWith();
			}
		});
		((ViewGroup)bottomSheetDialogView.getParent()).removeView(bottomSheetDialogView);
		mBottomSheetDialog.setContentView(bottomSheetDialogView);
		mBottomSheetDialog.show();
	}

	@Override
	public void setBottomSheetListener(OnChooseMapClickListener onChooseMapClickListener) {
		// Called from the presenter's setView, so the sheet's app and "always"/"just once" clicks
		// reach the presenter.
		bottomSheetDialogView.setOnClickListener(onChooseMapClickListener);
	}


}
