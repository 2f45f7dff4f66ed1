/*
 * Only left swipes are handled and dragging is off. onSwiped records the one open row, onChildDraw
 * paints the buttons under it and stops the row at their total width, and a touch listener on the
 * list finds the button under a tap. Only one row is open at a time: swiping another row rebinds
 * the previous one, and any release while a row is open closes it. buttonAt counts buttons from
 * the right edge in the same order onChildDraw paints them, so the two must stay in step.
 */
package notificationlist

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.MotionEvent
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import buttons.UnderButton

/**
 * Swiping a row of the list to the left uncovers the buttons drawn under it, side by side from the
 * right edge; a tap on one runs it for that row's item, any other tap closes the row again.
 */
@SuppressLint("ClickableViewAccessibility")
class UnderButtonsCallback(
    context: Context,
    private val recyclerView: RecyclerView,
    private val buttons: List<UnderButton>
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

    private val density = context.resources.displayMetrics.density
    /**
     * Each button is 80dp wide, in pixels; e.g. at density 2 that is 160 px.
     */
    private val buttonWidth = 80 * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * The adapter position of the open row, or NO_POSITION when none is open. The touch listener
     * and buttonAt both read it.
     */
    private var swipedPosition = RecyclerView.NO_POSITION

    init {
        // The button index is worked out before the action is checked, so on a release it still
        // uses the row that is open at that moment.
        recyclerView.setOnTouchListener { _, event ->
            val index = buttonAt(event.x, event.y)
            when (event.action) {
                // Returning true on a press over a button keeps the list's own touch handling from
                // seeing it. Every other press passes through.
                MotionEvent.ACTION_DOWN -> index != null
                MotionEvent.ACTION_UP -> {
                    // The position is copied before it is cleared, because the rebind and the
                    // click below still need it.
                    val position = swipedPosition
                    if (position != RecyclerView.NO_POSITION) {
                        swipedPosition = RecyclerView.NO_POSITION
                        // Rebinding the row draws it back in place; a release anywhere closes the
                        // row, even when no button was hit.
                        recyclerView.adapter?.notifyItemChanged(position)
                        // The item is looked up by the row's position in the button's own items
                        // list, so that list must follow the adapter's order.
                        index?.let { buttons[it].onClick(buttons[it].items[position]) }
                    }
                    index != null
                }
                else -> false
            }
        }
    }

    /** The button under a point of the list, counted from the right edge of the swiped row. */
    private fun buttonAt(x: Float, y: Float): Int? {
        // Null when no row is open, or when the open row has no view on screen.
        val row = recyclerView.findViewHolderForAdapterPosition(swipedPosition)?.itemView ?: return null
        // Points above, below, or to the right of the open row hit no button.
        if (y < row.top || y > row.bottom || x > row.right) return null
        // Counts button widths from the right edge; e.g. with buttons 160 px wide and a row ending
        // at 1080, x = 1000 gives 0 and x = 900 gives 1.
        val index = ((row.right - x) / buttonWidth).toInt()
        // A point left of the last button gives an index past the list and so null, which makes
        // the tap only close the row.
        return index.takeIf { it in buttons.indices }
    }

    /**
     * No reordering: drag directions are 0, so this is never asked to move a row.
     */
    override fun onMove(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val previous = swipedPosition
        swipedPosition = viewHolder.bindingAdapterPosition
        // Only one row stays open: the one opened earlier is rebound so it closes. Swiping the
        // same row again triggers no rebind.
        if (previous != RecyclerView.NO_POSITION && previous != swipedPosition) {
            recyclerView.adapter?.notifyItemChanged(previous)
        }
    }

    override fun onChildDraw(
        c: Canvas,
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder,
        dX: Float,
        dY: Float,
        actionState: Int,
        isCurrentlyActive: Boolean
    ) {
        var translationX = dX
        // Buttons are painted only while a row is being swiped left. Other states and right-hand
        // offsets go to super unchanged.
        if (actionState == ItemTouchHelper.ACTION_STATE_SWIPE && dX < 0) {
            // The row moves no further than the buttons are wide.
            translationX = maxOf(dX, -buttonWidth * buttons.size)
            val row = viewHolder.itemView
            var right = row.right.toFloat()
            // The first button is painted at the right edge and each later one to its left,
            // matching buttonAt's counting.
            buttons.forEach { button ->
                val rect = RectF(right - buttonWidth, row.top.toFloat(), right, row.bottom.toFloat())
                paint.color = button.color
                c.drawRect(rect, paint)
                // The icon is centred across the button, with its top 8dp below the row's top.
                c.drawBitmap(button.icon, rect.centerX() - button.icon.width / 2f, rect.top + 8 * density, paint)
                // The paint is shared, so the text colour has to be set after each button's fill
                // colour.
                paint.color = Color.WHITE
                paint.textSize = 12 * density
                paint.textAlign = Paint.Align.CENTER
                // The label is centred on the button, with its baseline 8dp above the row's
                // bottom.
                c.drawText(button.text, rect.centerX(), rect.bottom - 8 * density, paint)
                right = rect.left
            }
        }
        // The row is moved by the clamped offset, which uncovers exactly the buttons painted
        // beneath it.
        super.onChildDraw(c, recyclerView, viewHolder, translationX, dY, actionState, isCurrentlyActive)
    }
}
