/*
 * Both listeners have empty callbacks, so setting either on a view gives it a listener whose
 * clicks or scrolls change nothing.
 */
package base

import android.view.View
import androidx.core.widget.NestedScrollView

/**
 * The special order card's cancel button: the order is cancelled with the dealer by phone (the
 * call button beside it), so a tap here changes nothing.
 */
class OrderCancelClickListener : View.OnClickListener {
    override fun onClick(v: View) {}
}

/**
 * The special products page's scroll: nothing follows it.
 */
class ScrollChangeListener : NestedScrollView.OnScrollChangeListener {
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {}
}
