package org.zenterel.androidbox.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Process
import android.os.SystemClock
import io.reactivex.rxjava3.subjects.PublishSubject

/**
 * 采样器: once started, publishes every period (ms) the process's CPU use and the device's memory
 * use, in percent, to the subjects given to init.
 */
class Sampler private constructor() {
    private lateinit var activityManager: ActivityManager
    private var period: Long = 1000
    private lateinit var publishCpu: PublishSubject<Double>
    private lateinit var publishMem: PublishSubject<Double>
    private var handler: Handler? = null
    private var lastCpuTime = 0L
    private var lastTime = 0L

    private val sample = object : Runnable {
        override fun run() {
            publishCpu.onNext(sampleCpu())
            publishMem.onNext(sampleMem())
            // Each run schedules the next one period ms after it has published.
            handler?.postDelayed(this, period)
        }
    }

    /**
     * Must be called before the first scheduled sample runs, or reading the unset subjects throws.
     */
    fun init(context: Context, period: Long, publishCpu: PublishSubject<Double>, publishMem: PublishSubject<Double>) {
        activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        this.period = period
        this.publishCpu = publishCpu
        this.publishMem = publishMem
    }

    // Starting again restarts the one schedule, so a sampler never runs twice.
    fun start() {
        handler?.removeCallbacks(sample)
        // The baseline is taken here, so the first sample covers only the first period.
        lastCpuTime = Process.getElapsedCpuTime()
        lastTime = SystemClock.elapsedRealtime()
        handler = Handler(Looper.getMainLooper()).apply { postDelayed(sample, period) }
    }

    // The process's CPU time over the time passed on all cores since the last sample.
    private fun sampleCpu(): Double {
        val cpuTime = Process.getElapsedCpuTime()
        val time = SystemClock.elapsedRealtime()
        // E.g. 4 cores and 1000 ms give 4000; 500 ms of CPU time then reads as 12.5%.
        val passed = (time - lastTime) * Runtime.getRuntime().availableProcessors()
        // Two samples in the same millisecond give 0 instead of dividing by zero.
        val used = if (passed > 0) (cpuTime - lastCpuTime) * 100.0 / passed else 0.0
        lastCpuTime = cpuTime
        lastTime = time
        return used.coerceIn(0.0, 100.0)
    }

    private fun sampleMem(): Double {
        val info = ActivityManager.MemoryInfo()
        activityManager.getMemoryInfo(info)
        // E.g. 4000 total and 1000 available give 75.0; a total of 0 gives NaN.
        return (info.totalMem - info.availMem) * 100.0 / info.totalMem
    }

    companion object {
        /**
         * Created on first use; the constructor is private, so this is the only instance.
         */
        private val sampler by lazy { Sampler() }

        fun getInstance(): Sampler = sampler
    }
}
