/*
 * Sorts home items by ascending position; equal positions compare as zero, so a stable sort keeps
 * their order.
 */
package sorting

import app.home.model.HomeItem

/**
 * Orders the home page's parts by the position the CMS page gave them.
 */
class HomeItemComparator : Comparator<HomeItem> {
    override fun compare(first: HomeItem, second: HomeItem): Int = first.getPosition().compareTo(second.getPosition())
}
