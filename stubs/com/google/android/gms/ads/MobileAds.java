// Stand-in for Google's Mobile Ads SDK, which no registry here serves: initialization with no service.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    /** There is nothing to start, so the listener is told at once that initialization is complete. */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The SDK calls the listener later, once its adapters have started; this stub calls it
        // synchronously inside initialize, with a status object that has no methods.
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }
}
