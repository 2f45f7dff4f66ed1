/*
 * Takes a Unit value and completes without doing anything with it.
 */
package com.talvario.ipragaz.features.user.data.repository

suspend fun approveConsents3(@Suppress("UNUSED_PARAMETER") `it`: Unit) {
}
