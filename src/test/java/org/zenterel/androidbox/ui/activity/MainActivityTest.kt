/*
 * Opens the main screen with the battery at 45% and a quarter of storage free. It then checks the
 * two tab titles, the page that each tab shows, and that the settings icon starts the settings
 * screen.
 */
package org.zenterel.androidbox.ui.activity

import android.view.View
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenterel.androidbox.Device
import org.zenterel.androidbox.DeviceTest
import org.zenterel.androidbox.R
import org.zenterel.androidbox.ui.fragment.AppFragment
import org.zenterel.androidbox.ui.fragment.PropertyFragment

class MainActivityTest : DeviceTest() {
    @Test
    fun twoTabsShowTheirPagesAndTheSettingsIconOpensSettings() {
        Device.battery(45)
        Device.storage(1000, 250)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        Device.idle(100)
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        assertEquals(listOf("性能", "app信息"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val pager = main.findViewById<View>(R.id.viewpage)
        // The shown page is the single resumed fragment whose view sits directly in the pager;
        // single fails on zero or on more than one match.
        fun page() = main.supportFragmentManager.fragments.single { it.isResumed && it.view?.parent === pager }
        assertTrue(page() is PropertyFragment)
        tabs.getTabAt(1)!!.select()
        // Each 100 ms idle lets the pager settle on the selected tab before the page is read.
        Device.idle(100)
        assertTrue(page() is AppFragment)

        main.findViewById<View>(R.id.setting).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(SettingActivity::class.java.name, next.component!!.className)
    }
}
