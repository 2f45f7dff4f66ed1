/*
 * Maps server consent templates into the two shapes the app uses. Agreements are accepted during
 * login, and permissions are switched on the settings screen. The agreement side replaces every
 * missing value with a default, while the permission side keeps nulls as they are.
 */
package com.talvario.ipragaz.features.user.data.mapper

import app.domain.model.Agreement
import app.domain.model.AgreementDescriptionParams
import com.talvario.ipragaz.features.user.data.remote.model.response.ConsentTemplate
import com.talvario.ipragaz.features.user.domain.model.PermissionModel

/**
 * A consent template as an agreement to accept (its description's links as parameters) or as a
 * permission to switch on or off.
 */
object ConsentMapper {

    /**
     * A missing id or description becomes an empty string, a missing required flag becomes false,
     * and a missing version becomes 0. Each description parameter keeps its key and value, with
     * null turned into an empty string.
     */
    fun toAgreement(consent: ConsentTemplate) = Agreement(
        id = consent.id.orEmpty(),
        isRequired = consent.isRequired ?: false,
        description = consent.description.orEmpty(),
        agreementDescriptionParams = consent.descriptionParams?.entry.orEmpty()
            .map { AgreementDescriptionParams(it.key.orEmpty(), it.value.orEmpty()) },
        version = consent.version ?: 0
    )

    /**
     * isChecked and isConsentGiven both take the template's consent flag. code comes from the
     * current consent and is null when there is none.
     */
    fun toPermissionModel(consent: ConsentTemplate) = PermissionModel(
        description = consent.description,
        id = consent.id,
        isChecked = consent.isConsentGiven,
        name = consent.name,
        version = consent.version,
        code = consent.currentConsent?.code,
        isConsentGiven = consent.isConsentGiven
    )
}
