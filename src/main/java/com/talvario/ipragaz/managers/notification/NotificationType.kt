/*
 * Matched case-insensitively by name against a push's notification type text.
 */
package com.talvario.ipragaz.managers.notification

/**
 * What a push or link is about, which decides the screen that handles it.
 */
enum class NotificationType {
    CAMPAIGN,
    PriviTraCompleted
}
