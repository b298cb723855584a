/*
 * Custom view that draws an animated percentage gauge as a gradient arc with the percentage text
 * below its centre. Each constructor builds the same two Paint objects: a stroked gradient paint
 * for the arc and a filled gradient paint for the text. onSizeChanged scales the text to the view
 * width, and onDraw renders the current progress. setProgress animates progress from the last
 * reached value to the new one over 500 ms, redrawing on every frame.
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
import kotlin.math.abs

/**
 * Cpu指示器
 */
class CpuPanel : View {
    private val TAG: String = this@CpuPanel.javaClass.name
    private var progress: Int = 0
    /**
     * Last integer value written by the animator, used as the start point of the next animation.
     */
    private var tagProgress: Int = 0
    private var maxProgress: Int = 250

    // circle paint
    private var mPaint: Paint

    // text paint
    private var textPaint: Paint

    // 进度条渐变颜色
    private val colors = intArrayOf(
        Color.parseColor("#17ead9"),
        Color.parseColor("#6078ea")
    )

    private val textColors = intArrayOf(
        Color.parseColor("#ce9ffc"),
        Color.parseColor("#7367f0")
    )

    private var valueAnimator: ValueAnimator? = null

    constructor(context: Context) : super(context) {
        this.mPaint = Paint()
        mPaint.style = Paint.Style.STROKE
        mPaint.color = Color.RED
        mPaint.isAntiAlias = true
        mPaint.strokeWidth = 40f
        mPaint.setShadowLayer(20f, 10f, 10f, Color.parseColor("#f38181"))
        mPaint.strokeCap = Paint.Cap.ROUND

        // Gradient endpoints are fixed pixels, not view size, so with CLAMP every pixel past (200,
        // 100) takes the last colour.
        mPaint.shader = LinearGradient(
            0f,
            0f,
            200f,
            100f,
            this.colors,
            null,
            Shader.TileMode.CLAMP
        )

        this.textPaint = Paint()
        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.RED
        textPaint.strokeWidth = 30f
        textPaint.isAntiAlias = true
        // 文字阴影
        textPaint.setShadowLayer(20f, 10f, 10f, Color.parseColor("#f38181"))
        // 字体渐变
        textPaint.shader = SweepGradient(30f, 0f, textColors, null)
        textPaint.strokeCap = Paint.Cap.ROUND


        this.init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        this.mPaint = Paint()
        mPaint.style = Paint.Style.STROKE
        mPaint.color = Color.RED
        mPaint.isAntiAlias = true
        mPaint.strokeWidth = 40f
        mPaint.setShadowLayer(20f, 10f, 10f, Color.parseColor("#f38181"))
        mPaint.strokeCap = Paint.Cap.ROUND

        mPaint.shader = LinearGradient(
            0f,
            0f,
            200f,
            100f,
            this.colors,
            null,
            Shader.TileMode.CLAMP
        )

        this.textPaint = Paint()
        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.RED
        textPaint.strokeWidth = 30f
        textPaint.isAntiAlias = true
        // 文字阴影
        textPaint.setShadowLayer(20f, 10f, 10f, Color.parseColor("#f38181"))
        // 字体渐变
        textPaint.shader = SweepGradient(30f, 0f, textColors, null)
        textPaint.strokeCap = Paint.Cap.ROUND


        this.init()
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, 0) {
        this.mPaint = Paint()
        mPaint.style = Paint.Style.STROKE
        mPaint.color = Color.RED
        mPaint.isAntiAlias = true
        mPaint.strokeWidth = 40f
        mPaint.setShadowLayer(20f, 10f, 10f, Color.parseColor("#f38181"))
        mPaint.strokeCap = Paint.Cap.ROUND

        mPaint.shader = LinearGradient(
            0f,
            0f,
            200f,
            100f,
            this.colors,
            null,
            Shader.TileMode.CLAMP
        )
        this.textPaint = Paint()
        textPaint.style = Paint.Style.FILL
        textPaint.color = Color.RED
        textPaint.strokeWidth = 30f
        textPaint.isAntiAlias = true
        // 文字阴影
        textPaint.setShadowLayer(20f, 10f, 10f, Color.parseColor("#f38181"))
        // 字体渐变
        textPaint.shader = SweepGradient(30f, 0f, textColors, null)
        textPaint.strokeCap = Paint.Cap.ROUND


        this.init()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 数值字体大小
        textPaint.textSize = this.width.div(6).toFloat()
    }

    override fun onDraw(canvas: Canvas?) {
        if (canvas == null) {
            return
        }

        // 动画到矩形
        val rectF: RectF = RectF()
        // Both bottom and right use width, so the arc's box is square and its size ignores height;
        // in a 500 px wide view it spans 30 to 460.
        rectF.top = 30f
        rectF.left = 30f
        rectF.bottom = (width - 40f)
        rectF.right = (width - 40f)
        // Starts at 145 degrees (lower left) and sweeps 2.5 degrees per percent, so 100% draws 250
        // degrees and 40% draws 100 degrees.
        canvas.drawArc(rectF, 145f, progress.times(2.5).toFloat(), false, mPaint)


        // 中心文本
        val text = "$progress%"
        val textWidth = textPaint.measureText(text)
        // 文本大小
        val textSize = (abs(textPaint.ascent() + textPaint.descent()))

        canvas.drawText(
            text,
            (width / 2 - (textWidth / 2)),
            height.toFloat() - height.div(4),
            textPaint
        )
        canvas.save()
    }

    /**
     * Values above 100 are dropped without any change; lower values, including negatives, are
     * accepted.
     */
    fun setProgress(num: Float) {
        if (num > 100) {
            return
        }
        // Cancelling first keeps two animators from writing progress at once; the new one starts
        // from tagProgress, where the cancelled one stopped.
        if (valueAnimator != null && valueAnimator!!.isRunning) {
            valueAnimator!!.cancel()
        }
        valueAnimator = ValueAnimator.ofFloat(
            tagProgress.toFloat(), num
        )
        valueAnimator!!.apply {
            duration = 500
            interpolator = LinearInterpolator()
            addUpdateListener { animation ->
                progress = (animation.animatedValue as Float).toInt()
                tagProgress = (animation.animatedValue as Float).toInt()

                invalidate()
            }
            start()
        }
    }


    private fun init() {

    }
}
