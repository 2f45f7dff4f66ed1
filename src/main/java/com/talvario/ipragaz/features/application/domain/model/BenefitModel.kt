package com.talvario.ipragaz.features.application.domain.model

import com.talvario.ipragaz.features.home.domain.model.SliderModel

/**
 * How to take a campaign's benefit: the steps' text and their images.
 */
data class BenefitModel(
    val description: String?,
    val mediaList: List<SliderModel?>,
) {
    /**
     * The images as the benefit screen reads them.
     */
    val slides: List<SliderModel?> get() = mediaList
}
