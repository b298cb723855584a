/*
 * Runs the app信息 tab of the main screen over two packages installed in the package manager shadow.
 * Each package's APK is a small text file in the cache dir. Rows are found by their package-name
 * text, and each action opens the row's popup and taps one entry. Extraction needs the storage
 * permission and then a reward-ad dialog. The copy goes to a file named after the package in the
 * public Downloads directory.
 */
package org.zenterel.androidbox.ui.fragment

import android.Manifest
import android.content.ClipboardManager
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.graphics.drawable.ColorDrawable
import android.os.Environment
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.zenterel.androidbox.Device
import org.zenterel.androidbox.DeviceTest
import org.zenterel.androidbox.R
import org.zenterel.androidbox.ui.activity.MainActivity
import java.io.File
import kotlin.concurrent.thread

class AppFragmentTest : DeviceTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val screen = Robolectric.buildActivity(MainActivity::class.java)
    private val target = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "com.example.notes.apk")

    private fun install(packageName: String, label: String, version: String) {
        // The APK's content is plain text, so a copy can be checked by reading the target back.
        val apk = File(app.cacheDir, "$packageName.apk").apply { writeText("apk of $packageName") }
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            versionName = version
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                sourceDir = apk.path
                nonLocalizedLabel = label
            }
        })
        shadowOf(app.packageManager).setApplicationIcon(packageName, ColorDrawable())
    }

    /** As on a device, the package goes and its icon with it. */
    private fun uninstall(packageName: String) {
        shadowOf(app.packageManager).deletePackage(packageName)
        shadowOf(app.packageManager).setApplicationIcon(packageName, null)
    }

    /** The app信息 tab's rows, by package name. */
    private fun openAppList(): Map<String, View> {
        install("com.example.notes", "Notes", "2.1")
        install("com.example.clock", "Clock", "7.0")
        Device.battery(50)
        // Both installs come before setup, so the list that the screen builds includes both
        // packages.
        val main = screen.setup().get()
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        Device.idle(100)
        val list = main.findViewById<RecyclerView>(R.id.appList)
        // Only rows that the RecyclerView has laid out are mapped; getValue in a test fails if a
        // package's row is missing.
        return (0 until list.childCount).map { list.getChildAt(it) }
            .associateBy { it.findViewById<TextView>(R.id.app_packageName).text.toString() }
    }

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()

    private fun tapInPopup(row: View, id: Int) {
        row.findViewById<View>(R.id.moreAction).performClick()
        // The popup is the application shadow's latest popup window, which is the one the tap just
        // opened.
        val popup = shadowOf(app).latestPopupWindow
        assertTrue(popup.isShowing)
        popup.contentView.findViewById<View>(id).performClick()
        // The entry tap must dismiss the popup before the looper is idled for the action's
        // effects.
        assertFalse(popup.isShowing)
        Device.idle(0)
    }

    private fun extractDialog(row: View): AlertDialog {
        // Granting write permission first leads to the ad dialog instead of a permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tapInPopup(row, R.id.extract)
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertEquals("观看广告后即可使用该功能", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        return dialog
    }

    private fun watch(dialog: AlertDialog, whileCopying: () -> Unit = {}) {
        assertEquals("观看", dialog.getButton(AlertDialog.BUTTON_POSITIVE).text.toString())
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // 3.1 s of main-looper time passes after 观看 is tapped, before whileCopying runs.
        Device.idle(3100)
        whileCopying()
        // Waits in wall time, idling the looper every 10 ms, until any toast exists or 10 s pass;
        // a timeout then shows as a null toast in the caller's assertion.
        val deadline = System.currentTimeMillis() + 10_000
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < deadline) {
            Thread.sleep(10)
            Device.idle(0)
        }
    }

    @Test
    fun listsEachInstalledPackage() {
        val rows = openAppList()
        val notes = rows.getValue("com.example.notes")
        assertEquals("Notes", text(notes, R.id.app_name))
        assertEquals("2.1", text(notes, R.id.app_version))
        assertEquals("Clock", text(rows.getValue("com.example.clock"), R.id.app_name))
    }

    @Test
    fun copyPutsThePackageNameOnTheClipboard() {
        tapInPopup(openAppList().getValue("com.example.clock"), R.id.copyPackage)
        val clipboard = app.getSystemService(ClipboardManager::class.java)
        assertEquals("com.example.clock", clipboard.primaryClip!!.getItemAt(0).text.toString())
    }

    @Test
    fun extractAfterTheRewardAdCopiesTheApkToDownloads() {
        watch(extractDialog(openAppList().getValue("com.example.notes")))
        assertEquals("apk of com.example.notes", target.readText())
        assertEquals("文件已保存至下载目录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun extractNeverOverwritesAFileAlreadyThere() {
        target.parentFile!!.mkdirs()
        // The old content is read back after the run to show that the file was not replaced.
        target.writeText("kept")
        watch(extractDialog(openAppList().getValue("com.example.notes")))
        assertEquals("kept", target.readText())
        assertEquals("文件已存在", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aCopyThatFailsIsReported() {
        val row = openAppList().getValue("com.example.notes")
        // Deleting the source after the list is built leaves the row on a missing file, so the
        // copy fails and no target is created.
        File(app.cacheDir, "com.example.notes.apk").delete()
        watch(extractDialog(row))
        assertFalse(target.exists())
        assertEquals("文件保存失败", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun leavingWhileTheApkIsCopiedStillReportsTheCopy() {
        val row = openAppList().getValue("com.example.notes")
        // A pipe keeps the copy going until the test writes it, as a large APK would.
        val apk = File(app.cacheDir, "com.example.notes.apk").apply { delete() }
        // This needs the mkfifo command; reading the pipe blocks until the writer thread below
        // opens it.
        ProcessBuilder("mkfifo", apk.path).start().waitFor()
        watch(extractDialog(row)) {
            // The screen is destroyed before the pipe is written, so the copy still under way must
            // report its toast after the screen is gone.
            screen.pause().stop().destroy()
            thread { apk.writeText("apk of com.example.notes") }
        }
        assertEquals("apk of com.example.notes", target.readText())
        assertEquals("文件已保存至下载目录", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRowOfAnAppUninstalledMeanwhileStillRebinds() {
        val notes = openAppList().getValue("com.example.notes")
        // The package and its icon are removed while the row stays bound, and the item is then
        // rebound at the same position.
        uninstall("com.example.notes")
        val list = notes.parent as RecyclerView
        val position = list.getChildAdapterPosition(notes)
        list.adapter!!.notifyItemChanged(position)
        Device.idle(100)
        // The rebound row still shows the label that was read when the list was built.
        assertEquals("Notes", text(list.findViewHolderForAdapterPosition(position)!!.itemView, R.id.app_name))
    }

    @Test
    fun withoutThePermissionExtractRequestsItAndCopiesNothing() {
        tapInPopup(openAppList().getValue("com.example.notes"), R.id.extract)
        assertNull(ShadowDialog.getLatestDialog())
        // Without a grant, the next started activity is a permission request whose class name
        // contains utilcode, and no dialog appears.
        assertTrue(shadowOf(app).nextStartedActivity.component!!.className.contains("utilcode"))
        assertFalse(target.exists())
    }

    @Test
    fun decliningTheAdCopiesNothing() {
        val dialog = extractDialog(openAppList().getValue("com.example.notes"))
        assertEquals("不看", dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text.toString())
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        // 5 s runs well past the 3.1 s that an accepted ad is given, so a copy would have had time
        // to appear.
        Device.idle(5000)
        assertFalse(dialog.isShowing)
        assertFalse(target.exists())
    }
}
