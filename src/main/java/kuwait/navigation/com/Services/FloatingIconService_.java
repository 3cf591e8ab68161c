/*
 * Gives callers an intent builder whose component is FloatingIconService_, so start and stop both
 * address this subclass rather than FloatingIconService.
 */
package kuwait.navigation.com.Services;

import android.content.Context;

import org.androidannotations.api.builder.ServiceIntentBuilder;

/**
 * Adds the intent builder that starts and stops the service.
 */
public final class FloatingIconService_
    extends FloatingIconService
{

    public static IntentBuilder_ intent(Context context) {
        return new IntentBuilder_(context);
    }

    public static class IntentBuilder_
        extends ServiceIntentBuilder<IntentBuilder_>
    {

        public IntentBuilder_(Context context) {
            // The component class is the subclass, and that is the class name the started and
            // stopped intents carry.
            super(context, FloatingIconService_.class);
        }

    }

}
