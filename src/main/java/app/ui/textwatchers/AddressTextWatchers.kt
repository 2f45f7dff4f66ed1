/*
 * Five watchers share one base that ignores the before and on-change callbacks and, after each
 * edit, passes the whole current text to a setter on the fragment's currentAddress. Each subclass
 * only chooses which address field that setter writes, so every edit overwrites the field.
 */
package app.ui.textwatchers

import android.text.Editable
import android.text.TextWatcher
import com.talvario.ipragaz.ui.profile.addressdetail.AddressDetailFragment

/**
 * Copies what is typed into one field of the address detail form into the address it edits.
 */
abstract class AddressFieldWatcher(private val update: (String) -> Unit) : TextWatcher {
    override fun afterTextChanged(s: Editable?) = update(s?.toString().orEmpty())
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
}

/**
 * Text that is not a whole number in Int range, such as empty, "3a" or "9999999999", sets floorNo
 * to null; "3" sets 3.
 */
class IntegerTextWatcher(fragment: AddressDetailFragment) :
    AddressFieldWatcher({ fragment.currentAddress.floorNo = it.toIntOrNull() })

class NumberTextWatcher(fragment: AddressDetailFragment) :
    AddressFieldWatcher({ fragment.currentAddress.apartmentNo = it.toIntOrNull() })

class NoteTextWatcher(fragment: AddressDetailFragment) :
    AddressFieldWatcher({ fragment.currentAddress.buildingNo = it })

class DetailTextWatcher(fragment: AddressDetailFragment) :
    AddressFieldWatcher({ fragment.currentAddress.addressName = it })

class TitleTextWatcher(fragment: AddressDetailFragment) :
    AddressFieldWatcher({ fragment.currentAddress.addressDescription = it })
