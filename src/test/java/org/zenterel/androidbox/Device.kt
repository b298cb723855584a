package org.zenterel.androidbox

import android.content.Intent
import android.os.BatteryManager
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowStatFs
import java.time.Duration

/** What a device gives the app, and time passing on its main looper. */
object Device {
    /**
     * Matches the block size ShadowStatFs reports, so storage(1000, 250) is 4,096,000 bytes with a
     * quarter free.
     */
    const val BLOCK = 4096L
    private const val FRAME = 16L

    fun battery(level: Int, scale: Int = 100) {
        RuntimeEnvironment.getApplication().sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, scale)
        )
    }

    /** The data partition, in blocks of [BLOCK] bytes. */
    fun storage(totalBlocks: Int, availableBlocks: Int) {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), totalBlocks, availableBlocks, availableBlocks)
    }

    /** Time passing on the main looper, a frame at a time, so that animations run as they would. */
    fun idle(millis: Long) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = millis
        while (left > 0) {
            // Steps no longer than one frame, so each frame's callbacks run at their own time.
            val step = minOf(left, FRAME)
            looper.idleFor(Duration.ofMillis(step))
            left -= step
        }
        // Also runs what the last step's tasks posted for now; idle(0) does only this.
        looper.idle()
    }

    /** The value that a CpuPanel or MemoryPanel draws. */
    fun shown(panel: View): Int =
        panel.javaClass.getDeclaredField("progress").apply { isAccessible = true }.getInt(panel)

    inline fun <reified T : View> find(root: View): T? = find(root, T::class.java)

    /**
     * Depth-first, children in index order, root included; returns the first match or null.
     */
    fun <T : View> find(root: View, type: Class<T>): T? {
        if (type.isInstance(root)) return type.cast(root)
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), type)?.let { return it }
        return null
    }
}

/** Frames, and so animations, advance only as time passes on the main looper, as on a device. */
@RunWith(RobolectricTestRunner::class)
abstract class DeviceTest {
    @Before
    fun device() {
        // Paused, frames come only as main-looper time advances, that is, inside Device.idle.
        ShadowChoreographer.setPaused(true)
        val app = RuntimeEnvironment.getApplication()
        // Gives this package an icon in the package manager, so lookups of the app's own icon find
        // one.
        shadowOf(app.packageManager).setApplicationIcon(app.packageName, app.getDrawable(R.mipmap.icon))
    }
}
