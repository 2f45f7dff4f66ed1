/*
 * Turns a consent check response into a list of agreements, one per consent template, via
 * ConsentMapper.
 */
package com.talvario.ipragaz.features.user.data.repository

import com.talvario.ipragaz.features.user.data.remote.model.response.CheckConsentResponse
import com.talvario.ipragaz.features.user.data.mapper.ConsentMapper

/**
 * A null template list gives an empty list instead of an error.
 */
suspend fun checkConsents3(`it`: CheckConsentResponse) = it.consentTemplatesResponse.orEmpty().map { consentTemplateModel ->
                ConsentMapper.toAgreement(consentTemplateModel)
            }
