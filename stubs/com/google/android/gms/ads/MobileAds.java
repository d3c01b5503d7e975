// Stand-in for the ads SDK, which no registry here serves: there is no ad network to start.
package com.google.android.gms.ads;

import android.content.Context;

/**
 * Starts nothing: the stand-in ads need no set-up.
 */
public class MobileAds {
    public static void initialize(Context context, String appId) {
    }
}
