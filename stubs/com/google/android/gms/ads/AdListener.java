/*
 * Stand-in for Google Mobile Ads' AdListener: the callbacks of one ad's life. A request that
 * gets no ad reports onAdFailedToLoad; a full-screen ad reports onAdOpened, then onAdClosed.
 */
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }
}
