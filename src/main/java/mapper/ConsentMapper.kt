package mapper

import app.domain.model.Agreement
import com.talvario.ipragaz.features.user.data.remote.model.response.EntryResponse

/**
 * One consent entry per agreement for the register request: the agreement's id, and whether the
 * user approved it ("true") or not ("false").
 */
fun toConsents(agreements: List<Agreement>, isRequired: Boolean): List<EntryResponse> =
    agreements.map { EntryResponse(key = it.id, value = isRequired.toString()) }
