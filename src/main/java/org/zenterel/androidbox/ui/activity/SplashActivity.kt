/*
 * Splash screen that fades the icon in over three seconds and then picks the next step from the
 * stored agreement flag. If the user has already agreed, it asks AdViewModel for a splash ad and
 * adds the ad's view to splashContent, where the layout transition fades it in. A show error, the
 * ad ending, a skip, or the second callback passed to loadSplash each move on to MainActivity
 * through goToNextPage. If the user has not agreed, it shows the privacy policy in a dialog that
 * cannot be cancelled. Accepting initialises UMConfigure, stores the flag and opens MainActivity;
 * refusing stores false and closes the splash.
 */
package org.zenterel.androidbox.ui.activity

import android.animation.Animator
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SPUtils
import com.kwad.sdk.api.KsSplashScreenAd
import com.umeng.commonsdk.UMConfigure
import com.yanzhenjie.sofia.Sofia
import org.zenterel.androidbox.R
import org.zenterel.androidbox.databinding.AcSplashBinding
import org.zenterel.androidbox.ui.viewModel.AdViewModel

class SplashActivity : BaseActivity() {
    private lateinit var bind: AcSplashBinding
    /**
     * The ViewModel is created on first use, which happens only when loadSplash runs, and
     * ViewModelProvider scopes it to this activity.
     */
    private val viewModel by lazy {
        ViewModelProvider(this).get(
            AdViewModel::class.java
        )
    }

    override fun init() {
        Sofia.with(this).invasionStatusBar()
        bind = AcSplashBinding.inflate(layoutInflater)
        setContentView(bind.root)
        //子view加入时的渐显过渡动画
        val transition = LayoutTransition().apply {
            //view出现时执行动画
            enableTransitionType(LayoutTransition.APPEARING)
            //指定动画
            setAnimator(
                LayoutTransition.APPEARING,
                ObjectAnimator.ofFloat(null, View.ALPHA, 0f, 1f)
            )
        }
        // Only APPEARING is animated, so the ad view added in loadSplash fades from transparent to
        // opaque. LayoutTransition sets the animator's null target to each appearing child.
        bind.splashContent.layoutTransition = transition
    }

    override fun initListener() {
        //图标渐显，结束后检查是否同意协议
        val alpha = ObjectAnimator.ofFloat(bind.icon, "alpha", 0f, 1f).apply {
            // The fade lasts 3000 ms on an accelerating curve, so the icon stays faint early and
            // brightens near the end.
            duration = 3000
            interpolator = AccelerateInterpolator()
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}

                override fun onAnimationEnd(animation: Animator) {
                    // A splash that was left during the fade shows and opens nothing.
                    if (!isFinishing && !isDestroyed) showAgreement()
                }

                override fun onAnimationCancel(animation: Animator) {}

                override fun onAnimationRepeat(animation: Animator) {}

            })
        }
        alpha.start()
    }

    //加载开屏广告
    private fun loadSplash() {
        viewModel.loadSplash({
            // Error, end and skip each call goToNextPage; clicks and download-tip events leave the
            // splash in place.
            val view = it.getView(this, object : KsSplashScreenAd.SplashScreenAdInteractionListener{
                override fun onAdShowError(code: Int, msg: String) {
                    goToNextPage()
                }

                override fun onAdClicked() {}

                override fun onAdShowStart() {}

                override fun onAdShowEnd() {
                    goToNextPage()
                }

                override fun onDownloadTipsDialogShow() {

                }

                override fun onDownloadTipsDialogDismiss() {

                }

                override fun onDownloadTipsDialogCancel() {

                }

                override fun onSkippedAd() {
                    goToNextPage()
                }

            })
            // MATCH_PARENT on both sides makes the ad cover the whole splash content area.
            view.layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            bind.splashContent.addView(view)
        }, {
            goToNextPage()
        })
    }

    //是否同意协议
    private fun showAgreement() {
        // A missing key reads as false, but BaseApplication has already stored false on first
        // launch.
        if (SPUtils.getInstance().getBoolean("isAgreement")) {
            loadSplash()
        } else {
            openDialog()
        }
    }

    //打开隐私政策窗口
    private fun openDialog() {
        val webView = WebView(this)
        val webViewClient = WebViewClient()
        webView.loadUrl("file:///android_asset/index.html")
        AlertDialog.Builder(this, R.style.Mydialog)
            .setView(webView)
            .setCancelable(false)
            .setPositiveButton("同意") { dialog, which ->
                initUm()
                // The flag is stored after initUm, so the next launch takes the ad path and skips
                // this dialog.
                SPUtils.getInstance().put("isAgreement", true)
                // Accepting opens MainActivity directly, so no splash ad is shown on this launch.
                ContextCompat.startActivity(this, Intent(this, MainActivity::class.java), null)
                finish()
            }
            .setNegativeButton("不同意") { dialog, which ->
                SPUtils.getInstance().put("isAgreement", false)
                // Refusing closes the splash without opening another screen; the flag stays false,
                // so the dialog appears again on the next launch.
                finish()
            }
            .setTitle("App隐私政策")
            .create()
            .show()
    }

    private fun initUm() {
        // The isInit check stops a second UMConfigure.init in the same process.
        if (!UMConfigure.isInit) {
            UMConfigure.init(
                applicationContext,
                "YOUR_UMENG_APPKEY",
                "MASTER_CHANNEL",
                UMConfigure.DEVICE_TYPE_PHONE, ""
            )
        }
    }

    //进入下个页面
    fun goToNextPage() {
        // Finishing removes the splash from the back stack, so pressing Back in MainActivity does
        // not return to it.
        startActivity(Intent(this, MainActivity::class.java))
        finish()
    }
}
