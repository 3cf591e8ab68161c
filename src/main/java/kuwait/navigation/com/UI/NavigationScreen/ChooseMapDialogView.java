/*
 * A RelativeLayout built from the choose_maps_dialog layout that forwards clicks on its four
 * FrameLayout containers to an OnChooseMapClickListener. Picking Waze or Google Maps shades that
 * row gray and whitens the other one, and pressing either button resets both rows to white. The
 * container fields are only assigned after inflation by the subclass, so setOnClickListener has to
 * be called after that point or it dereferences null fields.
 */
package kuwait.navigation.com.UI.NavigationScreen;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import kuwait.navigation.com.R;

import org.androidannotations.annotations.EViewGroup;
import org.androidannotations.annotations.ViewById;

@EViewGroup(R.layout.choose_maps_dialog)
public class ChooseMapDialogView extends RelativeLayout implements View.OnClickListener
{
    private static final String TAG = "DIALOG";

    /**
     * Filled by view lookup after the layout is inflated; these fields stay null until then.
     */
    @ViewById
    FrameLayout wazeContainer,
        googleMapsContainer, justOnceButtonContainer, alwaysButtonContainer;

    private OnChooseMapClickListener mOnChooseMapClickListener;
    private Context mContext;

    public ChooseMapDialogView(Context context)
    {
        super(context);
        mContext = context;
    }

    public ChooseMapDialogView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        mContext = context;
    }

    public ChooseMapDialogView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        mContext = context;
    }

    /**
     * Stores the listener and makes this view the click handler for all four containers. The
     * listener must be non-null before any click arrives, because onClick calls it without a
     * check.
     */
    public void setOnClickListener(OnChooseMapClickListener onChooseMapClickListener)
    {
        mOnChooseMapClickListener = onChooseMapClickListener;
        wazeContainer.setOnClickListener(this);
        googleMapsContainer.setOnClickListener(this);
        alwaysButtonContainer.setOnClickListener(this);
        justOnceButtonContainer.setOnClickListener(this);
    }

    /**
     * Set white BG to both navigation apps (Waze, Google Maps).
     */
    public void setWhiteBGForBothItems()
    {
        wazeContainer.setBackgroundResource(R.color.white);
        googleMapsContainer.setBackgroundColor(
            ContextCompat.getColor(mContext, R.color.white));
    }

    /**
     * Compares v by identity against the four containers, so a click from any other view does
     * nothing. The listener is notified before the backgrounds change.
     */
    @Override
    public void onClick(View v)
    {
        if (v == wazeContainer)
        {
            mOnChooseMapClickListener.wazeClicked();
            // To show waze item is being selected
            wazeContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_bg));
            googleMapsContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        }
        else if (v == googleMapsContainer)
        {
            mOnChooseMapClickListener.googleMapsClicked();
            // To show google map item is being selected
            wazeContainer.setBackgroundResource(R.color.white);
            googleMapsContainer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.gray_bg));
        }
        else if (v == alwaysButtonContainer)
        {
            mOnChooseMapClickListener.alwaysClicked();
            setWhiteBGForBothItems();
        }
        else if (v == justOnceButtonContainer)
        {
            mOnChooseMapClickListener.justOnceClicked();
            setWhiteBGForBothItems();
        }
    }
}
