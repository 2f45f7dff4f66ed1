/*
 * Gives two members of ui.fragment other names: an extension that sets a list's vertical layout,
 * and a type alias for the permission requester.
 */
package uiutils

import androidx.recyclerview.widget.RecyclerView
import ui.fragment.PermissionRequester
import ui.fragment.RecyclerLayouts.setVerticalLayout

// The delivery screen's names for the list layout and the permission asker.

/**
 * The lists' default layout: one column, top to bottom.
 */
fun RecyclerView.setDefaultLayoutManager() = setVerticalLayout()

typealias PermissionUtility = PermissionRequester
