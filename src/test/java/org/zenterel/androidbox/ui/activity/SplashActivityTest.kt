/*
 * Launches the splash screen with the stored isAgreement flag set first and follows it through
 * main-looper time. Without agreement the privacy dialog appears only after the fade. Agreeing
 * starts analytics, stores true and opens the main screen; refusing closes the splash, and the
 * next launch asks again. With agreement a splash ad fills the content and the main screen
 * follows, or opens at once if the ad fails. Leaving during the fade opens nothing.
 */
package org.zenterel.androidbox.ui.activity

import android.app.AlertDialog
import android.webkit.WebView
import com.blankj.utilcode.util.SPUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import com.umeng.commonsdk.UMConfigure
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.zenterel.androidbox.Device
import org.zenterel.androidbox.DeviceTest
import org.zenterel.androidbox.R

class SplashActivityTest : DeviceTest() {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The flag is written before the activity is built, so the launch sees it.
     */
    private fun launch(agreed: Boolean): SplashActivity {
        SPUtils.getInstance().put("isAgreement", agreed)
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    private fun nextActivity() = shadowOf(app).nextStartedActivity?.component?.className

    /**
     * Fails unless the latest alert dialog exists and is showing with the privacy title.
     */
    private fun agreementDialog(): AlertDialog {
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(dialog.isShowing)
        assertEquals("App隐私政策", shadowOf(dialog).title)
        return dialog
    }

    @Test
    fun firstRunShowsThePrivacyPageAfterTheFade() {
        launch(agreed = false)
        // No dialog exists at 2.9 s, and one shows by 3.1 s, which places the end of the fade
        // between the two.
        Device.idle(2900)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        Device.idle(200)
        val dialog = agreementDialog()
        assertEquals("同意", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)
        assertEquals("不同意", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text)
        val page = Device.find<WebView>(dialog.window!!.decorView)!!
        assertEquals("file:///android_asset/index.html", shadowOf(page).lastLoadedUrl)
        assertTrue(app.assets.open("index.html").reader().readText().contains("App隐私政策"))
    }

    @Test
    fun agreeingInitialisesAnalyticsStoresTheAgreementAndOpensTheMainScreen() {
        // Resetting the analytics flag first lets the assertion below show that agreeing set it.
        UMConfigure.isInit = false
        val splash = launch(agreed = false)
        Device.idle(3100)
        agreementDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        Device.idle(0)
        assertTrue(UMConfigure.isInit)
        assertTrue(SPUtils.getInstance().getBoolean("isAgreement"))
        assertEquals(MainActivity::class.java.name, nextActivity())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun refusingClosesTheSplashAndTheNextLaunchAsksAgain() {
        val splash = launch(agreed = false)
        Device.idle(3100)
        val refused = agreementDialog()
        refused.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        Device.idle(0)
        // Reading with a default of true shows that false is still what is stored after refusal.
        assertFalse(SPUtils.getInstance().getBoolean("isAgreement", true))
        assertNull(nextActivity())
        assertTrue(splash.isFinishing)

        Robolectric.buildActivity(SplashActivity::class.java).setup()
        Device.idle(3100)
        // The second launch must build a new dialog rather than find the refused one again.
        assertTrue(agreementDialog() !== refused)
    }

    @Test
    fun laterRunsShowTheSplashAdThenTheMainScreen() {
        val splash = launch(agreed = true)
        Device.idle(3100)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        // One child in the content frame is the splash ad; the main screen opens only after
        // another 3.1 s.
        assertEquals(1, splash.findViewById<android.widget.FrameLayout>(R.id.splash_content).childCount)
        assertNull(nextActivity())
        Device.idle(3100)
        assertEquals(MainActivity::class.java.name, nextActivity())
        assertTrue(splash.isFinishing)
    }

    @Test
    fun leavingDuringTheFadeOpensNothing() {
        SPUtils.getInstance().put("isAgreement", false)
        val controller = Robolectric.buildActivity(SplashActivity::class.java).setup()
        Device.idle(1000)
        // Back is pressed and the activity is destroyed 1 s into the fade; the 3 s that follow run
        // past the point where the dialog would show.
        controller.get().onBackPressed()
        controller.pause().stop().destroy()
        Device.idle(3000)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertNull(nextActivity())
    }

    @Test
    fun aSplashAdThatFailsToLoadOpensTheMainScreenAtOnce() {
        // With the ad SDK initialised from a default config, the content frame stays empty and the
        // main screen is already open at 3.1 s.
        KsAdSDK.init(app, SdkConfig.Builder().build())
        val splash = launch(agreed = true)
        Device.idle(3100)
        assertEquals(0, splash.findViewById<android.widget.FrameLayout>(R.id.splash_content).childCount)
        assertEquals(MainActivity::class.java.name, nextActivity())
        assertTrue(splash.isFinishing)
    }
}
