/*
 * Adapts a campaign callback to View clicks: each click passes the one stored Campaign to the
 * stored Function1, whichever view was clicked.
 */
package app.campaign2;

import android.view.View;

import com.talvario.ipragaz.features.basket.domain.model.Campaign;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class CampaignClickListener implements View.OnClickListener {
    public final Campaign campaign;
    public final Function1 onClickCampaign;

    public CampaignClickListener(Campaign campaign, Function1 onClickCampaign) {
        this.onClickCampaign = onClickCampaign;
        this.campaign = campaign;
    }

    @Override
    public final void onClick(View v) {
        Function1 onClickCampaign = this.onClickCampaign;
        // Null fields are caught here at click time, not in the constructor.
        Intrinsics.checkNotNullParameter(onClickCampaign, "$onClickCampaign");
        Campaign campaignModel = this.campaign;
        Intrinsics.checkNotNullParameter(campaignModel, "$campaignModel");
        onClickCampaign.invoke(campaignModel);
    }
}
