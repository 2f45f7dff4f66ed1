/*
 * Holds no logic: only the callers keep each agreement in exactly one list, and anyone holding the
 * object can change all three.
 */
package agreement

import app.domain.model.Agreement

/**
 * The register screen's agreements and the user's choice on each: an agreement is either in
 * selectedAgreements (approved) or in deselectedAgreements (declined).
 */
class AgreementSelection {
    var agreements: List<Agreement> = emptyList()
    val selectedAgreements = ArrayList<Agreement>()
    val deselectedAgreements = ArrayList<Agreement>()
}
