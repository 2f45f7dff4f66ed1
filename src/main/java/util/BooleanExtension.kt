package util

/**
 * A missing value counts as false, as in BooleanUtils.
 */
fun Boolean?.isTrue(): Boolean = BooleanUtils.isTrue(this)
