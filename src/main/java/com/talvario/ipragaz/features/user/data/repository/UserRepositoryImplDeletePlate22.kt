/*
 * Suspend step accepting a Unit value; it performs no work and returns Unit.
 */
package com.talvario.ipragaz.features.user.data.repository

suspend fun deletePlate22(@Suppress("UNUSED_PARAMETER") it: Unit) {
}
