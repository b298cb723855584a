/*
 * Checks under Robolectric that SamplerViewModel emits CPU and memory use once a second, and that
 * a second view model adds no second stream of ticks; memory info is fixed before each test and
 * Device.idle advances the clock.
 */
package org.zenterel.androidbox.utils

import android.app.ActivityManager
import androidx.lifecycle.ViewModelProvider
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.zenterel.androidbox.Device
import org.zenterel.androidbox.DeviceTest
import org.zenterel.androidbox.ui.viewModel.SamplerViewModel

class SamplerTest : DeviceTest() {
    private val app = RuntimeEnvironment.getApplication()

    private fun samplerViewModel() = ViewModelProvider.AndroidViewModelFactory(app).create(SamplerViewModel::class.java)

    @Before
    fun memory() {
        // With 1,000,000,000 of 4,000,000,000 bytes free, 3,000,000,000 are in use, which is the
        // 75.0 percent asserted below.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply {
                totalMem = 4_000_000_000
                availMem = 1_000_000_000
            })
    }

    @Test
    fun creatingTheViewModelPublishesCpuAndMemoryUseEverySecond() {
        val viewModel = samplerViewModel()
        val cpu = viewModel.publishCpu.test()
        val memory = viewModel.publishMem.test()
        Device.idle(990)
        cpu.assertNoValues()
        // The first tick lands at 1000 ms, so none at 990 and one after ten more.
        Device.idle(10)
        memory.assertValues(75.0)
        cpu.assertValueCount(1)
        Device.idle(1000)
        memory.assertValues(75.0, 75.0)
        assertTrue(cpu.values().all { it in 0.0..100.0 })
    }

    @Test
    fun anotherViewModelRestartsTheOneSchedule() {
        samplerViewModel()
        Device.idle(500)
        val memory = samplerViewModel().publishMem.test()
        Device.idle(2000)
        memory.assertValueCount(2)
    }
}
