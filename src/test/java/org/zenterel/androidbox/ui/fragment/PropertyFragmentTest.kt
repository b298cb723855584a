/*
 * Opens the main screen with the battery at 45% and 250 of 1000 storage blocks free, then checks
 * the performance page. The CPU gauge shows the battery level, the storage text and gauge show
 * free and used space, and closing the feed ad empties its frame.
 */
package org.zenterel.androidbox.ui.fragment

import android.text.format.Formatter
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.zenterel.androidbox.Device
import org.zenterel.androidbox.DeviceTest
import org.zenterel.androidbox.R
import org.zenterel.androidbox.ui.activity.MainActivity

class PropertyFragmentTest : DeviceTest() {
    @Test
    fun showsBatteryStorageAndAFeedAdThatDislikeRemoves() {
        Device.battery(45)
        Device.storage(totalBlocks = 1000, availableBlocks = 250)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Device.idle(600)

        assertEquals(45, Device.shown(main.findViewById(R.id.cpuPanel)))
        val total = Formatter.formatFileSize(main, 1000 * Device.BLOCK)
        val available = Formatter.formatFileSize(main, 250 * Device.BLOCK)
        assertEquals("可使用$available\n总大小$total", main.findViewById<TextView>(R.id.memoryInfo).text.toString())
        // Used space is (1000 − 250) / 1000 = 75%, which is the value the memory gauge draws.
        assertEquals(75, Device.shown(main.findViewById(R.id.memoryProgress)))

        val feed = main.findViewById<FrameLayout>(R.id.feed_content)
        assertEquals(1, feed.childCount)
        // The close mark is the ad view's second child.
        val closeMark = (feed.getChildAt(0) as ViewGroup).getChildAt(1)
        closeMark.performClick()
        assertEquals(0, feed.childCount)
    }

    @Test
    fun leavingBeforeTheFeedAdArrivesIsSafe() {
        Device.battery(45)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val page = PropertyFragment()
        main.supportFragmentManager.beginTransaction().add(page, null).commitNow()
        // The fragment is added and removed at once, so the feed ad arrives after it has left; the
        // ad must still land in its binding.
        main.supportFragmentManager.beginTransaction().remove(page).commitNow()
        Device.idle(600)
        assertEquals(1, page.bind.feedContent.childCount)
    }
}
