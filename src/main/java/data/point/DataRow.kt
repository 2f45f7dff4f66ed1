/*
 * Fixed-length row of floats, all starting at zero, with a dot product.
 */
package data.point

class DataRow(val size: Int) {
    val values: Array<Float> = Array(size) { 0f }

    fun dot(row2: DataRow): Float {
        var product = 0f
        for (i in 0 until size) {
            product += values[i] * row2.values[i]
        }
        return product
    }
}
