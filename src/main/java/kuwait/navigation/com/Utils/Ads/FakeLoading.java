package kuwait.navigation.com.Utils.Ads;

import android.os.Handler;
import android.os.Looper;

import org.androidannotations.annotations.EBean;

/**
 * Waits on the main thread, then tells its listener that loading is done.
 */
@EBean
public class FakeLoading {
    private static final long ONE_SEC_LOADING_MILLIS = 1000;
    /**
     * Long enough for an interstitial ad to load first.
     */
    private static final long AD_LOADING_MILLIS = 5000;

    /**
     * Bound to the main looper, so the listener always runs on the UI thread.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnFinishedListener mOnFinishedListener;
    private final Runnable mFinish = new Runnable() {
        @Override
        public void run() {
            mOnFinishedListener.onFinished();
        }
    };

    public void startOneSecLoading(OnFinishedListener onFinishedListener) {
        start(onFinishedListener, ONE_SEC_LOADING_MILLIS);
    }

    public void startLoading(OnFinishedListener onFinishedListener) {
        start(onFinishedListener, AD_LOADING_MILLIS);
    }

    /**
     * Drops the pending call, so the listener is never called back.
     */
    public void unregister() {
        mHandler.removeCallbacks(mFinish);
        mOnFinishedListener = null;
    }

    private void start(OnFinishedListener onFinishedListener, long delayMillis) {
        mOnFinishedListener = onFinishedListener;
        // A second start drops the pending call and replaces the listener, so only the latest
        // listener is told, and only once.
        mHandler.removeCallbacks(mFinish);
        mHandler.postDelayed(mFinish, delayMillis);
    }
}
