/*
 * Opens the settings screen and checks its version line. It then taps the privacy entry and checks
 * the dialog's title, a web view that loaded the policy page, and a confirm button that closes the
 * dialog.
 */
package org.zenterel.androidbox.ui.activity

import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.zenterel.androidbox.Device
import org.zenterel.androidbox.DeviceTest
import org.zenterel.androidbox.R

class SettingActivityTest : DeviceTest() {
    @Test
    fun showsTheVersionAndThePrivacyPolicyDialog() {
        val setting = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        assertEquals("版本号: 1.0", setting.findViewById<TextView>(R.id.app_version).text.toString())

        setting.findViewById<TextView>(R.id.Privacy_policy).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("App隐私政策", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text.toString())
        // Device.find walks the dialog's decor view depth first and returns the first WebView it
        // meets.
        val page = Device.find<WebView>(dialog.window!!.decorView)!!
        assertEquals("http://appmaker.example/privacy_yy.html", shadowOf(page).lastLoadedUrl)

        assertEquals("确定", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The dismissal is checked only after idling, since it may be posted to the main looper.
        Device.idle(100)
        assertFalse(dialog.isShowing)
    }
}
