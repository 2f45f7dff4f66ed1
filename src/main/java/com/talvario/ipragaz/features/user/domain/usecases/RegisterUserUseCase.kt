package com.talvario.ipragaz.features.user.domain.usecases

import com.talvario.ipragaz.features.application.data.repository.ApplicationRepositoryImpl
import com.talvario.ipragaz.features.user.data.remote.model.request.RegisterRequest
import kotlinx.coroutines.flow.flow
import m4.CartManager

class RegisterUserUseCase(
    applicationRepository: ApplicationRepositoryImpl,
    private val repository: CartManager
) {
    /**
     * The flow is cold, so register runs each time it is collected, not when this method is
     * called.
     */
    fun register(requestModel: RegisterRequest) = flow {
        emit(repository.register(requestModel))
    }
}
