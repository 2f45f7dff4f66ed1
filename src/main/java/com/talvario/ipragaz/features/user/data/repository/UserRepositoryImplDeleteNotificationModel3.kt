/*
 * Takes a Unit value and does nothing, so the call just completes.
 */
package com.talvario.ipragaz.features.user.data.repository

suspend fun deleteNotificationModel3(@Suppress("UNUSED_PARAMETER")`it`: Unit) {
            }
