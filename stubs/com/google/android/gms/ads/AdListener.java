// Stand-in for Google Mobile Ads' AdListener (not served from a registry this build reaches).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
