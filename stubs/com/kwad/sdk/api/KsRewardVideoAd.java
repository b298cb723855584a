/*
 * Stand-in for the ad SDK's reward video (see KsAdSDK): a shown ad reports onVideoPlayStart and,
 * a few seconds later on the main looper, onVideoPlayEnd, onRewardVerify and onPageDismiss, as a
 * video watched to its end and closed.
 */
package com.kwad.sdk.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class KsRewardVideoAd {
    static final long PLAY_MILLIS = 3000;

    public interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoPlayStart();

        void onVideoSkipToEnd(long playDuration);

        void onRewardVerify();

        void onRewardStepVerify(int taskType, int currentTaskStatus);

        void onExtraRewardVerify(int extraRewardType);
    }

    private RewardAdInteractionListener listener;

    KsRewardVideoAd() {
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig config) {
        RewardAdInteractionListener shown = listener;
        if (shown == null) return;
        shown.onVideoPlayStart();
        new Handler(Looper.getMainLooper()).postDelayed(() -> {
            shown.onVideoPlayEnd();
            shown.onRewardVerify();
            shown.onPageDismiss();
        }, PLAY_MILLIS);
    }
}
