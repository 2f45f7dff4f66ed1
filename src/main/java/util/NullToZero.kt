package util

import app.ui.nullToZero as orZero

/**
 * A missing coordinate as zero, in the call form the map uses.
 */
fun nullToZero(value: Double?): Double = value.orZero()
