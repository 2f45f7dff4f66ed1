/*
 * Receiver-style forms that delegate to BooleanUtils, so both give the same results.
 */
package util

/**
 * A missing value counts as false, as in BooleanUtils.
 */
fun Boolean?.isTrue(): Boolean = BooleanUtils.isTrue(this)

fun Boolean?.orFalse(): Boolean = BooleanUtils.orFalse(this)
