/*
 * Extension functions that forward autofill calls on ViewStructure and AutofillValue to the
 * platform members of the same name.
 */
package app.autofill

import android.os.Build
import android.view.ViewStructure
import android.view.autofill.AutofillId
import android.view.autofill.AutofillValue
import androidx.annotation.RequiresApi

/**
 * Thin wrappers around the autofill calls of [ViewStructure] and [AutofillValue].
 */
object AutofillValueHelper {

    /**
     * Each wrapper here requires API 26 (O) or later, so lint flags calls from code that may run
     * on older devices. Inside each body the member function takes precedence over the extension,
     * so the call reaches the platform method.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    fun ViewStructure.setAutofillId(parent: AutofillId, viewId: Int) =
        setAutofillId(parent, viewId)

    @RequiresApi(Build.VERSION_CODES.O)
    fun ViewStructure.setAutofillType(type: Int) = setAutofillType(type)

    @RequiresApi(Build.VERSION_CODES.O)
    fun ViewStructure.setAutofillHints(hints: Array<String>) = setAutofillHints(hints)

    @RequiresApi(Build.VERSION_CODES.O)
    fun ViewStructure.getAutofillId() = getAutofillId()

    @RequiresApi(Build.VERSION_CODES.O)
    fun AutofillValue.isText() = isText

    @RequiresApi(Build.VERSION_CODES.O)
    fun AutofillValue.isDate() = isDate

    @RequiresApi(Build.VERSION_CODES.O)
    fun AutofillValue.isList() = isList

    @RequiresApi(Build.VERSION_CODES.O)
    fun AutofillValue.getTextValue(): CharSequence = textValue

    @RequiresApi(Build.VERSION_CODES.O)
    fun AutofillValue.isToggle() = isToggle
}
