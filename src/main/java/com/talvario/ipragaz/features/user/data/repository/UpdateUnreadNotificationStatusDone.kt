/*
 * Private suspend hook taking Unit; its body is empty.
 */
package com.talvario.ipragaz.features.user.data.repository

private suspend fun updateUnreadNotificationStatusDone(data: Unit) {
}
