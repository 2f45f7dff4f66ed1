/*
 * Wraps a campaign id or a delivery model in the matching navigation action.
 */
package directions

import androidx.navigation.NavDirections
import app.navigation.directions.TabToCampaignsAction
import app.navigation.directions.TabToDeliveryAction
import com.talvario.ipragaz.features.basket.domain.model.DeliveryModel

/**
 * The tab host's graph actions that the tab pages start through the tab host.
 */
object NavHomeGraphDirections {
    fun tabToCampaignsAction(campaignId: String): TabToCampaignsAction = TabToCampaignsAction(campaignId)

    /**
     * Declared as plain NavDirections, so callers cannot reach the action's own members.
     */
    fun tabToDeliveryAction(deliveryModel: DeliveryModel): NavDirections = TabToDeliveryAction(deliveryModel)
}
