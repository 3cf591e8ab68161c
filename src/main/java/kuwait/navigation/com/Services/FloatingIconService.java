/*
 * Puts the launcher icon in a small overlay window over other apps while the service exists, and
 * removes it when the service is destroyed. onCreate checks the overlay permission first. Without
 * it the service stops itself and adds no view, which leaves mWindowManager null so onDestroy
 * knows there is nothing to remove. A tap on the icon starts the app's launch activity.
 */
package kuwait.navigation.com.Services;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import kuwait.navigation.com.R;

import org.androidannotations.annotations.EService;

/**
 * Shows a small icon over other apps while it runs; tapping it brings the app back.
 */
@EService
public class FloatingIconService extends Service {
    private WindowManager mWindowManager;
    private ImageView mFloatingIcon;

    @Override
    public IBinder onBind(Intent intent) {
        // No binding is offered; the service is only started and stopped.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Without the permission to draw over other apps there is nothing to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            stopSelf();
            return;
        }

        mFloatingIcon = new ImageView(this);
        mFloatingIcon.setImageResource(R.drawable.ic_launcher);
        mFloatingIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent openApp = getPackageManager().getLaunchIntentForPackage(getPackageName());
                // Starting an activity from a service context, outside any task, needs this flag.
                openApp.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(openApp);
            }
        });

        // Android O and later reject TYPE_PHONE for app overlays and require
        // TYPE_APPLICATION_OVERLAY instead.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE keeps key input with the app underneath; the window only wraps the
        // icon.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                type,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
                PixelFormat.TRANSLUCENT);
        // Pins the icon to the top corner on the start side, which is the left in left-to-right
        // layouts.
        params.gravity = Gravity.TOP | Gravity.START;

        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        mWindowManager.addView(mFloatingIcon, params);
    }

    @Override
    public void onDestroy() {
        // Null only when onCreate stopped early, and then no view was added.
        if (mWindowManager != null)
            mWindowManager.removeView(mFloatingIcon);
        super.onDestroy();
    }
}
