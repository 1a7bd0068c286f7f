// Stand-in for the Google Mobile Ads entry point, an ad service that is not rebuilt here: it
// initialises nothing, and only lets the app's code run.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {

    public static void initialize(Context context, String applicationId) {
    }
}
