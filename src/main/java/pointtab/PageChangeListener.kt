package pointtab

import androidx.viewpager2.widget.ViewPager2

/**
 * The points screen's pager callback; the detail and history pages track their own screens and
 * load their own data, so a page change needs nothing more than the pager does itself.
 */
class PageChangeListener : ViewPager2.OnPageChangeCallback()
