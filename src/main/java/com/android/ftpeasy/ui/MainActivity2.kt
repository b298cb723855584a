/*
 * Runs a timed progress panel from 0 to 100 while showing ads, then opens EndActivity and
 * finishes. A Runnable reposts itself on the Handler every 100 ms and, while running is true,
 * passes the current progress to the handler's handleMessage, which updates CpuPanel and reacts at
 * set values. At 200 and 800 the ticker is paused and a reward ad is requested, and its close,
 * play-error or load-failure callbacks set running back to true. Feed and interstitial ads are
 * requested through AdViewModel right after the handler is created, and onDestroy removes the
 * pending ticker.
 */
package com.android.ftpeasy.ui

import android.content.Intent
import android.os.Handler
import android.os.Message
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.kwad.sdk.api.KsAdVideoPlayConfig
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsVideoPlayConfig
import org.zenterel.androidbox.R
import org.zenterel.androidbox.databinding.ActivityMain2Binding
import org.zenterel.androidbox.ui.activity.BaseActivity
import org.zenterel.androidbox.ui.custom.CpuPanel
import org.zenterel.androidbox.ui.viewModel.AdViewModel

class MainActivity2 : BaseActivity() {

    private lateinit var binding: ActivityMain2Binding //定义layout
    /**
     * Created on first access, which is the feed ad request in initListener.
     */
    private val viewModel by lazy { ViewModelProvider(this)[AdViewModel::class.java] }

    /**
     * Counts up in steps of 5, and the panel shows it divided by 10, so 1000 maps to 100.
     */
    private var progress = 0
    private lateinit var handler: Handler
    private lateinit var roundProgress: CpuPanel // 进度条控件

    private var running = true // 是否正在运行进度条

    // 每100毫秒推进一次进度；暂停时只停止推进，仍继续调度自身
    private val ticker = object : Runnable {
        override fun run() {
            if (running) {
                val msg = Message.obtain()
                // The value is stored before the increment, so the handler sees 0, 5, ..., 1000
                // while progress already holds 5 more.
                msg.obj = progress
                msg.what = 1
                progress += 5
                // handleMessage is called directly rather than sent, so the message is handled
                // synchronously within this tick.
                handler.handleMessage(msg)
                // After the 1000 message progress becomes 1005, so the ticker stops, and the 1000
                // branch has already started EndActivity.
                if (progress > 1000) {
                    stopTicker()
                }
            }else{
                stopTicker()
            }
            handler.postDelayed(this, 100)
        }
    }

    private fun startTicker() {
        running = true
        // The first tick runs 1000 ms after start, and from then 200 ticks of 100 ms reach 1000,
        // about 20 s plus any ad pauses.
        handler.postDelayed(ticker, 1000)
    }

    private fun stopTicker() {
        running = false
    }

    private fun resumeTicker() {
        // Only the flag changes, because the ticker is still being reposted and its next run
        // within 100 ms continues; repeated calls from several ad callbacks just set the same
        // value.
        running = true
    }

    override fun onDestroy() {
        stopTicker()
        // The handler is only assigned in initListener, so this check guards against destruction
        // before that point.
        if (::handler.isInitialized) {
            handler.removeCallbacks(ticker)
        }
        super.onDestroy()
    }

    override fun initListener() {
        // The no-argument Handler binds to the looper of the thread that runs initListener.
        handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                super.handleMessage(msg)
                if (msg.what == 1) {
                    // Integer division turns progress into a panel value from 0 to 100, for
                    // example 805 gives 80; roundProgress is set only in init, so init must have
                    // run before the first tick.
                    roundProgress.setProgress(((msg.obj as Int) / 10).toFloat())
                    when (msg.obj as Int) {
                        // This pauses the ticker until the reward ad closes, fails to play or fails
                        // to load.
                        // Progress is already 205 by then, so resuming never triggers 200 again.
                        200 -> {
                            loadRewardAd()
                            stopTicker()
                        }
                        // Same pause and reward ad as at 200, and after resuming the next value
                        // handled is 805.
                        800 -> {
                            loadRewardAd()
                            stopTicker()
                        }
                        1000 -> {
                            // 跳到结束页
                            val intent = Intent(this@MainActivity2, EndActivity::class.java)
                            startActivity(intent)
                            // Finishing leads to onDestroy, which removes the ticker that would
                            // otherwise keep reposting.
                            finish()
                        }
                    }
                }
            }
        }

        loadFeedAd()
        loadInterstitialAd()
        startTicker()

    }

    override fun init() {
        binding = ActivityMain2Binding.inflate(layoutInflater)
        setContentView(binding.root)

        roundProgress = findViewById(R.id.roundProgress)
    }
    //加载信息流广告
    private fun loadFeedAd() {
        viewModel.loadFeed { ksFeedAd ->
            //点击信息流广告后移除广告视图
            ksFeedAd.setAdInteractionListener(object : KsFeedAd.AdInteractionListener{
                override fun onAdClicked() {
                    binding.feedAdContainer.removeAllViews()
                }
                override fun onAdShow() {}
                override fun onDownloadTipsDialogDismiss() {}
                override fun onDownloadTipsDialogShow() {}
                override fun onDislikeClicked() {}
            })
            //是否自动播放视频，以及音量选项
            ksFeedAd.setVideoPlayConfig(
                KsAdVideoPlayConfig.Builder()
                    .dataFlowAutoStart(false)	//auto play Configuration
                    .videoSoundEnable(false)	//default mute Configuration
                    .videoAutoPlayType(1)
					.build()
            )

            // getFeedView can return null, and then nothing is added to the container.
            val view: View? = ksFeedAd.getFeedView(this)

            view?.let {
                binding.feedAdContainer.addView(it)
            }

        }
    }

    //加载插屏广告
    private fun loadInterstitialAd(){
        viewModel.loadInterstitial { ksInterstitialAd->
            ksInterstitialAd.setAdInteractionListener(object : KsInterstitialAd.AdInteractionListener{
                override fun onAdShow() {}
                override fun onAdClicked() {}
                override fun onAdClosed() {}
                override fun onPageDismiss() {}
                override fun onVideoPlayError(code: Int, extra: Int) {}
                override fun onVideoPlayStart() {}
                override fun onVideoPlayEnd() {}
                override fun onSkippedAd() {}
            })

            // The interstitial is shown as soon as it loads, and its callbacks are all empty, so
            // it never touches the ticker.
            ksInterstitialAd.showInterstitialAd(this, KsVideoPlayConfig.Builder().build())

        }
    }

    //加载激励视频广告
    private fun loadRewardAd() {
        // The first lambda receives the loaded ad and the second runs when loading fails.
        viewModel.loadReward({ ksRewardVideoAd ->
            ksRewardVideoAd.setRewardAdInteractionListener(object : KsRewardVideoAd.RewardAdInteractionListener {
                override fun onAdClicked() {}
                override fun onVideoPlayStart() {}
                override fun onVideoPlayEnd() {}
                override fun onVideoPlayError(code: Int, extra: Int) {resumeTicker()}
                override fun onVideoSkipToEnd(playDuration: Long) {}
                override fun onPageDismiss() {resumeTicker()}
                override fun onRewardVerify() {}
                override fun onRewardStepVerify(taskExtraDataType: Int, rewardStepCount: Int) {}
                override fun onExtraRewardVerify(amount: Int) {}

            })

            ksRewardVideoAd.showRewardVideoAd(this,  null)

        }, {
            // A reward ad that fails to load resumes the ticker too.
            resumeTicker()
        })
    }
}
