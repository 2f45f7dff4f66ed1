/*
 * Draws one cell of an SMS code entry: a filled rounded rectangle, its border, and either the
 * entered symbol or a "|" cursor centered inside. Assigning state starts the matching text alpha
 * animation, plus a border color fade when the idle and active border colors differ; each
 * animation redraws the view on every frame. The view's size is the style's width and height
 * resolved against the parent's measure specs, and onLayout insets the drawing bounds by half the
 * border width.
 */
package com.valtavel.smsconfirmationview

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Typeface
import android.util.Size
import android.view.View

@SuppressLint("ViewConstructor")
internal class SymbolView(
    context: Context,
    private val style: Style,
) : View(context) {

    private val showCursor = style.showCursor
    private val width = style.width
    private val height = style.height
    private val cornerRadius = style.borderCornerRadius
    private val backgroundPaint = Paint().apply {
        color = this@SymbolView.style.backgroundColor
        this.style = Paint.Style.FILL
    }
    private val borderPaint = Paint().apply {
        isAntiAlias = true
        color = this@SymbolView.style.borderColor
        this.style = Paint.Style.STROKE
        strokeWidth = this@SymbolView.style.borderWidth.toFloat()
    }
    private val textPaint = Paint().apply {
        isAntiAlias = true
        color = this@SymbolView.style.textColor
        textSize = this@SymbolView.style.textSize.toFloat()
        typeface = Typeface.DEFAULT_BOLD
        textAlign = Paint.Align.CENTER
    }
    /**
     * Bounds of '0' in the text paint, measured once and used in onDraw to lower the baseline by
     * half a glyph height.
     */
    private val charSize = Rect().let { bounds ->
        textPaint.getTextBounds('0'.toString(), 0, 1, bounds)
        Size(bounds.width(), bounds.height())
    }
    private val bounds = RectF()

    var state: State = State()
        set(value) {
            // State is a data class, so an equal value returns here before the running animation
            // is cancelled and restarted.
            if (field == value) return
            field = value
            animator?.cancel()

            val textPaint = textPaint
            val p = value.symbol
            val a = value.isActive

            // An empty, active cell blinks the cursor. The alpha keyframes 255, 255, 0, 0 are
            // spread over 500 ms: full opacity for the first third, a fade in the second, hidden
            // in the last. The animation then plays back in reverse, repeating forever after a 200
            // ms delay.
            animator = if (p == null && a && showCursor) {
                textPaint.color = style.borderColorActive
                ObjectAnimator.ofInt(textPaint, "alpha", 255, 255, 0, 0).apply {
                    duration = 500L
                    startDelay = 200L
                    repeatCount = ObjectAnimator.INFINITE
                    repeatMode = ObjectAnimator.REVERSE
                    addUpdateListener { invalidate() }
                }
            } else {
                textPaint.color = this@SymbolView.style.textColor
                // Otherwise a 25 ms fade runs: an empty cell goes from 255 to 0, a filled one from
                // 127 to 255.
                ObjectAnimator.ofInt(textPaint, "alpha", if (p == null) 0xFF else 0x7F, if (p == null) 0x00 else 0xFF).apply {
                    duration = 25L
                    addUpdateListener { invalidate() }
                }
            }.apply { start() }

            val colorIdle = this@SymbolView.style.borderColor
            val colorActive = style.borderColorActive
            if (colorIdle != colorActive) {
                // Fades toward the active color when the cell becomes active, and back to the idle
                // color otherwise, over 150 ms.
                val (from, to) = if (a) Pair(colorIdle, colorActive) else Pair(colorActive, colorIdle)
                ObjectAnimator.ofObject(borderPaint, "color", ArgbEvaluator(), from, to).apply {
                    duration = 150L
                    addUpdateListener { invalidate() }
                }.start()
            }
        }
    private var animator: ObjectAnimator? = null

    override fun onDraw(canvas: Canvas) {
        val r = bounds
        val bgPaint = backgroundPaint
        val radius = cornerRadius
        canvas.drawRoundRect(r, radius, radius, bgPaint)

        val bPaint = borderPaint
        canvas.drawRoundRect(r, radius, radius, bPaint)

        val s = state
        // The cursor is drawn whenever the cell is active and showCursor is set, whatever symbol
        // the cell holds.
        val text = (if (s.isActive && showCursor) "|" else s.symbol?.toString()).orEmpty()
        // The baseline sits half a glyph below the middle. For example, a 48 px tall view with a 2
        // px border has bounds 1..47, so y = 46 / 2 + charSize.height / 2 + 1, which is 34 for a
        // 20 px glyph.
        canvas.drawText(
            text,
            r.width() / 2 + bPaint.strokeWidth / 2,
            r.height() / 2 + charSize.height / 2 + bPaint.strokeWidth / 2,
            textPaint
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)

        // Insetting by half the stroke keeps the border, which is drawn centered on the bounds,
        // inside the view.
        val offset = borderPaint.strokeWidth / 2
        bounds.apply {
            this.left = offset
            this.top = offset
            this.right = measuredWidth - offset
            this.bottom = measuredHeight - offset
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        setMeasuredDimension(
            resolveSizeAndState(width, widthMeasureSpec, 0),
            resolveSizeAndState(height, heightMeasureSpec, 0),
        )
    }

    data class Style(
        val showCursor: Boolean,
        val width: Int,
        val height: Int,
        val backgroundColor: Int,
        val borderColor: Int,
        val borderColorActive: Int,
        val borderWidth: Int,
        val borderCornerRadius: Float,
        val textColor: Int,
        val textSize: Int,
        val typeface: Typeface,
    )

    data class State(val symbol: Char? = null, val isActive: Boolean = false)
}
