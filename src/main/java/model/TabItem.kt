package model

import androidx.fragment.app.Fragment

/**
 * One page of a tab pager: the tab's title and the fragment shown under it.
 */
data class TabItem(
    val title: String,
    val fragment: Fragment,
)
