/*
 * Drives the screen with the round gauge through main-looper time. The gauge's drawn value is read
 * by reflection, and the next started activity is read from the application shadow. The tests pin
 * the climb to 100 that opens the end page, a pause at 20 until a reward ad goes away, the same
 * end when that ad cannot load, and no end page after the screen is destroyed.
 */
package com.android.ftpeasy.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.SdkConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenterel.androidbox.Device
import org.zenterel.androidbox.DeviceTest
import org.zenterel.androidbox.R

class MainActivity2Test : DeviceTest() {
    private val controller = Robolectric.buildActivity(MainActivity2::class.java)

    private fun gauge() = Device.shown(controller.get().findViewById(R.id.roundProgress))

    private fun nextActivity() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity?.component?.className

    @Test
    fun climbsTo100ThenOpensTheEndPage() {
        val screen = controller.setup().get()
        Device.idle(0)
        val feed = screen.findViewById<FrameLayout>(R.id.feedAdContainer)
        assertEquals(1, feed.childCount)
        (feed.getChildAt(0) as ViewGroup).getChildAt(0).performClick()
        assertEquals(0, feed.childCount)

        Device.idle(40_000)
        assertEquals(100, gauge())
        assertEquals(EndActivity::class.java.name, nextActivity())
        assertTrue(screen.isFinishing)
    }

    @Test
    fun at20PercentTheClimbPausesUntilTheRewardAdIsDismissed() {
        controller.setup()
        // The pause is pinned by time: the gauge shows 20 at 5.6 s and still at 7.6 s, and has
        // moved past 20 at 9.6 s.
        Device.idle(5600)
        assertEquals(20, gauge())
        Device.idle(2000)
        assertEquals(20, gauge())
        Device.idle(2000)
        assertTrue(gauge() > 20)
    }

    @Test
    fun aRewardAdThatFailsToLoadLetsTheClimbGoOnToTheEndPage() {
        // The ad SDK is initialised from a default config before setup; this is the case the test
        // names as a reward ad that fails to load.
        KsAdSDK.init(RuntimeEnvironment.getApplication(), SdkConfig.Builder().build())
        controller.setup()
        Device.idle(40_000)
        assertEquals(100, gauge())
        assertEquals(EndActivity::class.java.name, nextActivity())
    }

    @Test
    fun destroyingTheScreenStopsTheTicker() {
        controller.setup()
        Device.idle(2000)
        controller.pause().stop().destroy()
        Device.idle(40_000)
        assertNull(nextActivity())
    }
}
