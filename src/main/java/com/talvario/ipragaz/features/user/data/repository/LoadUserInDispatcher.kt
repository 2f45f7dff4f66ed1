package com.talvario.ipragaz.features.user.data.repository

// getUser switches to the background dispatcher itself
private suspend fun UserRepositoryImpl.loadUserInDispatcher() =
    commonRepository.getUser()
