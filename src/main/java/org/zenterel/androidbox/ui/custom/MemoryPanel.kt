/*
 * Custom view that draws a horizontal memory usage bar: a rounded gradient track with a rounded
 * gradient fill laid over it. Each constructor sets up the same two filled paints and empty
 * rectangles. onDraw rebuilds both rectangles from the current size and progress. setProgress
 * animates progress from its current value to the target over 500 ms and redraws on each frame.
 */
package org.zenterel.androidbox.ui.custom

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator

/**
 * Memory指示器
 */
class MemoryPanel : View {
    private val TAG: String = this@MemoryPanel.javaClass.name
    private var progress: Int = 0
    private var tagProgress: Int = 0
    /**
     * Divisor that maps progress to bar length; progress equal to this fills the whole track.
     */
    private var maxProgress: Int = 100
    /**
     * Both rectangles are replaced on every onDraw, so their constructor values are only
     * placeholders until the first draw.
     */
    private var trackRect: RectF
    private var progressRect: RectF

    // background bar paint
    private var mPaint: Paint

    // progress bar paint
    private var progressPaint: Paint

    // 进度条渐变颜色
    private val colors = intArrayOf(
        Color.parseColor("#17ead9"),
        Color.parseColor("#6078ea")
    )

    private val progressColors = intArrayOf(
        Color.parseColor("#ce9ffc"),
        Color.parseColor("#7367f0")
    )

    constructor(context: Context) : super(context) {
        this.mPaint = Paint()
        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.parseColor("#6078ea")
        mPaint.isAntiAlias = true
        mPaint.strokeWidth = 20f
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.setShadowLayer(20f, 10f, 10f, Color.parseColor("#f38181"))

        // Gradient spans fixed pixel coordinates (0,0)-(200,100); with CLAMP the bar past that
        // area keeps the end colour.
        mPaint.shader = LinearGradient(
            0f,
            0f,
            200f,
            100f,
            this.colors,
            null,
            Shader.TileMode.CLAMP
        )

        this.progressPaint = Paint()
        progressPaint.style = Paint.Style.FILL
        progressPaint.color = Color.parseColor("#cd9efc")
        progressPaint.strokeWidth = 15f
        progressPaint.isAntiAlias = true
        progressPaint.shader = SweepGradient(30f, 0f, progressColors, null)
        progressPaint.strokeCap = Paint.Cap.ROUND

        this.trackRect = RectF()
        this.progressRect = RectF()

        this.init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.mPaint = Paint()
        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.parseColor("#6078ea")
        mPaint.isAntiAlias = true
        mPaint.strokeWidth = 20f
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.setShadowLayer(20f, 10f, 10f, Color.parseColor("#f38181"))

        mPaint.shader = LinearGradient(
            0f,
            0f,
            200f,
            100f,
            this.colors,
            null,
            Shader.TileMode.CLAMP
        )

        this.progressPaint = Paint()
        progressPaint.style = Paint.Style.FILL
        progressPaint.color = Color.parseColor("#cd9efc")
        progressPaint.strokeWidth = 15f
        progressPaint.isAntiAlias = true
        progressPaint.shader = SweepGradient(30f, 0f, progressColors, null)
        progressPaint.strokeCap = Paint.Cap.ROUND

        this.trackRect = RectF()
        this.progressRect = RectF()
        this.init()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, 0) {
        this.mPaint = Paint()
        mPaint.style = Paint.Style.FILL
        mPaint.color = Color.parseColor("#6078ea")
        mPaint.isAntiAlias = true
        mPaint.strokeWidth = 20f
        mPaint.strokeCap = Paint.Cap.ROUND
        mPaint.setShadowLayer(20f, 10f, 10f, Color.parseColor("#f38181"))

        mPaint.shader = LinearGradient(
            0f,
            0f,
            200f,
            100f,
            this.colors,
            null,
            Shader.TileMode.CLAMP
        )

        this.progressPaint = Paint()
        progressPaint.style = Paint.Style.FILL
        progressPaint.color = Color.parseColor("#cd9efc")
        progressPaint.strokeWidth = 15f
        progressPaint.isAntiAlias = true
        progressPaint.shader = SweepGradient(30f, 0f, progressColors, null)
        progressPaint.strokeCap = Paint.Cap.ROUND

        this.trackRect = RectF()
        this.progressRect = RectF()

        this.init()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // Widths are integer-divided, so a 500 px wide view gives 5 and 50.
        mPaint.strokeWidth = this.width.div(100).toFloat()
        progressPaint.strokeWidth = this.width.div(10).toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) {
            return
        }

        // 动画到矩形
        this.trackRect = RectF(
            0f,
            20f,
            (width - 40f),
            (height - 40f)
        )

        // Integer arithmetic before the float subtraction: width 500 and progress 60 give 30000 /
        // 100 = 300, so the right edge is 260; at 100 it matches the track's right edge.
        this.progressRect = RectF(
            0f,
            20f,
            (width * this.progress / this.maxProgress - 40f),
            (height - 40f)
        )
        // Track is drawn first so the progress fill paints over it.
        canvas.drawRoundRect(trackRect, 25f, 25f, mPaint)
        canvas.drawRoundRect(progressRect, 25f, 25f, progressPaint)
    }

    /**
     * The start value is taken from the displayed progress before the range check, so an
     * interrupted animation resumes from where the bar currently is.
     */
    fun setProgress(num: Float) {
        this.tagProgress = this.progress

        // Targets above 100 are ignored and leave the bar unchanged.
        if (num > 100) {
            return
        }
        ValueAnimator.ofFloat(
            tagProgress.toFloat(), num
        ).apply {
            duration = 500
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                progress = (animation.animatedValue as Float).toInt()
                invalidate()
            }
            start()
        }
    }


    private fun init() {

    }
}
