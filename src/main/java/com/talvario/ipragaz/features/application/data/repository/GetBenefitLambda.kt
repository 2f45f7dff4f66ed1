/*
 * Maps a benefit response to a BenefitModel. The description is kept, each media entry is
 * converted to a slider model, and a null media list becomes empty.
 */
package com.talvario.ipragaz.features.application.data.repository

import app.mapping.toSliderModel
import com.talvario.ipragaz.features.application.domain.model.BenefitModel
import com.talvario.ipragaz.features.home.data.remote.model.BenefitResponse

internal fun mapBenefit(benefitResponse: BenefitResponse): BenefitModel {
    return BenefitModel(
        description = benefitResponse.benefitsDescriptions,
        mediaList =
            benefitResponse.benefitsMedia
                .orEmpty()
                .map { media -> media?.toSliderModel() },
    )
}
