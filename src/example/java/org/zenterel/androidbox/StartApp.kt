package org.zenterel.androidbox

import android.app.AlertDialog
import android.content.Intent
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowStatFs
import org.zenterel.androidbox.ui.activity.SplashActivity
import java.time.Duration

/**
 * Starts the app as Android does: Robolectric creates the manifest's application, then this
 * launches its launcher activity, lets the splash's fade run and prints what the screen shows.
 * Run it with: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        // What a device gives: the battery's sticky broadcast and the data partition's size.
        app.sendStickyBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100))
        // Robolectric counts 4096-byte blocks, so this is 4,096,000,000 bytes, 40% of them free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 400_000, 400_000)

        // Throws if the manifest declares no launcher activity for this package.
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        println("application: " + app.javaClass.name)
        println("launcher: " + launch.component!!.className)
        Robolectric.buildActivity(SplashActivity::class.java, launch).setup()
        // 3500 ms runs past the fade, which ends between 2900 and 3100 ms in the splash tests.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))

        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        // A dialog is reported only while still showing; otherwise the started screen is printed,
        // or null if none was started.
        if (dialog != null && dialog.isShowing) {
            println("dialog: " + shadowOf(dialog).title)
            println("buttons: " + dialog.getButton(AlertDialog.BUTTON_POSITIVE).text + " | " +
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text)
        } else {
            println("next screen: " + shadowOf(app).nextStartedActivity?.component?.className)
        }
    }
}
