/*
 * Stand-in for the ad SDK's loader (see KsAdSDK). Like a network SDK it never answers inside the
 * load call: the answer comes later on the main thread, with one placeholder ad, or with onError
 * when the SDK was initialised without an app id.
 */
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

public final class KsLoadManager {
    static final int ERROR_NO_APP_ID = 40003;

    public interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd splashScreenAd);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoResult(List<KsRewardVideoAd> adList);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);
    }

    public interface FeedAdListener {
        void onError(int code, String msg);

        void onFeedAdLoad(List<KsFeedAd> adList);
    }

    public interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);
    }

    private interface ErrorListener {
        void onError(int code, String msg);
    }

    KsLoadManager() {
    }

    /**
     * The scene is ignored in this stub and every load yields exactly one placeholder ad, while
     * the real SDK requests ads from its server according to the scene.
     */
    public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
        answerLater(listener::onError, () -> {
            listener.onRequestResult(1);
            listener.onSplashScreenAdLoad(new KsSplashScreenAd());
        });
    }

    public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
        answerLater(listener::onError, () -> {
            List<KsRewardVideoAd> ads = Collections.singletonList(new KsRewardVideoAd());
            listener.onRewardVideoResult(ads);
            listener.onRewardVideoAdLoad(ads);
        });
    }

    public void loadConfigFeedAd(KsScene scene, FeedAdListener listener) {
        answerLater(listener::onError,
                () -> listener.onFeedAdLoad(Collections.singletonList(new KsFeedAd())));
    }

    public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
        answerLater(listener::onError,
                () -> listener.onInterstitialAdLoad(Collections.singletonList(new KsInterstitialAd())));
    }

    private static void answerLater(ErrorListener onError, Runnable onLoad) {
        boolean hasAppId = KsAdSDK.hasAppId();
        new Handler(Looper.getMainLooper()).post(() -> {
            if (hasAppId) {
                onLoad.run();
            } else {
                onError.onError(ERROR_NO_APP_ID, "sdk not initialised with an app id");
            }
        });
    }
}
