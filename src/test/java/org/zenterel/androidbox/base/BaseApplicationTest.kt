/*
 * Checks the application's start. The first onCreate over cleared preferences stores isAgreement
 * as false, and a true written later is kept. The ad SDK it starts serves one feed ad for a config
 * load.
 */
package org.zenterel.androidbox.base

import com.blankj.utilcode.util.SPUtils
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsFeedAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsScene
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.zenterel.androidbox.Device
import org.zenterel.androidbox.DeviceTest

class BaseApplicationTest : DeviceTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun agreementIsStoredFalseOnceAndAStoredTrueSurvivesLaterStarts() {
        assertTrue(app is BaseApplication)
        SPUtils.getInstance().clear()
        // onCreate is called again on the running application, so each call sees only what the
        // test wrote to preferences just before.
        app.onCreate()
        assertTrue(SPUtils.getInstance().contains("isAgreement"))
        assertFalse(SPUtils.getInstance().getBoolean("isAgreement", true))

        SPUtils.getInstance().put("isAgreement", true)
        app.onCreate()
        assertTrue(SPUtils.getInstance().getBoolean("isAgreement"))
    }

    @Test
    fun startInitialisesTheAdSdkWithItsConfig() {
        val loaded = mutableListOf<KsFeedAd>()
        KsAdSDK.getLoadManager().loadConfigFeedAd(KsScene.Builder(1L).build(), object : KsLoadManager.FeedAdListener {
            override fun onError(code: Int, msg: String?) {}
            override fun onFeedAdLoad(adList: MutableList<KsFeedAd>?) {
                loaded += adList!!
            }
        })
        // Idling for zero still runs the main looper's pending tasks, which is where the load
        // listener is called.
        Device.idle(0)
        assertEquals(1, loaded.size)
    }
}
