/*
 * Keeps the current home tab and the bottom bar's visibility in state flows that screens collect.
 * It starts on the at-home tab with the bar shown.
 */
package analytics

import com.talvario.ipragaz.features.user.domain.model.TabType
import com.talvario.ipragaz.managers.uxcam.UXCamManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the home tab the user is on and whether the bottom bar shows. A tab the user picks is
 * logged as a top bar click; selectTab changes the tab without logging.
 */
class AnalyticsHelper(private val uxCamManager: UXCamManager) {

    private val mutableTab = MutableStateFlow(TabType.AT_HOME)
    val tabFlow: StateFlow<TabType> = mutableTab

    private val mutableBottomBarVisibility = MutableStateFlow(true)
    val bottomBarVisibility: StateFlow<Boolean> = mutableBottomBarVisibility

    fun select(tabType: TabType) {
        uxCamManager.logTopBarClick(tabType.tabName)
        // Logs before updating, and logs even when the tab is already current; the state flow then
        // emits nothing new because the value is equal.
        selectTab(tabType)
    }

    fun selectTab(tabType: TabType) {
        mutableTab.value = tabType
    }

    fun setBottomBarVisibility(isShown: Boolean) {
        mutableBottomBarVisibility.value = isShown
    }
}
