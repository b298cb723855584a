/*
 * Stand-in for the ad SDK's interstitial ad (see KsAdSDK): showing it reports onAdShow.
 */
package com.kwad.sdk.api;

import android.app.Activity;

public final class KsInterstitialAd {
    public interface AdInteractionListener {
        void onAdClicked();

        void onAdShow();

        void onAdClosed();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onSkippedAd();
    }

    private AdInteractionListener listener;

    KsInterstitialAd() {
    }

    public void setAdInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    /**
     * Shows nothing here, only reports onAdShow; the real SDK displays an ad.
     */
    public void showInterstitialAd(Activity activity, KsVideoPlayConfig config) {
        if (listener != null) listener.onAdShow();
    }
}
