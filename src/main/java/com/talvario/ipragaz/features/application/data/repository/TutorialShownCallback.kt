/*
 * Accepts the tutorial update result and does nothing with it, returning Unit.
 */
package com.talvario.ipragaz.features.application.data.repository

internal suspend fun ApplicationRepositoryImpl.onTutorialShownResult(result: Unit) = Unit
