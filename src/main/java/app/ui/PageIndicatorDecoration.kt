/*
 * Draws a page indicator under a horizontal RecyclerView: a row of small dots with a wider rounded
 * bar at the first fully visible item. getItemOffsets reserves empty space under each item. onDraw
 * sizes the row and centers it in that space, then drawInactiveDots places the dots and the bar.
 * All sizes are dp values converted to pixels once, at construction.
 */
package app.ui

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.annotation.ColorInt
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class PageIndicatorDecoration
/**
 * Constructor
 *
 * @param dotColor   Inactive color of indicator
 * @param activeColor Active color of indicator
 */
    (
    @ColorInt dotColor: Int,
    @ColorInt activeColor: Int
) : RecyclerView.ItemDecoration() {

    // Width of the active bar in pixels; only half of it is added when stepping past the active
    // slot.
    private val activeWidth = dpToPx(40)
    private val bottomPadding = dpToPx(20)

    private val spacing = dpToPx(4)
    private val dotRadius = dpToPx(2)

    private val dotPaint = Paint()
    private val activePaint = Paint()

    init {
        // Dot paint
        dotPaint.style = Paint.Style.FILL
        dotPaint.isAntiAlias = true
        dotPaint.color = dotColor

        // Active paint
        activePaint.style = Paint.Style.FILL_AND_STROKE
        activePaint.strokeCap = Paint.Cap.ROUND
        // A stroke width equal to the dot diameter, with round caps, makes the drawn line a pill
        // as thick as one dot.
        activePaint.strokeWidth = (dotRadius * 2).toFloat()
        activePaint.isAntiAlias = true
        activePaint.color = activeColor
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        // Each item gets bottomPadding of empty space below it, and the indicator is drawn inside
        // that space.
        outRect.bottom = bottomPadding
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // No pagination required
        val adapter: RecyclerView.Adapter<*> = parent.adapter ?: return
        val itemCount : Int = adapter.itemCount
        // Width of the dots
        val totalCount = itemCount + 1
        val totalLength = (dotRadius * 2 * totalCount).toFloat()
        // Width of the gaps
        val padding: Int = spacing * (if (itemCount > 0) itemCount else 0)
        // Total length
        val indicatorTotalLength = totalLength + padding

        // Offset
        val indicatorStartX = (parent.width - indicatorTotalLength) / 2

        // Y-position
        val indicatorPosY = parent.height - bottomPadding / 2f

        // Draw inactive dots
        drawInactiveDots(
            c, indicatorStartX, indicatorPosY, itemCount, parent.layoutManager
        )
    }

    private fun drawInactiveDots(
        c: Canvas,
        indicatorStartX: Float,
        indicatorPosY: Float,
        itemCount: Int,
        layoutManager: RecyclerView.LayoutManager?
    ) {
        // Inactive dots inactive
        var childStart = indicatorStartX + dotRadius

        // Only a LinearLayoutManager is handled; with any other layout manager nothing is drawn.
        val parent = (layoutManager as? LinearLayoutManager) ?: return

        val activePosition = parent.findFirstCompletelyVisibleItemPosition()
        // When no item is fully visible, for example mid-swipe, nothing is drawn at all, not even
        // the inactive dots.
        if (activePosition == RecyclerView.NO_POSITION) {
            return
        }

        // Find active dot position (center) and draw inactive dots
        for (i in 0 until itemCount + 1) {
            // The active slot draws no dot and advances by half the bar width instead of one dot
            // step.
            if (i == activePosition) {
                childStart += (activeWidth / 2)
                continue
            }
            // Draw the dot circle inactive
            c.drawCircle(childStart, indicatorPosY, dotRadius.toFloat(), dotPaint)
            // Move to the position of the next inactive dot
            childStart += spacing + dotRadius * 2
        }

        // Draw active dot
        val deactiveAdjustment = (activePosition * (spacing + dotRadius * 2))
        // The bar starts where the active dot would be if every earlier slot were a normal dot: at
        // position 2 with a 12px step, that is start + 24 + radius.
        val activeCircleStart = indicatorStartX + deactiveAdjustment + dotRadius
        // spacing / 2 is integer division. With activeWidth 80 and spacing 8, the bar runs (88 /
        // 2) − 4 = 40px, and the round caps add one dot radius past each end.
        val activeCircleEnd = activeCircleStart + (activeWidth + spacing) / 2f - spacing / 2
        c.drawLine(activeCircleStart, indicatorPosY, activeCircleEnd, indicatorPosY, activePaint)
    }
}
