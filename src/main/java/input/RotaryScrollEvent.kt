/*
 * Holds one rotary scroll reading as vertical and horizontal pixel amounts plus an uptime
 * timestamp, with equality, hashing and text built from all three values.
 */
package input

class RotaryScrollEvent(
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float,
    val uptimeMillis: Long
) {
    override fun equals(other: Any?): Boolean {
        if (other is RotaryScrollEvent) {
            // All three fields must match; any other type, or null, is unequal.
            if (other.verticalScrollPixels == verticalScrollPixels &&
                other.horizontalScrollPixels == horizontalScrollPixels &&
                other.uptimeMillis == uptimeMillis
            ) {
                return true
            }
        }
        return false
    }

    override fun hashCode(): Int {
        // Computes (vertical hash * 31 + horizontal hash) * 31 + uptime hash; hashes of 1, 2 and 3
        // give (31 + 2) * 31 + 3 = 1026.
        val result = verticalScrollPixels.hashCode() * 31
        val combined = (horizontalScrollPixels.hashCode() + result) * 31
        return uptimeMillis.hashCode() + combined
    }

    override fun toString(): String {
        return "RotaryScrollEvent(verticalScrollPixels=" + verticalScrollPixels +
            ",horizontalScrollPixels=" + horizontalScrollPixels +
            ",uptimeMillis=" + uptimeMillis + ")"
    }
}
