/*
 * Stand-in for the Google Mobile Ads SDK's AdListener, which no registry here serves. The
 * InterstitialAd stand-in shows no ad, so onAdClosed is never called.
 */
package com.google.android.gms.ads;

public abstract class AdListener {

    public void onAdClosed() {
    }
}
