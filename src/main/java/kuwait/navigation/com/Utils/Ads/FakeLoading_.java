package kuwait.navigation.com.Utils.Ads;

import android.content.Context;

/**
 * Each getInstance_ call builds a new instance; FakeLoading has nothing to inject.
 */
public final class FakeLoading_
    extends FakeLoading
{

    private FakeLoading_() {
    }

    /**
     * The context is not used; each call gives a separate timer.
     */
    public static FakeLoading_ getInstance_(Context context) {
        return new FakeLoading_();
    }

}
