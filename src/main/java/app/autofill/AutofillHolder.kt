/*
 * Pairs a view with an autofill tree, fetching the system AutofillManager and flagging the view
 * for autofill on construction.
 */
package app.autofill

import android.view.View
import android.view.autofill.AutofillManager

class AutofillHolder(
    val view: View,
    val autofillTree: AutofillTree,
) : AutofillOwner {
    /**
     * Throws IllegalStateException during construction if the view's context returns no
     * AutofillManager.
     */
    val autofillManager: AutofillManager =
        checkNotNull(view.context.getSystemService(AutofillManager::class.java)) {
            "Autofill service could not be located."
        }

    init {
        view.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_YES
    }
}
