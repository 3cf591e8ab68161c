/*
 * Subclass of ChooseMapDialogView that inflates choose_maps_dialog into itself and then looks up
 * the four container views. Each constructor registers this object with its own notifier.
 * onFinishInflate inflates the layout once and fires that notifier, which calls onViewChanged to
 * assign the fields. The build factories call onFinishInflate right away, so instances created in
 * code are ready on return, while instances inflated from XML get the call from the framework.
 */
package kuwait.navigation.com.UI.NavigationScreen;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import kuwait.navigation.com.R;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ChooseMapDialogView_
    extends ChooseMapDialogView
    implements HasViews, OnViewChangedListener
{

    /**
     * Guards against inflating the layout twice, for example when build has already run
     * onFinishInflate and the framework calls it again.
     */
    private boolean alreadyInflated_ = false;

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ChooseMapDialogView_(Context context) {
        super(context);
        init_();
    }

    public ChooseMapDialogView_(Context context, AttributeSet attrs) {
        super(context, attrs);
        init_();
    }

    public ChooseMapDialogView_(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init_();
    }

    public static ChooseMapDialogView build(Context context) {
        ChooseMapDialogView_ instance = new ChooseMapDialogView_(context);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public void onFinishInflate() {
        if (!alreadyInflated_) {
            alreadyInflated_ = true;
            inflate(getContext(), R.layout.choose_maps_dialog, this);
            onViewChangedNotifier_.notifyViewChanged(this);
        }
        super.onFinishInflate();
    }

    private void init_() {
        // Swaps in this view's notifier so that the static register call attaches this listener to
        // it, then restores the previous notifier so other views being set up are unaffected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public static ChooseMapDialogView build(Context context, AttributeSet attrs) {
        ChooseMapDialogView_ instance = new ChooseMapDialogView_(context, attrs);
        instance.onFinishInflate();
        return instance;
    }

    public static ChooseMapDialogView build(Context context, AttributeSet attrs, int defStyleAttr) {
        ChooseMapDialogView_ instance = new ChooseMapDialogView_(context, attrs, defStyleAttr);
        instance.onFinishInflate();
        return instance;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        return findViewById(id);
    }

    /**
     * Assigns the container fields from the inflated hierarchy; it runs through the notifier right
     * after inflation.
     */
    @Override
    public void onViewChanged(HasViews hasViews) {
        googleMapsContainer = hasViews.internalFindViewById(R.id.googleMapsContainer);
        wazeContainer = hasViews.internalFindViewById(R.id.wazeContainer);
        justOnceButtonContainer = hasViews.internalFindViewById(R.id.justOnceButtonContainer);
        alwaysButtonContainer = hasViews.internalFindViewById(R.id.alwaysButtonContainer);
    }

}
