/*
 * Extension shorthands that let a RecyclerView apply its own horizontal or vertical layout by
 * passing itself to RecyclerLayouts.
 */
package layouts

import androidx.recyclerview.widget.RecyclerView
import ui.fragment.RecyclerLayouts

// The list layouts under the names the product page imports them by.

fun RecyclerView.setHorizontalLayout() = RecyclerLayouts.setHorizontalLayout(this)

fun RecyclerView.setVerticalLayout() = RecyclerLayouts.setVerticalLayout(this)
