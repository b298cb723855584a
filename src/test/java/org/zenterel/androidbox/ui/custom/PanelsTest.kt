/*
 * Checks both gauge views by setting a progress value and reading the drawn value after idling.
 * Values over 100 leave the last value shown, and a new CPU value that arrives mid-animation wins.
 */
package org.zenterel.androidbox.ui.custom

import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.zenterel.androidbox.Device
import org.zenterel.androidbox.DeviceTest

class PanelsTest : DeviceTest() {
    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun gaugesIgnoreValuesOver100() {
        val cpu = CpuPanel(context)
        val memory = MemoryPanel(context)
        cpu.setProgress(40f)
        memory.setProgress(40f)
        Device.idle(600)
        cpu.setProgress(150f)
        memory.setProgress(101f)
        Device.idle(600)
        assertEquals(40, Device.shown(cpu))
        assertEquals(40, Device.shown(memory))
    }

    @Test
    fun aNewCpuValueReplacesTheRunningAnimation() {
        val cpu = CpuPanel(context)
        cpu.setProgress(80f)
        Device.idle(100)
        // The second value arrives 100 ms into the first animation, and 600 ms is enough for the
        // gauge to land on 20.
        cpu.setProgress(20f)
        Device.idle(600)
        assertEquals(20, Device.shown(cpu))
    }
}
