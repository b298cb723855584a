/*
 * Wraps the KsAdSDK load manager for splash, reward, feed and interstitial ads. Each method builds
 * a KsScene from a slot ID in Constants and starts an asynchronous load. It then hands the first
 * ad the SDK returns to the caller's callback. The class keeps no state, so every call issues a
 * new request. A null or empty result calls no callback at all, not even onError.
 */
package org.zenterel.androidbox.ui.viewModel

import android.util.Log
import androidx.lifecycle.ViewModel
import com.blankj.utilcode.util.ScreenUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.model.SplashAdExtraData

class AdViewModel : ViewModel() {
    fun loadSplash(mSplashAd: (KsSplashScreenAd) -> Unit, onError: () -> Unit) {
        var extraData = SplashAdExtraData()
        // Turns off the splash ad's shake interaction before the scene is built.
        extraData.setDisableShakeStatus(true)
        val scene: KsScene = KsScene.Builder(Constants.SPLASH_ID)
            .setSplashExtraData(extraData)
            .build()
        KsAdSDK.getLoadManager().loadSplashScreenAd(scene, object : KsLoadManager.SplashScreenAdListener {
            override fun onError(p0: Int, p1: String?) {
                Log.e("ks", "splash" + p1)
                // Splash and reward loading report failure to the caller; feed and interstitial
                // errors are only logged.
                onError()
            }

            override fun onSplashScreenAdLoad(p0: KsSplashScreenAd?) {
                // A null ad invokes neither callback, so a caller waiting on one of the two can be
                // left waiting.
                if (p0 != null) mSplashAd.invoke(p0)
            }

            override fun onRequestResult(p0: Int) {
            }
        })
    }

    /**
     * onError defaults to a no-op, so callers may pass only the success callback.
     */
    fun loadReward(mRewardVideoAd: (KsRewardVideoAd) -> Unit, onError: () -> Unit = {}) {
        val scene: KsScene = KsScene.Builder(Constants.REWARD_ID).build()
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, object : KsLoadManager.RewardVideoAdListener {
            override fun onError(p0: Int, p1: String?) {
                Log.e("ks", "reward" + p1)
                onError()
            }

            override fun onRewardVideoAdLoad(p0: MutableList<KsRewardVideoAd>?) {
                if (p0 != null && p0.size > 0) {
                    mRewardVideoAd.invoke(p0[0])
                }
            }

            // Only the load callback above delivers the ad; this result callback is ignored.
            override fun onRewardVideoResult(p0: MutableList<KsRewardVideoAd>?) {
            }

        })
    }

    fun loadFeed(mFeedAd: (KsFeedAd) -> Unit) {
        val scene: KsScene = KsScene.Builder(Constants.FEED_ID)
            .width(ScreenUtils.getScreenWidth())
            .adNum(5).build()
        KsAdSDK.getLoadManager().loadConfigFeedAd(
            scene,
            object : KsLoadManager.FeedAdListener {
                override fun onError(p0: Int, p1: String?) {
                    Log.e("ks", "feed" + p1)
                }

                override fun onFeedAdLoad(p0: MutableList<KsFeedAd>?) {
                    if (p0 != null && p0.size > 0) {
                        mFeedAd.invoke(p0[0])
                    }
                }

            })
    }

    fun loadInterstitial(mInterstitialAd: (KsInterstitialAd) -> Unit) {
        val scene: KsScene = KsScene.Builder(Constants.INTERSTITIAL_ID).build()
        KsAdSDK.getLoadManager().loadInterstitialAd(scene, object : KsLoadManager.InterstitialAdListener {
            override fun onError(p0: Int, p1: String?) {
                Log.e("ks", "interstitial" + p1)
            }

            override fun onInterstitialAdLoad(p0: MutableList<KsInterstitialAd>?) {
                if (p0 != null && p0.size > 0) {
                    mInterstitialAd.invoke(p0[0])
                }
            }
        })
    }

}
