/*
 * Pairs the arguments as key, value, key, value; an odd count fails on the last key's missing
 * value.
 */
package util

import android.os.Bundle

/**
 * A Bundle of analytics parameters from key and value pairs given one after the other.
 */
object BundleFactory {
    fun create(vararg keysAndValues: String): Bundle = Bundle().apply {
        for (i in keysAndValues.indices step 2) putString(keysAndValues[i], keysAndValues[i + 1])
    }
}
