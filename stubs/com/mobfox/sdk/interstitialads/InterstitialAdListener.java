// Stand-in for the Mobfox SDK: callbacks of an interstitial.
package com.mobfox.sdk.interstitialads;

public interface InterstitialAdListener {
    void onInterstitialLoaded(InterstitialAd interstitialAd);
    void onInterstitialFailed(InterstitialAd interstitialAd, Exception error);
    void onInterstitialShown(InterstitialAd interstitialAd);
    void onInterstitialClosed(InterstitialAd interstitialAd);
    void onInterstitialFinished();
    void onInterstitialClicked(InterstitialAd interstitialAd);
}
