/*
 * Suspend step that takes a Unit value and performs no work.
 */
package com.talvario.ipragaz.features.user.data.repository

suspend fun addReorder3(@Suppress("UNUSED_PARAMETER") `it`: Unit) {
}
