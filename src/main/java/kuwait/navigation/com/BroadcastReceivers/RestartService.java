/*
 * Broadcast receiver that, on every broadcast it receives, starts FloatingIconService_ through its
 * generated intent builder, using the context passed to onReceive.
 */
package kuwait.navigation.com.BroadcastReceivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import kuwait.navigation.com.Services.FloatingIconService_;

import org.androidannotations.annotations.EReceiver;

@EReceiver
public class RestartService extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        FloatingIconService_.intent(context).start();
    }

}
