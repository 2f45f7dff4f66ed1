/*
 * A stateless value type: every instance equals every other, and all instances share one hash
 * code.
 */
package app.autofill

class AutofillPlaceholder {

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        return other is AutofillPlaceholder
    }

    override fun hashCode(): Int {
        return AutofillPlaceholder::class.java.hashCode()
    }
}
