/*
 * Click listener for a view that shows one campaign: a click passes the campaign captured at
 * construction to the supplied callback.
 */
package app.campaign;

import android.view.View;

import com.talvario.ipragaz.features.campaigns.domain.model.CampaignModel;

import kotlin.jvm.functions.Function1;

public final class CampaignClickListener implements View.OnClickListener {
    public final CampaignModel campaignModel;
    public final Function1 onClickCampaign;

    public CampaignClickListener(CampaignModel campaignModel, Function1 onClickCampaign) {
        this.onClickCampaign = onClickCampaign;
        this.campaignModel = campaignModel;
    }

    @Override
    public final void onClick(View view) {
        // The callback's return value is ignored.
        onClickCampaign.invoke(campaignModel);
    }
}
