package kuwait.navigation.com.Utils.Ads;

/**
 * Told when a fake loading has run its time.
 */
public interface OnFinishedListener {
    /**
     * Runs on the main thread once the chosen delay has passed.
     */
    void onFinished();
}
