// Stand-in for the ads SDK, which no registry here serves.
package com.google.android.gms.ads;

/**
 * Told of an ad's load and close; every method does nothing unless overridden.
 */
public abstract class AdListener {
    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdLoaded() {
    }

    public void onAdClosed() {
    }
}
