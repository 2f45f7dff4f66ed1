/*
 * Factories for the tab host's app graph actions. They hide the action classes' constructors and
 * argument setup from the home pages.
 */
package com.talvario.ipragaz.ui.home.tab

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import app.navigation.directions.TabToCampaignsAction
import app.navigation.directions.TabToMapAction
import com.talvario.ipragaz.R
import com.talvario.ipragaz.ui.campaign.CampaignsFragment

/**
 * The tab host's actions that the home pages start; each hands back the action class of the graph.
 */
class TabFragmentDirections private constructor() {
    /**
     * The private constructor leaves only these companion factories.
     */
    companion object {
        /**
         * Creates the action with null and then puts screenType into its arguments under the key
         * "screenType".
         */
        fun tabToCampaigns(screenType: CampaignsFragment.CampaignScreenType): NavDirections =
            TabToCampaignsAction(null).apply { arguments["screenType"] = screenType }

        /**
         * The dealer code of the current order is handed to the map action.
         */
        fun tabToMap(currentOrderDealerCode: String): NavDirections = TabToMapAction(currentOrderDealerCode)

        /**
         * Carries no arguments.
         */
        fun tabToOrders(): NavDirections = ActionOnlyNavDirections(R.id.action_tabFragment_to_myOrdersFragment)
    }
}
