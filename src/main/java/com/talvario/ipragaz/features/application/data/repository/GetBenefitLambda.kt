package com.talvario.ipragaz.features.application.data.repository

import benefit.BenefitModel
import com.talvario.ipragaz.features.home.data.remote.model.BenefitResponse
import com.google.android.gms.internal.measurement.t4

/**
 * A null benefitsMedia gives an empty list; null entries stay null in mediaList.
 */
internal fun mapBenefit(benefitResponse: BenefitResponse): BenefitModel {
    return BenefitModel(
        description = benefitResponse.benefitsDescriptions,
        mediaList =
            benefitResponse.benefitsMedia
                .orEmpty()
                .map { media -> media?.let { t4.e(it) } },
    )
}
