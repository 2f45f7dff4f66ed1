/*
 * Holds a sample size and an inexact flag; DEFAULT sets 0 and false.
 */
package app.image2

class ImageOptions(
    val sampleSize: Int,
    val allowInexact: Boolean,
) {

    companion object {
        val DEFAULT = ImageOptions(
            sampleSize = 0,
            allowInexact = false,
        )
    }
}
