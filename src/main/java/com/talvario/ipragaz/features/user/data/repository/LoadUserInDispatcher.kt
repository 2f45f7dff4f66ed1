package com.talvario.ipragaz.features.user.data.repository

// getUser switches to the background dispatcher itself
internal suspend fun UserRepositoryImpl.loadUserInDispatcher() =
    commonRepository.getUser()
