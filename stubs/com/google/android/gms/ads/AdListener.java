// Stand-in for the ad network's SDK, which no registry serves: see README.
package com.google.android.gms.ads;

/**
 * Receives an ad's events; each one is ignored unless overridden.
 */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
